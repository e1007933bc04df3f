/*
 * Wires ExaminationActivity's views and clicks: the constructor finds seven required views under
 * the decor view or a given root, stores them in the activity's fields, and routes clicks on the
 * collection, answer-card and count-down views to the activity's onClick. unbind nulls every
 * field, detaches the three click listeners, and may be called only once.
 */
package com.rallabex.red.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallabex.red.R;

public class ExaminationActivity_ViewBinding implements Unbinder {
  private ExaminationActivity target;

  /**
   * The three clickable views are kept here so that unbind can still remove their listeners after
   * the activity's fields are cleared.
   */
  private View view2131296275;

  private View view2131296274;

  private View view2131296277;

  @UiThread
  public ExaminationActivity_ViewBinding(ExaminationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExaminationActivity_ViewBinding(final ExaminationActivity target, View source) {
    this.target = target;

    View view;
    target.ac_exam_view_pager = Utils.findRequiredViewAsType(source, R.id.ac_exam_view_pager, "field 'ac_exam_view_pager'", ViewPager.class);
    // The description names both the field and the method, so a missing view produces an error
    // that tells which binding needed it.
    view = Utils.findRequiredView(source, R.id.ac_exam_collection, "field 'ac_exam_collection' and method 'onClick'");
    target.ac_exam_collection = Utils.castView(view, R.id.ac_exam_collection, "field 'ac_exam_collection'", TextView.class);
    view2131296275 = view;
    // DebouncingOnClickListener filters out rapid repeat clicks, then forwards the clicked view to
    // onClick, whose id picks the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_exam_answer_card, "field 'ac_exam_answer_card' and method 'onClick'");
    target.ac_exam_answer_card = Utils.castView(view, R.id.ac_exam_answer_card, "field 'ac_exam_answer_card'", TextView.class);
    view2131296274 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_exam_count_down, "field 'ac_exam_count_down' and method 'onClick'");
    target.ac_exam_count_down = Utils.castView(view, R.id.ac_exam_count_down, "field 'ac_exam_count_down'", TextView.class);
    view2131296277 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ac_exam_count = Utils.findRequiredViewAsType(source, R.id.ac_exam_count, "field 'ac_exam_count'", TextView.class);
    target.ac_exam_count_layout = Utils.findRequiredView(source, R.id.ac_exam_count_layout, "field 'ac_exam_count_layout'");
    target.ac_exam_subject_type = Utils.findRequiredViewAsType(source, R.id.ac_exam_subject_type, "field 'ac_exam_subject_type'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExaminationActivity target = this.target;
    // Clearing target first makes a repeated unbind fail here instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ac_exam_view_pager = null;
    target.ac_exam_collection = null;
    target.ac_exam_answer_card = null;
    target.ac_exam_count_down = null;
    target.ac_exam_count = null;
    target.ac_exam_count_layout = null;
    target.ac_exam_subject_type = null;

    // Removing the listeners drops their references to the activity, which each anonymous listener
    // captured.
    view2131296275.setOnClickListener(null);
    view2131296275 = null;
    view2131296274.setOnClickListener(null);
    view2131296274 = null;
    view2131296277.setOnClickListener(null);
    view2131296277 = null;
  }
}
