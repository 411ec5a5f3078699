/*
 * Reads the app's appearance choices from the application meta-data in the manifest once, and
 * turns them into theme styles, layout ids, drawable names and the main activity class.
 * getInstance creates the single shared object on first use and calls init, which fills the
 * integer fields from the meta-data bundle. All other methods only read those fields, so the
 * values stay fixed for the life of the process. Each mapping method starts from a fallback and
 * overrides it in a switch, so a number with no case keeps the fallback. Image lookups build a
 * resource name from a prefix plus the stored number and pass it to UITools.getRes.
 */
package com.base.tools;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.base.app.BaseApplicatiom;
import com.base.app.R;
import com.base.app.baseActivity.DrawerMainActivity;
import com.base.app.baseActivity.Main2Activity;
import com.base.app.baseActivity.Main3Activity;
import com.base.app.baseActivity.MainActivity;

//1是橙色 2是黄色 3是绿色 5是紫色 （0默认是红色）
public class ThemeManager {
    /**
     * Meta-data key for the exercise image variant; its number is appended to the icon names built
     * in getMotionViewImageId.
     */
    public static final String MOTION_VIEW_TYPE = "motion_view_type";// int


    public static final String NAVIGATION_MODE = "navigation_mode";
    public static final String COLOR_THEME = "color_theme";
    /**
     * Navigation mode that getMainActivity maps to an activity class; stays 0 when the key is
     * absent.
     */
    private int m_nNavigationMode = 0;


    public static final String LOGIN_BG_TYPE = "LoginBgType";
    /**
     * Login background number; init defaults it to 1 when the key is absent, so the name built is
     * icon_login_bg1.
     */
    private int m_nLoginBgType;

    public static final String KEEP_FIT_PLAN = "keep_fit_plan";
    private int m_nKeepFitPlan = 0;
    private int m_nMotionViewType = 0;

    public static final String POSITION_KEEP_FIT_VIEW_TYPE = "position_keep_fit_view_type";// int
    private int m_nPositionKeepFitViewType = 0;

    public static final String COLLECT_VIEW_TYPE = "collect_view_type";// int
    private int m_nCollectViewType = 0;

    public static final String LATELY_KEEP_VIEW_TYPE = "lately_keep_view_type";// int
    private int m_nLatelyKeepViewType = 0;

    private int m_nOtherTheme = 0;

    /**
     * Color number read from COLOR_THEME; both theme methods switch on it.
     */
    private int m_nColorStyle;

    /**
     * Created lazily by getInstance and never replaced, so every caller shares the values init
     * read.
     */
    private static ThemeManager instance;

    public static ThemeManager getInstance() {
        if (instance == null) {
            instance = new ThemeManager();
            instance.init();
        }
        return instance;
    }

