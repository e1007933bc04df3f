/*
 * Shows the result of one finished practice run. It fetches the result by the id passed in the
 * intent, counts the right answers, adds up the answer time and fills three text views. The review
 * button reopens ExaminationActivity in parsing mode with the paper name and the result id.
 * paperName is set only inside the success callback, so it is null until that reply arrives.
 */
package com.rallabex.red.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallabex.red.R;
import com.rallabex.red.base.BaseActivity;
import com.rallabex.red.bean.AnswerResultBean;
import com.rallabex.red.bean.ExamQuestionsBean;
import com.rallabex.red.bean.QuestionBean;
import com.rallabex.red.config.Constants;
import com.rallabex.red.config.UrlManager;
import com.rallabex.red.http.HttpMethod;
import com.rallabex.red.http.ResultCallBack;
import com.rallabex.red.utils.DialogUtil;

import java.util.Arrays;

/**
 * 练习结果：答对题数、用时，进入查看解析
 */
public class ExaminationResultActivity extends BaseActivity {
    @BindView(R.id.ac_result_name)
    TextView ac_result_name;
    @BindView(R.id.ac_result_score)
    TextView ac_result_score;
    @BindView(R.id.ac_result_time)
    TextView ac_result_time;

    /**
     * Read once from the intent in onCreate and reused by the review button.
     */
    private String resultId;
    private String paperName;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_examination_result);
        setToolbarTitle(R.string.exam_result);
        // Must be set before requestData, which puts it into the request URL.
        resultId = getIntent().getStringExtra("resultId");
        requestData();
    }

    private void requestData() {
        DialogUtil.showLoadDataDialog(this);
        // The id is added directly to the end of the resultDetail URL.
        HttpMethod.getInstance().get(UrlManager.resultDetail + resultId).enqueue(new ResultCallBack<ExamQuestionsBean>() {
            @Override
            public void onSuccess(ExamQuestionsBean data) {
                // Saved in a field so onClick can pass it to the review screen later.
                paperName = data.getPaper().getName();
                int right = 0;
                int duration = 0;
                for (QuestionBean question : data.getQuestions()) {
                    AnswerResultBean result = question.getQuestionResult();
                    // Questions with no recorded result are skipped, so they add neither a right
                    // answer nor any time.
                    if (result == null) {
                        continue;
                    }
                    // Both answers are sorted by character, so order does not matter for multiple
                    // choice: "CA" and "AC" both become "AC" and count as right. A null answer
                    // from the user never counts.
                    if (result.getAnswer() != null && sort(result.getAnswer()).equals(sort(question.getAnswer()))) {
                        right++;
                    }
                    // Null durations are skipped instead of unboxed; durations 12, null and 30 add
                    // up to 42.
                    if (result.getAnswerDuration() != null) {
                        duration += result.getAnswerDuration();
                    }
                }
                ac_result_name.setText(paperName);
                // The denominator counts every fetched question, answered or not; 7 right out of
                // 10 passes 7 and 10 to the format string.
                ac_result_score.setText(getString(R.string.exam_result_score, right, data.getQuestions().size()));
                ac_result_time.setText(getString(R.string.exam_result_time, duration));
            }
        });
    }

    /**
     * Null gives an empty string, so a missing key answer does not throw and compares as empty.
     */
    private String sort(String answer) {
        char[] chars = answer == null ? new char[0] : answer.toCharArray();
        Arrays.sort(chars);
        return new String(chars);
    }

    @OnClick(R.id.ac_result_review)
    public void onClick(View v) {
        // Uses the paperName stored by onSuccess, which is still null if the button is tapped
        // before the reply arrives.
        ExaminationActivity.start(this, paperName, resultId, Constants.ParsingType.TYPE_PARSING);
    }

    /**
     * The only way in shown here; resultId is the one extra this screen reads.
     */
    public static void start(Context context, String resultId) {
        Intent intent = new Intent(context, ExaminationResultActivity.class);
        intent.putExtra("resultId", resultId);
        context.startActivity(intent);
    }
}
