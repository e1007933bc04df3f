package com.rallabex.red.custom;

import android.support.v4.view.ViewPager;

/**
 * 接口的空实现，只需重写用到的方法
 */
public class Implements {

    public static class OnPageChangeListenerImpl implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }
}
