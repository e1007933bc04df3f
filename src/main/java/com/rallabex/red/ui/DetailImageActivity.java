/*
 * Shows one image full screen in a zoomable PhotoView, entered through a shared-element
 * transition. start passes the image URL as an extra and animates from the given view under the
 * transition name "share_view". onCreate then loads that URL into the PhotoView with GlideUtil.
 */
package com.rallabex.red.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityOptionsCompat;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.chrisbanes.photoview.PhotoView;
import com.rallabex.red.R;
import com.rallabex.red.base.BaseActivity;
import com.rallabex.red.utils.CheckUtil;
import com.rallabex.red.utils.GlideUtil;

public class DetailImageActivity extends BaseActivity {

    @BindView(R.id.ac_detail_image)
    PhotoView ac_detail_image;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideTitleBar();
        setContentView(R.layout.activity_detail_image);

        Intent intent = getIntent();
        if (!CheckUtil.checkIsNull(intent)) {
            String imgUrl = intent.getStringExtra("imgUrl");
            GlideUtil.loadImage(DetailImageActivity.this, imgUrl, ac_detail_image);
        }
    }

    public static void start(Activity context, View shareView, String imgUrl) {
        // The matching view in activity_detail_image must carry the same transition name,
        // "share_view", for the shared element to animate. This is also why start takes an
        // Activity rather than a plain Context.
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                context, shareView, "share_view");
        Bundle bundle = options.toBundle();
        Intent intent = new Intent(context, DetailImageActivity.class);
        intent.putExtra("imgUrl", imgUrl);
        context.startActivity(intent, bundle);
    }

    @OnClick({R.id.toolbar_btn_back})
    public void onClick() {
        onBackPressed();
    }

}
