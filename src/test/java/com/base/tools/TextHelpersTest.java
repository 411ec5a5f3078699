/*
 * Unit tests for text and date helpers in StringUtil and Tools, run under Robolectric so that
 * SpannableString, its spans and Color work in a plain JVM.
 */
package com.base.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TextHelpersTest {

    @Test
    public void roundingUpAndDownToAScale() {
        // Ceil rounds toward positive infinity at the given scale, so 1.21 becomes 1.3 and -1.29
        // becomes -1.2; floor rounds the other way, so 1.29 becomes 1.2 and -1.21 becomes -1.3.
        assertEquals("1.3", StringUtil.NumericScaleByCeil("1.21", 1));
        assertEquals("-1.2", StringUtil.NumericScaleByCeil("-1.29", 1));
        assertEquals("1.2", StringUtil.NumericScaleByFloor("1.29", 1));
        assertEquals("-1.3", StringUtil.NumericScaleByFloor("-1.21", 1));
    }

    @Test
    public void colouringWholeStringOrFromAnIndex() {
        // Without a start index, one span covers the whole string, from 0 to 5 for "abc12".
        SpannableString whole = StringUtil.getSpannableString("abc12", Color.RED);
        ForegroundColorSpan span = whole.getSpans(0, 5, ForegroundColorSpan.class)[0];
        assertEquals(Color.RED, span.getForegroundColor());
        assertEquals(0, whole.getSpanStart(span));
        assertEquals(5, whole.getSpanEnd(span));

        // With start index 3, nothing is coloured before it and one span covers positions 3 to 5,
        // the "12".
        SpannableString tail = StringUtil.getSpannableString("abc12", 3, Color.BLUE);
        assertEquals(0, tail.getSpans(0, 3, ForegroundColorSpan.class).length);
        span = tail.getSpans(3, 5, ForegroundColorSpan.class)[0];
        assertEquals(3, tail.getSpanStart(span));
        assertEquals(5, tail.getSpanEnd(span));
    }

    @Test
    public void replaceBlankRemovesEveryWhitespace() {
        assertEquals("abc", Tools.replaceBlank(" a b\t\r\nc "));
        // A null input yields an empty string rather than an exception.
        assertEquals("", Tools.replaceBlank(null));
    }

    @Test
    public void weekNamesAndTheWeekFromMonday() {
        assertEquals("周一", Tools.getWeek(1));
        assertEquals("周日", Tools.getWeek(7));
        // Days are numbered 1 for Monday to 7 for Sunday, and a number outside that range gives an
        // empty string.
        assertEquals("", Tools.getWeek(0));

        List<Date> week = Tools.getWeekDayList();
        assertEquals(7, week.size());
        Calendar day = Calendar.getInstance();
        day.setTime(week.get(0));
        assertEquals(Calendar.MONDAY, day.get(Calendar.DAY_OF_WEEK));
        day.setTime(week.get(6));
        assertEquals(Calendar.SUNDAY, day.get(Calendar.DAY_OF_WEEK));
        Calendar today = Calendar.getInstance();
        // Calendar numbers Sunday as 1 and Saturday as 7, so (d + 5) % 7 maps Monday (2) to 0,
        // Saturday (7) to 5 and Sunday (1) to 6; that entry must be within a second before now, so
        // the list keeps the current time of day.
        Date todayInWeek = week.get((today.get(Calendar.DAY_OF_WEEK) + 5) % 7);
        assertTrue(today.getTimeInMillis() - todayInWeek.getTime() < 1000);
    }
}
