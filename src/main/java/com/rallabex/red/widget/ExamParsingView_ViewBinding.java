/*
 * Connects ExamParsingView's annotated fields to views under a source root and routes clicks on
 * three views to its onClick. The constructor looks up each view, stores it on the target and
 * attaches a debouncing listener; unbind clears those fields and removes the listeners, and it may
 * run only once.
 */
package com.rallabex.red.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallabex.red.R;

public class ExamParsingView_ViewBinding implements Unbinder {
  private ExamParsingView target;

  /**
   * These hold the clickable views so unbind can detach their listeners; the feedback view is kept
   * only here because the target has no field for it.
   */
  private View view2131296405;

  private View view2131296408;

  private View view2131296409;

  @UiThread
  public ExamParsingView_ViewBinding(final ExamParsingView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not under source, so a layout lacking any of these
    // views fails at bind time.
    target.exam_parsing_layout = Utils.findRequiredView(source, R.id.exam_parsing_layout, "field 'exam_parsing_layout'");
    view = Utils.findRequiredView(source, R.id.exam_parsing, "field 'exam_parsing' and method 'onClick'");
    // castView checks the type, so a view with this id that is not a TextView fails here.
    target.exam_parsing = Utils.castView(view, R.id.exam_parsing, "field 'exam_parsing'", TextView.class);
    view2131296405 = view;
    // DebouncingOnClickListener drops clicks that arrive too quickly after one another before
    // forwarding them to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.exam_parsing_answer = Utils.findRequiredViewAsType(source, R.id.exam_parsing_answer, "field 'exam_parsing_answer'", TextView.class);
    target.exam_parsing_content = Utils.findRequiredViewAsType(source, R.id.exam_parsing_content, "field 'exam_parsing_content'", WebView.class);
    target.exam_parsing_notes = Utils.findRequiredViewAsType(source, R.id.exam_parsing_notes, "field 'exam_parsing_notes'", TextView.class);
    target.exam_parsing_point = Utils.findRequiredViewAsType(source, R.id.exam_parsing_point, "field 'exam_parsing_point'", TextView.class);
    view = Utils.findRequiredView(source, R.id.exam_parsing_edit_notes, "field 'exam_parsing_edit_notes' and method 'onClick'");
    target.exam_parsing_edit_notes = view;
    view2131296408 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exam_parsing_feed_back, "method 'onClick'");
    view2131296409 = view;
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
    // target is cleared first so a second unbind call throws instead of clearing twice.
    ExamParsingView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.exam_parsing_layout = null;
    target.exam_parsing = null;
    target.exam_parsing_answer = null;
    target.exam_parsing_content = null;
    target.exam_parsing_notes = null;
    target.exam_parsing_point = null;
    target.exam_parsing_edit_notes = null;

    // Removing the listeners releases the anonymous classes that hold the target.
    view2131296405.setOnClickListener(null);
    view2131296405 = null;
    view2131296408.setOnClickListener(null);
    view2131296408 = null;
    view2131296409.setOnClickListener(null);
    view2131296409 = null;
  }
}
