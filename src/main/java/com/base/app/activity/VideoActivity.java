/*
 * Runs a timed workout over the actions of the first course step, driving a looping video player
 * and countdown views from a one-second Handler tick. Each tick goes to timeCallback, which
 * dispatches on m_nType through a cycle: a three-tick ready countdown, a 30-tick exercise, then an
 * 8-tick rest that preloads the next action, and back to ready. A counter at or below zero means
 * its phase has not started yet. After the exercise at index 11 the activity opens
 * KeepFitCompleteActivity and finishes.
 */
package com.base.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.base.app.Manager.GlobalDataManager;
import com.base.app.R;
import com.base.app.baseActivity.MBaseActivity;
import com.base.app.baseActivity.MyJZVideoPlayer;
import com.base.app.bean.KeepFitDetailBean;
import com.base.tools.UITools;
import com.bumptech.glide.Glide;

public class VideoActivity extends MBaseActivity {

    final Handler mHandler = new Handler();
    Runnable mR;
    ImageButton m_btnTime;
    ProgressBar m_progressBar;
    TextView m_timeText;
    TextView m_actionCount;
    TextView m_actionName;
    TextView m_readyTimeText;
    TextView m_timeTypeText;


    MyJZVideoPlayer m_jcVideoPlayer;


    KeepFitDetailBean m_keepFitDetailBean;
    final int REST_TYPE = 0;
    final int KEEP_FIT_TYPE = 1;
    final int READY_KEEP_FIT_TYPE = 2;
    int m_nType = READY_KEEP_FIT_TYPE;
    final int MAX_READY_TIME = 3;
    int m_nReadyTime = 0;
    int m_nKeepFitTime;
    /**
     * Index of the action being exercised; initData sets it to -1 so the first ready phase reads
     * action 0 through m_nActionIndex + 1.
     */
    int m_nActionIndex;
    int m_nRestTime;
    /**
     * Set by the pause button; while true the tick loop keeps running but timeCallback is skipped,
     * freezing every counter.
     */
    boolean m_bStop = false;


    @Override
    protected void initData() {
        super.initData();
        // MBaseActivity calls this inside its onCreate after bindView, so the bean and counters
        // are set before the first tick a second later.
        m_keepFitDetailBean = GlobalDataManager.getInstance().getKeepFitDetailBean();
        m_nActionIndex = -1;
        m_nKeepFitTime = 0;
        m_nRestTime = 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UITools.setTitle(m_keepFitDetailBean.getName(), getSupportActionBar());
        GlobalDataManager.getInstance().setStartTime();
    }

    @Override
    protected void onCreateActivity() {
        setContentView(R.layout.activity_video);
        mR = new Runnable() {
            @Override
            public void run() {
                // Reposting before the pause check keeps the loop alive while paused, so resuming
                // continues on the next tick without a new post.
                mHandler.postDelayed(this, 1000);
                if (!m_bStop) {
                    timeCallback();
                }
            }
        };
        mHandler.postDelayed(mR, 1000);
    }

