/*
 * Converts dp and sp values to pixels using the application context's display metrics. The int
 * forms truncate the result toward zero.
 */
package com.rallabex.red.utils;

import android.util.TypedValue;

import com.rallabex.red.base.CApplication;

/**
 * 功能：一个dp、sp的转换工具类
 */

public class MeasureUtil {

  /**
   * Example: at density 1.5, dp(3) computes 4.5, which the cast turns into 4.
   */
  public static int dp(int dpValue) {
    return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue,
        CApplication.context.getResources().getDisplayMetrics());
  }

  /**
   * Unlike dp, sp also scales with the user's font size setting, so the same input can give
   * different pixels on one screen.
   */
  public static int sp(int spValue) {
    return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue,
        CApplication.context.getResources().getDisplayMetrics());
  }

  public static float dpF(float dpValue) {
    return  TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue,
        CApplication.context.getResources().getDisplayMetrics());
  }

  public static float spF(float spValue) {
    return  TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue,
        CApplication.context.getResources().getDisplayMetrics());
  }
}
