/*
 * Robolectric tests that start the main activity, drive its bottom navigation by menu item id, and
 * check which of the activity's fragment slots is visible and what the action bar title reads.
 * Both start() and choose() drain pending work through Screens.idle(), so fragment transactions
 * have run before any assertion looks at visibility. The three-argument assertShown checks slot
 * index and type and is reused by the variant tests in this package, while the four-argument
 * overload adds the title check.
 */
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

    /**
     * setup() takes the activity through create, start, resume and visible, and the idle
     * afterwards lets fragment commits made in those callbacks finish.
     */
    private MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.idle();
        return activity;
    }

    private static void choose(MainActivity activity, int itemId) {
        BottomNavigationView navigation = activity.findViewById(R.id.navigation);
        // Dispatches the item as if it had been tapped in the menu, with no extra flags, so the
        // activity's item-selected handling runs.
        navigation.getMenu().performIdentifierAction(itemId, 0);
        Screens.idle();
    }

    /** Only the fragment at {@code index} is shown, and it is a {@code type}. */
    static void assertShown(MBaseMainActivity activity, int index, Class<? extends Fragment> type) {
        assertTrue(type.isInstance(activity.mFragments[index]));
        for (int i = 0; i < activity.mFragments.length; i++) {
            // Every slot is checked, not just the chosen one, so a stale fragment left visible
            // fails as well as a missing one; the message names the slot that failed.
            assertEquals("fragment " + i, i == index, activity.mFragments[i].isVisible());
        }
    }

    private static void assertShown(MainActivity activity, int index, Class<? extends Fragment> type, String title) {
        assertShown(activity, index, type);
        assertEquals(title, activity.getSupportActionBar().getTitle());
    }

    @Test
    public void bottomNavigationSwitchesFragmentAndTitle() {
        MainActivity activity = start();
        assertShown(activity, 0, HomeFragment.class, "首页");
        choose(activity, R.id.navigation_sort);
        assertShown(activity, 1, DataFragment.class, "数据");
        choose(activity, R.id.navigation_collect);
        assertShown(activity, 2, SettingFragment.class, "设置");
        // Choosing the already selected item again must leave slot 2 and its title unchanged.
        choose(activity, R.id.navigation_collect);
        assertShown(activity, 2, SettingFragment.class, "设置");
        choose(activity, R.id.navigation_home);
        assertShown(activity, 0, HomeFragment.class, "首页");
    }

    @Test
    public void manifestColorThemeIsApplied() {
        // color_theme 0 is the red AppTheme
        TypedValue value = new TypedValue();
        assertTrue(start().getTheme().resolveAttribute(R.attr.colorPrimary, value, true));
        // With resolveRefs true, the attribute is followed through to the final colour, so
        // value.data holds the ARGB int that is compared here.
        assertEquals(Color.parseColor("#E53935"), value.data);
    }
}
