// Stand-in for the ShareSDK sign-in and share service: showUser answers at once with a fresh
// authorization "code", posted to the main looper like an asynchronous reply.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.UUID;

public class Platform {
    private PlatformActionListener listener;

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void showUser(String account) {
        final HashMap<String, Object> res = new HashMap<>();
        res.put("code", UUID.randomUUID().toString());
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(Platform.this, 8, res);
            }
        });
    }
}
