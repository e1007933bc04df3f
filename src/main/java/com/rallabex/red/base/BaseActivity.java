/*
 * Places each page's layout under a shared toolbar unless hideTitleBar was called first, then
 * binds annotated views with ButterKnife. The toolbar starts hidden, and every setToolbarTitle
 * overload ends in the one that makes it visible. The home button is routed to back navigation.
 * updateSelectSubject posts a new typeId to the user update endpoint.
 */
package com.rallabex.red.base;

import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.rallabex.red.R;
import com.rallabex.red.bean.LoginUser;
import com.rallabex.red.config.UrlManager;
import com.rallabex.red.http.HttpMethod;
import com.rallabex.red.http.ResultCallBack;
import com.rallabex.red.widget.CToolbar;

import java.util.HashMap;
import java.util.Map;

/**
 * 页面基类：内容放在统一的标题栏下，setContentView后绑定控件
 */
public class BaseActivity extends AppCompatActivity {

    private CToolbar toolbar;
    /**
     * Read only inside setContentView, so setting it after that call does not change the current
     * layout.
     */
    private boolean isHideTitleBar;

    /**
     * 隐藏标题栏，需在setContentView之前调用
     */
    public void hideTitleBar() {
        isHideTitleBar = true;
    }

    @Override
    public void setContentView(int layoutResID) {
        if (isHideTitleBar) {
            super.setContentView(layoutResID);
        } else {
            // The page layout goes into base_content below the toolbar. Passing true attaches it
            // as a child right away.
            super.setContentView(R.layout.activity_base);
            toolbar = findViewById(R.id.toolbar);
            // Hidden until a title is set, so pages that never call setToolbarTitle show no bar.
            toolbar.setVisibility(View.GONE);
            setSupportActionBar(toolbar);
            // The default action bar title is turned off, and titles go through setTitleText
            // instead. Home-as-up makes the navigation button report android.R.id.home.
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            ViewGroup content = findViewById(R.id.base_content);
            LayoutInflater.from(this).inflate(layoutResID, content, true);
        }
        // Runs after either branch, so the bindings see the page layout's views.
        ButterKnife.bind(this);
    }

    public CToolbar getToolbar() {
        return toolbar;
    }

    /**
     * 设置标题后才显示标题栏
     */
    public void setToolbarTitle(String title) {
        setToolbarTitle(title, R.drawable.abc_ic_ab_back_material);
    }

    public void setToolbarTitle(int title) {
        setToolbarTitle(getString(title));
    }

    /**
     * 标题和左侧图标
     */
    public void setToolbarTitle(String title, int icon) {
        // Requires setContentView to have run without hideTitleBar, because toolbar is assigned
        // only in that branch.
        toolbar.setVisibility(View.VISIBLE);
        toolbar.setTitleText(title);
        toolbar.setNavigationIcon(icon);
    }

    public void setToolbarTitle(int title, int icon) {
        setToolbarTitle(getString(title), icon);
    }

    /**
     * Leaves visibility unchanged, so the title appears only if the bar is already visible.
     */
    public void setToolbarTitleNoBack(String title) {
        toolbar.setTitleText(title);
        toolbar.setNavigationIcon(null);
    }

    public void updateToolbarTitle(String title) {
        toolbar.setTitleText(title);
    }

    public CApplication getBaseApplication() {
        return (CApplication) getApplication();
    }

    /**
     * 更新用户选择的类型
     */
    public void updateSelectSubject(int typeId, ResultCallBack<LoginUser> callBack) {
        // Sends typeId as the only parameter, and the result arrives asynchronously through
        // callBack.
        Map<String, Integer> params = new HashMap<>();
        params.put("typeId", typeId);
        HttpMethod.getInstance().post(UrlManager.updateUser, params).enqueue(callBack);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in setContentView acts like the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
