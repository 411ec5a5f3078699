/*
 * Read-only shape of one workout plan as Gson parses it: a plan holds steps, and each step holds
 * actions with a name, a video address and an image address. There are no setters; Gson fills the
 * fields by reflection, so field names must match the JSON keys.
 */
package com.base.app.bean;

import java.util.List;

/**
 * 健身计划详情：assets中detail_<id>.txt里"data"对象的结构（Gson）
 */
public class KeepFitDetailBean {

    private int id;
    private String name;
    private String imgUrl;
    private String difficulty;
    /**
     * The detail screen reads only the first step, so a plan needs at least one.
     */
    private List<CourseStepsListBean> courseStepsList;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getDifficulty() {
        return difficulty;
    }

    public List<CourseStepsListBean> getCourseStepsList() {
        return courseStepsList;
    }

    public static class CourseStepsListBean {

        private List<CourseStepsActionsListBean> courseStepsActionsList;

        public List<CourseStepsActionsListBean> getCourseStepsActionsList() {
            return courseStepsActionsList;
        }

        public static class CourseStepsActionsListBean {

            private String name;
            private String videoUrl;
            private String imgUrl;

            public String getName() {
                return name;
            }

            public String getVideoUrl() {
                return videoUrl;
            }

            public String getImgUrl() {
                return imgUrl;
            }
        }
    }
}
