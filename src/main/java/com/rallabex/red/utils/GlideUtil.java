/*
 * Thin wrappers over Glide that load a URL or a resource id into an ImageView. The header variant
 * also crops the image to a circle.
 */
package com.rallabex.red.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class GlideUtil {

    public static void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void loadImage(Context context, int res, ImageView imageView) {
        Glide.with(context).load(res).into(imageView);
    }

    public static void loadHeaderImage(Context context, String url, ImageView imageView) {
        // circleCropTransform crops the image to a circle, as used for avatars.
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
    }
}
