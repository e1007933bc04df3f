/*
 * Attaches SchoolDetailActivity's image and description fields to views found under a root view,
 * and sends image taps to the activity's onClick. unbind reverses this, and calling it a second
 * time throws IllegalStateException.
 */
package com.rallabex.red.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallabex.red.R;

public class SchoolDetailActivity_ViewBinding implements Unbinder {
  private SchoolDetailActivity target;

  private View ac_school_detail_img_view;

  @UiThread
  public SchoolDetailActivity_ViewBinding(SchoolDetailActivity target) {
    // The window's decor view serves as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchoolDetailActivity_ViewBinding(final SchoolDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The description string names the field and
    // method for that error.
    view = Utils.findRequiredView(source, R.id.ac_school_detail_img, "field 'ac_school_detail_img' and method 'onClick'");
    target.ac_school_detail_img = Utils.castView(view, R.id.ac_school_detail_img, "field 'ac_school_detail_img'", ImageView.class);
    // The view is kept separately so unbind can detach its listener after the target's field has
    // been cleared.
    ac_school_detail_img_view = view;
    // ButterKnife's debouncing listener ignores rapid repeat taps before forwarding to
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ac_school_detail_desc = Utils.findRequiredViewAsType(source, R.id.ac_school_detail_desc, "field 'ac_school_detail_desc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ac_school_detail_img = null;
    target.ac_school_detail_desc = null;

    ac_school_detail_img_view.setOnClickListener(null);
    ac_school_detail_img_view = null;
  }
}
