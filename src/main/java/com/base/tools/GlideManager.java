/*
 * Loads images from a URL into an ImageView with Glide. An image is either shown unchanged or
 * center-cropped and drawn with rounded corners or as a circle. The circle and corner variants
 * share glideRounded, where a negative radius picks the circle. Each request is tied to the given
 * Activity's lifecycle.
 */
package com.base.tools;

import android.app.Activity;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

public class GlideManager {

    /**
     * 原图加载
     */
    public static void glideImage(ImageView imageView, Activity activity, String url) {
        Glide.with(activity).load(url).into(imageView);
    }

    /**
     * 圆形加载
     */
    public static void glideCircle(ImageView imageView, Activity activity, String url) {
        glideRounded(imageView, activity, url, -1);
    }

    /**
     * 圆角加载
     */
    public static void glideFillet(ImageView imageView, int radius, Activity activity, String url) {
        // The radius is given in dp and converted to pixels first, so 10 gives 20 px on a display
        // with density 2.
        glideRounded(imageView, activity, url, UITools.dp2px(radius));
    }

    // radius below 0: a circle
    private static void glideRounded(final ImageView imageView, final Activity activity, String url, final int radius) {
        // asBitmap makes the target receive a Bitmap, which the override wraps in a
        // RoundedBitmapDrawable instead of setting it directly.
        Glide.with(activity).load(url).asBitmap().centerCrop().into(new BitmapImageViewTarget(imageView) {
            @Override
            protected void setResource(Bitmap resource) {
                RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(activity.getResources(), resource);
                if (radius < 0) {
                    drawable.setCircular(true);
                } else {
                    drawable.setCornerRadius(radius);
                }
                imageView.setImageDrawable(drawable);
            }
        });
    }
}
