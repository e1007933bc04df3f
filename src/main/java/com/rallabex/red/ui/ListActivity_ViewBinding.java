/*
 * Connects ListActivity to a plain RecyclerView and stores it on the activity; unbind nulls that
 * single field and refuses a second call.
 */
package com.rallabex.red.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallabex.red.R;

public class ListActivity_ViewBinding implements Unbinder {
  private ListActivity target;

  @UiThread
  public ListActivity_ViewBinding(ListActivity target) {
    // Requires the layout to be set so the decor view contains the list.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ListActivity_ViewBinding(ListActivity target, View source) {
    this.target = target;

    // Throws if ac_list_view is missing or is not a RecyclerView.
    target.ac_list_view = Utils.findRequiredViewAsType(source, R.id.ac_list_view, "field 'ac_list_view'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListActivity target = this.target;
    // A repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ac_list_view = null;
  }
}
