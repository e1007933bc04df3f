/*
 * Fills the two text views of a NoteActivity.Holder from its item view, and clears them again. The
 * constructor looks up each id in source and fails if the view is missing or is not a TextView.
 * unbind nulls both fields and drops the stored target.
 */
package com.rallabex.red.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallabex.red.R;

public class NoteActivity$Holder_ViewBinding implements Unbinder {
  private NoteActivity.Holder target;

  @UiThread
  public NoteActivity$Holder_ViewBinding(NoteActivity.Holder target, View source) {
    this.target = target;

    target.item_note_content = Utils.findRequiredViewAsType(source, R.id.item_note_content, "field 'item_note_content'", TextView.class);
    target.item_note_date = Utils.findRequiredViewAsType(source, R.id.item_note_date, "field 'item_note_date'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoteActivity.Holder target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_note_content = null;
    target.item_note_date = null;
  }
}
