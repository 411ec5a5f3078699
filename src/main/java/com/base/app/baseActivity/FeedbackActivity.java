/*
 * Feedback screen whose submit button only shows a success toast and closes the screen; no input
 * from the layout is read here.
 */
package com.base.app.baseActivity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.base.app.R;
import com.base.tools.UITools;

public class FeedbackActivity extends MBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);



    }


    Button m_btnPush;

    @Override
    protected void onCreateActivity() {
        setContentView(R.layout.activity_feedback);
        UITools.setTitle("意见反馈", getSupportActionBar());
        m_btnPush = findViewById(R.id.feedback_push_btn);
        m_btnPush.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getBaseContext(), "提交成功", Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }

    @Override
    protected void bindView() {

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The home arrow closes the screen before the base handler runs.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
