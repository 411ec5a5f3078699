package com.base.app;

import android.content.Context;

import com.orm.SugarApp;

/**
 * The application: SugarApp sets Sugar ORM up from the manifest's meta-data, and the static
 * mApplication lets ThemeManager and the fragments reach it.
 */
public class BaseApplicatiom extends SugarApp {

    public static BaseApplicatiom mApplication;

    @Override
    public void onCreate() {
        super.onCreate();
        mApplication = this;
    }

    /**
     * A value of the app's shared preferences, "" when it was never set.
     */
    public String getSharePreference(String key) {
        return getSharedPreferences(getPackageName(), Context.MODE_PRIVATE).getString(key, "");
    }

    public void setSharePreference(String key, String value) {
        getSharedPreferences(getPackageName(), Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
