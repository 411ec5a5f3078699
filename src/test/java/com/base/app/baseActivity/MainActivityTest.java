package com.base.app.baseActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.util.TypedValue;

import com.base.app.R;
import com.base.app.Screens;
import com.base.app.fragment.DataFragment;
import com.base.app.fragment.HomeFragment;
import com.base.app.fragment.SettingFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.idle();
        return activity;
    }

    private static void choose(MainActivity activity, int itemId) {
        BottomNavigationView navigation = activity.findViewById(R.id.navigation);
        navigation.getMenu().performIdentifierAction(itemId, 0);
        Screens.idle();
    }

    private static void assertShown(MainActivity activity, Class<? extends Fragment> type, String title) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            assertEquals(fragment.getClass().getSimpleName(), type.isInstance(fragment), fragment.isVisible());
        }
        assertEquals(title, activity.getSupportActionBar().getTitle());
    }

    @Test
    public void bottomNavigationSwitchesFragmentAndTitle() {
        MainActivity activity = start();
        assertShown(activity, HomeFragment.class, "首页");
        choose(activity, R.id.navigation_sort);
        assertShown(activity, DataFragment.class, "数据");
        choose(activity, R.id.navigation_collect);
        assertShown(activity, SettingFragment.class, "设置");
        choose(activity, R.id.navigation_collect);
        assertShown(activity, SettingFragment.class, "设置");
        assertEquals(2, activity.mFramentIndex);
        choose(activity, R.id.navigation_home);
        assertShown(activity, HomeFragment.class, "首页");
        assertEquals(3, activity.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void manifestColorThemeIsApplied() {
        // color_theme 0 is the red AppTheme
        TypedValue value = new TypedValue();
        assertTrue(start().getTheme().resolveAttribute(R.attr.colorPrimary, value, true));
        assertEquals(Color.parseColor("#E53935"), value.data);
    }
}
