/*
 * Static helpers for reading text assets, stripping whitespace, listing the dates of the current
 * Monday-to-Sunday week and naming weekdays. getAssetsTxt relies on getString to decode the
 * stream; the other methods stand alone.
 */
package com.base.tools;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Tools {
    /**
     * Milliseconds in one day, 86,400,000, used as a fixed step between the dates of the week.
     */
    public static long M24HOURMS = 24*60*60*1000;
    /**
     * Opens fileName plus ".txt" from the assets; on IOException, such as a missing file, the
     * trace is printed and an empty string is returned.
     */
    public static String getAssetsTxt(Context context, String fileName) {
        String strJson = "";
        try {
            InputStream is = context.getAssets().open(fileName + ".txt");
            strJson = getString(is);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return strJson;
    }


    /**
     * Reads line by line as UTF-8 and appends a newline after each line, so "\r\n" endings become
     * "\n" and the result ends with a newline even when the input did not. An empty stream gives
     * "". On a read error the trace is printed and the text read so far is returned.
     */
    public static String getString(InputStream inStream) {
        InputStreamReader reader = null;
        try {
            reader = new InputStreamReader(inStream, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        BufferedReader bufferedReader = new BufferedReader(reader);
        StringBuffer buffer = new StringBuffer("");
        String str;
        try {
            while ((str = bufferedReader.readLine()) != null) {
                buffer.append(str);
                buffer.append("\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return buffer.toString();
    }


    public static String replaceBlank(String str) {
        String dest = "";
        if (str != null) {
            // \s also matches tabs, carriage returns and newlines, so every whitespace character
            // is removed: "a b\tc" becomes "abc". A null input gives "".
            Pattern p = Pattern.compile("\t|\r|\n|\\s*");
            Matcher m = p.matcher(str);
            dest = m.replaceAll("");
        }
        return dest;
    }

    public static List<Date> getWeekDayList(){

        List<Date> dateList = new ArrayList<>();

        long cur = new Date().getTime();
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(cur);
        int dayWeek = cal.get(Calendar.DAY_OF_WEEK);
        Log.e("本周第几天",""+dayWeek);
        // the week starts on Monday, so Sunday is its last day
        if (dayWeek == Calendar.SUNDAY) {
            dayWeek = 8;
        }
        // Steps back to Monday at the current time of day: on Wednesday dayWeek is 4, so 2 days
        // are subtracted; on Sunday it is 8, so 6 days are subtracted.
        long startFrom = cur - (dayWeek - 2) * M24HOURMS;
        for (int i = 0; i < 7; i++) {
            Date date = new Date(i*M24HOURMS + startFrom);
            dateList.add(date);
        }
        return dateList;
    }

    /**
     * Takes 1 for Monday through 7 for Sunday, which is not Calendar's numbering, and returns the
     * Chinese short name; any other value gives an empty string.
     */
    public static String getWeek(int week) {
        String str = "";
        if (week == 7) {
            str = str + "周日";
        }
        if (week == 1) {
            str = str + "周一";
        }
        if (week == 2) {
            str = str + "周二";
        }
        if (week == 3) {
            str = str + "周三";
        }
        if (week == 4) {
            str = str + "周四";
        }
        if (week == 5) {
            str = str + "周五";
        }
        if (week == 6) {
            str = str + "周六";
        }
        return str;
    }
}
