/*
 * OnPageChangeListenerImpl adds nothing to ViewPager.SimpleOnPageChangeListener, whose callbacks
 * are already empty, so subclasses override only the ones they use.
 */
package com.rallabex.red.custom;

import android.support.v4.view.ViewPager;

/**
 * 接口的空实现，只需重写用到的方法
 */
public class Implements {

    public static class OnPageChangeListenerImpl extends ViewPager.SimpleOnPageChangeListener {
    }
}
