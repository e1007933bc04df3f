/*
 * Finds the fragment's RecyclerView by id and stores it in layout_recycler_view, throwing if the
 * view is missing or is not a RecyclerView. unbind nulls that field and drops the fragment
 * reference, so a second call throws IllegalStateException.
 */
package com.rallabex.red.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallabex.red.R;

public class HomeChapterFragment_ViewBinding implements Unbinder {
  private HomeChapterFragment target;

  @UiThread
  public HomeChapterFragment_ViewBinding(HomeChapterFragment target, View source) {
    this.target = target;

    target.layout_recycler_view = Utils.findRequiredViewAsType(source, R.id.layout_recycler_view, "field 'layout_recycler_view'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeChapterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_recycler_view = null;
  }
}
