/*
 * Runs the sign-in screen, which offers two ways to log in. Account login posts the mobile number
 * and password, hands the returned LoginUser to LoginManager, opens the home screen and closes
 * itself. WeChat login starts from a bottom sheet. LoginUtil reports the auth code to authSuccess,
 * which exchanges it with the server for a LoginUser. If that user has no mobile number, only the
 * token is stored and BindMobileActivity opens instead of home. selectLoginTypeDialog is shared
 * state: showOtherWayLogin creates it, and the WeChat and cancel clicks dismiss it.
 */
package com.rallabex.red.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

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
import com.rallabex.red.utils.LoginUtil;
import com.rallabex.red.utils.SharedPreferenceUtils;
import com.rallabex.red.widget.bottomsheet.BottomSheet;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * One onClick serves both the annotated screen buttons and the views inside the bottom sheet;
 * AuthSuccessListener lets LoginUtil hand the WeChat result back to this activity.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener, LoginUtil.AuthSuccessListener {

    @BindView(R.id.ac_edit_account)
    EditText ac_edit_account;
    @BindView(R.id.ac_edit_password)
    EditText ac_edit_password;
    @BindView(R.id.ac_login_btn)
    View ac_login_btn;

    /**
     * Stays null until showOtherWayLogin first runs, and is replaced by a new sheet every time the
     * sheet is opened.
     */
    private BottomSheet selectLoginTypeDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //隐藏标题
        hideTitleBar();
        setContentView(R.layout.activity_login);
        // init uses views from activity_login, so it runs after setContentView.
        init();
    }

    private void init() {
        EditTextUtil.setClickAble(ac_edit_password, ac_edit_account, ac_login_btn);
    }

    /**
     * The annotation wires only four ids; login_by_wechat and login_cancel live in the sheet
     * layout and reach this method through setOnClickListener in showOtherWayLogin.
     */
    @OnClick({R.id.ac_login_btn, R.id.ac_login_forget_pwd, R.id.ac_login_register,
            R.id.ac_login_other})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ac_login_btn://登录
                login();
                break;
            case R.id.ac_login_forget_pwd://忘记密码
                startActivity(new Intent(this, ForGetPwdActivity.class));
                break;
            case R.id.ac_login_register://注册
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.ac_login_other://更多方式登录
                showOtherWayLogin();
                break;
            case R.id.login_by_wechat://微信登录
                loginByWx();
                break;
            case R.id.login_cancel://取消登录
                // The guard covers the case where no sheet has been built yet.
                if (selectLoginTypeDialog != null) {
                    selectLoginTypeDialog.dismiss();
                }
                break;
        }
    }

    //微信登录
    private void loginByWx() {
        // Closes the sheet before auth starts so it is not left open behind the WeChat flow.
        if (selectLoginTypeDialog != null) {
            selectLoginTypeDialog.dismiss();
        }
        // This activity is passed twice, as the context and as the listener, so a successful auth
        // returns to authSuccess.
        LoginUtil.create().login(this, "", this);
    }

    //账号登录
    private void login() {
        String account = EditTextUtil.getText(ac_edit_account);
        String pwd = EditTextUtil.getText(ac_edit_password);

        // The checks run in order, so with both fields empty only the account message shows and
        // nothing is sent.
        if (CheckUtil.checkIsNull(account, "账号不能为空")) {
            return;
        }
        if (CheckUtil.checkIsNull(pwd, "密码不能为空")) {
            return;
        }

        // The loading dialog is shown before the request is queued; the request runs
        // asynchronously.
        DialogUtil.showLoadDataDialog(this);
        Map<String, String> params = new HashMap<>();
        // The account text is sent under the key mobile.
        params.put("mobile", account);
        params.put("password", pwd);
        Call call = HttpMethod.getInstance().post(UrlManager.login, params);
        // Only onSuccess is overridden here; failures are left to ResultCallBack.
        call.enqueue(new ResultCallBack<LoginUser>() {
            @Override
            public void onSuccess(LoginUser data) {
                // Login state is stored before the home screen starts; finish then takes this
                // screen off the back stack.
                LoginManager.login(data);
                LoginManager.startHomeActivity(LoginActivity.this);
                finish();
            }
        });
    }

    //其他登录方式
    private void showOtherWayLogin() {
        View view = LayoutInflater.from(this).inflate(R.layout.item_login_other_way, null);
        view.findViewById(R.id.login_by_wechat).setOnClickListener(this);
        view.findViewById(R.id.login_cancel).setOnClickListener(this);
        // Each call builds a fresh sheet and overwrites the reference to any earlier one.
        selectLoginTypeDialog = new BottomSheet.Builder(this)
                .contentView(view)
                .build();
        selectLoginTypeDialog.show();
    }

    //微信登录授权成功
    @Override
    public void authSuccess(String code, int type) {
        DialogUtil.showLoadDataDialog(this);
        // The auth code goes to the server as the code query parameter of a GET.
        Call call = HttpMethod.getInstance().get(UrlManager.weichatAppLogin + "?code=" + code);
        call.enqueue(new ResultCallBack<LoginUser>() {
            @Override
            public void onSuccess(LoginUser data) {
                // A user with an empty mobile takes the bind branch. A null user, or one with a
                // mobile, takes the full login in the else branch.
                if (null != data.getUser() && TextUtils.isEmpty(data.getUser().getMobile())) {
                    // Only the token is saved in this branch; LoginManager.login is not called
                    // before BindMobileActivity opens.
                    SharedPreferenceUtils.putString(Constants.LOGIN_TOKEN, data.getToken());
                    startActivity(new Intent(LoginActivity.this, BindMobileActivity.class));
                } else {
                    LoginManager.login(data);
                    LoginManager.startHomeActivity(LoginActivity.this);
                }
                // Both branches close the login screen.
                finish();
            }
        });
    }
}