    @Override
    protected void bindView() {
        m_timeTypeText = findViewById(R.id.video_time_name);
        m_timeText = findViewById(R.id.video_time);
        m_actionCount = findViewById(R.id.video_action_count);
        m_actionName = findViewById(R.id.video_alter_text);
        m_btnTime = findViewById(R.id.video_btn_type);
        m_progressBar = findViewById(R.id.video_progressbar);
        m_readyTimeText = findViewById(R.id.video_ready);
        m_btnTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                m_bStop = !m_bStop;
                updateBtn();
            }
        });


        m_jcVideoPlayer = findViewById(R.id.playerstandard);
        m_jcVideoPlayer.loop = true;
        // Assigned through the class, so it applies to every MyJZVideoPlayer instance, not just
        // this one.
        MyJZVideoPlayer.WIFI_TIP_DIALOG_SHOWED = true;
        m_jcVideoPlayer.bottomContainer.setVisibility(View.GONE);
        m_jcVideoPlayer.startButton.setVisibility(View.GONE);
        m_jcVideoPlayer.topContainer.setVisibility(View.GONE);
    }

    private void updateBtn() {
        m_btnTime.setImageResource(m_bStop? R.drawable.btn_play_video:R.drawable.btn_stop_video);
    }

    private void timeCallback() {
        if (m_nType == READY_KEEP_FIT_TYPE) {
            handleReadyType();
        } else if (m_nType == KEEP_FIT_TYPE) {
            handleKeepFit();
        } else if (m_nType == REST_TYPE) {
            handleRestType();
        }
    }

    private void handleReadyType() {
        if (m_nReadyTime <= 0) {
            m_nReadyTime = MAX_READY_TIME;
            KeepFitDetailBean.CourseStepsListBean.CourseStepsActionsListBean action = m_keepFitDetailBean.getCourseStepsList().get(0).getCourseStepsActionsList().get(m_nActionIndex + 1);
            // Only the first action loads its video here; for later actions the rest phase has
            // already called setUp, so startVideo restarts that one.
            if (m_nActionIndex < 0) {
                m_jcVideoPlayer.setUp(action.getVideoUrl(), MyJZVideoPlayer.SCREEN_LAYOUT_LIST,"");
                Glide.with(this).load(action.getImgUrl()).thumbnail(0.1f).into(m_jcVideoPlayer.thumbImageView);
            }
            m_jcVideoPlayer.startVideo();
            m_timeTypeText.setVisibility(View.GONE);
            m_timeText.setText("30”");
            m_actionName.setText(action.getName());
            // Shows a 1-based position out of a fixed 12; with m_nActionIndex at -1 this prints 1
            // / 12.
            m_actionCount.setText(String.format("%d / %d", m_nActionIndex + 2, 12));
            m_progressBar.setSecondaryProgress(0);
            m_readyTimeText.setVisibility(View.VISIBLE);

        } else {
            m_nReadyTime--;
        }

        // Ticks show 3, 2, 1, then reach 0 on the fourth tick, which advances to the upcoming
        // action and hands over to the exercise phase.
        if (m_nReadyTime == 0) {
            m_nActionIndex++;
            m_nType = KEEP_FIT_TYPE;
            m_readyTimeText.setVisibility(View.GONE);
        }
        m_readyTimeText.setText(""+m_nReadyTime);
    }

    private void handleKeepFit() {
        // The counter is 0 both at the start and after the previous exercise ended, so each
        // exercise phase starts at 30 on its first tick.
        if (m_nKeepFitTime <= 0) {
            m_nKeepFitTime = 30;
        } else {
            m_nKeepFitTime--;
        }
        if (m_nKeepFitTime <= 0) {
            // Indexes 0 to 10 go on to a rest; index 11, the twelfth action, ends the workout
            // instead.
            if(m_nActionIndex < 11) {
                m_nType = REST_TYPE;
            }else{
                startActivity(new Intent(getBaseContext(), KeepFitCompleteActivity.class));
                finish();
            }
        }
        m_timeText.setText(String.format("%d”", m_nKeepFitTime));
        // The product is divided as ints before ceil, so the value is already whole: with 29
        // seconds left, 100 / 30 gives 3; at 0 left it gives 100.
        m_progressBar.setSecondaryProgress((int)Math.ceil((30 - m_nKeepFitTime)*100 / 30));
    }

    private void handleRestType() {
        if (m_nRestTime <= 0) {
            // First rest tick: start the 8-second count and preload action m_nActionIndex + 1, so
            // the following ready phase only restarts it.
            m_nRestTime = 8;
            m_timeTypeText.setVisibility(View.VISIBLE);
            KeepFitDetailBean.CourseStepsListBean.CourseStepsActionsListBean action = m_keepFitDetailBean.getCourseStepsList().get(0).getCourseStepsActionsList().get(m_nActionIndex + 1);
            m_jcVideoPlayer.setUp(action.getVideoUrl(), MyJZVideoPlayer.SCREEN_LAYOUT_LIST,"");
            Glide.with(this).load(action.getImgUrl()).thumbnail(0.1f).into(m_jcVideoPlayer.thumbImageView);
            m_jcVideoPlayer.startVideo();
            m_actionName.setText("下一个动作：" + action.getName());
        } else {
            m_nRestTime--;
        }
        if (m_nRestTime <= 0) {
            m_nType = READY_KEEP_FIT_TYPE;
        }

        // Fills by eighths: with 4 seconds left, 4 * 100 / 8 gives 50.
        m_progressBar.setSecondaryProgress((int)Math.ceil((8 - m_nRestTime)*100 / 8));
        m_timeText.setText(m_nRestTime + "”");
    }

    @Override
    protected void onDestroy() {
        // Drops every pending tick, since the runnable reposts itself and would keep running after
        // the activity is gone.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
