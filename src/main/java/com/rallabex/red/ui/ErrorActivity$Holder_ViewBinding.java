/*
 * Fills the two row views of an ErrorActivity holder from the row's root view, and nulls them
 * again on unbind. Each lookup is required, so a row layout lacking item_web_view or
 * item_list_view fails at bind time rather than later with a null field.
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

public class ErrorActivity$Holder_ViewBinding implements Unbinder {
  private ErrorActivity.Holder target;

  @UiThread
  public ErrorActivity$Holder_ViewBinding(ErrorActivity.Holder target, View source) {
    this.target = target;

    target.item_web_view = Utils.findRequiredViewAsType(source, R.id.item_web_view, "field 'item_web_view'", WebView.class);
    target.item_list_view = Utils.findRequiredViewAsType(source, R.id.item_list_view, "field 'item_list_view'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ErrorActivity.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Works only once: the next call sees null and throws.
    this.target = null;

    target.item_web_view = null;
    target.item_list_view = null;
  }
}
