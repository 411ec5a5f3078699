/*
 * Lists the workout plans from one assets file named by the "fileName" extra. The JSON array is
 * parsed into KeepFitBriefBean objects, and each becomes a row built by ItemCreateManager. When a
 * local record with the same id is stored, that record is used instead of the parsed one.
 */
package com.base.app.activity;

import android.widget.LinearLayout;

import com.base.app.R;
import com.base.app.baseActivity.MBaseActivity;
import com.base.app.bean.KeepFitBriefBean;
import com.base.tools.ItemCreateManager;
import com.base.tools.Tools;
import com.base.tools.UITools;
import com.google.gson.Gson;

/**
 * 健身计划列表：extras "title" 与 "fileName"，列出assets中该列表文件的健身计划（JSON数组：id, name, difficulty）
 */
public class KeepFitScorllviewActivity extends MBaseActivity {

    LinearLayout m_listLayout;

    @Override
    protected void onCreateActivity() {
        setContentView(R.layout.activity_keep_fit_scorllview);
        UITools.setTitle(getIntent().getStringExtra("title"), getSupportActionBar());
    }

    @Override
    protected void bindView() {
        m_listLayout = findViewById(R.id.keep_fit_list);
    }

    @Override
    protected void initData() {
        String json = Tools.getAssetsTxt(this, getIntent().getStringExtra("fileName"));
        KeepFitBriefBean[] list = new Gson().fromJson(json, KeepFitBriefBean[].class);
        // Gson returns null for empty input, and then the list stays empty.
        if (list == null) {
            return;
        }
        for (KeepFitBriefBean bean : list) {
            // 已有记录时显示其训练次数
            KeepFitBriefBean saved = KeepFitBriefBean.findById(KeepFitBriefBean.class, bean.getId());
            m_listLayout.addView(ItemCreateManager.createCollectView(this, saved != null ? saved : bean, R.layout.item_difficulty));
        }
    }
}
