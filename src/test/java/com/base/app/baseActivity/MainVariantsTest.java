/*
 * Robolectric tests for three other main screens: Main2Activity with clickable tab views and a
 * publish popup, DrawerMainActivity with tabs inside a navigation drawer, and Main3Activity with a
 * TabLayout over a ViewPager. The TABS and PAGES arrays map a tab position to its view id and
 * expected fragment class, and clickTab clicks, idles, then reuses MainActivityTest.assertShown so
 * only that slot may be visible. The tests visit positions in the order 1, 2, 3, 0, so each click
 * moves away from the tab shown before and the run ends back on the first one.
 */
package com.base.app.baseActivity;

import static com.base.app.baseActivity.MainActivityTest.assertShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import com.base.app.R;
import com.base.app.Screens;
import com.base.app.fragment.DataFragment;
import com.base.app.fragment.HomeFragment;
import com.base.app.fragment.SettingFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainVariantsTest {

    /**
     * Parallel arrays indexed by tab position; positions 2 and 3 both expect a SettingFragment, so
     * only the slot index tells them apart.
     */
    private static final int[] TABS = {R.id.navigation_recommend, R.id.navigation_destination,
            R.id.navigation_collect, R.id.navigation_personal};
    private static final Class<?>[] PAGES = {HomeFragment.class, DataFragment.class,
            SettingFragment.class, SettingFragment.class};

    /**
     * PAGES is a Class<?> array, so narrowing an element to a Fragment class cannot be checked by
     * the compiler.
     */
    @SuppressWarnings("unchecked")
    private static void clickTab(MBaseMainActivity activity, int position) {
        activity.findViewById(TABS[position]).performClick();
        Screens.idle();
        assertShown(activity, position, (Class<? extends Fragment>) PAGES[position]);
    }

    @Test
    public void main2TabsAndPublishMenu() {
        Main2Activity activity = Robolectric.buildActivity(Main2Activity.class).setup().get();
        Screens.idle();
        View menu = activity.findViewById(R.id.main_menu);
        View publish = activity.findViewById(R.id.img_publish);
        // The publish popup starts hidden before any tab is clicked.
        assertEquals(View.GONE, menu.getVisibility());
        for (int position : new int[]{1, 2, 3, 0}) {
            clickTab(activity, position);
        }

        // Each click on the publish image toggles the popup between visible and gone.
        publish.performClick();
        assertEquals(View.VISIBLE, menu.getVisibility());
        publish.performClick();
        assertEquals(View.GONE, menu.getVisibility());

        // With the popup open, switching to another tab must hide it again.
        publish.performClick();
        clickTab(activity, 1);
        assertEquals(View.GONE, menu.getVisibility());

        publish.performClick();
        // Starting another screen while the popup is open must also hide it; Robolectric records
        // the intent instead of launching, so the target is read back from the shadow's queue.
        activity.startActivity(new Intent(activity, AboutActivity.class));
        assertEquals(View.GONE, menu.getVisibility());
        assertEquals(AboutActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Calls computeScroll and advances the main looper clock 20 ms at a time, 40 times, so 800 ms
     * of drawer animation is played out before its state is read.
     */
    private static void settle(DrawerLayout drawer) {
        for (int i = 0; i < 40; i++) {
            drawer.computeScroll();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    @Test
    public void drawerMainTabsTitlesAndDrawer() {
        DrawerMainActivity activity = Robolectric.buildActivity(DrawerMainActivity.class).setup().get();
        Screens.idle();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        String[] titles = {"首页", "数据", "设置", "我的"};
        for (int position : new int[]{1, 2, 3, 0}) {
            // Opening without animation makes the drawer open at once, so the following check
            // proves the tab click closed it.
            drawer.openDrawer(GravityCompat.START, false);
            clickTab(activity, position);
            settle(drawer);
            assertFalse(drawer.isDrawerOpen(GravityCompat.START));
            assertEquals(titles[position], activity.getSupportActionBar().getTitle());
        }

        drawer.openDrawer(GravityCompat.START, false);
        NavigationView navigation = activity.findViewById(R.id.nav_view);
        // Picking an item in the drawer's navigation view must also close the drawer.
        navigation.getMenu().performIdentifierAction(R.id.navigation_sort, 0);
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));

        drawer.openDrawer(GravityCompat.START, false);
        // Back with the drawer open only closes the drawer and leaves the activity running; a
        // second back with it closed finishes the activity.
        activity.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void main3TabsPageTheViewPager() {
        Main3Activity activity = Robolectric.buildActivity(Main3Activity.class).setup().get();
        Screens.idle();
        TabLayout tabs = activity.findViewById(R.id.dicover_table_layout);
        ViewPager pager = activity.findViewById(R.id.discover_main);
        String[] titles = {"首页", "数据", "设置"};
        // This screen has three tabs, so only positions 0 to 2 of PAGES are used, and each of
        // those classes is distinct.
        assertEquals(3, tabs.getTabCount());
        for (int position : new int[]{1, 2, 0}) {
            assertEquals(titles[position], tabs.getTabAt(position).getText());
            tabs.getTabAt(position).select();
            Screens.idle();
            assertEquals(position, pager.getCurrentItem());
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                // The user-visible hint must be true only for the fragment whose class matches the
                // selected page and false for every other fragment the manager holds.
                assertEquals(fragment.getUserVisibleHint(), PAGES[position].isInstance(fragment));
            }
        }
    }
}
