/*
 * Each check shows a short toast through the application context and returns true when the value
 * is missing or the error flag is set. Callers can therefore guard with a single if. The
 * one-argument forms supply a fixed default message.
 */
package com.rallabex.red.utils;

import android.text.TextUtils;
import android.widget.Toast;

import com.rallabex.red.base.CApplication;

public class CheckUtil {

  public static boolean checkIsNull(Object obj) {
    return checkIsNull(obj, "获取数据失败");
  }

  /**
   * Only null counts as missing here. An empty String held in an Object-typed reference passes
   * this check.
   */
  public static boolean checkIsNull(Object obj, String hintText) {
    boolean result = false;
    if (obj == null) {
      Toast.makeText(CApplication.context, hintText, Toast.LENGTH_SHORT).show();
      result = true;
    }
    return result;
  }

  /**
   * Overload resolution picks this version for String-typed arguments and for a literal null,
   * because String is more specific than Object.
   */
  public static boolean checkIsNull(String text) {
    return checkIsNull(text, "获取数据失败");
  }

  public static boolean checkIsNull(String text, String hintText) {
    boolean result = false;
    // TextUtils.isEmpty treats both null and zero-length text as missing.
    if (TextUtils.isEmpty(text)) {
      Toast.makeText(CApplication.context, hintText, Toast.LENGTH_SHORT).show();
      result = true;
    }
    return result;
  }

  /**
   * Toasts only when isError is true, and returns the flag unchanged.
   */
  public static boolean isError(boolean isError, String toast) {
    boolean result = false;
    if (isError) {
      Toast.makeText(CApplication.context, toast, Toast.LENGTH_SHORT).show();
      result = true;
    }
    return result;
  }
}
