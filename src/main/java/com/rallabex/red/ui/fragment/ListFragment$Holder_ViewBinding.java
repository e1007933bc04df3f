/*
 * Wires the five views of one ListFragment.Holder row: the constructor looks each one up by id
 * inside the row's root view and stores it in the holder's field, and unbind clears them again.
 * The lookups are required, so a row layout missing any of these ids fails when the row is bound
 * rather than leaving a null field.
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

public class ListFragment$Holder_ViewBinding implements Unbinder {
  private ListFragment.Holder target;

  @UiThread
  public ListFragment$Holder_ViewBinding(ListFragment.Holder target, View source) {
    // The target is kept so that unbind can later clear the same fields it filled.
    this.target = target;

    target.item_title_layout = Utils.findRequiredView(source, R.id.item_title_layout, "field 'item_title_layout'");
    target.item_type_name = Utils.findRequiredViewAsType(source, R.id.item_type_name, "field 'item_type_name'", TextView.class);
    target.item_type_desc = Utils.findRequiredViewAsType(source, R.id.item_type_desc, "field 'item_type_desc'", TextView.class);
    target.item_type_arrow = Utils.findRequiredViewAsType(source, R.id.item_type_arrow, "field 'item_type_arrow'", ImageView.class);
    target.item_sub_list = Utils.findRequiredViewAsType(source, R.id.item_sub_list, "field 'item_sub_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListFragment.Holder target = this.target;
    // A binding can be cleared only once: target is nulled before the fields, so a second call
    // fails on this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_title_layout = null;
    target.item_type_name = null;
    target.item_type_desc = null;
    target.item_type_arrow = null;
    target.item_sub_list = null;
  }
}
