/*
 * Tests the home page of the main activity: plan cards, type tiles and body-part and difficulty
 * rows must start a detail or list screen with the right extras, a plan display mode must render
 * the plan image as a circle, and the motion tiles must show their own drawables. The @Before
 * method builds the activity and keeps the first fragment's root view; started() reads the next
 * intent that Robolectric recorded instead of actually launching it.
 */
package com.base.app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.base.app.R;
import com.base.app.Screens;
import com.base.app.activity.KeepFitDetailActivity;
import com.base.app.activity.KeepFitScorllviewActivity;
import com.base.app.baseActivity.MainActivity;
import com.base.tools.ItemCreateManager;
import com.base.tools.SQLiteManager;
import com.base.tools.ThemeManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    private MainActivity activity;
    private View home;

    @Before
    public void openHome() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.idle();
        // After setup the home fragment is the first entry in the manager's list.
        home = activity.getSupportFragmentManager().getFragments().get(0).getView();
    }

    private Intent started() {
        // Each call takes the next recorded start from Robolectric's queue and removes it, so
        // consecutive calls see consecutive starts.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void planCardsShowTheirWorkoutsAndOpenTheDetail() {
        ViewGroup plans = home.findViewById(R.id.home_keep_fit_plan);
        assertEquals(3, plans.getChildCount());
        List<String> texts = Screens.texts(plans);
        assertTrue(texts.toString(), texts.contains("全身燃脂训练") && texts.contains("腹肌撕裂者") && texts.contains("HIIT高强度间歇"));

        plans.getChildAt(1).performClick();
        Intent intent = started();
        assertEquals(KeepFitDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The default of 0 makes a missing id extra fail rather than pass by chance.
        assertEquals(279, intent.getIntExtra("id", 0));
        assertEquals("腹肌撕裂者", intent.getStringExtra("title"));
    }

    /**
     * Clicks the view and checks that the list screen was started with the expected title and file
     * name extras.
     */
    private void assertOpensList(View tile, String title, String fileName) {
        tile.performClick();
        Intent intent = started();
        assertEquals(KeepFitScorllviewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(title, intent.getStringExtra("title"));
        assertEquals(fileName, intent.getStringExtra("fileName"));
    }

    @Test
    public void tilesAndRowsOpenTheirLists() {
        assertOpensList(home.findViewById(R.id.home_power_keep), "力量运动", "type_2");
        ViewGroup parts = home.findViewById(R.id.home_position_keep);
        // Child positions count from 0 while the file name suffix counts from 1: child 2 gives
        // bodyPart_3 and child 1 gives difficulty_2.
        assertOpensList(parts.getChildAt(2), "下半身", "bodyPart_3");
        ViewGroup levels = home.findViewById(R.id.home_difficul_layout);
        assertOpensList(levels.getChildAt(1), "中级", "difficulty_2");
    }

    @Test
    public void circlePlanModeKeepsTheCircleLoad() throws Exception {
        ThemeManager theme = ThemeManager.getInstance();
        // Sets the private plan mode on the shared ThemeManager to 2; the finally block puts it
        // back to 0 even when the assertion fails.
        ReflectionHelpers.setField(theme, "m_nKeepFitPlan", 2);
        try {
            // Builds a card directly for record 278 at index 0, outside the home page.
            View card = ItemCreateManager.createKeepFitPlan(activity, SQLiteManager.getKeepFitDetailById(activity, 278L), 0);
            ImageView image = card.findViewById(R.id.keep_fit_plan_image);
            // Waits in real time, up to 100 × 20 ms, idling the main looper after each sleep,
            // until the image has been replaced by a rounded drawable.
            for (int i = 0; i < 100 && !(image.getDrawable() instanceof RoundedBitmapDrawable); i++) {
                Thread.sleep(20);
                Screens.idle();
            }
            // A further wait and idle lets any later replacement of the drawable land before it is
            // checked for being circular.
            Thread.sleep(200);
            Screens.idle();
            assertTrue(((RoundedBitmapDrawable) image.getDrawable()).isCircular());
        } finally {
            ReflectionHelpers.setField(theme, "m_nKeepFitPlan", 0);
        }
    }

    @Test
    public void motionTilesCarryTheirOwnImages() {
        ImageView aerobic = home.findViewById(R.id.home_aerobic_exercise);
        ImageView power = home.findViewById(R.id.home_power_keep);
        // getCreatedFromResId gives the resource the drawable was loaded from, so each tile must
        // carry its own image rather than a shared one.
        assertEquals(R.drawable.icon_aerobic_exercise0, shadowOf(aerobic.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.icon_power_keep0, shadowOf(power.getDrawable()).getCreatedFromResId());
    }
}
