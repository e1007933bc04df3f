/*
 * Routes clicks on the login, register and try-out views of SelectOpenWayActivity to its
 * onClick(View). No view references are written into the activity; the binding keeps the three
 * views only so unbind can detach their listeners, and unbind can run once.
 */
package com.rallabex.red.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallabex.red.R;

public class SelectOpenWayActivity_ViewBinding implements Unbinder {
  private SelectOpenWayActivity target;

  /**
   * Login view, held only to remove its listener later.
   */
  private View view2131296470;

  /**
   * Register view, held for the same purpose.
   */
  private View view2131296471;

  /**
   * Try-out view, held for the same purpose.
   */
  private View view2131296472;

  @UiThread
  public SelectOpenWayActivity_ViewBinding(SelectOpenWayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectOpenWayActivity_ViewBinding(final SelectOpenWayActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ac_open_login, "method 'onClick'");
    view2131296470 = view;
    // All three listeners call the same method, so the activity has to branch on the clicked
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_open_register, "method 'onClick'");
    view2131296471 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_open_try_out, "method 'onClick'");
    view2131296472 = view;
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
    // Only the binding's target is cleared, because this activity has no bound fields to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    view2131296470.setOnClickListener(null);
    view2131296470 = null;
    view2131296471.setOnClickListener(null);
    view2131296471 = null;
    view2131296472.setOnClickListener(null);
    view2131296472 = null;
  }
}
