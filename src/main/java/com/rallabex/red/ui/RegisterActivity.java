/*
 * Registration screen where the user enters a mobile number, asks for a verification code, and
 * then submits the number, password and code. Text watchers on all three fields keep the register
 * button enabled only while every field has text. A code request that succeeds starts a 60-second
 * countdown that locks the code button. A successful registration hands the returned LoginUser to
 * LoginManager, opens the home screen and closes this one. onDestroy cancels the countdown so it
 * stops touching the views.
 */
package com.rallabex.red.ui;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallabex.red.R;
import com.rallabex.red.base.BaseActivity;
import com.rallabex.red.bean.LoginUser;
import com.rallabex.red.config.Constants;
import com.rallabex.red.config.UrlManager;
import com.rallabex.red.http.HttpMethod;
import com.rallabex.red.http.ResultCallBack;
import com.rallabex.red.manager.LoginManager;
import com.rallabex.red.utils.CheckUtil;
import com.rallabex.red.utils.DialogUtil;
import com.rallabex.red.utils.EditTextUtil;
import com.rallabex.red.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class RegisterActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideTitleBar();
        setContentView(R.layout.activity_register);
        // init touches views from the layout, so it has to run after setContentView.
        init();
    }

    @BindView(R.id.ac_edit_account)
    EditText ac_edit_account;
    @BindView(R.id.ac_edit_auth_code)
    EditText ac_edit_auth_code;
    @BindView(R.id.ac_edit_password)
    EditText ac_edit_password;
    @BindView(R.id.ac_register_btn)
    View ac_register_btn;
    @BindView(R.id.ac_get_auth_code)
    TextView ac_get_auth_code;

    /**
     * The same timer is reused for every code request. It is created in init, so it stays null if
     * init never ran.
     */
    private CountDown countDown;

    private void init() {
        EditTextUtil.setClickAble(ac_edit_account, ac_get_auth_code);
        countDown = new CountDown();
        // The register button starts disabled, and the watchers installed here decide when it
        // turns on.
        setClickAble();
    }

    @OnClick({R.id.ac_get_auth_code, R.id.ac_register_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ac_get_auth_code:
                requestAuth();
                break;
            case R.id.ac_register_btn:
                register();
                break;
        }
    }

    private void requestAuth() {
        String account = EditTextUtil.getText(ac_edit_account);
        // The code is requested only when checkIsNull reports the account as non-empty. The
        // message it receives covers the empty case.
        if (!CheckUtil.checkIsNull(account, "账号不能为空")) {
            Map<String, Object> params = new HashMap<>();
            params.put("authCodeType", Constants.AuthType.REGISTER);
            params.put("mobile", account);
            DialogUtil.showLoadDataDialog(this);
            Call call = HttpMethod.getInstance().post(UrlManager.authCode, params);
            call.enqueue(new ResultCallBack<String>() {
                @Override
                public void onSuccess(String data) {
                    Utils.toast(data);
                    // The countdown starts only after a successful response, so a failed request
                    // leaves the code button usable at once.
                    countDown.start();
                }
            });
        }
    }

    private void register() {
        String account = EditTextUtil.getText(ac_edit_account);
        String pwd = EditTextUtil.getText(ac_edit_password);
        String auth = EditTextUtil.getText(ac_edit_auth_code);
        // The checks short-circuit in the order account, password, code, so only the first empty
        // field's message is shown per attempt.
        if (CheckUtil.checkIsNull(account, "账号不能为空") ||
                CheckUtil.checkIsNull(pwd, "密码不能为空") ||
                CheckUtil.checkIsNull(auth, "验证码不能为空")) {
            return;
        }
        DialogUtil.showLoadDataDialog(this);
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", account);
        params.put("password", pwd);
        params.put("authCode", auth);
        Call call = HttpMethod.getInstance().post(UrlManager.register, params);
        call.enqueue(new ResultCallBack<LoginUser>() {
            @Override
            public void onSuccess(LoginUser data) {
                // The user is stored before home is opened. finish removes the register screen
                // from the back stack.
                LoginManager.login(data);
                LoginManager.startHomeActivity(RegisterActivity.this);
                finish();
            }
        });
    }

    /**
     * Each watcher tests its own Editable plus the other two fields, so after any edit the button
     * is enabled exactly when all three are non-empty. For example, with account and password
     * filled but the code cleared, the code watcher passes false.
     */
    public void setClickAble() {
        ac_register_btn.setSelected(false);
        ac_register_btn.setClickable(false);
        ac_edit_account.addTextChangedListener(new EditTextUtil.TextWatchImpl() {
            @Override
            public void afterTextChanged(Editable s) {
                setRegisterAble(!TextUtils.isEmpty(s) && !TextUtils.isEmpty(EditTextUtil.getText(ac_edit_password))
                        && !TextUtils.isEmpty(EditTextUtil.getText(ac_edit_auth_code)));
            }
        });
        ac_edit_password.addTextChangedListener(new EditTextUtil.TextWatchImpl() {
            @Override
            public void afterTextChanged(Editable s) {
                setRegisterAble(!TextUtils.isEmpty(s) && !TextUtils.isEmpty(EditTextUtil.getText(ac_edit_account))
                        && !TextUtils.isEmpty(EditTextUtil.getText(ac_edit_auth_code)));
            }
        });
        ac_edit_auth_code.addTextChangedListener(new EditTextUtil.TextWatchImpl() {
            @Override
            public void afterTextChanged(Editable s) {
                setRegisterAble(!TextUtils.isEmpty(s) && !TextUtils.isEmpty(EditTextUtil.getText(ac_edit_account))
                        && !TextUtils.isEmpty(EditTextUtil.getText(ac_edit_password)));
            }
        });
    }

    /**
     * Clickable and selected always change together, so the button's look matches whether a tap
     * does anything.
     */
    private void setRegisterAble(boolean able) {
        ac_register_btn.setClickable(able);
        ac_register_btn.setSelected(able);
    }

    @Override
    protected void onDestroy() {
        // The null check covers a destroy that happens before init created the timer.
        if (null != countDown) {
            countDown.cancel();
        }
        super.onDestroy();
    }

    // Locks the auth code button for 60 seconds after a code was sent
    private class CountDown extends CountDownTimer {
        /**
         * The total is 60,000 ms with a tick every 1,000 ms.
         */
        public CountDown() {
            super(1000 * 60, 1000);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            ac_get_auth_code.setTextColor(getResources().getColor(R.color.color_bbbbbb));
            // Integer division truncates the remaining time. With 42,500 ms left, the label reads
            // the "get again" text followed by " 42".
            ac_get_auth_code.setText(getString(R.string.aging_get) + " " + (millisUntilFinished / 1000));
            ac_get_auth_code.setClickable(false);
            ac_get_auth_code.setSelected(true);
        }

        @Override
        public void onFinish() {
            // onFinish restores the primary colour, the original text and clickability, undoing
            // every change onTick made.
            ac_get_auth_code.setTextColor(getResources().getColor(R.color.colorPrimary));
            ac_get_auth_code.setText(getString(R.string.get_auth_code));
            ac_get_auth_code.setClickable(true);
            ac_get_auth_code.setSelected(false);
        }
    }

}
