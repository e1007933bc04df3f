package com.rallabex.red;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.rallabex.red.base.CApplication;
import com.rallabex.red.bean.LoginUser;
import com.rallabex.red.bean.SelectSubjectBean;
import com.rallabex.red.config.UrlManager;
import com.rallabex.red.http.HttpMethod;
import com.rallabex.red.manager.LoginManager;
import com.rallabex.red.ui.EditInfoActivity;
import com.rallabex.red.ui.HomeActivity;
import com.rallabex.red.utils.GsonUtil;
import com.rallabex.red.utils.SharedPreferenceUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Base of the app's tests: the app runs under Robolectric against the stub backend (started by
 * Maven on 127.0.0.1). Robolectric keeps the app's static state between tests, so it is reset here.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    @Before
    public void resetAppState() throws Exception {
        setStatic(CApplication.class, "userBean", null);
        setStatic(CApplication.class, "selectSubjectBean", null);
        setStatic(CApplication.class, "subjectId", -1);
        setStatic(CApplication.class, "typeId", -1);
        setStatic(CApplication.class, "selectTypeName", null);
        setStatic(EventBus.class, "defaultInstance", null);
        Glide.tearDown();
        Field roots = FileProvider.class.getDeclaredField("sCache"); // each test has its own files dir
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        Class<?> holder = Class.forName(SharedPreferenceUtils.class.getName() + "$Holder");
        Field instance = holder.getDeclaredField("instance");
        instance.setAccessible(true);
        Field prefs = SharedPreferenceUtils.class.getDeclaredField("sharedPreferences");
        prefs.setAccessible(true);
        prefs.set(instance.get(null), RuntimeEnvironment.getApplication().getSharedPreferences("wan.red", Context.MODE_PRIVATE));
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Runs the main looper until the condition holds: answers come on OkHttp's threads. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.call());
    }

    public static void waitForToast(final String text) throws Exception {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits for the app to start an activity and returns its intent. */
    public static Intent waitForStarted(final Class<? extends Activity> type) throws Exception {
        final Intent[] found = new Intent[1];
        waitFor(() -> {
            Intent intent;
            while ((intent = nextStarted()) != null) {
                if (intent.getComponent().getClassName().equals(type.getName())) {
                    found[0] = intent;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Opens the activity of the type that the app started last. */
    public static <T extends Activity> T follow(Class<T> type) throws Exception {
        return Robolectric.buildActivity(type, waitForStarted(type)).setup().get();
    }

    /** Follows the EditInfoActivity the caller started, enters text, taps done and hands the result back. */
    public static void edit(Activity caller, String text) throws Exception {
        Intent request = waitForStarted(EditInfoActivity.class);
        EditInfoActivity editor = Robolectric.buildActivity(EditInfoActivity.class, request).setup().get();
        ((EditText) editor.findViewById(R.id.edit_text)).setText(text);
        click(editor.findViewById(R.id.right_menu));
        shadowOf(caller).receiveResult(request, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
    }

    /** Clicks a view and lets ButterKnife's debouncing pass. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Makes the fragment's view again while the fragment is kept; returns the new view. */
    public static View reattach(Fragment fragment) {
        fragment.getFragmentManager().beginTransaction().detach(fragment).commitNow();
        fragment.getFragmentManager().beginTransaction().attach(fragment).commitNow();
        return fragment.getView();
    }

    /** Every text shown under the view, in drawing order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** A fresh 11-digit mobile that the stub has not seen. */
    public static String newMobile() {
        return "139" + String.format("%08d", (System.nanoTime() / 1000) % 100000000);
    }

    /** The 6-digit code out of the stub's "SMS" text. */
    public static String codeIn(String sms) {
        Matcher matcher = Pattern.compile("\\d{6}").matcher(sms);
        assertTrue(sms, matcher.find());
        return matcher.group();
    }

    /** What the start screen stores for type 1: its subjects, the first (内科护理学) chosen. */
    public static void chooseType1() throws Exception {
        CApplication.setSelectSubjectBean(GsonUtil.fromJson(
                data(HttpMethod.getInstance().get(UrlManager.getSubjects + 1).execute().body().string()), SelectSubjectBean.class));
    }

    public static HomeActivity openHome() throws Exception {
        chooseType1();
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /** Registers a new user through the app's own HTTP client and logs in as it. */
    public static LoginUser loginNewUser(String mobile, String password) throws Exception {
        Map<String, Object> params = new HashMap<>();
        params.put("authCodeType", 1);
        params.put("mobile", mobile);
        String sms = data(HttpMethod.getInstance().post(UrlManager.authCode, params).execute().body().string());
        params.clear();
        params.put("mobile", mobile);
        params.put("password", password);
        params.put("authCode", codeIn(sms));
        String json = data(HttpMethod.getInstance().post(UrlManager.register, params).execute().body().string());
        LoginUser user = GsonUtil.fromJson(json, LoginUser.class);
        LoginManager.login(user);
        return user;
    }

    private static String data(String answer) throws Exception {
        return new JSONObject(answer).getString("data");
    }
}
