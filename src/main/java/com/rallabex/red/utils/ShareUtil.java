/*
 * Builds and shows a ShareSDK one-key share panel. create returns a Build whose title, text, image
 * and per-platform URLs are either filled with defaults or all given by the caller. Chained
 * setters change these fields, and share copies them onto a new OnekeyShare, adds the custom
 * buttons and opens the panel in dialog mode. A listener maps success, error and cancel to
 * SHARE_SUCCESS, SHARE_FAILED and SHARE_CANCEL for the registered ShareCallBack. The varargs share
 * variant also hides the named platforms.
 */
package com.rallabex.red.utils;

import android.content.Context;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.CustomerLogo;
import cn.sharesdk.onekeyshare.OnekeyShare;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShareUtil {
  /**
   * Result codes passed as resultType to ShareCallBack.shareCallBack.
   */
  public static final int SHARE_FAILED = 0;
  public static final int SHARE_SUCCESS = 1;
  public static final int SHARE_CANCEL = 2;


  /**
   * Opens the panel with the default content, no custom buttons and no callback.
   */
  public static OnekeyShare share(Context context) {
    return create(context).share();
  }
  public static Build create(Context context) {
    return new Build(context);
  }

  /**
   * All arguments are stored as given, null included. At share time only a null or empty imgUrl is
   * skipped, and titleUrl also serves as the QZone site URL.
   */
  public static Build create(Context context,
                             String title,
                             String contentMsg,
                             String imgUrl,
                             String titleUrl,
                             String urlForWeChat,
                             String siteForQZone) {
    return new Build(context, title, contentMsg, imgUrl, titleUrl, urlForWeChat, siteForQZone);
  }


  public static class Build {

    private Context context;
    private String title;
    private String titleUrl;
    private String contentMsg;
    private String imgUrl;
    private String urlForWeChat;
    private String siteForQZone;
    private String siteUrlForQZone;
    /**
     * Extra panel buttons, added in insertion order.
     */
    private List<CustomerLogo> customerLogoList;
    /**
     * While null, share results reach no one.
     */
    private ShareCallBack shareCallBack;


    /**
     * Default content. The title link, WeChat link and QZone site URL all start as the same
     * address.
     */
    private Build(Context context) {
      this.context = context;
      title = "乐知";
      urlForWeChat = "http://share.example/index.html";
      siteUrlForQZone = "http://share.example/index.html";
      titleUrl = "http://share.example/index.html";
      contentMsg = "乐知APP是一家专注于服务考生的平台，为您提供最便捷的通过方式。";
      imgUrl = "http://cdn.example/20180814113219449.png";
      siteForQZone = "乐知";
      customerLogoList = new ArrayList<>();
    }

    private Build(Context context, String title, String contentMsg, String imgUrl, String titleUrl,
        String urlForWeChat, String siteForQZone) {
      this.context = context;
      this.title = title;
      this.titleUrl = titleUrl;
      this.contentMsg = contentMsg;
      this.urlForWeChat = urlForWeChat;
      this.imgUrl = imgUrl;
      this.siteForQZone = siteForQZone;
      // The QZone site URL is copied from titleUrl; siteUrlForQZone or shareUrl can set it
      // separately later.
      this.siteUrlForQZone = titleUrl;
      customerLogoList = new ArrayList<>();
    }

    /**
     * deleteItem holds platform names to hide from the panel. Called with no names, it does
     * exactly what share() does.
     */
    public OnekeyShare share(String... deleteItem) {
      OnekeyShare oks = new OnekeyShare();
      oks.disableSSOWhenAuthorize();
      oks.setTitle(title);
      oks.setTitleUrl(titleUrl);
      oks.setText(contentMsg);
      // urlForWeChat becomes the general share link passed to setUrl.
      oks.setUrl(urlForWeChat);
      // A null or empty image URL, which the full-argument create may give, sets no image.
      if(!TextUtils.isEmpty(imgUrl)){
        oks.setImageUrl(imgUrl);
      }
      // The comment field reuses the body text.
      oks.setComment(contentMsg);
      oks.setSite(siteForQZone);
      oks.setSiteUrl(siteUrlForQZone);
      //添加自定义按钮
      for (CustomerLogo customerLogo : customerLogoList) {
        oks.setCustomerLogo(customerLogo.logo, customerLogo.label, customerLogo.listener);
      }
      oks.setDialogMode(true);
      for (int i = 0; i < deleteItem.length; i++) {
        oks.addHiddenPlatform(deleteItem[i]);
      }
      // The listener reads shareCallBack only when a result arrives, so a callback set on this
      // Build after share still receives that result.
      oks.show(context);
      oks.setCallback(new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int action,
                               HashMap<String, Object> hashMap) {
          if (shareCallBack != null) {
            shareCallBack.shareCallBack(SHARE_SUCCESS, platform, action);
          }

        }

        @Override
        public void onError(Platform platform, int action, Throwable throwable) {
          if (shareCallBack != null) {
            shareCallBack.shareCallBack(SHARE_FAILED, platform, action);
          }
        }

        @Override
        public void onCancel(Platform platform, int action) {
          if (shareCallBack != null) {
            shareCallBack.shareCallBack(SHARE_CANCEL, platform, action);
          }
        }
      });
      return oks;
    }

    /**
     * Identical to share(String...) except that no platform is hidden.
     */
    public OnekeyShare share() {
      OnekeyShare oks = new OnekeyShare();
      oks.disableSSOWhenAuthorize();
      oks.setTitle(title);
      oks.setTitleUrl(titleUrl);
      oks.setText(contentMsg);
      oks.setUrl(urlForWeChat);
      if(!TextUtils.isEmpty(imgUrl)){
        oks.setImageUrl(imgUrl);
      }
      oks.setComment(contentMsg);
      oks.setSite(siteForQZone);
      oks.setSiteUrl(siteUrlForQZone);
      //添加自定义按钮
      for (CustomerLogo customerLogo : customerLogoList) {
        oks.setCustomerLogo(customerLogo.logo, customerLogo.label, customerLogo.listener);
      }
      oks.setDialogMode(true);
      oks.show(context);
      oks.setCallback(new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int action,
            HashMap<String, Object> hashMap) {
          if (shareCallBack != null) {
            shareCallBack.shareCallBack(SHARE_SUCCESS, platform, action);
          }

        }

        @Override
        public void onError(Platform platform, int action, Throwable throwable) {
          if (shareCallBack != null) {
            shareCallBack.shareCallBack(SHARE_FAILED, platform, action);
          }
        }

        @Override
        public void onCancel(Platform platform, int action) {
          if (shareCallBack != null) {
            shareCallBack.shareCallBack(SHARE_CANCEL, platform, action);
          }
        }
      });
      return oks;
    }

    /**
     * Appends to the list, so repeated calls accumulate, and a logo added twice appears twice.
     */
    public Build addCustomLogo(CustomerLogo ...customerLogos) {
      for (CustomerLogo customerLogo : customerLogos) {
        customerLogoList.add(customerLogo);
      }
      return this;
    }

    /**
     * A later call replaces the earlier callback, and null stops result delivery.
     */
    public Build onShareCallBack(ShareCallBack shareCallBack) {
      this.shareCallBack = shareCallBack;
      return this;
    }

    public Build title(String title) {
      this.title = title;
      return this;
    }

    public Build titleUrl(String titleUrl) {
      this.titleUrl = titleUrl;
      return this;
    }

    public Build contentMsg(String contentMsg) {
      this.contentMsg = contentMsg;
      return this;
    }

    /**
     * Null or empty input keeps the current value, so this setter cannot clear the default image
     * URL.
     */
    public Build imgUrl(String imgUrl) {
      if (!TextUtils.isEmpty(imgUrl)) {
        this.imgUrl = imgUrl;
      }
      return this;
    }

    public Build urlForWeChat(String urlForWeChat) {
      this.urlForWeChat = urlForWeChat;
      return this;
    }

    public Build siteForQZone(String siteForQZone) {
      this.siteForQZone = siteForQZone;
      return this;
    }

    public Build siteUrlForQZone(String siteUrlForQZone) {
      this.siteUrlForQZone = siteUrlForQZone;
      return this;
    }

    /**
     * Sets all three link fields at once. Example: after shareUrl(u), titleUrl, urlForWeChat and
     * siteUrlForQZone all equal u.
     */
    public Build shareUrl(String url) {
      titleUrl = url;
      urlForWeChat = url;
      siteUrlForQZone = url;
      return this;
    }

  }

  public interface ShareCallBack {

    /**
     * 分享回调
     */
    void shareCallBack(int resultType, Platform platform, int action);
  }
}
