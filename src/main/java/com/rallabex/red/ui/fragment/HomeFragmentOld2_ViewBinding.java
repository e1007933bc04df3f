/*
 * Fills the RecyclerView field of a HomeFragmentOld2 from its root view and clears it again on
 * unbind.
 */
package com.rallabex.red.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallabex.red.R;

public class HomeFragmentOld2_ViewBinding implements Unbinder {
  private HomeFragmentOld2 target;

  @UiThread
  public HomeFragmentOld2_ViewBinding(HomeFragmentOld2 target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw.
    target.layout_recycler_view = Utils.findRequiredViewAsType(source, R.id.layout_recycler_view, "field 'layout_recycler_view'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragmentOld2 target = this.target;
    // The target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_recycler_view = null;
  }
}
