/*
 * ButterKnife binding that fills the test fragment's list field and nulls it on unbind(). A second
 * unbind() throws because the target is already cleared.
 */
package com.rallabex.red.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallabex.red.R;
import com.rallabex.red.widget.swiperecyclerview.SwipeRecyclerView;

public class TestFragment_ViewBinding implements Unbinder {
  private TestFragment target;

  @UiThread
  public TestFragment_ViewBinding(TestFragment target, View source) {
    this.target = target;

    // The view must be the project's SwipeRecyclerView, not a plain RecyclerView, or the typed
    // lookup throws.
    target.fg_test_list = Utils.findRequiredViewAsType(source, R.id.fg_test_list, "field 'fg_test_list'", SwipeRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fg_test_list = null;
  }
}
