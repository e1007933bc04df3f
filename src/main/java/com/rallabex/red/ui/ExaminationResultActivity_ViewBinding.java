/*
 * Connects ExaminationResultActivity to its layout. It finds the name, score and time TextViews
 * and stores them on the activity. It also sends taps on the review button to target.onClick with
 * the tapped view. unbind clears the three fields and the review listener, and may run only once.
 */
package com.rallabex.red.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallabex.red.R;

public class ExaminationResultActivity_ViewBinding implements Unbinder {
  private ExaminationResultActivity target;

  /**
   * Review button reference, kept only so unbind can remove its listener.
   */
  private View view2131296440;

  @UiThread
  public ExaminationResultActivity_ViewBinding(ExaminationResultActivity target) {
    // Uses the decor view, so the content view must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExaminationResultActivity_ViewBinding(final ExaminationResultActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or is not a TextView, so a broken layout fails at
    // bind time rather than on the first setText.
    target.ac_result_name = Utils.findRequiredViewAsType(source, R.id.ac_result_name, "field 'ac_result_name'", TextView.class);
    target.ac_result_score = Utils.findRequiredViewAsType(source, R.id.ac_result_score, "field 'ac_result_score'", TextView.class);
    target.ac_result_time = Utils.findRequiredViewAsType(source, R.id.ac_result_time, "field 'ac_result_time'", TextView.class);
    // The review button is not stored on the activity, only listened to.
    view = Utils.findRequiredView(source, R.id.ac_result_review, "method 'onClick'");
    view2131296440 = view;
    // The debouncing listener filters out rapid repeated taps, so a double tap does not open the
    // review screen twice.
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
    ExaminationResultActivity target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ac_result_name = null;
    target.ac_result_score = null;
    target.ac_result_time = null;

    // Detaching the listener drops the view's hold on the activity.
    view2131296440.setOnClickListener(null);
    view2131296440 = null;
  }
}
