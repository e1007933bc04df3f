/*
 * Connects the views of one top-level chapter row to a HomeChapterFragment.Holder and later
 * releases them. The constructor finds each view by id inside the row view and stores it in the
 * matching holder field. unbind nulls those fields and forgets the holder, so each binding can be
 * unbound only once.
 */
package com.rallabex.red.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallabex.red.R;

public class HomeChapterFragment$Holder_ViewBinding implements Unbinder {
  private HomeChapterFragment.Holder target;

  @UiThread
  public HomeChapterFragment$Holder_ViewBinding(HomeChapterFragment.Holder target, View source) {
    this.target = target;

    // Each lookup throws if the id is not found in the row. The typed lookups also throw when the
    // view is not of the requested class, and the message names the field.
    target.item_icon = Utils.findRequiredViewAsType(source, R.id.item_icon, "field 'item_icon'", ImageView.class);
    target.item_line_ver = Utils.findRequiredView(source, R.id.item_line_ver, "field 'item_line_ver'");
    target.item_info = Utils.findRequiredViewAsType(source, R.id.item_info, "field 'item_info'", TextView.class);
    target.item_edit = Utils.findRequiredViewAsType(source, R.id.item_edit, "field 'item_edit'", ImageView.class);
    target.item_buy = Utils.findRequiredView(source, R.id.item_buy, "field 'item_buy'");
    target.item_home_list = Utils.findRequiredViewAsType(source, R.id.item_home_list, "field 'item_home_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeChapterFragment.Holder target = this.target;
    // A second unbind finds target already null and throws here instead of touching the holder
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_icon = null;
    target.item_line_ver = null;
    target.item_info = null;
    target.item_edit = null;
    target.item_buy = null;
    target.item_home_list = null;
  }
}
