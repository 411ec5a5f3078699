/*
 * Start screen with a full-bleed background image from ThemeManager and a start button that opens
 * the main activity ThemeManager chooses.
 */
package com.base.app.baseActivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.base.app.R;
import com.base.tools.StatusBarUtil;
import com.base.tools.ThemeManager;

public class LoginActivity extends AppCompatActivity {

    Button mButtonStart = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_logo);

        mButtonStart = findViewById(R.id.btn_start);
        mButtonStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The target class is resolved at click time, and finishing afterwards keeps this
                // screen off the back stack.
                Class activity = ThemeManager.getInstance().getMainActivity();
                Intent intent = new Intent(getBaseContext(), activity);
                startActivity(intent);
                finish();
            }
        });

        ActionBar actionBar = getSupportActionBar();
        // The action bar may be absent under a no-action-bar theme, hence the null check.
        if (actionBar != null) {
            actionBar.hide();
        }

        setStatusBar();

        ((ImageView) findViewById(R.id.login_imageBg)).setImageResource(ThemeManager.getInstance().getLoginBgImageId(this));
    }


    /**
     * Turns off fitsSystemWindows on the root view and makes the status bar translucent, so the
     * background image draws behind the status bar.
     */
    void setStatusBar() {

        StatusBarUtil.setRootViewFitsSystemWindows(this,false);
        //设置状态栏透明
        StatusBarUtil.setTranslucentStatus(this);

    }
}
