/*
 * Wires a HistoryActivity list-row holder to its views and can later clear that wiring. The
 * constructor finds four views in the row by id and stores them in the holder's fields; each view
 * must exist and must be a TextView. unbind nulls those fields and the stored target, so it can
 * run only once for each binding.
 */
package com.rallabex.red.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallabex.red.R;

public class HistoryActivity$Holder_ViewBinding implements Unbinder {
  private HistoryActivity.Holder target;

  @UiThread
  public HistoryActivity$Holder_ViewBinding(HistoryActivity.Holder target, View source) {
    this.target = target;

    target.item_history_title = Utils.findRequiredViewAsType(source, R.id.item_history_title, "field 'item_history_title'", TextView.class);
    target.item_history_date = Utils.findRequiredViewAsType(source, R.id.item_history_date, "field 'item_history_date'", TextView.class);
    target.item_history_count = Utils.findRequiredViewAsType(source, R.id.item_history_count, "field 'item_history_count'", TextView.class);
    target.item_history_time = Utils.findRequiredViewAsType(source, R.id.item_history_time, "field 'item_history_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryActivity.Holder target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_history_title = null;
    target.item_history_date = null;
    target.item_history_count = null;
    target.item_history_time = null;
  }
}
