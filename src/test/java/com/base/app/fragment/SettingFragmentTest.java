/*
 * Tests the settings page reached from the main activity's third navigation item: clearing the
 * cache, showing the version, and opening the about and feedback screens. The @Before method
 * clicks the item view, idles, and keeps the page's root view; the opened screens are obtained
 * with Screens.next, and assertHomeArrowCloses checks that each can be left through its up arrow.
 */
package com.base.app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.base.app.R;
import com.base.app.Screens;
import com.base.app.baseActivity.AboutActivity;
import com.base.app.baseActivity.FeedbackActivity;
import com.base.app.baseActivity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {

    private MainActivity activity;
    private View page;

    @Before
    public void openSettings() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.idle();
        activity.findViewById(R.id.navigation_collect).performClick();
        Screens.idle();
        // The settings fragment is read from index 1 of the manager's list, which differs from its
        // slot 2 in the activity's own array.
        page = activity.getSupportFragmentManager().getFragments().get(1).getView();
    }

    private static void assertHomeArrowCloses(AppCompatActivity screen) {
        // The up arrow must be enabled in the action bar's display option bits, and selecting
        // android.R.id.home must finish the screen.
        assertTrue((screen.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        screen.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void clearCacheAndVersion() {
        page.findViewById(R.id.setting_btn_clear).performClick();
        // After clearing, the cache label reads "0 M" and a success toast is shown.
        assertEquals("0 M", ((TextView) page.findViewById(R.id.setting_cache)).getText().toString());
        assertEquals("清除缓存成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1.0", ((TextView) page.findViewById(R.id.setting_version)).getText().toString());
    }

    @Test
    public void aboutShowsChannelAndVersion() throws Exception {
        page.findViewById(R.id.setting_btn_about).performClick();
        AboutActivity about = Screens.next(activity);
        assertEquals("app_androd_official_1.0", ((TextView) about.findViewById(R.id.about_app_info)).getText().toString());
        assertHomeArrowCloses(about);
    }

    @Test
    public void feedbackSubmitToastsAndCloses() throws Exception {
        page.findViewById(R.id.setting_btn_feedback).performClick();
        FeedbackActivity feedback = Screens.next(activity);
        // Submitting with nothing entered still shows the success toast and finishes the screen.
        feedback.findViewById(R.id.feedback_push_btn).performClick();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
        // The first feedback screen has already finished, so a fresh one is opened to test the up
        // arrow on its own.
        page.findViewById(R.id.setting_btn_feedback).performClick();
        assertHomeArrowCloses(Screens.<FeedbackActivity>next(activity));
    }
}
