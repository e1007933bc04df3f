/*
 * Feeds hand-made answers straight into ResultCallBack and ResultCallBack2 and records what each
 * hands on in the shared got list. For ResultCallBack, answer wraps the JSON in an OkHttp 200
 * response and then idles the main looper, so anything the callback posted there has run before
 * the asserts. ResultCallBack2 gets retrofit2 responses that already hold a parsed HttpResult, and
 * its results are asserted with no looper step.
 */
package com.rallabex.red.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rallabex.red.bean.HttpResult;
import com.rallabex.red.bean.LoginUser;
import com.rallabex.red.config.Constants;
import com.rallabex.red.config.UrlManager;
import com.rallabex.red.http.ResultCallBack;
import com.rallabex.red.http.ResultCallBack2;
import com.rallabex.red.manager.LoginManager;
import com.rallabex.red.utils.DialogUtil;
import com.rallabex.red.utils.SharedPreferenceUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** How the two callbacks read an answer: status 0 hands on data, any other status shows msg. */
public class ResultCallBackRulesTest extends AccountTestCase {

    /**
     * Every value a callback hands on, in arrival order. JUnit builds a new instance per test, so
     * each test starts empty.
     */
    private final List<Object> got = new ArrayList<>();

    /**
     * Builds an HTTP 200 answer with a JSON body, delivers it to the callback with a null call,
     * and then idles the main looper.
     */
    private void answer(ResultCallBack<?> callBack, String json) throws IOException {
        // Response.Builder needs a request, protocol, code and message to build; the URL chosen
        // plays no part in what is checked.
        callBack.onResponse(null, new Response.Builder().request(new Request.Builder().url(UrlManager.login).build())
                .protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(MediaType.parse("application/json"), json)).build());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void resultCallBackStatuses() throws Exception {
        answer(new ResultCallBack<LoginUser>() {
            public void onSuccess(LoginUser data) {
                got.add(data.getUser().getMobile() + "/" + data.getToken());
            }
        }, "{\"status\":0,\"msg\":\"ok\",\"data\":{\"user\":{\"mobile\":\"139\"},\"token\":\"t\"}}");
        ResultCallBack<String> text = new ResultCallBack<String>() {
            public void onSuccess(String data) {
                got.add(data);
            }
        };
        // Data of type String is handed on as given. A status-0 answer with no data hands on null,
        // the third entry expected below.
        answer(text, "{\"status\":0,\"data\":\"code: 123456, sent\"}");
        answer(text, "{\"status\":0}");
        // Setting the flag to "login" makes isLogin true beforehand, so the last assertion shows
        // that status 2 shows its msg but keeps the session.
        SharedPreferenceUtils.putString(Constants.FLAG_LOGIN, "login");
        answer(text, "{\"status\":2,\"msg\":\"密码错误\",\"data\":null}");
        assertEquals(Arrays.asList("139/t", "code: 123456, sent", null), got);
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertTrue("only -1 logs out", LoginManager.isLogin());
    }

    @Test
    public void anAnswerClosesALoadingDialogShownOverAnother() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Two loading dialogs are stacked, one from showLoadDataDialog and one from showNoTouch. A
        // single status-0 answer must close both: the first is checked by reference and the second
        // as the latest dialog.
        DialogUtil.showLoadDataDialog(activity);
        Dialog first = ShadowDialog.getLatestDialog();
        DialogUtil.getInstance().showNoTouch(activity, "提交中");
        answer(new ResultCallBack<String>() {
            public void onSuccess(String data) {
                got.add(data);
            }
        }, "{\"status\":0}");
        assertFalse(first.isShowing() || ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void resultCallBack2Statuses() {
        ResultCallBack2<String> callBack = new ResultCallBack2<String>() {
            public void onSuccess(String data) {
                got.add(data);
            }

            public void onResFailure(String data, String msg) {
                got.add("failed: " + msg);
            }
        };
        Gson gson = new Gson();
        // The TypeToken keeps the String type argument, so Gson parses data as a String and not as
        // a generic map.
        java.lang.reflect.Type type = new TypeToken<HttpResult<String>>() {}.getType();
        callBack.onResponse(null, retrofit2.Response.success(gson.fromJson("{\"status\":0,\"data\":\"密码修改成功\"}", type)));
        callBack.onResponse(null, retrofit2.Response.success(gson.fromJson("{\"status\":1,\"msg\":\"验证码错误\"}", type)));
        assertEquals(Arrays.asList("密码修改成功", "failed: 验证码错误"), got);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // A successful response with a null body shows the same "网络请求失败" toast as a transport
        // failure.
        callBack.onResponse(null, retrofit2.Response.success(null));
        assertEquals("网络请求失败", ShadowToast.getTextOfLatestToast());
        // Clearing the toasts first means the next assertion can only pass on a toast raised by
        // onFailure.
        ShadowToast.reset();
        callBack.onFailure(null, new IOException());
        assertEquals("网络请求失败", ShadowToast.getTextOfLatestToast());
        // Two entries only: neither the null body nor the failure reached onSuccess or
        // onResFailure.
        assertEquals(2, got.size());
    }
}
