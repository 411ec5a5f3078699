/*
 * Sugar ORM record kept for each workout plan and keyed by the plan's id. It holds the collected
 * flag, the completed count and the last workout time written by the completion screen.
 * findOrCreate returns the stored row, or a new unsaved one whose id, name and difficulty are
 * copied from the plan.
 */
package com.base.app.bean;

import com.orm.SugarRecord;

/**
 * 健身计划的本地记录，id为健身计划的id：是否收藏、训练次数与最近训练时间（yyyy-MM-dd HH:mm:ss）
 */
public class KeepFitBriefBean extends SugarRecord {

    String name;
    String difficulty;
    /**
     * False until the plan is collected on its detail screen.
     */
    boolean bCollect;
    int keepFitCount = 0;
    String lastTime;

    /**
     * 健身计划的本地记录，没有则新建一条（未保存），id与健身计划相同
     */
    public static KeepFitBriefBean findOrCreate(KeepFitDetailBean bean) {
        KeepFitBriefBean briefBean = findById(KeepFitBriefBean.class, (long) bean.getId());
        if (briefBean == null) {
            briefBean = new KeepFitBriefBean();
            // Setting the id makes a later save() write the row under the plan's id, so findById
            // with that id finds it next time.
            briefBean.setId((long) bean.getId());
            briefBean.setName(bean.getName());
            briefBean.setDifficulty(bean.getDifficulty());
        }
        return briefBean;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(String difficulty) {
        this.difficulty = difficulty;
    }

    public boolean isCollect() {
        return bCollect;
    }

    public void setCollect(boolean bCollect) {
        this.bCollect = bCollect;
    }

    public int getKeepFitCount() {
        return keepFitCount;
    }

    public void setKeepFitCount(int keepFitCount) {
        this.keepFitCount = keepFitCount;
    }

    public String getLastTime() {
        return lastTime;
    }

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }
}
