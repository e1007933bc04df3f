/*
 * Connects FeedBackActivity to its layout. It stores the content EditText on the activity and
 * sends taps on the submit button to the activity's no-argument onClick. unbind clears the field
 * and the listener, and refuses to run twice.
 */
package com.rallabex.red.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallabex.red.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  /**
   * Submit button reference, kept only for unbind.
   */
  private View view2131296443;

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    // Binds against the decor view, so setContentView must come first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the content field is missing or is not an EditText.
    target.ac_feed_back_content = Utils.findRequiredViewAsType(source, R.id.ac_feed_back_content, "field 'ac_feed_back_content'", EditText.class);
    // The submit button is listened to but not stored on the activity.
    view = Utils.findRequiredView(source, R.id.ac_feed_back_btn, "method 'onClick'");
    view2131296443 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no view, so the no-argument onClick is called.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackActivity target = this.target;
    // Guard against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ac_feed_back_content = null;

    // Removing the listener stops the button from referencing the activity.
    view2131296443.setOnClickListener(null);
    view2131296443 = null;
  }
}
