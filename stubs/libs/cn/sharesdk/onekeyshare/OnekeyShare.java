// Stand-in for the ShareSDK one-key share dialog: no dialog; show reports a share to WeChat as
// done, posted to the main looper so the callback set after show is the one told.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import java.util.HashMap;

public class OnekeyShare {
    private PlatformActionListener callback;

    public void disableSSOWhenAuthorize() {
    }

    public void setTitle(String title) {
    }

    public void setTitleUrl(String titleUrl) {
    }

    public void setText(String text) {
    }

    public void setUrl(String url) {
    }

    public void setImageUrl(String imageUrl) {
    }

    public void setComment(String comment) {
    }

    public void setSite(String site) {
    }

    public void setSiteUrl(String siteUrl) {
    }

    public void setCustomerLogo(Bitmap logo, String label, View.OnClickListener listener) {
    }

    public void setDialogMode(boolean dialogMode) {
    }

    public void addHiddenPlatform(String name) {
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    public void show(Context context) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onComplete(ShareSDK.getPlatform(Wechat.NAME), 9, new HashMap<String, Object>());
            }
        });
    }
}
