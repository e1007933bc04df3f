/*
 * ButterKnife binding that fills the mine fragment's RecyclerView field from the root view and
 * nulls it on unbind(). The lookup is required, so a layout without fg_mine_list throws during
 * binding, and a second unbind() throws as well.
 */
package com.rallabex.red.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallabex.red.R;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  @UiThread
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    target.fg_mine_list = Utils.findRequiredViewAsType(source, R.id.fg_mine_list, "field 'fg_mine_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fg_mine_list = null;
  }
}
