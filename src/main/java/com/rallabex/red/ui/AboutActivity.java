/*
 * About screen that shows the installed app version and routes taps: the feedback row opens
 * FeedBackActivity, and the version row runs an update check through UpdateDialog.
 */
package com.rallabex.red.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallabex.red.R;
import com.rallabex.red.base.BaseUpdateCheckActivity;
import com.rallabex.red.utils.Utils;
import com.rallabex.red.widget.KeyValueItem;
import com.rallabex.red.widget.UpdateDialog;

public class AboutActivity extends BaseUpdateCheckActivity {

    @BindView(R.id.ac_about_version)
    KeyValueItem ac_about_version;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        init();
    }

    private void init() {
        setToolbarTitle(R.string.about_app);
        // The version name is read from the installed package through Utils and shown as the row's
        // value.
        ac_about_version.setValue(Utils.getVersionName(this));
    }

    @OnClick({R.id.ac_about_feed_back, R.id.ac_about_version})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ac_about_feed_back:
                startActivity(new Intent(this,FeedBackActivity.class));
                break;
            case R.id.ac_about_version:
                // Tapping the version row starts an update check from this activity.
                UpdateDialog.check(this,true);
                break;
        }
    }
}
