/*
 * Binds a SubHolder row's name text and arrow image by id when it is constructed, and nulls both
 * on unbind.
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

public class ListFragment$SubHolder_ViewBinding implements Unbinder {
  private ListFragment.SubHolder target;

  @UiThread
  public ListFragment$SubHolder_ViewBinding(ListFragment.SubHolder target, View source) {
    // Keeping the holder lets unbind reach the same two fields.
    this.target = target;

    target.item_sub_type_name = Utils.findRequiredViewAsType(source, R.id.item_sub_type_name, "field 'item_sub_type_name'", TextView.class);
    target.item_sub_type_arrow = Utils.findRequiredViewAsType(source, R.id.item_sub_type_arrow, "field 'item_sub_type_arrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListFragment.SubHolder target = this.target;
    // The stored target is set to null first, so a repeat unbind hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_sub_type_name = null;
    target.item_sub_type_arrow = null;
  }
}
