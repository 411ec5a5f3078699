/*
 * Rounds decimal strings to a fixed number of places with BigDecimal, and wraps text in a
 * foreground color span.
 */
package com.base.tools;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import java.math.BigDecimal;

public class StringUtil {
    /**
     * 数值舍入
     * @param scale  小数点位数  ROUND_CEILING 向正无穷方向舍入。
     */
    public static String NumericScaleByCeil(String str, int scale){
        // For example "1.21" at scale 1 gives "1.3" and "-1.21" gives "-1.2"; a non-numeric string
        // makes the BigDecimal constructor throw NumberFormatException.
        return new BigDecimal(str).setScale(scale,BigDecimal.ROUND_CEILING).toString();
    }

    /**
     * 数值舍入
     * @param scale  小数点位数  ROUND_FLOOR 向负无穷方向舍入
     */
    public static String NumericScaleByFloor(String str, int scale){
        // For example "1.29" at scale 1 gives "1.2" and "-1.21" gives "-1.3".
        return new BigDecimal(str).setScale(scale,BigDecimal.ROUND_FLOOR).toString();
    }

    /**
     * 给字符串，添加颜色
     */
    public static SpannableString getSpannableString(String str, int color){
        SpannableString span = new SpannableString(str);
        span.setSpan(new ForegroundColorSpan(color), 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /**
     * 给指定位置之后的文字添加颜色
     */
    public static SpannableString getSpannableString(String str,int end, int color){
        SpannableString span = new SpannableString(str);
        // Colors from index end up to the end of the string; end must lie between 0 and the
        // length.
        span.setSpan(new ForegroundColorSpan(color), end, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }
}
