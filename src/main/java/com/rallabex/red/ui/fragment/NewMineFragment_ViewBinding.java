/*
 * Binds the fragment's fg_mine_list RecyclerView from the inflated view, and unbind clears it
 * again. A binding can be cleared only once: unbind sets the stored target to null, so a second
 * call throws IllegalStateException.
 */
package com.rallabex.red.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallabex.red.R;

public class NewMineFragment_ViewBinding implements Unbinder {
  private NewMineFragment target;

  @UiThread
  public NewMineFragment_ViewBinding(NewMineFragment target, View source) {
    this.target = target;

    // Throws, naming this field, if the view has no fg_mine_list id or the view found there is not
    // a RecyclerView.
    target.fg_mine_list = Utils.findRequiredViewAsType(source, R.id.fg_mine_list, "field 'fg_mine_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewMineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fg_mine_list = null;
  }
}
