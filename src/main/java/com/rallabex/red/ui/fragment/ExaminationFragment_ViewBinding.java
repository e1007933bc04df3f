/*
 * ButterKnife binding for the exam fragment. The constructor looks up the content WebView, the
 * options RecyclerView and the parsing view in the given root view and writes them into the
 * fragment's fields. unbind() later nulls those same fields. A required lookup throws when the id
 * is missing, so a layout without any of these ids fails at bind time.
 */
package com.rallabex.red.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallabex.red.R;

public class ExaminationFragment_ViewBinding implements Unbinder {
  private ExaminationFragment target;

  @UiThread
  public ExaminationFragment_ViewBinding(ExaminationFragment target, View source) {
    this.target = target;

    target.fg_exam_content = Utils.findRequiredViewAsType(source, R.id.fg_exam_content, "field 'fg_exam_content'", WebView.class);
    target.fg_exam_options = Utils.findRequiredViewAsType(source, R.id.fg_exam_options, "field 'fg_exam_options'", RecyclerView.class);
    // Bound as a plain View with no type check, unlike the two fields above.
    target.fg_exam_parsing = Utils.findRequiredView(source, R.id.fg_exam_parsing, "field 'fg_exam_parsing'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ExaminationFragment target = this.target;
    // The target is cleared before the fields, so a second unbind() finds null and throws instead
    // of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fg_exam_content = null;
    target.fg_exam_options = null;
    target.fg_exam_parsing = null;
  }
}
