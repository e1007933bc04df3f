/*
 * ViewPager for the home banner. setImages installs a new adapter that shows one center-cropped
 * ImageView per URL, loaded through Glide. Pages are created when the pager asks for them and
 * removed when they leave its window.
 */
package com.rallabex.red.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.rallabex.red.utils.GlideUtil;

import java.util.List;

/**
 * 首页轮播图
 */
public class BannerViewPager extends ViewPager {

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each call replaces the adapter. The list is read directly on every getCount and
     * instantiateItem, so the count and the images follow that list.
     */
    public void setImages(final List<String> images) {
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // An empty list gives zero pages and a blank banner; a null list throws here.
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself as the key, so identity is the
                // right match.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // A fresh ImageView is built for each page; no views are reused, and destroyItem
                // removes them from the container.
                ImageView imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                GlideUtil.loadImage(getContext(), images.get(position), imageView);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }
}
