/*
 * Shows one workout plan chosen by the int extra "id". The plan is loaded through SQLiteManager,
 * and its image, name and first step's action names are displayed. The plan's KeepFitBriefBean
 * backs the collect button. Starting hands the loaded plan to GlobalDataManager and opens
 * VideoActivity; a plan that cannot be found shows a toast and closes the screen.
 */
package com.base.app.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.app.Manager.GlobalDataManager;
import com.base.app.R;
import com.base.app.baseActivity.MBaseActivity;
import com.base.app.bean.KeepFitBriefBean;
import com.base.app.bean.KeepFitDetailBean;
import com.base.tools.GlideManager;
import com.base.tools.SQLiteManager;
import com.base.tools.UITools;

/**
 * 健身计划详情：extras "title" 与 "id"；收藏或取消收藏，开始训练
 */
public class KeepFitDetailActivity extends MBaseActivity {

    ImageView m_image;
    TextView m_nameText;
    TextView m_actionsText;
    Button m_btnCollect;
    Button m_btnStart;

    KeepFitDetailBean m_keepFitDetailBean;
    KeepFitBriefBean m_keepFitBriefBean;

    @Override
    protected void onCreateActivity() {
        setContentView(R.layout.activity_keep_fit_detail);
        UITools.setTitle(getIntent().getStringExtra("title"), getSupportActionBar());
    }

    @Override
    protected void bindView() {
        m_image = findViewById(R.id.keep_fit_detail_image);
        m_nameText = findViewById(R.id.keep_fit_detail_name);
        m_actionsText = findViewById(R.id.keep_fit_detail_actions);
        m_btnCollect = findViewById(R.id.keep_fit_detail_collect);
        m_btnStart = findViewById(R.id.keep_fit_detail_start);
    }

    @Override
    protected void initData() {
        // The id arrives as an int extra with default 0 and is widened to long for the lookup.
        long id = getIntent().getIntExtra("id", 0);
        m_keepFitDetailBean = SQLiteManager.getKeepFitDetailById(this, id);
        if (m_keepFitDetailBean == null) {
            showToast("暂无该健身计划");
            finish();
            // Returning here keeps the rest of initData away from the missing plan while the
            // screen finishes.
            return;
        }
        GlideManager.glideFillet(m_image, 10, this, m_keepFitDetailBean.getImgUrl());
        m_nameText.setText(m_keepFitDetailBean.getName());
        StringBuilder actions = new StringBuilder();
        // Only the first step's actions are listed, one name per line. trim drops the final
        // newline, so three actions give three lines and no trailing blank line.
        for (KeepFitDetailBean.CourseStepsListBean.CourseStepsActionsListBean action
                : m_keepFitDetailBean.getCourseStepsList().get(0).getCourseStepsActionsList()) {
            actions.append(action.getName()).append("\n");
        }
        m_actionsText.setText(actions.toString().trim());

        // The record may be new and unsaved; it is written only when the collect button is tapped
        // or by the completion screen.
        m_keepFitBriefBean = KeepFitBriefBean.findOrCreate(m_keepFitDetailBean);
        updateCollectBtn();
        m_btnCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the flag and saves at once, so the home screen sees the change
                // while this screen stays open.
                m_keepFitBriefBean.setCollect(!m_keepFitBriefBean.isCollect());
                m_keepFitBriefBean.save();
                updateCollectBtn();
            }
        });
        m_btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The plan travels through the GlobalDataManager singleton, not the intent, so it
                // must be set before VideoActivity starts.
                GlobalDataManager.getInstance().setKeepFitDetailBean(m_keepFitDetailBean);
                startActivity(new Intent(KeepFitDetailActivity.this, VideoActivity.class));
            }
        });
    }

    private void updateCollectBtn() {
        m_btnCollect.setText(m_keepFitBriefBean.isCollect() ? "已收藏" : "收藏");
    }
}
