/*
 * Binds the WebView and the nested RecyclerView of a ListDetailActivity.Holder from its row view
 * by id, throwing if either view is absent or of the wrong type, and nulls both fields on unbind.
 * A second unbind throws IllegalStateException, since the first one cleared the stored target.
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

public class ListDetailActivity$Holder_ViewBinding implements Unbinder {
  private ListDetailActivity.Holder target;

  @UiThread
  public ListDetailActivity$Holder_ViewBinding(ListDetailActivity.Holder target, View source) {
    this.target = target;

    target.item_web_view = Utils.findRequiredViewAsType(source, R.id.item_web_view, "field 'item_web_view'", WebView.class);
    target.item_list_view = Utils.findRequiredViewAsType(source, R.id.item_list_view, "field 'item_list_view'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListDetailActivity.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_web_view = null;
    target.item_list_view = null;
  }
}
