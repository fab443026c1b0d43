/*
 * Checks the learning report against the server's week, day and subject records, on four screens:
 * the two tabs (video track and question track) inside LearningPathActivity, and the standalone
 * VideoOrbitActivity and TestOrbitActivity. screens() builds all four, waits for their charts and
 * totals, and returns their root views, so every test runs the same checks on each root. isVideo
 * tells the tracks apart by whether the watch-time chart exists. The helpers chart, bars, text and
 * subject read figures from a root without knowing which screen it came from. Periods are chosen
 * through a dialog grid, and subjects through the subject grid.
 */
package com.valrira.rofclass;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarDataSet;
import com.valrira.rofclass.activity.LearningPathActivity;
import com.valrira.rofclass.activity.QuestionBankSActivity;
import com.valrira.rofclass.activity.TestOrbitActivity;
import com.valrira.rofclass.activity.VideoHistoryActivity;
import com.valrira.rofclass.activity.VideoOrbitActivity;
import com.valrira.rofclass.activity.WebDisActivity;
import com.valrira.rofclass.fragment.LearningPathFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.regex.Pattern;

import app.adapter.FragmentPagerTabAdapter;
import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The learning report (both tracks) and the two track screens, against the stand-in's week/day/month records. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {
    private static BackendServer server;
    /**
     * Reset by every screens() call and used for the tab strip and the back button.
     */
    private LearningPathActivity path;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.shutdown();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The pie's subject label (the grid's items use the same id). */
    private static String subject(View root) {
        // Looks from tv_percent's parent, because a lookup of tv_subject from the root could
        // return a grid item's label, which uses the same id.
        return text((View) root.findViewById(R.id.tv_percent).getParent(), R.id.tv_subject);
    }

    private static boolean isVideo(View root) {
        // Only video-track layouts contain the watch-time chart, so its presence decides which ids
        // the other helpers use.
        return root.findViewById(R.id.ccv_whatch_time) != null;
    }

    /** Roots of the four screens, each started as its host starts it, once their week figures have loaded. */
    private View[] screens() throws Exception {
        path = Robolectric.buildActivity(LearningPathActivity.class).setup().get();
        LearningPathFragment fragment = (LearningPathFragment) path.getSupportFragmentManager().getFragments().get(0);
        FragmentPagerTabAdapter pages = (FragmentPagerTabAdapter) fragment.vpStatistics.getAdapter();
        // The second page's view exists only after the pager has created it, so waiting on it
        // means both pages are ready.
        TestSupport.waitFor(() -> pages.getItem(1).getView() != null);
        // The two orbit activities are represented by their crl_refresh view, which contains the
        // same ids as the pager pages.
        View[] roots = {pages.getItem(0).getView(), pages.getItem(1).getView(),
                Robolectric.buildActivity(VideoOrbitActivity.class).setup().get().findViewById(R.id.crl_refresh),
                Robolectric.buildActivity(TestOrbitActivity.class).setup().get().findViewById(R.id.crl_refresh)};
        for (View root : roots) {
            // A root is ready once its chart has data and its total no longer shows the
            // placeholder "--".
            TestSupport.waitFor(() -> chart(root).getData() != null && !"--".equals(text(root,
                    isVideo(root) ? R.id.tv_all_watched_video_num : R.id.tv_total_complete_question_num)));
        }
        return roots;
    }

    private static BarChart chart(View root) {
        return root.findViewById(isVideo(root) ? R.id.ccv_whatch_time : R.id.ccv_test_num);
    }

    private static float[] bars(View root) {
        BarDataSet set = chart(root).getData().getDataSetByIndex(0);
        // Holds one value per bar of the first data set, in entry order. In these tests that is
        // seven bars, one per day of the week.
        float[] values = new float[set.getEntryCount()];
        for (int i = 0; i < values.length; i++) {
            values[i] = set.getEntryForIndex(i).getY();
        }
        return values;
    }

    @Test
    public void showsThisWeeksTotalsSubjectsAndDailyBars() throws Exception {
        View[] roots = screens();
        TabLayout tabs = path.findViewById(R.id.tl_statistics);
        assertEquals("视频轨迹", tabs.getTabAt(0).getText().toString());
        assertEquals("答题轨迹", tabs.getTabAt(1).getText().toString());
        for (View root : roots) {
            assertEquals(5, ((GridView) root.findViewById(R.id.gv_subject)).getAdapter().getCount());
            assertEquals("语文", subject(root));
            if (isVideo(root)) {
                assertEquals("38", text(root, R.id.tv_all_watched_video_num));
                assertEquals("7h34mins", text(root, R.id.tv_all_watched_video_time));
                assertEquals("100.0%", text(root, R.id.tv_beat_student_percent));
                assertEquals("11%", text(root, R.id.tv_percent));
                assertEquals("4", text(root, R.id.tv_watched_video_num));
                // Uses exact float equality on the values the chart was built from, for example
                // 85.55 for the first bar.
                assertTrue(Arrays.equals(new float[]{85.55f, 107.35f, 41.3f, 41.72f, 90.2f, 35.77f, 52.28f}, bars(root)));
            } else {
                assertEquals("320", text(root, R.id.tv_total_complete_question_num));
                assertEquals("69.38%", text(root, R.id.tv_total_tight_rate));
                assertEquals("90.0%", text(root, R.id.tv_beat_student_percent));
                assertEquals("24%", text(root, R.id.tv_percent));
                assertEquals("77", text(root, R.id.tv_complete_question_num));
                assertTrue(Arrays.equals(new float[]{42, 51, 16, 68, 47, 30, 66}, bars(root)));
            }
        }
        // The back icon is expected to finish LearningPathActivity.
        path.findViewById(R.id.itv_back).performClick();
        assertTrue(path.isFinishing());
    }

    @Test
    public void choosingAPeriodShowsItsFigures() throws Exception {
        for (View root : screens()) {
            root.findViewById(R.id.tv_time_choose).performClick();
            Dialog chooser = ShadowDialog.getLatestDialog();
            GridView grid = chooser.findViewById(R.id.gv_time_choose);
            // Finds the position of "day" in the values array, so the test does not depend on the
            // order of periods. The label at the same index is then expected in tv_time_choose.
            int day = Arrays.asList(root.getResources().getStringArray(R.array.subject_time_value)).indexOf("day");
            // Passes a newly built item view, with position and id both equal to the index. The
            // dialog is expected to close on the click.
            grid.performItemClick(grid.getAdapter().getView(day, null, grid), day, day);
            assertFalse(chooser.isShowing());
            assertEquals(root.getResources().getStringArray(R.array.subject_time_labels)[day], text(root, R.id.tv_time_choose));
            if (isVideo(root)) {
                // The day period's figures arrive asynchronously, so the test waits on the total
                // before checking the rest.
                TestSupport.waitFor(() -> "5".equals(text(root, R.id.tv_all_watched_video_num)));
                assertEquals("52mins", text(root, R.id.tv_all_watched_video_time));
                assertEquals("英语", subject(root));
                assertEquals("59%", text(root, R.id.tv_percent));
            } else {
                TestSupport.waitFor(() -> "66".equals(text(root, R.id.tv_total_complete_question_num)));
                assertEquals("62.12%", text(root, R.id.tv_total_tight_rate));
                assertEquals("33%", text(root, R.id.tv_percent));
            }
        }
    }

    @Test
    public void tappingASubjectShowsItsDetail() throws Exception {
        for (View root : screens()) {
            GridView grid = root.findViewById(R.id.gv_subject);
            // Position 4 is the fifth and last of the 5 subjects. The pie should then show that
            // subject's share and counts.
            grid.performItemClick(grid.getAdapter().getView(4, null, grid), 4, 4);
            assertEquals("心理健康", subject(root));
            if (isVideo(root)) {
                assertEquals("31%", text(root, R.id.tv_percent));
                assertEquals("12", text(root, R.id.tv_watched_video_num));
                assertEquals("8", text(root, R.id.tv_not_watched_video_num));
                assertEquals("2.36", text(root, R.id.tv_watched_video_time));
            } else {
                assertEquals("21%", text(root, R.id.tv_percent));
                assertEquals("68", text(root, R.id.tv_complete_question_num));
            }
        }
    }

    @Test
    public void pullingDownReloads() throws Exception {
        for (View root : screens()) {
            View content = root.findViewById(R.id.can_content_view);
            long t = SystemClock.uptimeMillis();
            // Presses at y 10, moves to 100 and then 400, and releases at 400, all at x 50 and
            // with the same timestamp t.
            int[][] moves = {{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 100}, {MotionEvent.ACTION_MOVE, 400},
                    {MotionEvent.ACTION_UP, 400}};
            for (int[] move : moves) {
                root.findViewById(R.id.crl_refresh).dispatchTouchEvent(MotionEvent.obtain(t, t, move[0], 50, move[1], 0));
            }
            // A content view still offset after release shows that a refresh started. A return to
            // 0 means it ended, after which the default subject is shown again.
            assertTrue(content.getTranslationY() > 0);
            TestSupport.waitFor(() -> content.getTranslationY() == 0);
            assertEquals("语文", subject(root));
        }
    }

    @Test
    public void reportButtonsOpenTheirScreens() throws Exception {
        for (View root : screens()) {
            root.findViewById(R.id.ll_check_last_study_report).performClick();
            ShadowActivity host = shadowOf((Activity) root.getContext());
            TestSupport.waitFor(() -> host.peekNextStartedActivity() != null);
            Intent next = host.getNextStartedActivity();
            // Only the LearningPathActivity pages open the web report. Its URL must be on the
            // shared server under h5/exercise/, with a single token query made of hex digits and
            // dashes.
            if (root.getContext() instanceof LearningPathActivity) {
                assertEquals(WebDisActivity.class.getName(), next.getComponent().getClassName());
                String url = next.getStringExtra("jump_url");
                assertTrue(url, url.startsWith(server.url() + "h5/exercise/") && url.matches("[^?]+\\?token=[-0-9a-f]+"));
            } else {
                assertEquals((isVideo(root) ? VideoHistoryActivity.class : QuestionBankSActivity.class).getName(),
                        next.getComponent().getClassName());
            }
            // Empties the host's queue before the next root. Both pager pages share one host, so
            // leftover intents would otherwise be read there.
            while (host.getNextStartedActivity() != null) {
                TestSupport.settle();
            }
        }
    }

    @Test
    public void reportsOnAnotherServerOpenWithoutTheToken() throws Exception {
        // Uses two bases that differ from the server's own: another host, and the same host under
        // https. For both, the report URL must be the base plus h5/exercise/ and one digit, with
        // no token query.
        for (String base : new String[]{"http://reports.example/", server.url().replace("http:", "https:")}) {
            server.setStudyBase(base);
            try {
                // Only the first two roots, which are the LearningPathActivity pages.
                for (View root : Arrays.copyOf(screens(), 2)) {
                    root.findViewById(R.id.ll_check_last_study_report).performClick();
                    ShadowActivity host = shadowOf((Activity) root.getContext());
                    TestSupport.waitFor(() -> host.peekNextStartedActivity() != null);
                    // Checks every queued intent, since both pages share one host and earlier
                    // clicks may have queued more than one.
                    for (Intent next; (next = host.getNextStartedActivity()) != null; ) {
                        assertTrue(next.getStringExtra("jump_url").matches(Pattern.quote(base) + "h5/exercise/\\d"));
                    }
                }
            } finally {
                // Runs in finally so a failed assertion does not leave the other base in place for
                // later tests. Null is the value these tests use to undo the change.
                server.setStudyBase(null);
            }
        }
    }
}
