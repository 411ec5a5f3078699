/*
 * Builds list-item views for fitness plans, difficulty choices and recent browsing or training
 * entries: each builder inflates a layout, fills its text or image, and attaches a click listener
 * that opens another activity. Plan items read two values from ThemeManager, one choosing how the
 * image is loaded and the other giving the layout to inflate. Clicks on plan and recent items pass
 * the bean's name and integer id to KeepFitDetailActivity, while difficulty items go through
 * jumpListActivity to KeepFitScorllviewActivity. Each builder needs a live Activity, because it
 * serves both as the inflation context and as the one that starts the target.
 */
package com.base.tools;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.app.R;
import com.base.app.activity.KeepFitDetailActivity;
import com.base.app.activity.KeepFitScorllviewActivity;
import com.base.app.bean.KeepFitBriefBean;
import com.base.app.bean.KeepFitDetailBean;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ItemCreateManager {

    /**
     * 静态方法实例化健身计划子布局
     */
    public static View createKeepFitPlan(final Activity activity, final KeepFitDetailBean bean, int flag){
        // A null bean gives a null view, so callers that add the result to a container must check
        // for null.
        if(bean == null){
            return null;
        }

        int keep_fits_plan = ThemeManager.getInstance().getKeepFitPlan();// 健身选择模式
        int keepfit_plan_mode = ThemeManager.getInstance().getKeepFitPlanMode();// 健身布局模式


        // The layout mode from ThemeManager is used directly as the layout resource, so it must
        // name a layout that contains keep_fit_plan_image and keep_fit_plan_title.
        View keepFitView = View.inflate(activity, keepfit_plan_mode, null);
        ImageView keepfit_image = keepFitView.findViewById(R.id.keep_fit_plan_image);

        if(keep_fits_plan == 2){//模式为圆形
            GlideManager.glideCircle(keepfit_image,activity, bean.getImgUrl());
        }

        // Mode 4 loads the image unchanged; every other mode value but 2 goes through the rounded
        // load with radius 10.
        else if(keep_fits_plan == 4){//模式为原图
            GlideManager.glideImage(keepfit_image, activity, bean.getImgUrl());
        }else {
            GlideManager.glideFillet(keepfit_image, 10, activity, bean.getImgUrl());
        }
        TextView keepfit_title = keepFitView.findViewById(R.id.keep_fit_plan_title);
        keepfit_title.setText(bean.getName());

        keepFitView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, KeepFitDetailActivity.class);
                intent.putExtra("title", bean.getName());
                // The id is turned into text and parsed back to int, so an id outside the int
                // range makes parseInt throw NumberFormatException when the item is tapped.
                intent.putExtra("id", Integer.parseInt(bean.getId()+""));
                activity.startActivity(intent);
            }
        });
        return keepFitView;
    }


    /**
     * 实例化推荐难度选择
     */
    public static View createDifficultView(final Activity activity, final int position, final String title, String description) {
        View difficultView = View.inflate(activity, R.layout.item_difficulty, null);
        TextView item_diffculty_level = difficultView.findViewById(R.id.item_diffculty_level);
        item_diffculty_level.setText(title);
        // Positions 0, 1 and 2 get orange, red and blue text; any other position keeps the color
        // set in item_difficulty.
        switch (position) {
            case 0:
                item_diffculty_level.setTextColor(Color.rgb(255, 134, 45));
                break;
            case 1:
                item_diffculty_level.setTextColor(Color.rgb(255, 73, 73));
                break;
            case 2:
                item_diffculty_level.setTextColor(Color.rgb(7, 81, 213));
                break;
        }
        TextView item_diffculty_des = difficultView.findViewById(R.id.item_diffculty_des);

        item_diffculty_des.setText(description);
        LinearLayout item_difficulty_layout = difficultView.findViewById(R.id.item_difficulty_click);


        item_difficulty_layout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The file name uses the one-based position, so position 0 opens "difficulty_1"
                // and position 2 opens "difficulty_3".
                jumpListActivity(activity, title, "difficulty_"+(position + 1));
            }
        });
        return difficultView;
    }

    /**
     * 实例化最近浏览或者最近训练子布局
     */
    public static View createCollectView(final Activity activity, final KeepFitBriefBean bean, int layout) {
        // Unlike createKeepFitPlan, this builder does not check bean for null, so a null bean
        // fails at getName.
        View collectView = View.inflate(activity, layout, null);
        TextView item_diffculty_level = collectView.findViewById(R.id.item_diffculty_level);

        item_diffculty_level.setText(bean.getName());
        TextView item_diffculty_des = collectView.findViewById(R.id.item_diffculty_des);

        //显示最近训练时间
        if (bean.getKeepFitCount() > 0) {
            String str = bean.getLastTime();

            // lastTime must match this pattern; on a ParseException the stack trace is printed and
            // the description keeps whatever text the layout gives it.
            DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

            try {
                Date d1 = sdf.parse(str);
                Date d2 = new Date();
                long diff = d2.getTime() - d1.getTime();//这样得到的差值是毫秒级别
                // Days come from dividing by Tools.M24HOURMS, then the remainder is split into
                // whole hours and minutes; for a 90-minute gap with day at zero, hour is 1 and min
                // is 30, and only the largest nonzero unit is shown, giving "1小时".
                long day = diff / Tools.M24HOURMS;
                long hour = (diff - day * Tools.M24HOURMS) / (1000 * 60 * 60);
                long min = (diff - day * Tools.M24HOURMS - hour * (1000 * 60 * 60)) / (1000 * 60);
                String agoTime = "";
                if (day >= 1) {
                    agoTime = day + "天";
                } else if (hour >= 1) {
                    agoTime = hour + "小时";
                } else if (min >= 1) {
                    agoTime = min + "分钟";
                } else {
                    // Gaps under one minute, and a last time in the future (negative diff, so all
                    // units are zero or below), both show "1分钟".
                    agoTime = "1分钟";
                }

                item_diffculty_des.setText(String.format("%s前\n已经完成%d次", agoTime, bean.getKeepFitCount()));
            } catch (ParseException e) {

                e.printStackTrace();
            }

        } else {
            item_diffculty_des.setText("还未进行过训练");
        }


        // The click target is wired only when a difficulty is present; otherwise tapping
        // item_difficulty_click opens nothing from this code.
        if (!TextUtils.isEmpty(bean.getDifficulty())) {
            LinearLayout item_difficulty_layout = collectView.findViewById(R.id.item_difficulty_click);

            item_difficulty_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, KeepFitDetailActivity.class);
                    intent.putExtra("title", bean.getName());
                    intent.putExtra("id", Integer.parseInt(bean.getId() + ""));
                    activity.startActivity(intent);
                }
            });
        }

        return collectView;
    }


    /**
     * The title and the file name travel as the "title" and "fileName" extras for the list
     * activity to read.
     */
    public static void jumpListActivity(Activity activity, String title, String fileName){
        Intent intent = new Intent(activity, KeepFitScorllviewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("fileName", fileName);
        activity.startActivity(intent);
    }


}
