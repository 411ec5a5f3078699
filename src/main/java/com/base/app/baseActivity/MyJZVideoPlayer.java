/*
 * Turns the JZVideo standard player into a bare video surface. init paints the player, the texture
 * container and the thumbnail white, and getLayoutId swaps in its own layout.
 * setAllControlsVisible overrides most requested states, so the bars, start button, spinner and
 * progress views stay hidden. Only the thumbnail follows the caller, and before rendering starts
 * in normal window mode it is forced visible. startProgressTimer is overridden with an empty body.
 */
package com.base.app.baseActivity;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import cn.jzvd.JZVideoPlayerStandard;

import com.base.app.R;

public class MyJZVideoPlayer extends JZVideoPlayerStandard
{
    public MyJZVideoPlayer(Context context)
    {
        super(context);
    }

    public MyJZVideoPlayer(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    public void init(Context context)
    {
        // super.init runs first because the views coloured below are the library's fields, which
        // it sets up.
        super.init(context);
        //设置播放器背景为白色
        this.setBackgroundColor(Color.WHITE);
        //设置容器背景为白色
        textureViewContainer.setBackgroundColor(Color.WHITE);
        //设置视频播放图像背景为白色
        thumbImageView.setBackgroundColor(Color.WHITE);

    }

    @Override
    public int getLayoutId()
    {
        return R.layout.layout_video;
    }

    @Override
    public void setAllControlsVisible(int topCon, int bottomCon, int startBtn, int loadingPro, int thumbImg, int bottomPro, int retryLayout)
    {

        // keep the thumbnail visible until rendering starts, except in fullscreen or tiny screens
        if (!isVideoRendingStart && currentScreen != SCREEN_WINDOW_FULLSCREEN
                && currentScreen != SCREEN_WINDOW_TINY)
        {
            thumbImg = VISIBLE;
        }

        // These parameters are overwritten, so what the caller asked for is discarded and these
        // controls stay hidden in every screen state.
        topCon = GONE;
        bottomCon = GONE;
        startBtn = GONE;
        loadingPro = GONE;
        bottomPro = GONE;

        topContainer.setVisibility(topCon);
        bottomContainer.setVisibility(bottomCon);
        startButton.setVisibility(startBtn);
        loadingProgressBar.setVisibility(loadingPro);
        thumbImageView.setVisibility(thumbImg);
        bottomProgressBar.setVisibility(bottomPro);
        // The battery/time bar, clarity selector and progress bar are hidden as well, although
        // they are not among the parameters.
        batteryTimeLayout.setVisibility(GONE);
        clarity.setVisibility(GONE);
        progressBar.setVisibility(GONE);
    }

    @Override
    public void startProgressTimer()
    {

    }
}
