/*
 * Fetches one question by id and shows it as a single ExaminationFragment in parsing mode inside a
 * ViewPager. start puts the id in the intent, and onCreate sends a GET to the question-detail URL
 * with the id appended. The success callback builds the fragment and installs a one-page adapter.
 * Until that reply arrives, the pager has no adapter and shows nothing.
 */
package com.rallabex.red.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.rallabex.red.R;
import com.rallabex.red.base.BaseExaminationActivity;
import com.rallabex.red.bean.QuestionBean;
import com.rallabex.red.config.Constants;
import com.rallabex.red.config.UrlManager;
import com.rallabex.red.http.HttpMethod;
import com.rallabex.red.http.ResultCallBack;
import com.rallabex.red.ui.fragment.ExaminationFragment;
import com.rallabex.red.utils.CheckUtil;
import com.rallabex.red.utils.DialogUtil;

import okhttp3.Call;

/**
 * 题目解析详情
 */
public class ExamParsingActivity extends BaseExaminationActivity {

    @BindView(R.id.ac_parsing_fragment)
    ViewPager ac_parsing_fragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_parsing);
        setToolbarTitle(R.string.parsing_detail);

        Intent intent = getIntent();
        if (!CheckUtil.checkIsNull(intent)) {
            // A missing extra gives null, which string concatenation turns into the text "null" in
            // the URL.
            String questionId = intent.getStringExtra("questionId");
            requestData(questionId);
        }
    }

    private void requestData(String questionId) {
        DialogUtil.showLoadDataDialog(ExamParsingActivity.this);
        Call call = HttpMethod.getInstance().get(UrlManager.questionDetail + questionId);
        call.enqueue(new ResultCallBack<QuestionBean>() {
            @Override
            public void onSuccess(QuestionBean data) {
                setFragment(data);
            }
        });
    }

    private void setFragment(QuestionBean data) {
        Bundle bundle = new Bundle();
        // The fragment gets the whole question as a Parcelable, plus TYPE_PARSING as its open
        // type.
        bundle.putParcelable("exam_question", data);
        bundle.putInt("openType", Constants.ParsingType.TYPE_PARSING);
        final ExaminationFragment fragment = new ExaminationFragment();
        fragment.setArguments(bundle);

        // The same fragment instance is returned for the only position, since getCount is 1.
        ac_parsing_fragment.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragment;
            }

            @Override
            public int getCount() {
                return 1;
            }
        });
    }

    /**
     * Adds no intent flags, so the context given should be an Activity. Android requires
     * FLAG_ACTIVITY_NEW_TASK when starting an activity from other contexts.
     */
    public static void start(Context context, String questionId) {
        Intent intent = new Intent(context, ExamParsingActivity.class);
        intent.putExtra("questionId", questionId);
        context.startActivity(intent);
    }

}
