/*
 * Small UI helpers for the support action bar, dp-to-pixel conversion and drawable lookup by name.
 */
package com.base.tools;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.app.ActionBar;

import com.base.app.R;

public class UITools {

    /**
     * 设置标题，显示返回箭头
     */
    public static void setTitle(String title, ActionBar actionBar) {
        if (actionBar != null) {
            actionBar.setTitle(title);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * 设置标题栏背景色，标题与返回箭头改为深色以便阅读
     */
    public static void setToolbarCustomTheme(int colorRes, Activity activity, ActionBar actionBar) {
        if (actionBar == null) {
            return;
        }
        actionBar.setBackgroundDrawable(new ColorDrawable(activity.getResources().getColor(colorRes)));
        // The current title is read here, so setTitle must run first; a title set later through
        // setTitle is not recoloured.
        CharSequence title = actionBar.getTitle();
        if (title != null) {
            actionBar.setTitle(StringUtil.getSpannableString(title.toString(), Color.DKGRAY));
        }
        // mutate gives this drawable its own state, so the tint does not reach other users of the
        // same back-arrow drawable.
        Drawable up = activity.getResources().getDrawable(R.drawable.abc_ic_ab_back_material).mutate();
        up.setColorFilter(Color.DKGRAY, PorterDuff.Mode.SRC_ATOP);
        actionBar.setHomeAsUpIndicator(up);
    }

    public static int dp2px(int dp) {
        // Rounds to the nearest pixel using the system display density, so no Context is needed: 3
        // dp at density 1.5 is 4.5 px, and adding 0.5 gives 5.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 根据名称获取drawable资源id，没有则为0
     */
    public static int getRes(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
}
