/*
 * Starts WeChat authorisation through ShareSDK and reports the outcome on the activity's UI
 * thread. create returns a new Manager that belongs to one shared LoginUtil. login registers a
 * listener on the WeChat platform and then requests the user. On success the listener receives the
 * response's code value with TYPE_WEI; error and cancel both show the same failure toast and never
 * call the listener.
 */
package com.rallabex.red.utils;

import android.app.Activity;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import java.util.HashMap;

public class LoginUtil {
  /**
   * Login type codes carried by authSuccess; only TYPE_WEI is ever sent here.
   */
  public static final int TYPE_ALI = 1;
  public static final int TYPE_WEI = 2;
  public static final int TYPE_ACCOUNT = 3;

  /**
   * An inner, non-static class, so every instance needs an enclosing LoginUtil; create supplies
   * the shared one.
   */
  private class LoginByWechat implements Manager {

    @Override
    public void login(final Activity activity, String json,
                      final AuthSuccessListener listener) {

      Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
      wechat.setPlatformActionListener(new PlatformActionListener() {
        @Override
        public void onError(Platform platform, int action, Throwable throwable) {
          // Posted through runOnUiThread, so the toast runs on the UI thread whichever thread
          // reports the result.
          activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
              Utils.toast("登录失败");
            }
          });

        }

        @Override
        public void onComplete(Platform platform, int action,
                               final HashMap<String, Object> res) {
          activity.runOnUiThread(new Runnable() {
            @Override public void run() {
              if(listener != null){
                // A missing "code" entry is passed on as null.
                listener.authSuccess((String) res.get("code"), TYPE_WEI);
              }
            }
          });
        }

        @Override
        public void onCancel(Platform platform, int action) {
          activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
              Utils.toast("登录失败");
            }
          });
        }

      });
      // The listener is registered before this call, so every outcome of the authorisation this
      // starts reaches it.
      wechat.showUser(null);
    }

  }

  public interface Manager {

    void login(final Activity activity, String json, AuthSuccessListener listener);
  }

  private static class Holder {
    private static final LoginUtil INSTANCE = new LoginUtil();
  }

  public static Manager create() {
    // Every call returns a new LoginByWechat, and all of them share the single enclosing
    // LoginUtil.
    return Holder.INSTANCE.new LoginByWechat();
  }

  public interface AuthSuccessListener {
    void authSuccess(String code, int type);
  }
}
