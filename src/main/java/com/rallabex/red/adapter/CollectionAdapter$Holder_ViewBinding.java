/*
 * Finds a collection holder's WebView and nested RecyclerView by id and checks their types. unbind
 * nulls both fields and drops its target, so a second unbind throws IllegalStateException.
 */
package com.rallabex.red.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallabex.red.R;

public class CollectionAdapter$Holder_ViewBinding implements Unbinder {
  private CollectionAdapter.Holder target;

  @UiThread
  public CollectionAdapter$Holder_ViewBinding(CollectionAdapter.Holder target, View source) {
    this.target = target;

    // If item_web_view is missing or is not a WebView, binding stops with an exception naming the
    // field.
    target.item_web_view = Utils.findRequiredViewAsType(source, R.id.item_web_view, "field 'item_web_view'", WebView.class);
    target.item_list_view = Utils.findRequiredViewAsType(source, R.id.item_list_view, "field 'item_list_view'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_web_view = null;
    target.item_list_view = null;
  }
}
