/*
 * Activity base for answering screens. Its hooks do nothing by default, and generateBundle returns
 * null unless a subclass overrides it.
 */
package com.rallabex.red.base;

import android.os.Bundle;

/**
 * 答题相关页面的基类，答题页和答题卡通过它回到所在的页面
 */
public class BaseExaminationActivity extends BaseActivity {

    /**
     * 翻到下一题
     */
    public void next() {
    }

    /**
     * 答题卡需要的数据
     */
    public Bundle generateBundle() {
        return null;
    }

    public void updateCollectionState(boolean flag) {
    }
}
