/*
 * Connects DetailImageActivity to its layout. It stores the PhotoView on the activity and sends
 * taps on the toolbar back button to the activity's onClick. That onClick takes no view argument,
 * so it gets no information about which view was tapped. unbind clears the image field and the
 * back button's listener once.
 */
package com.rallabex.red.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.rallabex.red.R;

public class DetailImageActivity_ViewBinding implements Unbinder {
  private DetailImageActivity target;

  /**
   * Back button reference, kept only so unbind can remove its listener.
   */
  private View view2131296424;

  @UiThread
  public DetailImageActivity_ViewBinding(DetailImageActivity target) {
    // Requires setContentView to have run so the decor view holds the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailImageActivity_ViewBinding(final DetailImageActivity target, View source) {
    this.target = target;

    View view;
    target.ac_detail_image = Utils.findRequiredViewAsType(source, R.id.ac_detail_image, "field 'ac_detail_image'", PhotoView.class);
    // The back button is looked up but not stored on the activity.
    view = Utils.findRequiredView(source, R.id.toolbar_btn_back, "method 'onClick'");
    view2131296424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument onClick, matching the handler's signature on the activity.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailImageActivity target = this.target;
    // Refuses to unbind twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ac_detail_image = null;

    // Removing the listener stops the view from keeping the activity reachable.
    view2131296424.setOnClickListener(null);
    view2131296424 = null;
  }
}
