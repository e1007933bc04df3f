/*
 * Connects CollectionActivity to its list and its empty placeholder. The list is checked to be a
 * SwipeRecyclerView, and the placeholder is kept as a plain View. No click listeners are set, so
 * unbind only clears these two activity fields.
 */
package com.rallabex.red.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallabex.red.R;
import com.rallabex.red.widget.swiperecyclerview.SwipeRecyclerView;

public class CollectionActivity_ViewBinding implements Unbinder {
  private CollectionActivity target;

  @UiThread
  public CollectionActivity_ViewBinding(CollectionActivity target) {
    // Binds against the decor view; the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectionActivity_ViewBinding(CollectionActivity target, View source) {
    this.target = target;

    // Throws if ac_list_view is absent or is not a SwipeRecyclerView.
    target.ac_list_view = Utils.findRequiredViewAsType(source, R.id.ac_list_view, "field 'ac_list_view'", SwipeRecyclerView.class);
    // No type check here, so empty_view may be any kind of view.
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionActivity target = this.target;
    // A second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.ac_list_view = null;
    target.empty_view = null;
  }
}
