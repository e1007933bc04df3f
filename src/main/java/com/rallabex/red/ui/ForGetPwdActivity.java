/*
 * Resets a password with one form in two steps. The get-code button asks for a code for the
 * account, and the submit button sends the account, the code and the new password. Both requests
 * go through LoginService with ResultCallBack2, and the server's reply string is shown as a toast.
 * Only a successful reset closes the screen.
 */
package com.rallabex.red.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallabex.red.R;
import com.rallabex.red.base.BaseActivity;
import com.rallabex.red.config.Constants;
import com.rallabex.red.http.ResultCallBack2;
import com.rallabex.red.http.service.LoginService;
import com.rallabex.red.utils.CheckUtil;
import com.rallabex.red.utils.DialogUtil;
import com.rallabex.red.utils.EditTextUtil;
import com.rallabex.red.utils.Utils;

public class ForGetPwdActivity extends BaseActivity {

    @BindView(R.id.ac_edit_account)
    EditText ac_edit_account;
    @BindView(R.id.ac_edit_auth_code)
    EditText ac_edit_auth_code;
    @BindView(R.id.ac_edit_password)
    EditText ac_edit_password;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pwd);
        setToolbarTitle(R.string.forget_pwd);
    }

    @OnClick({R.id.ac_get_auth_code, R.id.ac_forget_pwd_btn})
    public void onClick(View view) {
        // There is no default case, so clicks from any other id do nothing.
        switch (view.getId()) {
            case R.id.ac_get_auth_code:
                requestAuth();
                break;
            case R.id.ac_forget_pwd_btn:
                changePwd();
                break;
        }
    }

    private void requestAuth() {
        String account = EditTextUtil.getText(ac_edit_account);
        // Only the account is needed to request a code; an empty account stops before any request
        // is made.
        if (CheckUtil.checkIsNull(account, "账号不能为空")) {
            return;
        }
        DialogUtil.showLoadDataDialog(this);
        // Passes Constants.AuthType.RESET with the account, and shows the reply text as it comes.
        LoginService.Factory.create().getAuthCode(Constants.AuthType.RESET, account).enqueue(new ResultCallBack2<String>() {
            @Override
            public void onSuccess(String data) {
                Utils.toast(data);
            }
        });
    }

    private void changePwd() {
        String account = EditTextUtil.getText(ac_edit_account);
        String auth = EditTextUtil.getText(ac_edit_auth_code);
        String pwd = EditTextUtil.getText(ac_edit_password);
        // The || chain stops at the first empty field, so later checks are not called and at most
        // one message results.
        if (CheckUtil.checkIsNull(account, "账号不能为空") ||
                CheckUtil.checkIsNull(auth, "验证码不能为空") ||
                CheckUtil.checkIsNull(pwd, "密码不能为空")) {
            return;
        }
        DialogUtil.showLoadDataDialog(this);
        // The arguments go in the order code, account, password, which differs from the order of
        // the fields on screen.
        LoginService.Factory.create().changePwd(auth, account, pwd).enqueue(new ResultCallBack2<String>() {
            @Override
            public void onSuccess(String data) {
                Utils.toast(data);
                // finish runs only after a successful reply, so on failure the typed values stay
                // for another try.
                finish();
            }
        });
    }
}
