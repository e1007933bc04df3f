/*
 * Entry screen where the user chooses login, registration or a trial without an account. It
 * registers with the default EventBus in onCreate and unregisters in onDestroy. While registered,
 * it closes itself when the ACTION_OPEN_WAY_FINISH string is posted, with delivery on the main
 * thread.
 */
package com.rallabex.red.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.OnClick;

import com.rallabex.red.R;
import com.rallabex.red.base.BaseActivity;
import com.rallabex.red.config.Constants;
import com.rallabex.red.manager.LoginManager;
import com.rallabex.red.utils.SharedPreferenceUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectOpenWayActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideTitleBar();
        setContentView(R.layout.activity_select_open_way);
        EventBus.getDefault().register(this);
    }

    /**
     * Every String posted on the default bus arrives here, and only the matching action finishes
     * the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerMessage(String action) {
        if (action.equals(Constants.ACTION_OPEN_WAY_FINISH)) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy keeps the bus from holding or calling a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @OnClick({R.id.ac_open_login, R.id.ac_open_register, R.id.ac_open_try_out})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ac_open_login:
                startActivity(new Intent(this, LoginActivity.class));
                break;
            case R.id.ac_open_register:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            // The trial opens home and stores "isLogin" as "try". This screen is not finished here
            // and stays until the finish event arrives.
            case R.id.ac_open_try_out:
                LoginManager.startHomeActivity(this);
                SharedPreferenceUtils.putString("isLogin", "try");
                break;
        }
    }
}
