/*
 * Binds the progress bar and percentage text of the update layout into UpdateDialog's fields by
 * id, and clears them on unbind.
 */
package com.rallabex.red.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallabex.red.R;

public class UpdateDialog_ViewBinding implements Unbinder {
  private UpdateDialog target;

  @UiThread
  public UpdateDialog_ViewBinding(UpdateDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is absent or of another type, so the layout must
    // keep both ids.
    target.dialog_update_progress = Utils.findRequiredViewAsType(source, R.id.dialog_update_progress, "field 'dialog_update_progress'", ProgressBar.class);
    target.dialog_update_digit = Utils.findRequiredViewAsType(source, R.id.dialog_update_digit, "field 'dialog_update_digit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateDialog target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialog_update_progress = null;
    target.dialog_update_digit = null;
  }
}
