/*
 * Fills the RecyclerView field of a HomeMenuFragment from its root view and clears it again on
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

public class HomeMenuFragment_ViewBinding implements Unbinder {
  private HomeMenuFragment target;

  @UiThread
  public HomeMenuFragment_ViewBinding(HomeMenuFragment target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw.
    target.fg_home_menu_list = Utils.findRequiredViewAsType(source, R.id.fg_home_menu_list, "field 'fg_home_menu_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeMenuFragment target = this.target;
    // The target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fg_home_menu_list = null;
  }
}
