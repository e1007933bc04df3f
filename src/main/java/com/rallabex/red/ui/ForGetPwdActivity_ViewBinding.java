/*
 * Connects ForGetPwdActivity to its layout. It stores the account, code and password EditTexts on
 * the activity. It also sends taps on the get-code view and the submit button to the same
 * target.onClick(View), which switches on the view id. unbind clears the three fields and both
 * listeners, and may run only once.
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

public class ForGetPwdActivity_ViewBinding implements Unbinder {
  private ForGetPwdActivity target;

  /**
   * Get-code view reference, kept for unbind; the next field holds the submit button.
   */
  private View view2131296420;

  private View view2131296446;

  @UiThread
  public ForGetPwdActivity_ViewBinding(ForGetPwdActivity target) {
    // Binds through the decor view, which needs the layout already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForGetPwdActivity_ViewBinding(final ForGetPwdActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is absent or the view is not an EditText.
    target.ac_edit_account = Utils.findRequiredViewAsType(source, R.id.ac_edit_account, "field 'ac_edit_account'", EditText.class);
    target.ac_edit_auth_code = Utils.findRequiredViewAsType(source, R.id.ac_edit_auth_code, "field 'ac_edit_auth_code'", EditText.class);
    target.ac_edit_password = Utils.findRequiredViewAsType(source, R.id.ac_edit_password, "field 'ac_edit_password'", EditText.class);
    // Unlike in the bind-mobile screen, the get-code view is not stored as a field here, only
    // given a listener.
    view = Utils.findRequiredView(source, R.id.ac_get_auth_code, "method 'onClick'");
    view2131296420 = view;
    // The debouncing listener filters out rapid repeated taps, so a quick double tap sends one
    // code request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The submit button shares onClick with get-code; the activity tells them apart by id.
    view = Utils.findRequiredView(source, R.id.ac_forget_pwd_btn, "method 'onClick'");
    view2131296446 = view;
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
    ForGetPwdActivity target = this.target;
    // A second unbind throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ac_edit_account = null;
    target.ac_edit_auth_code = null;
    target.ac_edit_password = null;

    // Listeners are removed so neither view keeps the activity alive.
    view2131296420.setOnClickListener(null);
    view2131296420 = null;
    view2131296446.setOnClickListener(null);
    view2131296446 = null;
  }
}
