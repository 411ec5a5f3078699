/*
 * Main screen variant with a bottom tab row and a publish button that toggles a pop-up menu layout
 * with a one-second alpha animation. isMenuOpen is the shared flag: the button, every tab switch
 * and every startActivity call read or reset it, so the menu is closed whenever the user leaves
 * the current view. setTitle is overridden to apply the no-action-bar theme instead of writing a
 * title.
 */
package com.base.app.baseActivity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.app.R;
import com.base.tools.ThemeManager;

import java.util.ArrayList;
import java.util.List;

public class Main2Activity extends MBaseMainActivity {


    private ImageView imgPublish;
    private LinearLayout m_menuLayout;

    private boolean isMenuOpen = false;
    private List<TextView> textViews = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    protected void onCreateActivity() {
        // The base runs first, before the layout and toolbar exist; this works only because
        // setTitle here does not touch the action bar.
        super.onCreateActivity();
        setContentView(R.layout.activity_main2);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);


    }


    @Override
    protected void switchFragment(int nIndex) {
        // After the base switch the pop-up menu is always closed, even when the base returns early
        // because that tab is already shown.
        super.switchFragment(nIndex);

        // 关闭主菜单
        m_menuLayout.setVisibility(View.GONE);
        objectAnimator = ObjectAnimator.ofFloat(m_menuLayout, "alpha", 1f, 0f);
        objectAnimator.setDuration(1000);
        objectAnimator.start();
        isMenuOpen = false;
    }


    /**
     * Holds the most recent animation; each toggle replaces it with a new one without cancelling
     * the previous.
     */
    ObjectAnimator objectAnimator;


    @Override
    protected void bindView() {

        imgPublish = findViewById(R.id.img_publish);
        m_menuLayout = findViewById(R.id.main_menu);

        imgPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening makes the menu visible and fades it in from 0 to 1; closing resets
                // isMenuOpen with a fade from 1 to 0.
                if (isMenuOpen) {
                    m_menuLayout.setVisibility(View.GONE);
                    objectAnimator = ObjectAnimator.ofFloat(m_menuLayout, "alpha", 1f, 0f);
                    objectAnimator.setDuration(1000);
                    objectAnimator.start();
                    isMenuOpen = false;
                } else {
                    m_menuLayout.setVisibility(View.VISIBLE);
                    objectAnimator = ObjectAnimator.ofFloat(m_menuLayout,"alpha",0f,1f);
                    objectAnimator.setDuration(1000);
                    objectAnimator.start();
                    isMenuOpen = true;

                }
            }
        });


        findViewById(R.id.navigation_recommend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchFragment(0);
            }
        });

        findViewById(R.id.navigation_destination).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchFragment(1);
            }
        });

        findViewById(R.id.navigation_collect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchFragment(2);
            }
        });

        findViewById(R.id.navigation_personal).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchFragment(3);
            }
        });
    }

    @Override
    public void startActivity(Intent intent) {
        // callOnClick runs the publish listener, which sees isMenuOpen true and closes the menu
        // before the new screen starts.
        if(isMenuOpen) {
            imgPublish.callOnClick();
        }
        super.startActivity(intent);

    }

    @Override
    protected void setTitle() {
        // Replaces the base title update, which MBaseMainActivity calls from onCreateActivity and
        // switchFragment, so no title is written to the toolbar.
        setTheme(ThemeManager.getInstance().getNoActionBarStyleTheme());
    }
}
