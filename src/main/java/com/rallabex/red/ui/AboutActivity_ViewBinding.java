/*
 * Connects AboutActivity to its layout. It finds the version item and the feedback entry, stores
 * the version item on the activity, and sends clicks on both to target.onClick with the clicked
 * view. unbind reverses all of this and may run only once for each binding.
 */
package com.rallabex.red.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallabex.red.R;
import com.rallabex.red.widget.KeyValueItem;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  /**
   * Kept only so unbind can remove the listener from the version item; the feedback entry is held
   * in the next field for the same reason.
   */
  private View view2131296414;

  private View view2131296415;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source, and names the field and method
    // in the error message.
    view = Utils.findRequiredView(source, R.id.ac_about_version, "field 'ac_about_version' and method 'onClick'");
    target.ac_about_version = Utils.castView(view, R.id.ac_about_version, "field 'ac_about_version'", KeyValueItem.class);
    view2131296414 = view;
    // The debouncing listener filters out rapid repeated taps, so one burst of taps reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_about_feed_back, "method 'onClick'");
    view2131296415 = view;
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
    AboutActivity target = this.target;
    // A second unbind fails here instead of quietly clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ac_about_version = null;

    // Listeners are removed before the references are dropped, so the views no longer point back
    // at the activity.
    view2131296414.setOnClickListener(null);
    view2131296414 = null;
    view2131296415.setOnClickListener(null);
    view2131296415 = null;
  }
}
