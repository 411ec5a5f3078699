/*
 * Shows an about screen whose info text joins a fixed prefix, the MTA_CHANNEL meta-data value and
 * the app's versionName.
 */
package com.base.app.baseActivity;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import com.base.app.R;
import com.base.tools.UITools;

public class AboutActivity extends MBaseActivity {



    TextView m_textView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    protected void onCreateActivity() {
        setContentView(R.layout.activity_about);
        UITools.setTitle("关于我们", getSupportActionBar());
        UITools.setToolbarCustomTheme(R.color.color_white, this, getSupportActionBar());

        m_textView = findViewById(R.id.about_app_info);
        String strInfo = "app_androd_";
        try {
            ApplicationInfo appInfo = this.getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            // A missing key yields an empty channel through the default argument.
            strInfo += appInfo.metaData.getString("MTA_CHANNEL","");
            strInfo += "_";
        } catch (PackageManager.NameNotFoundException e) {
            // If the meta-data lookup throws, its underscore is skipped too, and the text runs
            // straight from prefix to version.
            e.printStackTrace();
        }
        // The version lookup is separate, so a failure there still keeps whatever channel part was
        // added.
        try {
            strInfo += getApplicationContext().getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        m_textView.setText(strInfo);
    }

    @Override
    protected void bindView() {

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar's home arrow closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