    /**
     * Each getInt falls back to its default when the key is missing, so a manifest with only
     * color_theme still leaves the other fields at 0 and the login type at 1. On
     * NameNotFoundException the trace is printed and every field keeps its initial value, which is
     * 0, including the login type.
     */
    private void init() {
        BaseApplicatiom application = BaseApplicatiom.mApplication;
        try {
            ApplicationInfo appInfo = application.getPackageManager()
                    .getApplicationInfo(application.getPackageName(),
                            PackageManager.GET_META_DATA);
            Bundle bundle = appInfo.metaData;
            m_nColorStyle = bundle.getInt(COLOR_THEME, 0);
            m_nNavigationMode = bundle.getInt(NAVIGATION_MODE, 0);
            m_nLoginBgType = bundle.getInt(LOGIN_BG_TYPE, 1);
            m_nKeepFitPlan = bundle.getInt(KEEP_FIT_PLAN, 0);
            m_nMotionViewType = bundle.getInt(MOTION_VIEW_TYPE, 0);
            m_nPositionKeepFitViewType = bundle.getInt(POSITION_KEEP_FIT_VIEW_TYPE, 0);

            m_nCollectViewType = bundle.getInt(COLLECT_VIEW_TYPE, 0);

            m_nLatelyKeepViewType = bundle.getInt(LATELY_KEEP_VIEW_TYPE, 0);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    public int getStyleMode() {
        return m_nColorStyle;
    }

    /**
     * Numbers 0, 1, 2, 3 and 5 pick the colored styles; any other number, including 4, keeps
     * AppTheme. Example: color_theme 3 gives AppTheme_green.
     */
    public int getStyleTheme() {
        int theme = R.style.AppTheme;
        switch (m_nColorStyle) {
            case 0:
                theme = R.style.AppTheme_red;
                break;
            case 1:
                theme = R.style.AppTheme_orange;
                break;
            case 2:
                theme = R.style.AppTheme_yellow;
                break;
            case 3:
                theme = R.style.AppTheme_green;
                break;
            case 5:
                theme = R.style.AppTheme_purple;
                break;
        }
        return theme;
    }


    /**
     * Unlike getStyleTheme, 4 has its own case here and gives AppTheme_NoActionBar; numbers with
     * no case fall back to AppTheme.
     */
    public int getNoActionBarStyleTheme(){
        int theme = R.style.AppTheme;
        switch (m_nColorStyle) {
            case 0:
                theme = R.style.AppTheme_red_NoActionBar;
                break;
            case 1:
                theme = R.style.AppTheme_orange_NoActionBar;
                break;
            case 2:
                theme = R.style.AppTheme_yellow_NoActionBar;
                break;
            case 3:
                theme = R.style.AppTheme_green_NoActionBar;
                break;
            case 4:
                theme =R.style.AppTheme_NoActionBar;
                break;
            case 5:
                theme = R.style.AppTheme_purple_NoActionBar;
                break;
        }
        return theme;
    }

    /**
     * Modes 0 to 3 each pick one activity class; any other mode keeps the MainActivity fallback.
     */
    public Class<?> getMainActivity() {
        Class cl = MainActivity.class;
        switch (m_nNavigationMode) {
            case 0:
                cl = MainActivity.class;
                break;
            case 1:
                cl = Main2Activity.class;
                break;
            case 2:
                cl = DrawerMainActivity.class;
                break;
            case 3:
                cl = Main3Activity.class;
        }
        return cl;
    }

    //获取登录图标
    public int getLoginBgImageId(Activity context){
        // Example: login type 2 builds the name icon_login_bg2.
        String id = "icon_login_bg" + m_nLoginBgType;
        return UITools.getRes(context,id);
    }


    public int getKeepFitPlan() {
        return m_nKeepFitPlan;
    }

    /**
     * Numbers 0 to 4 pick item_keep_fit_plan0 to item_keep_fit_plan4; any other number falls back
     * to item_keep_fit_plan0.
     */
    public int getKeepFitPlanMode() {
        int keepFitPlan = R.layout.item_keep_fit_plan0;
        switch (m_nKeepFitPlan) {
            case 0:
                keepFitPlan = R.layout.item_keep_fit_plan0;
                break;
            case 1:
                keepFitPlan = R.layout.item_keep_fit_plan1;
                break;
            case 2:
                keepFitPlan = R.layout.item_keep_fit_plan2;
                break;
            case 3:
                keepFitPlan = R.layout.item_keep_fit_plan3;
                break;
            case 4:
                keepFitPlan = R.layout.item_keep_fit_plan4;
                break;
        }
        return keepFitPlan;
    }

    public int getMotionViewType(){
        return m_nMotionViewType;
    }

    public int getMotionViewImageId(Activity activity, boolean isAerobic){
        String id = "";
        // The prefix depends on isAerobic. Example: true with type 1 gives icon_aerobic_exercise1,
        // and false with type 1 gives icon_power_keep1.
        if(isAerobic) id += "icon_aerobic_exercise" + m_nMotionViewType;
        else  id += "icon_power_keep" + m_nMotionViewType;
        return UITools.getRes(activity,id);
    }

    public int getPositionKeepFitViewById(Activity activity, int id){
        // The first %d is the stored view type and the second is the caller's id, so type 2 with
        // id 3 gives icon_position_keep_fit_2_3.
        String s = "icon_position_keep_fit_%d_%d";
        return UITools.getRes(activity, String.format(s,m_nPositionKeepFitViewType,id));
    }

    public int getPositionKeepFitType(){
        return m_nPositionKeepFitViewType;
    }

    /**
     * 0 and any unmatched number give item_difficulty; 1 and 2 give item_collect1 and
     * item_collect2.
     */
    public int getCollectViewResId(){
        int viewId = R.layout.item_difficulty;
        switch (m_nCollectViewType){
            case 0:
                viewId = R.layout.item_difficulty;
                break;
            case 1:
                viewId = R.layout.item_collect1;
                break;
            case 2:
                viewId = R.layout.item_collect2;
                break;
        }
        return viewId;
    }

    public int getCollectViewType() {
        return m_nCollectViewType;
    }


    /**
     * Same mapping as getCollectViewResId, but driven by the lately-keep meta-data value, so the
     * two lists can use different item layouts.
     */
    public int getLatelyKeepFitResId() {
        int viewId = R.layout.item_difficulty;
        switch (m_nLatelyKeepViewType){
            case 0:
                viewId = R.layout.item_difficulty;
                break;
            case 1:
                viewId = R.layout.item_collect1;
                break;
            case 2:
                viewId = R.layout.item_collect2;
                break;
        }
        return viewId;
    }

    public int getLatelyKeepFitType() {
        return m_nLatelyKeepViewType;
    }

}
