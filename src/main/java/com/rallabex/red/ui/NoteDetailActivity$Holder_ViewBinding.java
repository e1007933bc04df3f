/*
 * Fills the key and value text views of a NoteDetailActivity.Holder from its item view, and clears
 * them again. The constructor looks up each id in source and fails if the view is missing or is
 * not a TextView. unbind nulls both fields and drops the stored target.
 */
package com.rallabex.red.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallabex.red.R;

public class NoteDetailActivity$Holder_ViewBinding implements Unbinder {
  private NoteDetailActivity.Holder target;

  @UiThread
  public NoteDetailActivity$Holder_ViewBinding(NoteDetailActivity.Holder target, View source) {
    this.target = target;

    target.item_option_key = Utils.findRequiredViewAsType(source, R.id.item_option_key, "field 'item_option_key'", TextView.class);
    target.item_option_value = Utils.findRequiredViewAsType(source, R.id.item_option_value, "field 'item_option_value'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoteDetailActivity.Holder target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_option_key = null;
    target.item_option_value = null;
  }
}
