/*
 * Fills a school row Holder's item_school_info text view from the row's view and clears it on
 * unbind. A second unbind throws IllegalStateException.
 */
package com.rallabex.red.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallabex.red.R;

public class SchoolListActivity$Holder_ViewBinding implements Unbinder {
  private SchoolListActivity.Holder target;

  @UiThread
  public SchoolListActivity$Holder_ViewBinding(SchoolListActivity.Holder target, View source) {
    this.target = target;

    // The lookup searches the row view that was passed in, not the activity window, and fails if
    // the id is missing or not a TextView.
    target.item_school_info = Utils.findRequiredViewAsType(source, R.id.item_school_info, "field 'item_school_info'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolListActivity.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_school_info = null;
  }
}
