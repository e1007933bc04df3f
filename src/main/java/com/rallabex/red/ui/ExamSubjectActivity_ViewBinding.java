/*
 * Binds the subject list and empty-state views of ExamSubjectActivity: the constructors find both
 * required views under the window's decor view or a given root and assign them to the activity's
 * fields, and unbind clears them again.
 */
package com.rallabex.red.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallabex.red.R;
import com.rallabex.red.widget.swiperecyclerview.SwipeRecyclerView;

public class ExamSubjectActivity_ViewBinding implements Unbinder {
  private ExamSubjectActivity target;

  @UiThread
  public ExamSubjectActivity_ViewBinding(ExamSubjectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamSubjectActivity_ViewBinding(ExamSubjectActivity target, View source) {
    this.target = target;

    target.ac_exam_subject_list = Utils.findRequiredViewAsType(source, R.id.ac_exam_subject_list, "field 'ac_exam_subject_list'", SwipeRecyclerView.class);
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamSubjectActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ac_exam_subject_list = null;
    target.empty_view = null;
  }
}
