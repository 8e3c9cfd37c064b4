package com.drarivan.live.app.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads images from a url into an ImageView through Glide, tied to the given context.
 */
public class GlideUtils {
    private final Context context;

    private GlideUtils(Context context) {
        this.context = context;
    }

    public static GlideUtils with(Context context) {
        // Builds a new wrapper on every call; nothing is cached here.
        return new GlideUtils(context);
    }

    public void displayImage(String url, ImageView iv) {
        // Glide ties the request to the context's lifecycle, so with an activity context it stops
        // when the activity is destroyed.
        Glide.with(context).load(url).into(iv);
    }

    /**
     * Same as displayImage, cropped to a circle.
     */
    public void displayImageRound(String url, ImageView iv) {
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(iv);
    }
}
