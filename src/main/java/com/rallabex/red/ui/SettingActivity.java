/*
 * Settings screen with two actions: opening AboutActivity, and logging out by calling the server's
 * logout endpoint and, once that succeeds, clearing local login state through LoginManager.
 */
package com.rallabex.red.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.OnClick;

import com.rallabex.red.R;
import com.rallabex.red.base.BaseActivity;
import com.rallabex.red.config.UrlManager;
import com.rallabex.red.http.HttpMethod;
import com.rallabex.red.http.ResultCallBack;
import com.rallabex.red.manager.LoginManager;
import com.rallabex.red.utils.DialogUtil;

import okhttp3.Call;

public class SettingActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        setToolbarTitle(R.string.setting);
    }

    /**
     * The listeners come from the binding class; the switch picks the action by the clicked view's
     * id.
     */
    @OnClick({R.id.ac_setting_about, R.id.ac_setting_logout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ac_setting_about:
                startActivity(new Intent(this, AboutActivity.class));
                break;
            case R.id.ac_setting_logout:
                logout();
                break;
        }
    }

    private void logout() {
        // The loading dialog is shown before the request is queued, and enqueue runs the request
        // asynchronously.
        DialogUtil.showLoadDataDialog(this);
        Call call = HttpMethod.getInstance().get(UrlManager.logout);
        call.enqueue(new ResultCallBack<Object>() {
            @Override
            public void onSuccess(Object data) {
                // Local state is cleared only on a successful response, so a failed request leaves
                // the user logged in.
                LoginManager.logout();
            }
        });
    }
}
