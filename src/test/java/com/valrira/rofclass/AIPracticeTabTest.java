/*
 * Robolectric tests of the AI practice tab, run against one BackendServer started for the whole
 * class. Each test builds a fresh MainActivity, clicks the tab and uses TestSupport.waitFor until
 * the network answers reach the UI. It then checks which page AIPracticeFragment shows: the
 * first-practice page for a user who has never practised, or the report otherwise. All tests share
 * the server's flags, so a test that changes one resets it.
 */
package com.valrira.rofclass;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.valrira.rofclass.activity.AIPracticeMatchActivity;
import com.valrira.rofclass.activity.MainActivity;
import com.valrira.rofclass.fragment.AIPracticeFragment;
import com.valrira.rofclass.fragment.StatisticsAIFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AIPracticeTabTest {
    /**
     * This comment text is what the server serves; once tvComment shows it, the report has loaded.
     */
    private static final String COMMENT = "计算基础扎实，应用题审题还需细心。";
    private static BackendServer server;
    private MainActivity activity;
    private AIPracticeFragment ai;
    private StatisticsAIFragment report;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.shutdown();
    }

    /** Starts the app, switches to the AI tab and waits for the report of the seeded (practised) user. */
    private void start() throws Exception {
        openTab();
        // Waits for both the comment and the 4 collapsed rows, so every caller starts from a fully
        // loaded report.
        TestSupport.waitFor(() -> ai.statisticsFragment != null && ai.statisticsFragment.tvComment != null
                && COMMENT.contentEquals(ai.statisticsFragment.tvComment.getText())
                && ai.statisticsFragment.rvPracticeStatistic.getAdapter().getItemCount() == 4);
        report = ai.statisticsFragment;
    }

    private void openTab() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.tab_ai).performClick();
        TestSupport.settle();
        // Keeps the last AIPracticeFragment found; ai stays null if there is none.
        for (Fragment tab : activity.getSupportFragmentManager().getFragments()) {
            if (tab instanceof AIPracticeFragment) {
                ai = (AIPracticeFragment) tab;
            }
        }
    }

    @Test
    public void showsTheFirstPracticePageForANewUser() throws Exception {
        // Set before the activity starts, so the tab's first request already sees a new user. The
        // finally block resets it for the other tests that share the server.
        server.setFirstPractice(true);
        try {
            openTab();
            TestSupport.waitFor(() -> ai.firstInFragment != null && ai.firstInFragment.isVisible());
            // For a new user the report fragment is not created at all, not merely hidden.
            assertNull(ai.statisticsFragment);
        } finally {
            server.setFirstPractice(false);
        }
    }

    @Test
    public void showsTheReportOfAPractisedUser() throws Exception {
        start();
        assertTrue(report.isVisible());
        assertNull(ai.firstInFragment);
        assertEquals("AI学习助手", report.tvAuthor.getText().toString());
        assertEquals("【数学 有理数】", report.tvSubjectGrade.getText().toString());
        // Each subject shows its first module; a tap on the subject opens the rest.
        RecyclerView list = report.rvPracticeStatistic;
        assertNotNull(TestSupport.findText(list, "知识点掌握"));
        assertNotNull(TestSupport.findText(list, "85%"));
        assertNotNull(TestSupport.findText(list, "计算能力"));
        assertNull(TestSupport.findText(list, "有理数乘除"));
        // Tapping row 0 expands the first subject, and its extra module takes the row count from 4
        // to 5.
        list.getChildAt(0).performClick();
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 5);
        assertNotNull(TestSupport.findText(list, "有理数乘除"));
    }

    @Test
    public void switchingPagesShowsTheChosenOneAgain() throws Exception {
        start();
        // The test keeps using the same report instance afterwards, so switching pages must hide
        // it rather than destroy it.
        ai.showFirstInFragment();
        TestSupport.settle();
        assertTrue(ai.firstInFragment.isVisible());
        assertFalse(report.isVisible());
        assertNotNull(TestSupport.findText(ai.getView(), "你还没有做过AI练习，完成第一次练习后这里会显示你的练习报告"));
        ai.showStatisticsFragment();
        TestSupport.settle();
        assertTrue(report.isVisible());
        assertFalse(ai.firstInFragment.isVisible());
    }

    @Test
    public void returningFromPracticeReloadsTheReport() throws Exception {
        start();
        report.tvOpenAiStudy.performClick();
        // Robolectric records the startActivityForResult call instead of launching anything; that
        // intent is checked here and later returned as the result.
        Intent practice = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(AIPracticeMatchActivity.class.getName(), practice.getComponent().getClassName());
        assertEquals("21", practice.getStringExtra("mid"));
        // With the comment blanked, the next wait passes only after the report is fetched and
        // shown again.
        report.tvComment.setText("");
        // Delivering RESULT_OK back to the activity is what triggers the reload under test.
        shadowOf(activity).receiveResult(practice, Activity.RESULT_OK, null);
        TestSupport.waitFor(() -> COMMENT.contentEquals(report.tvComment.getText()));
    }
}
