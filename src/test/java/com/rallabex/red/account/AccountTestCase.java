package com.rallabex.red.account;

import android.app.Activity;
import android.widget.EditText;

import com.rallabex.red.AppTestCase;
import com.rallabex.red.ui.SelectOpenWayActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Steps the account jobs share: tap on the launcher, follow a started screen, type, read the code. */
abstract class AccountTestCase extends AppTestCase {

    static <T extends Activity> T fromLauncher(int button, Class<T> type) throws Exception {
        click(Robolectric.buildActivity(SelectOpenWayActivity.class).setup().get().findViewById(button));
        return follow(type);
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Waits for the stub's "SMS" toast and returns its code. */
    static String waitForCode() throws Exception {
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).matches(".*\\d{6}.*"));
        return codeIn(ShadowToast.getTextOfLatestToast());
    }
}
