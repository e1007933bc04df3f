/*
 * Attaches the WebView and RecyclerView of a collection-list row holder to its fields, and
 * releases them later. The constructor finds each view by id under the row's root and casts it,
 * and it fails if either id is missing from the layout.
 */
package com.rallabex.red.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallabex.red.R;

public class CollectionActivity$Holder_ViewBinding implements Unbinder {
  private CollectionActivity.Holder target;

  @UiThread
  public CollectionActivity$Holder_ViewBinding(CollectionActivity.Holder target, View source) {
    this.target = target;

    target.item_web_view = Utils.findRequiredViewAsType(source, R.id.item_web_view, "field 'item_web_view'", WebView.class);
    target.item_list_view = Utils.findRequiredViewAsType(source, R.id.item_list_view, "field 'item_list_view'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionActivity.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind throws instead of running twice.
    this.target = null;

    target.item_web_view = null;
    target.item_list_view = null;
  }
}
