/*
 * Shows the exam subject screen: it sets the toolbar title and loads a fixed inline HTML snippet
 * into the WebView.
 */
package com.rallabex.red.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.webkit.WebView;

import butterknife.BindView;

import com.rallabex.red.R;
import com.rallabex.red.base.BaseActivity;

public class SubjectActivity extends BaseActivity {
    @BindView(R.id.ac_subject_webView)
    WebView ac_subject_webView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subject);
        init();
    }

    private void init() {
        setToolbarTitle(R.string.exam_subject);
        String html = "<h2> 欢迎您访问<a href=\"http://www.cctv.com\"> Java联盟</a></h2>";
        // With a null base URL the string itself is rendered as the page, and the encoding is
        // declared as utf-8 so the Chinese text displays.
        ac_subject_webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }
}
