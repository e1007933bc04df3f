/*
 * Binds an answer option row's key and value TextViews into the holder and clears them on unbind.
 * The binding can be released only once, since unbind nulls target and a repeat call throws
 * IllegalStateException.
 */
package com.rallabex.red.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallabex.red.R;

public class ExamQuestionAdapter$Holder_ViewBinding implements Unbinder {
  private ExamQuestionAdapter.Holder target;

  @UiThread
  public ExamQuestionAdapter$Holder_ViewBinding(ExamQuestionAdapter.Holder target, View source) {
    this.target = target;

    // Both views must exist as TextViews in the row layout, or construction fails with the quoted
    // field name.
    target.item_option_key = Utils.findRequiredViewAsType(source, R.id.item_option_key, "field 'item_option_key'", TextView.class);
    target.item_option_value = Utils.findRequiredViewAsType(source, R.id.item_option_value, "field 'item_option_value'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamQuestionAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_option_key = null;
    target.item_option_value = null;
  }
}
