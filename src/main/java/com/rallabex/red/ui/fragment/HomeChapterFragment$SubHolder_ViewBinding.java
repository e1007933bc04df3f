/*
 * Fills the view fields of a HomeChapterFragment.SubHolder from a row view and clears them again
 * in unbind. The holder reference is dropped before the fields are nulled, so calling unbind a
 * second time throws IllegalStateException.
 */
package com.rallabex.red.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallabex.red.R;

public class HomeChapterFragment$SubHolder_ViewBinding implements Unbinder {
  private HomeChapterFragment.SubHolder target;

  @UiThread
  public HomeChapterFragment$SubHolder_ViewBinding(HomeChapterFragment.SubHolder target,
      View source) {
    this.target = target;

    target.item_sub_info = Utils.findRequiredViewAsType(source, R.id.item_sub_info, "field 'item_sub_info'", TextView.class);
    target.item_sub_edit = Utils.findRequiredViewAsType(source, R.id.item_sub_edit, "field 'item_sub_edit'", ImageView.class);
    target.item_sub_line = Utils.findRequiredView(source, R.id.item_sub_line, "field 'item_sub_line'");
    // The holder field item_buy is filled from the id item_sub_buy, so the field name and the id
    // differ on this line.
    target.item_buy = Utils.findRequiredView(source, R.id.item_sub_buy, "field 'item_buy'");
    // This lookup has no type argument, so item_sub_home_list is kept as a plain View.
    target.item_sub_home_list = Utils.findRequiredView(source, R.id.item_sub_home_list, "field 'item_sub_home_list'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeChapterFragment.SubHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_sub_info = null;
    target.item_sub_edit = null;
    target.item_sub_line = null;
    target.item_buy = null;
    target.item_sub_home_list = null;
  }
}
