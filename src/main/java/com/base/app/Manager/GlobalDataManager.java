/*
 * Process-wide state handed between the workout screens: the plan picked on the detail screen and
 * the workout start time in epoch milliseconds, which the completion screen subtracts from the
 * current time. getInstance creates the one shared instance on first use, and startTime stays 0
 * until setStartTime is called.
 */
package com.base.app.Manager;

import com.base.app.bean.KeepFitDetailBean;

/**
 * 全局数据：交给训练页的健身计划，以及训练开始的时间
 */
public class GlobalDataManager {

    private static GlobalDataManager instance;

    private KeepFitDetailBean keepFitDetailBean;
    private long startTime;

    public static GlobalDataManager getInstance() {
        if (instance == null) {
            instance = new GlobalDataManager();
        }
        return instance;
    }

    public KeepFitDetailBean getKeepFitDetailBean() {
        return keepFitDetailBean;
    }

    public void setKeepFitDetailBean(KeepFitDetailBean keepFitDetailBean) {
        this.keepFitDetailBean = keepFitDetailBean;
    }

    public void setStartTime() {
        startTime = System.currentTimeMillis();
    }

    public long getStartTime() {
        return startTime;
    }
}
