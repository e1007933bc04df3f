/*
 * Binds five views of UserInfoActivity, ac_user_header_img through ac_user_motto, each one both as
 * a field and as a click source for the activity's single onClick(View). Every found view is cast
 * to its field type and stored on the activity. It is also kept in a binding field so unbind can
 * remove its listener after the activity's references are nulled. Unbind runs once; a second call
 * throws.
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
import com.rallabex.red.widget.KeyValueItem;

public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  /**
   * ac_user_header_img view, held for listener removal.
   */
  private View view2131296481;

  /**
   * ac_user_real_name view, held for listener removal.
   */
  private View view2131296482;

  /**
   * ac_user_nice_name view, held for listener removal.
   */
  private View view2131296483;

  /**
   * ac_user_gender view, held for listener removal.
   */
  private View view2131296484;

  /**
   * ac_user_motto view, held for listener removal.
   */
  private View view2131296485;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ac_user_header_img, "field 'ac_user_header_img' and method 'onClick'");
    // castView checks that the found view is an ImageView; the three items after it must be
    // KeyValueItem and the motto a TextView, or binding throws.
    target.ac_user_header_img = Utils.castView(view, R.id.ac_user_header_img, "field 'ac_user_header_img'", ImageView.class);
    view2131296481 = view;
    // Every listener forwards to the same method, so the activity tells the five apart by view id;
    // debouncing ignores repeat taps until the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_user_real_name, "field 'ac_user_real_name' and method 'onClick'");
    target.ac_user_real_name = Utils.castView(view, R.id.ac_user_real_name, "field 'ac_user_real_name'", KeyValueItem.class);
    view2131296482 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_user_nice_name, "field 'ac_user_nice_name' and method 'onClick'");
    target.ac_user_nice_name = Utils.castView(view, R.id.ac_user_nice_name, "field 'ac_user_nice_name'", KeyValueItem.class);
    view2131296483 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_user_gender, "field 'ac_user_gender' and method 'onClick'");
    target.ac_user_gender = Utils.castView(view, R.id.ac_user_gender, "field 'ac_user_gender'", KeyValueItem.class);
    view2131296484 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_user_motto, "field 'ac_user_motto' and method 'onClick'");
    target.ac_user_motto = Utils.castView(view, R.id.ac_user_motto, "field 'ac_user_motto'", TextView.class);
    view2131296485 = view;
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
    UserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ac_user_header_img = null;
    target.ac_user_real_name = null;
    target.ac_user_nice_name = null;
    target.ac_user_gender = null;
    target.ac_user_motto = null;

    // Listener removal uses the binding's fields, which are still set even though the activity's
    // were nulled above.
    view2131296481.setOnClickListener(null);
    view2131296481 = null;
    view2131296482.setOnClickListener(null);
    view2131296482 = null;
    view2131296483.setOnClickListener(null);
    view2131296483 = null;
    view2131296484.setOnClickListener(null);
    view2131296484 = null;
    view2131296485.setOnClickListener(null);
    view2131296485 = null;
  }
}
