/*
 * Records a finished workout as soon as the screen opens. It reads the plan and start time from
 * GlobalDataManager and turns the elapsed time into whole minutes and kilocalories. It adds these
 * to today's record, to running totals in shared preferences and to the plan's own
 * KeepFitBriefBean, then shows the name, minutes and energy. The done button only closes the
 * screen.
 */
package com.base.app.activity;

import android.view.View;
import android.widget.TextView;

import com.base.app.BaseApplicatiom;
import com.base.app.Manager.GlobalDataManager;
import com.base.app.R;
import com.base.app.baseActivity.MBaseActivity;
import com.base.app.bean.DayKeepFitBean;
import com.base.app.bean.KeepFitBriefBean;
import com.base.app.bean.KeepFitDetailBean;
import com.base.tools.SQLiteManager;
import com.base.tools.UITools;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 训练完成：计算时长与消耗，记入当天数据、累计数据与该健身计划的训练记录
 */
public class KeepFitCompleteActivity extends MBaseActivity {

    /**
     * 每分钟消耗的能量（千卡）
     */
    static final int ENERGY_PER_MINUTE = 8;

    @Override
    protected void onCreateActivity() {
        setContentView(R.layout.activity_keep_fit_complete);
        UITools.setTitle("训练完成", getSupportActionBar());
    }

    @Override
    protected void bindView() {
        findViewById(R.id.keep_fit_complete_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        KeepFitDetailBean bean = GlobalDataManager.getInstance().getKeepFitDetailBean();
        long duration = System.currentTimeMillis() - GlobalDataManager.getInstance().getStartTime();
        // Whole minutes, rounded down but never below 1: 150000 ms gives 2, and 20000 ms gives 0,
        // which is raised to 1.
        int time = Math.max(1, (int) (duration / 60000));
        // At 8 kcal a minute, 2 minutes give 16.
        int energy = time * ENERGY_PER_MINUTE;

        DayKeepFitBean dayKeepFitBean = SQLiteManager.getDayKeepFitBeanByTime();
        dayKeepFitBean.addKeepFitTime(time);
        dayKeepFitBean.addEnergy(energy);
        dayKeepFitBean.save();

        addToTotal("ALL_KEEP_FIT_TIME", time);
        addToTotal("ALL_KEEP_FIT_ENERGY", energy);

        // Creates the plan's record when none exists yet, so its count goes from 0 to 1; save()
        // then stores it under the plan's id.
        KeepFitBriefBean briefBean = KeepFitBriefBean.findOrCreate(bean);
        briefBean.setKeepFitCount(briefBean.getKeepFitCount() + 1);
        briefBean.setLastTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        briefBean.save();

        ((TextView) findViewById(R.id.keep_fit_complete_name)).setText(bean.getName());
        ((TextView) findViewById(R.id.keep_fit_complete_time)).setText(time + " 分钟");
        ((TextView) findViewById(R.id.keep_fit_complete_energy)).setText(energy + " 千卡");
    }

    private void addToTotal(String key, int value) {
        String old = BaseApplicatiom.mApplication.getSharePreference(key);
        // The stored value must be empty or a decimal integer. Empty counts as 0, so a stored "5"
        // plus 3 is written back as "8".
        int total = value + (old.isEmpty() ? 0 : Integer.parseInt(old));
        BaseApplicatiom.mApplication.setSharePreference(key, String.valueOf(total));
    }
}
