/*
 * Loads plan details from JSON asset text and finds or creates the training record for a day.
 * Detail lookup reads the asset named "detail_" plus the id through Tools.getAssetsTxt and maps
 * its "data" object to KeepFitDetailBean with Gson. Day lookups query DayKeepFitBean.find on
 * create_time written as yyyy-MM-dd.
 */
package com.base.tools;

import android.content.Context;
import android.text.TextUtils;

import com.base.app.bean.DayKeepFitBean;
import com.base.app.bean.KeepFitDetailBean;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SQLiteManager {

    // 本地数据
    public static KeepFitDetailBean getKeepFitDetailById(Context context, long id) {
        KeepFitDetailBean data = null;
        String assetsTxtName = "detail_" + id;
        String jsonStr = Tools.getAssetsTxt(context, assetsTxtName);
        // Empty text, a missing "data" key or malformed JSON all end with null being returned.
        if (!TextUtils.isEmpty(jsonStr)) {
            try {
                JSONObject objectAll = new JSONObject(jsonStr);
                if (objectAll.opt("data") != null) {
                    JSONObject object = objectAll.optJSONObject("data");
                    Gson gson = new Gson();
                    data = gson.fromJson(object.toString(), KeepFitDetailBean.class);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return data;
    }


    /**
     * 根据日期获取当前日期训练的数据，没有则新建
     */
    public static DayKeepFitBean getDayKeepFitBeanByTime() {
        DayKeepFitBean data = null;
        // Today's date in the device's default time zone, in the same format stored as
        // create_time, so each day maps to one key.
        String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        List<DayKeepFitBean> list = DayKeepFitBean.find(DayKeepFitBean.class, "create_time = ?", date);
        if (list != null && list.size() > 0) {
            data = list.get(0);
        } else {
            // When no row matches, a new record carrying only today's date is returned; this
            // method does not store it.
            data = new DayKeepFitBean();
            data.setCreateTime(date);
        }
        return data;
    }

    /**
     * 根据日期获取指定日期训练的数据
     */
    public static DayKeepFitBean getDayKeepFitBeanByTime(String date) {
        DayKeepFitBean data = null;
        List<DayKeepFitBean> list = DayKeepFitBean.find(DayKeepFitBean.class, "create_time = ?", date);
        // Unlike the no-argument overload, an unmatched date gives null; when several rows match,
        // the first is returned.
        if (list != null && list.size() > 0) {
            data = list.get(0);
        }
        return data;
    }

}
