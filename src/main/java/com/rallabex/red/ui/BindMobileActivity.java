/*
 * Binds a phone number to the account: the user requests an auth code for the entered number, then
 * submits the number and code. A successful bind returns a LoginUser that is saved as the login
 * before moving on to the home flow. A 60-second CountDown locks the get-code button once a code
 * has been sent. Both requests show the loading dialog, which ResultCallBack closes on any
 * response or failure.
 */
package com.rallabex.red.ui;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallabex.red.R;
import com.rallabex.red.base.BaseActivity;
import com.rallabex.red.bean.LoginUser;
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

public class BindMobileActivity extends BaseActivity {

    @BindView(R.id.ac_bind_account)
    EditText ac_bind_account;

    @BindView(R.id.ac_edit_auth_code)
    EditText ac_edit_auth_code;

    @BindView(R.id.ac_get_auth_code)
    TextView ac_get_auth_code;

    private CountDown countDown;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_mobile);
        setToolbarTitle(R.string.bind_account);
        countDown = new CountDown();
    }

    @OnClick({R.id.ac_bind_btn, R.id.ac_get_auth_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ac_bind_btn:
                requestBind();
                break;
            case R.id.ac_get_auth_code:
                requestAuth();
                break;
        }
    }

    private void requestAuth() {
        String account = EditTextUtil.getText(ac_bind_account);
        // Stops when the number is empty; the second argument is the message for that case.
        if (CheckUtil.checkIsNull(account, "账号不能为空"))return;
        Map<String, Object> params = new HashMap<>();
        params.put("authCodeType", 1);
        params.put("mobile", account);

        DialogUtil.showLoadDataDialog(this);
        Call call = HttpMethod.getInstance().post(UrlManager.authCode, params);
        // With T as String, the server's data text is toasted, and the countdown starts only on
        // status 0.
        call.enqueue(new ResultCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                Utils.toast(data);
                // onSuccess runs on the main thread through ResultCallBack, which the timer and
                // its view updates need.
                countDown.start();
            }
        });
    }

    private void requestBind() {
        String account = EditTextUtil.getText(ac_bind_account);
        // Both inputs are checked before the dialog is shown, so empty input never leaves a
        // loading dialog open.
        if (CheckUtil.checkIsNull(account, "请输入手机号")) return;
        String authCode = EditTextUtil.getText(ac_edit_auth_code);
        if (CheckUtil.checkIsNull(authCode, "请输入验证码")) return;
        DialogUtil.showLoadDataDialog(this);
        Map<String, String> params = new HashMap<>();
        params.put("authCode", authCode);
        params.put("mobile", account);

        Call call = HttpMethod.getInstance().post(UrlManager.binding, params);
        call.enqueue(new ResultCallBack<LoginUser>() {
            @Override
            public void onSuccess(LoginUser data) {
                // Persists user and token, picks home or type selection, then closes this screen
                // so back does not return here.
                LoginManager.login(data);
                LoginManager.startHomeActivity(BindMobileActivity.this);
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks that would touch the views of a destroyed activity.
        if (countDown != null) countDown.cancel();
        super.onDestroy();
    }

    private class CountDown extends CountDownTimer {

        public CountDown() {
            // 60000 ms in total with a tick every 1000 ms; for example at 45300 ms left the button
            // shows the "again" text followed by 45, since integer division drops the fraction.
            super(60000, 1000);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            ac_get_auth_code.setTextColor(getResources().getColor(R.color.color_bbbbbb));
            ac_get_auth_code.setText(getString(R.string.aging_get) + " " + millisUntilFinished / 1000);
            // Unclickable during the countdown, so no second code can be requested until onFinish.
            ac_get_auth_code.setClickable(false);
            ac_get_auth_code.setSelected(true);
        }

        @Override
        public void onFinish() {
            ac_get_auth_code.setTextColor(getResources().getColor(R.color.colorPrimary));
            ac_get_auth_code.setText(getString(R.string.get_auth_code));
            // Restores the original color, text and clickability once the 60 seconds are up.
            ac_get_auth_code.setClickable(true);
            ac_get_auth_code.setSelected(false);
        }
    }
}
