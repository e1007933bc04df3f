/*
 * Binds the answer card holder's single TextView from the row view and releases it on unbind; a
 * binding can be released only once, because unbind clears its target and a second call throws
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

public class AnswerCardAdapter$Holder_ViewBinding implements Unbinder {
  private AnswerCardAdapter.Holder target;

  @UiThread
  public AnswerCardAdapter$Holder_ViewBinding(AnswerCardAdapter.Holder target, View source) {
    this.target = target;

    // The lookup fails with an exception naming 'textView' if item_card_view is missing or is not
    // a TextView.
    target.textView = Utils.findRequiredViewAsType(source, R.id.item_card_view, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerCardAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
