/*
 * Logs in a fresh user and submits two answers for paper 201 straight through the HTTP client. It
 * then follows the returned result id through several screens: the result screen, the exam screen
 * in review mode, a note edit, the feedback screen, and the single-question parsing screen. Each
 * step checks state written by an earlier one. The review shows the submitted answer and its time,
 * and the note typed in the review is read back on the parsing screen.
 */
package com.rallabex.red.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.rallabex.red.AppTestCase;
import com.rallabex.red.R;
import com.rallabex.red.config.UrlManager;
import com.rallabex.red.http.HttpMethod;
import com.rallabex.red.ui.ExamParsingActivity;
import com.rallabex.red.ui.ExaminationActivity;
import com.rallabex.red.ui.ExaminationResultActivity;
import com.rallabex.red.ui.FeedBackActivity;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Job 15: the result, the review with its parsing, a note, feedback, and one question's parsing. */
public class ResultJobTest extends AppTestCase {

    /**
     * One entry of the submit's answers list, keyed by the names the submit body uses.
     */
    private static Map<String, Object> answer(int questionId, String answer, int seconds) {
        Map<String, Object> map = new HashMap<>();
        map.put("questionId", questionId);
        map.put("answer", answer);
        map.put("answerDuration", seconds);
        return map;
    }

    /**
     * This throws ClassCastException if the id found under view is not a TextView.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void resultReviewNoteFeedbackAndParsing() throws Exception {
        loginNewUser(newMobile(), "123456");
        Map<String, Object> submit = new HashMap<>();
        submit.put("paperId", 201);
        submit.put("answerDuration", 20);
        submit.put("answers", Arrays.asList(answer(9, "A", 3), answer(1, "C", 4)));
        // The post runs synchronously on the test thread, and the JSON body's data.id is the new
        // result's id.
        String body = HttpMethod.getInstance().post(UrlManager.paperSubmit, submit).execute().body().string();
        String resultId = new JSONObject(body).getJSONObject("data").getString("id");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExaminationResultActivity.class).putExtra("resultId", resultId);
        ExaminationResultActivity result = Robolectric.buildActivity(ExaminationResultActivity.class, intent).setup().get();
        // The result shows one of five questions right, and the time equals 3 + 4 = 7 seconds from
        // the per-answer durations, not the paper-level 20.
        waitFor(() -> texts(result.getWindow().getDecorView()).contains("答对 1 / 5 题"));
        assertTrue(texts(result.getWindow().getDecorView()).containsAll(Arrays.asList("章节练习卷1", "用时 7 秒")));

        click(result.findViewById(R.id.ac_result_review));
        ExaminationActivity review = Exams.open(waitForStarted(ExaminationActivity.class));
        // Review mode hides both the countdown and the answer card.
        assertEquals(View.GONE, review.findViewById(R.id.ac_exam_count_down).getVisibility());
        assertEquals(View.GONE, review.findViewById(R.id.ac_exam_answer_card).getVisibility());
        View page = Exams.page(review);
        // The first review page is question 9, the first answer submitted, with its answer A and
        // its 3 seconds.
        assertEquals("正确答案 A，你的答案 A，用时 3 秒", text(page, R.id.exam_parsing_answer));
        assertEquals("护理程序", text(page, R.id.exam_parsing_point));
        WebView explain = page.findViewById(R.id.exam_parsing_content);
        // The explanation goes into the WebView through loadDataWithBaseURL, so the check reads
        // the data the shadow recorded.
        assertTrue(shadowOf(explain).getLastLoadDataWithBaseURL().data.contains("评估是护理程序的第一步"));

        click(page.findViewById(R.id.exam_parsing_edit_notes));
        edit(review, "先评估再诊断");
        // The note field on the same page must come to show the text typed into the editor.
        waitFor(() -> text(page, R.id.exam_parsing_notes).equals("先评估再诊断"));

        click(page.findViewById(R.id.exam_parsing_feed_back));
        Intent feedBackIntent = waitForStarted(FeedBackActivity.class);
        // The feedback intent carries the question id as an int.
        assertEquals(9, feedBackIntent.getIntExtra("questionId", 0));
        FeedBackActivity feedBack = Robolectric.buildActivity(FeedBackActivity.class, feedBackIntent).setup().get();
        click(feedBack.findViewById(R.id.ac_feed_back_btn));
        // Submitting with empty content only gives this toast.
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        ((EditText) feedBack.findViewById(R.id.ac_feed_back_content)).setText("解析有误");
        click(feedBack.findViewById(R.id.ac_feed_back_btn));
        waitForToast("感谢您的反馈");
        // After a successful submit the feedback screen finishes itself.
        assertTrue(feedBack.isFinishing());

        // Here the question id is a string extra, unlike the int on the feedback intent.
        Intent one = new Intent(RuntimeEnvironment.getApplication(), ExamParsingActivity.class).putExtra("questionId", "9");
        ViewPager parsing = Robolectric.buildActivity(ExamParsingActivity.class, one).setup().get().findViewById(R.id.ac_parsing_fragment);
        waitFor(() -> parsing.getAdapter() != null);
        assertEquals("正确答案 A，你的答案 A，用时 3 秒", text(Exams.page(parsing), R.id.exam_parsing_answer));
        // The note saved during the review appears on this screen too.
        assertEquals("先评估再诊断", text(Exams.page(parsing), R.id.exam_parsing_notes));
    }
}
