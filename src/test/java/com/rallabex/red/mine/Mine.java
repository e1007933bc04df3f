package com.rallabex.red.mine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.rallabex.red.AppTestCase;
import com.rallabex.red.R;
import com.rallabex.red.config.UrlManager;
import com.rallabex.red.http.HttpMethod;
import com.rallabex.red.ui.HomeActivity;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** What the tests of the user's own screens share. */
final class Mine {

    /** The stub's answer to the app's HTTP client (POST when params are given). */
    static JSONObject call(String url, Object params) throws Exception {
        return new JSONObject((params == null ? HttpMethod.getInstance().get(url)
                : HttpMethod.getInstance().post(url, params)).execute().body().string());
    }

    /** Submits paper 201 with question 1 answered A (B is right); returns the result id. */
    static int submitWrongAnswer() throws Exception {
        Map<String, Object> answer = new HashMap<>();
        answer.put("questionId", 1);
        answer.put("answer", "A");
        answer.put("answerDuration", 5);
        Map<String, Object> params = new HashMap<>();
        params.put("paperId", 201);
        params.put("answerDuration", 5);
        params.put("answers", Collections.singletonList(answer));
        return call(UrlManager.paperSubmit, params).getJSONObject("data").getInt("id");
    }

    /** Saves the user's note on the question; returns the note's id. */
    static int saveNote(int questionId, String content) throws Exception {
        Map<String, Object> note = new HashMap<>();
        note.put("questionId", questionId);
        note.put("content", content);
        return call(UrlManager.saveNotes, note).getJSONObject("data").getInt("id");
    }

    /** Waits until no HTTP call of the app is running, then lets the answers be handled. */
    static void waitForAnswers() throws Exception {
        AppTestCase.waitFor(() -> HttpMethod.getInstance().getClient().dispatcher().runningCallsCount()
                + HttpMethod.getInstance().getClient().dispatcher().queuedCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    /** Home with its mine tab (home_mine_new) shown; returns the tab's list once laid out. */
    static RecyclerView mineTab() throws Exception {
        HomeActivity home = AppTestCase.openHome();
        AppTestCase.click(home.findViewById(R.id.home_mine_new));
        RecyclerView list = home.findViewById(R.id.fg_mine_list);
        AppTestCase.waitFor(() -> list.getChildCount() > 0);
        return list;
    }
}
