/*
 * Binds StartSelectTypeActivity's select layout, name text and start button, and routes clicks on
 * the layout and the button to its onClick(View). The name text is only a field. The two clickable
 * views are also kept here so unbind can detach their listeners after clearing the activity's
 * three fields.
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

public class StartSelectTypeActivity_ViewBinding implements Unbinder {
  private StartSelectTypeActivity target;

  /**
   * Select layout, kept for listener removal.
   */
  private View view2131296477;

  /**
   * Start button, kept for listener removal.
   */
  private View view2131296479;

  @UiThread
  public StartSelectTypeActivity_ViewBinding(StartSelectTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StartSelectTypeActivity_ViewBinding(final StartSelectTypeActivity target, View source) {
    this.target = target;

    View view;
    // The layout is assigned as a plain View, so no cast is needed; the name view below is
    // type-checked as a TextView.
    view = Utils.findRequiredView(source, R.id.ac_select_layout, "field 'ac_select_layout' and method 'onClick'");
    target.ac_select_layout = view;
    view2131296477 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ac_select_name = Utils.findRequiredViewAsType(source, R.id.ac_select_name, "field 'ac_select_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ac_select_start_btn, "field 'ac_select_start_btn' and method 'onClick'");
    target.ac_select_start_btn = view;
    view2131296479 = view;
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
    StartSelectTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ac_select_layout = null;
    target.ac_select_name = null;
    target.ac_select_start_btn = null;

    // Listeners are removed last, using the binding's own copies of the views, since the
    // activity's fields are already null.
    view2131296477.setOnClickListener(null);
    view2131296477 = null;
    view2131296479.setOnClickListener(null);
    view2131296479 = null;
  }
}
