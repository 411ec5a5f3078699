/*
 * Tests the data page reached from the main activity's second navigation item. Each test seeds
 * storage first: daily rows saved through DayKeepFitBean and all-time totals written to shared
 * preferences, then the page is opened and its text fields, the chart's group data and the chart's
 * drawn pixels are checked. NATIVE graphics mode makes drawing produce real pixels, which the bar
 * measurement and the saved PNG of the page depend on.
 */
package com.base.app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.base.app.BaseApplicatiom;
import com.base.app.R;
import com.base.app.Screens;
import com.base.app.baseActivity.MainActivity;
import com.base.app.bean.DayKeepFitBean;
import com.base.tools.MultiGroupHistogramGroupData;
import com.base.tools.MultiGroupHistogramView;
import com.base.tools.Tools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DataFragmentTest {

    /**
     * The date is stored as a yyyy-MM-dd string in the default time zone, so the page must match
     * rows by that same string form.
     */
    private static void storeDay(Date date, int time, int energy) {
        DayKeepFitBean day = new DayKeepFitBean();
        day.setCreateTime(new SimpleDateFormat("yyyy-MM-dd").format(date));
        day.setKeepFitTime(time);
        day.setEnergy(energy);
        day.save();
    }

    private static View openDataPage() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.idle();
        activity.findViewById(R.id.navigation_sort).performClick();
        Screens.idle();
        // After switching tabs, the data fragment is the second entry in the manager's list, and
        // its root view is returned.
        return activity.getSupportFragmentManager().getFragments().get(1).getView();
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void showsAllTimeAndWeekFiguresAndTheWeekChart() throws Exception {
        // Monday, Tuesday and Sunday of this week, and a day of last week
        List<Date> week = Tools.getWeekDayList();
        storeDay(week.get(0), 5, 50);
        storeDay(week.get(1), 20, 300);
        storeDay(week.get(6), 10, 120);
        // Seven steps of Tools.M24HOURMS before Monday land in the previous week, so this row
        // counts toward the all-time day count but not toward any week figure.
        storeDay(new Date(week.get(0).getTime() - 7 * Tools.M24HOURMS), 40, 500);
        // The rows sum to 75 minutes and 970 energy, but the page must show 70 and 920, proving
        // the all-time totals come from these preferences rather than from the rows.
        BaseApplicatiom.mApplication.setSharePreference("ALL_KEEP_FIT_TIME", "70");
        BaseApplicatiom.mApplication.setSharePreference("ALL_KEEP_FIT_ENERGY", "920");

        View page = openDataPage();
        // The all-time day count is 4: three rows this week plus the one from last week.
        assertEquals("4", text(page, R.id.data_fragment_day_count));
        assertEquals("920", text(page, R.id.data_fragment_consume));
        assertEquals("70", text(page, R.id.data_fragment_time));
        Calendar monday = Calendar.getInstance();
        monday.setTime(week.get(0));
        Calendar sunday = Calendar.getInstance();
        sunday.setTime(week.get(6));
        assertEquals(String.format("%d月%d日-%d月%d日", monday.get(Calendar.MONTH) + 1, monday.get(Calendar.DAY_OF_MONTH),
                sunday.get(Calendar.MONTH) + 1, sunday.get(Calendar.DAY_OF_MONTH)), text(page, R.id.data_fragment_table_title));
        // Week figures cover Monday, Tuesday and Sunday only: 3 days, 50 + 300 + 120 = 470 energy
        // and 5 + 20 + 10 = 35 minutes.
        assertEquals("3", text(page, R.id.data_fragment_week_day_count));
        assertEquals("470", text(page, R.id.data_fragment_week_consume));
        assertEquals("35", text(page, R.id.data_fragment_week_time));
        assertEquals("35", text(page, R.id.data_fragment_week_keep_fit_time));

        MultiGroupHistogramView chart = page.findViewById(R.id.data_fragment_multiGroupHistogramView);
        // The chart keeps its groups in a private field, which is read by reflection.
        List<MultiGroupHistogramGroupData> groups = ReflectionHelpers.getField(chart, "dataList");
        String[] names = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
        // Days without a stored row still get a group, with value 0.
        float[] energies = {50, 300, 0, 0, 0, 0, 120};
        assertEquals(7, groups.size());
        for (int i = 0; i < 7; i++) {
            assertEquals(names[i], groups.get(i).getGroupName());
            assertEquals(energies[i], groups.get(i).getChildDataList().get(0).getValue(), 0f);
        }

        // drawn: Tuesday's bar is taller than Sunday's, which is taller than Monday's
        Bitmap bitmap = Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888);
        chart.draw(new Canvas(bitmap));
        List<Integer> bars = new ArrayList<>();
        int last = 0;
        // Scans each column and counts strongly red pixels (red above 180, green below 100); a new
        // bar is recorded where a red column follows a column with none, using that first column's
        // height.
        for (int x = 0; x < bitmap.getWidth(); x++) {
            int height = 0;
            for (int y = 0; y < bitmap.getHeight(); y++) {
                int pixel = bitmap.getPixel(x, y);
                height += Color.red(pixel) > 180 && Color.green(pixel) < 100 ? 1 : 0;
            }
            if (height > 0 && last == 0) {
                bars.add(height);
            }
            last = height;
        }
        // Only the three non-zero days produce visible red bars.
        assertEquals(3, bars.size());
        // Energies of 300, 120 and 50 pass both checks (300 > 240 and 120 > 100), so the drawn
        // heights must stay roughly proportional to the values.
        assertTrue(bars.toString(), bars.get(1) > 2 * bars.get(2) && bars.get(2) > 2 * bars.get(0));

        View root = ((android.view.ViewGroup) page).getChildAt(0); // the whole scrolling page
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        // Writes a PNG of the full page into target under the working directory; FileOutputStream
        // throws if that directory does not exist.
        try (FileOutputStream out = new FileOutputStream("target/data-page.png")) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void showsZerosWithNothingStored() {
        View page = openDataPage();
        // With no rows and no preferences, every count, energy and time field on the page must
        // read "0".
        for (int id : new int[]{R.id.data_fragment_day_count, R.id.data_fragment_consume, R.id.data_fragment_time,
                R.id.data_fragment_week_day_count, R.id.data_fragment_week_consume, R.id.data_fragment_week_time}) {
            assertEquals("0", text(page, id));
        }
    }
}
