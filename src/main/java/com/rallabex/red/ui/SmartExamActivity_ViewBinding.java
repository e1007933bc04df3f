/*
 * Looks up SmartExamActivity's RecyclerView by id under the source view, or under the window's
 * decor view when none is given, and nulls it on unbind; a repeated unbind throws.
 */
package com.rallabex.red.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallabex.red.R;

public class SmartExamActivity_ViewBinding implements Unbinder {
  private SmartExamActivity target;

  @UiThread
  public SmartExamActivity_ViewBinding(SmartExamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmartExamActivity_ViewBinding(SmartExamActivity target, View source) {
    this.target = target;

    // Throws at bind time if the view is missing or is not a RecyclerView.
    target.ac_smart_exam_list = Utils.findRequiredViewAsType(source, R.id.ac_smart_exam_list, "field 'ac_smart_exam_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmartExamActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ac_smart_exam_list = null;
  }
}
