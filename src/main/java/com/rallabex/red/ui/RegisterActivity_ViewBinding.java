/*
 * Binds RegisterActivity's account, auth-code and password fields plus the register and
 * get-auth-code views, and sends clicks on the last two to the activity's onClick(View). Those two
 * views are stored both on the activity and in this binding, so unbind can null the activity's
 * fields and still detach the listeners.
 */
package com.rallabex.red.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallabex.red.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View view2131296466;

  private View view2131296419;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.ac_edit_account = Utils.findRequiredViewAsType(source, R.id.ac_edit_account, "field 'ac_edit_account'", EditText.class);
    target.ac_edit_auth_code = Utils.findRequiredViewAsType(source, R.id.ac_edit_auth_code, "field 'ac_edit_auth_code'", EditText.class);
    target.ac_edit_password = Utils.findRequiredViewAsType(source, R.id.ac_edit_password, "field 'ac_edit_password'", EditText.class);
    // One lookup serves both the field and the click handler, so the description names both uses
    // in any failure message.
    view = Utils.findRequiredView(source, R.id.ac_register_btn, "field 'ac_register_btn' and method 'onClick'");
    target.ac_register_btn = view;
    view2131296466 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_get_auth_code, "field 'ac_get_auth_code' and method 'onClick'");
    // castView checks that the view already found is a TextView; the listener below still goes on
    // that same view object.
    target.ac_get_auth_code = Utils.castView(view, R.id.ac_get_auth_code, "field 'ac_get_auth_code'", TextView.class);
    view2131296419 = view;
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
    // The activity is held in a local so the binding's own reference can be cleared first while
    // its fields are still reachable.
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ac_edit_account = null;
    target.ac_edit_auth_code = null;
    target.ac_edit_password = null;
    target.ac_register_btn = null;
    target.ac_get_auth_code = null;

    view2131296466.setOnClickListener(null);
    view2131296466 = null;
    view2131296419.setOnClickListener(null);
    view2131296419 = null;
  }
}
