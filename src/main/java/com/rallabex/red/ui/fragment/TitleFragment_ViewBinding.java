/*
 * ButterKnife binding that stores the title fragment's RecyclerView in fg_title_list and clears it
 * on unbind(). A missing id throws while binding, and calling unbind() twice throws too.
 */
package com.rallabex.red.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallabex.red.R;

public class TitleFragment_ViewBinding implements Unbinder {
  private TitleFragment target;

  @UiThread
  public TitleFragment_ViewBinding(TitleFragment target, View source) {
    this.target = target;

    target.fg_title_list = Utils.findRequiredViewAsType(source, R.id.fg_title_list, "field 'fg_title_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TitleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fg_title_list = null;
  }
}
