/*
 * Binds AnswerCardFragment's grid RecyclerView and sends clicks on the submit view to its
 * onClick(View). The source view is always passed in, because there is no window to fall back on
 * as the activity bindings do. The submit view is kept so unbind can remove its listener.
 */
package com.rallabex.red.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallabex.red.R;

public class AnswerCardFragment_ViewBinding implements Unbinder {
  private AnswerCardFragment target;

  private View view2131296502;

  @UiThread
  public AnswerCardFragment_ViewBinding(final AnswerCardFragment target, View source) {
    this.target = target;

    View view;
    target.fg_answer_card_list = Utils.findRequiredViewAsType(source, R.id.fg_answer_card_list, "field 'fg_answer_card_list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fg_answer_card_submit, "method 'onClick'");
    view2131296502 = view;
    // Debouncing helps keep a rapid double tap from submitting the paper twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerCardFragment target = this.target;
    // Unbinding twice throws instead of failing on the already-null submit view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fg_answer_card_list = null;

    view2131296502.setOnClickListener(null);
    view2131296502 = null;
  }
}
