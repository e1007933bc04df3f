/*
 * Hosts an AnswerCardFragment, passing on the launching intent's "bundleData" bundle with
 * isNeedLoad set to true. It listens on EventBus and closes itself when an exam-finish action
 * arrives.
 */
package com.rallabex.red.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.rallabex.red.R;
import com.rallabex.red.base.BaseExaminationActivity;
import com.rallabex.red.config.Constants;
import com.rallabex.red.ui.fragment.AnswerCardFragment;
import com.rallabex.red.utils.CheckUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AnswerCardActivity extends BaseExaminationActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer_card);
        setToolbarTitle(R.string.answer_card);
        Intent intent = getIntent();
        // Callers must put a "bundleData" bundle in the intent, because putBoolean is called on it
        // directly.
        if(!CheckUtil.checkIsNull(intent)){
            AnswerCardFragment fragment = new AnswerCardFragment();
            Bundle bundle = intent.getBundleExtra("bundleData");
            bundle.putBoolean("isNeedLoad",true);
            fragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction().add(R.id.ac_answer_card,fragment).commit();
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerMessage(String action) {
        // contains, not equals, so any action string that includes the finish constant closes this
        // screen.
        if (action.contains(Constants.ACTION_EXAM_FINISH)) {
            super.finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register in onCreate so the destroyed activity stops receiving events.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
