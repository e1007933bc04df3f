/*
 * Connects LoginActivity to its layout. It stores the account and password EditTexts and the login
 * button on the activity. Taps on login, forgot password, register and the other-login entry all
 * go to one target.onClick(View), which must tell them apart by view id. unbind clears the three
 * fields and all four listeners, and may run only once.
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

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Four view references, filled below in the order login, forgot password, register, other-login,
   * and kept only for unbind.
   */
  private View view2131296449;

  private View view2131296451;

  private View view2131296450;

  private View view2131296452;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Binds through the decor view, which must already hold the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Throws if either field is missing or is not an EditText.
    target.ac_edit_account = Utils.findRequiredViewAsType(source, R.id.ac_edit_account, "field 'ac_edit_account'", EditText.class);
    target.ac_edit_password = Utils.findRequiredViewAsType(source, R.id.ac_edit_password, "field 'ac_edit_password'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ac_login_btn, "field 'ac_login_btn' and method 'onClick'");
    // The login button is stored as a plain View with no cast.
    target.ac_login_btn = view;
    view2131296449 = view;
    // The debouncing listener filters out rapid repeated taps, so a double tap sends one login.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The forgot-password entry is not stored on the activity, only listened to.
    view = Utils.findRequiredView(source, R.id.ac_login_forget_pwd, "method 'onClick'");
    view2131296451 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Register entry, handled by the same onClick.
    view = Utils.findRequiredView(source, R.id.ac_login_register, "method 'onClick'");
    view2131296450 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The other-login entry also calls the shared onClick.
    view = Utils.findRequiredView(source, R.id.ac_login_other, "method 'onClick'");
    view2131296452 = view;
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
    LoginActivity target = this.target;
    // A second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ac_edit_account = null;
    target.ac_edit_password = null;
    // Only the three stored views are cleared here; the listener-only views are handled below.
    target.ac_login_btn = null;

    // All four listeners are removed so none of the views keeps a reference to the activity.
    view2131296449.setOnClickListener(null);
    view2131296449 = null;
    view2131296451.setOnClickListener(null);
    view2131296451 = null;
    view2131296450.setOnClickListener(null);
    view2131296450 = null;
    view2131296452.setOnClickListener(null);
    view2131296452 = null;
  }
}
