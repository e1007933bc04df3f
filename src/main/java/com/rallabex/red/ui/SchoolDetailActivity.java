/*
 * Shows one school's image and description. init reads the "schoolId" extra from the launching
 * intent and fetches the details by appending that id to the detail URL. On success, the image URL
 * is kept in url, the description is set and the image is loaded. Tapping the image opens
 * DetailImageActivity with that url, which stays null until a response arrives.
 */
package com.rallabex.red.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallabex.red.R;
import com.rallabex.red.base.BaseActivity;
import com.rallabex.red.bean.SchoolBean;
import com.rallabex.red.config.UrlManager;
import com.rallabex.red.http.HttpMethod;
import com.rallabex.red.http.ResultCallBack;
import com.rallabex.red.utils.CheckUtil;
import com.rallabex.red.utils.DialogUtil;
import com.rallabex.red.utils.GlideUtil;

import okhttp3.Call;

public class SchoolDetailActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_detail);
        init();
    }

    @BindView(R.id.ac_school_detail_img)
    ImageView ac_school_detail_img;
    @BindView(R.id.ac_school_detail_desc)
    TextView ac_school_detail_desc;

    private String url;

    private void init() {
        setToolbarTitle("大学简介");
        Intent intent = getIntent();
        if (CheckUtil.checkIsNull(intent)) {
            return;
        }
        // If the extra is missing, -1 is used and is still sent in the request.
        int id = intent.getIntExtra("schoolId", -1);
        requestData(id);
    }

    private void requestData(int id) {
        DialogUtil.showLoadDataDialog(this);
        Call call = HttpMethod.getInstance().get(UrlManager.getSchoolDetail + id);
        call.enqueue(new ResultCallBack<SchoolBean>() {
            @Override
            public void onSuccess(SchoolBean data) {
                // A null response leaves the views empty and url null.
                if (!CheckUtil.checkIsNull(data)) {
                    url = data.getImgUrl();
                    ac_school_detail_desc.setText(data.getDescription());
                    GlideUtil.loadImage(SchoolDetailActivity.this, url, ac_school_detail_img);
                }
            }
        });
    }

    @OnClick(R.id.ac_school_detail_img)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ac_school_detail_img:
                DetailImageActivity.start(this, ac_school_detail_img, url);
                break;
        }
    }

}
