/*
 * Robolectric tests of the workout screens from end to end. They cover collecting a plan from a
 * list and seeing it on the home screen, running a plan's timed actions through to the completion
 * screen, recording two completions, and opening a plan that has no data. Time is moved forward on
 * the main looper instead of being waited out, so timers run at once.
 */
package com.base.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.app.BaseApplicatiom;
import com.base.app.R;
import com.base.app.Screens;
import com.base.app.baseActivity.MainActivity;
import com.base.app.bean.DayKeepFitBean;
import com.base.app.bean.KeepFitBriefBean;
import com.base.tools.SQLiteManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WorkoutFlowTest {

    /**
     * Builds the detail screen directly with the "id" and "title" extras it reads, then runs
     * pending main-looper work.
     */
    private static KeepFitDetailActivity openDetail(int id, String title) {
        Intent intent = new Intent().putExtra("id", id).putExtra("title", title);
        KeepFitDetailActivity detail = Robolectric.buildActivity(KeepFitDetailActivity.class, intent).setup().get();
        Screens.idle();
        return detail;
    }

    /**
     * Takes MainActivity through pause and resume and runs pending work. It then returns the shown
     * texts of one section of the first fragment, in layout order.
     */
    private static List<String> homeTexts(ActivityController<MainActivity> main, int section) {
        main.pause().resume();
        Screens.idle();
        View home = main.get().getSupportFragmentManager().getFragments().get(0).getView();
        return Screens.texts(home.findViewById(section));
    }

    @Test
    public void listDetailCollectShowsInHomeCollected() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Screens.idle();
        // With nothing collected and no workout done, the collected section shows its empty texts.
        assertEquals("[暂无收藏，暂无信息, 还未进行过训练]", homeTexts(main, R.id.home_collect_layout2).toString());

        Intent listIntent = new Intent().putExtra("title", "初级").putExtra("fileName", "difficulty_1");
        KeepFitScorllviewActivity list = Robolectric.buildActivity(KeepFitScorllviewActivity.class, listIntent).setup().get();
        assertEquals("初级", list.getSupportActionBar().getTitle());
        ViewGroup items = list.findViewById(R.id.keep_fit_list);
        // difficulty_1 lists two plans, and tapping the second one opens the plan named 晨间拉伸.
        assertEquals(2, items.getChildCount());
        items.getChildAt(1).performClick();
        KeepFitDetailActivity detail = Screens.next(list);
        assertEquals("晨间拉伸", ((TextView) detail.findViewById(R.id.keep_fit_detail_name)).getText());

        TextView collect = detail.findViewById(R.id.keep_fit_detail_collect);
        collect.performClick();
        assertEquals("已收藏", collect.getText());
        // Collecting saves at once, so the home screen shows the plan after its next resume.
        assertEquals("[晨间拉伸, 还未进行过训练]", homeTexts(main, R.id.home_collect_layout2).toString());

        main.get().getSupportFragmentManager().getFragments().get(0).getView()
                .findViewById(R.id.home_collect_layout2).findViewById(R.id.item_difficulty_click).performClick();
        // Tapping the collected item asks for the plan's detail screen with id 301.
        assertEquals(301, shadowOf(main.get()).getNextStartedActivity().getIntExtra("id", 0));

        // A second tap uncollects the plan, and the home screen goes back to its empty texts.
        collect.performClick();
        assertEquals("收藏", collect.getText());
        assertEquals("[暂无收藏，暂无信息, 还未进行过训练]", homeTexts(main, R.id.home_collect_layout2).toString());
    }

    @Test
    public void theRunGoesThroughTwelveActionsToCompletion() throws Exception {
        KeepFitDetailActivity detail = openDetail(278, "全身燃脂训练");
        detail.findViewById(R.id.keep_fit_detail_start).performClick();
        VideoActivity video = Screens.next(detail);
        TextView count = video.findViewById(R.id.video_action_count);
        TextView time = video.findViewById(R.id.video_time);

        // Four seconds run the ready countdown from 3 to 0; then the first of 12 actions starts at
        // 30 seconds.
        tick(4); // ready 3-2-1-0
        assertEquals("1 / 12", count.getText());
        assertEquals("30”", time.getText());
        // The type button pauses: the time stays at 30 while ten seconds pass, and the next tap
        // resumes.
        video.findViewById(R.id.video_btn_type).performClick();
        tick(10);
        assertEquals("30”", time.getText());
        video.findViewById(R.id.video_btn_type).performClick();
        tick(32); // the exercise 30..0, then the rest starts and shows the next action
        assertEquals("下一个动作：高抬腿", ((TextView) video.findViewById(R.id.video_alter_text)).getText().toString());
        // The rest between actions starts at 8 seconds, and one second past the rest reaches the
        // second action.
        assertEquals("8”", time.getText());
        tick(8 + 1);
        assertEquals("2 / 12", count.getText());
        assertFalse(video.isFinishing());

        // 600 seconds cover the remaining actions and rests; after that the video screen finishes
        // and opens the completion screen.
        tick(600);
        assertEquals("12 / 12", count.getText());
        assertTrue(video.isFinishing());
        assertTrue(Screens.next(video) instanceof KeepFitCompleteActivity);
    }

    private static void tick(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void completionRecordsTodayTotalsAndTheWorkout() throws Exception {
        // Two completions of the same plan on the same day, each run opened fresh.
        for (int run = 0; run < 2; run++) {
            KeepFitDetailActivity detail = openDetail(300, "HIIT高强度间歇");
            detail.findViewById(R.id.keep_fit_detail_start).performClick();
            Screens.next(detail); // the run sets the start time
            // Built right after the run starts, so well under a minute has passed and the time is
            // raised to 1 minute.
            KeepFitCompleteActivity complete = Robolectric.buildActivity(KeepFitCompleteActivity.class).setup().get();
            assertEquals("1 分钟", ((TextView) complete.findViewById(R.id.keep_fit_complete_time)).getText());
            complete.findViewById(R.id.keep_fit_complete_btn).performClick();
            assertTrue(complete.isFinishing());
        }
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        DayKeepFitBean day = SQLiteManager.getDayKeepFitBeanByTime(today);
        // Both runs share one day record, which holds 2 minutes and 2 × 8 kcal.
        assertEquals(1, DayKeepFitBean.count(DayKeepFitBean.class));
        assertEquals(2, day.getKeepFitTime());
        assertEquals(2 * KeepFitCompleteActivity.ENERGY_PER_MINUTE, day.getEnergy());
        // The totals are kept as decimal strings in shared preferences.
        assertEquals("2", BaseApplicatiom.mApplication.getSharePreference("ALL_KEEP_FIT_TIME"));
        assertEquals(String.valueOf(2 * KeepFitCompleteActivity.ENERGY_PER_MINUTE),
                BaseApplicatiom.mApplication.getSharePreference("ALL_KEEP_FIT_ENERGY"));

        KeepFitBriefBean brief = KeepFitBriefBean.findById(KeepFitBriefBean.class, 300L);
        assertEquals(2, brief.getKeepFitCount());
        // The last time is stored to the second, so it must parse to a moment between 0 and 5
        // seconds ago.
        long age = new Date().getTime() - new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(brief.getLastTime()).getTime();
        assertTrue(age >= 0 && age < 5000);

        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // The recent section shows the plan with a relative time and its completed count.
        assertEquals("[HIIT高强度间歇, 1分钟前\n已经完成2次]", homeTexts(main, R.id.home_lately_keep_fit_layout2).toString());
    }

    @Test
    public void aWorkoutWithNoDataFileClosesWithAToast() {
        // Id 12345 has no data file, so the detail screen shows a toast and finishes itself.
        KeepFitDetailActivity detail = openDetail(12345, "无");
        assertTrue(detail.isFinishing());
        assertEquals("暂无该健身计划", ShadowToast.getTextOfLatestToast());
        assertNull(SQLiteManager.getKeepFitDetailById(detail, 12345));
    }
}
