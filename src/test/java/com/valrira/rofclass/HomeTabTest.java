/*
 * Starts MainActivity against a backend server shared by the class and checks the home tab
 * fragment. The checks cover its banner, subject bar, textbook line, sections, articles and VIP
 * gate. start() finds the home fragment, waitLoaded() waits until every asynchronous part has
 * arrived, and pull() drives the refresh layout with a touch gesture. Some tests point the app at
 * another server through the rofclass.baseUrl property or change the server's VIP state. They
 * restore both in finally, because every test in the class shares the server.
 */
package com.valrira.rofclass;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.valrira.rofclass.activity.ArtcleConsultationActivity;
import com.valrira.rofclass.activity.MainActivity;
import com.valrira.rofclass.activity.SyncCourseActivity;
import com.valrira.rofclass.activity.WebDisActivity;
import com.valrira.rofclass.fragment.NewHostFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    private static BackendServer server;
    private MainActivity activity;
    private NewHostFragment home;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.shutdown();
    }

    /** Starts the app and waits until the home data, the sections and the articles have arrived. */
    private void start() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home fragment must be the first fragment in the activity's fragment manager.
        home = (NewHostFragment) activity.getSupportFragmentManager().getFragments().get(0);
        waitLoaded(null);
    }

    private void waitLoaded(final RecyclerView.Adapter before) throws Exception {
        // Passing the previous article adapter makes the wait end only after a reload installs a
        // new adapter; with null, the first load is enough. The other checks make sure the quiz,
        // the recommendations and the sync version text have all arrived.
        TestSupport.waitFor(() -> home.articleAdapter != null && home.articleAdapter != before
                && home.funquizAdapter != null && home.vfRecom.getChildCount() > 0
                && home.tvSyncVersion.getText().length() > 0);
        TestSupport.settle();
    }

    private static void tap(View target, View child) {
        // Aims at the child's centre in the list's coordinates; for example, a child at x 0 with
        // width 200 is hit at x 100.
        float x = child.getX() + child.getWidth() / 2f, y = child.getY() + child.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // The events go to the list rather than the child, so the list's item touch handling sees
        // a tap. Down and up land at the same point 50 ms apart.
        target.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        target.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private void pull() {
        long t = SystemClock.uptimeMillis();
        // Down at 10, through 300 and 400, released at 400, with 20 ms per step.
        int[] ys = {10, 300, 400, 400};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            home.crlRefresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, actions[i], 100, ys[i], 0));
        }
    }

    private String syncVersion() {
        return home.tvSyncVersion.getText().toString();
    }

    @Test
    public void showsTheHomeSections() throws Exception {
        start();
        View root = home.getView();
        assertEquals(3, ((ViewPager) home.cbBanner.getChildAt(0)).getAdapter().getCount());
        assertTrue(home.ivCourse5.isShown() && home.ivArt5.isShown());
        // The art answer shows the meditation and article blocks (the condition was inverted).
        assertTrue(home.art_linearLayout1.isShown() && home.art_linearLayout2.isShown());
        assertEquals(3, home.rvSubject.getAdapter().getItemCount());
        assertTrue(home.rvSubject.getChildAt(0).isSelected());
        assertEquals("人教版七年级上册", syncVersion());
        assertNotNull(TestSupport.findText(root, "你的学习压力有多大"));
        assertNotNull(TestSupport.findText(root, "睡前放松"));
        assertNotNull(TestSupport.findText(root, "如何制定暑假学习计划"));
        assertNotNull(TestSupport.findText(root, "初升高数学衔接"));
        assertEquals(3, home.ArticleConsultation_recyclerView.getAdapter().getItemCount());
        assertEquals(3, home.vfRecom.getChildCount());
        assertNotNull(TestSupport.findText(home.vfRecom, "一元二次方程"));
    }

    @Test
    public void choosingASubjectShowsItsTextbook() throws Exception {
        start();
        // Row 1 must switch the bar to its own textbook.
        tap(home.rvSubject, home.rvSubject.getChildAt(1));
        TestSupport.waitFor(() -> syncVersion().equals("北师大版七年级上册"));
        assertTrue(home.rvSubject.getChildAt(1).isSelected());
        // A subject without a textbook forgets the last version and grade.
        tap(home.rvSubject, home.rvSubject.getChildAt(2));
        TestSupport.waitFor(() -> syncVersion().equals("赶紧去选择教材学习吧"));
        home.rlToSyncCourse.performClick();
        Intent sync = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(SyncCourseActivity.class.getName(), sync.getComponent().getClassName());
        assertEquals(3, sync.getIntExtra("subject_id", 0));
        // getIntExtra defaults to 0 here, so reading -1 proves the extras were put as -1 rather
        // than left out.
        assertEquals(-1, sync.getIntExtra("version_id", 0));
        assertEquals(-1, sync.getIntExtra("grade_id", 0));
    }

    @Test
    public void pullReloadsWithoutPilingUpRows() throws Exception {
        start();
        tap(home.rvSubject, home.rvSubject.getChildAt(1));
        TestSupport.waitFor(() -> syncVersion().equals("北师大版七年级上册"));
        pull();
        // Waiting for a new article adapter proves that the pull caused a full reload.
        waitLoaded(home.articleAdapter);
        assertEquals(0f, home.canContentView.getTranslationY(), 0f);
        // Counts equal to the first load show that the reload replaced the rows instead of adding
        // to them.
        assertEquals(3, home.vfRecom.getChildCount());
        assertEquals(3, home.rvSubject.getAdapter().getItemCount());
        // The reload shows the first subject again, in the bar too.
        assertEquals("人教版七年级上册", syncVersion());
        assertTrue(home.rvSubject.getChildAt(0).isSelected() && !home.rvSubject.getChildAt(1).isSelected());
    }

    @Test
    public void errorStatusesLeaveTheSectionsShown() throws Exception {
        start();
        MockWebServer failing = new MockWebServer();
        // Four 500 answers, one for each request the two loads below send.
        for (int i = 0; i < 4; i++) {
            failing.enqueue(new MockResponse().setResponseCode(500));
        }
        failing.start();
        try {
            // The base address comes from this property, so both calls go to the failing server.
            // finally restores the shared server even if the wait times out.
            System.setProperty("rofclass.baseUrl", failing.url("/").toString());
            home.loadSections();
            home.loadLastLearnSync("1");
            TestSupport.waitFor(() -> failing.getRequestCount() == 4);
            TestSupport.settle();
        } finally {
            System.setProperty("rofclass.baseUrl", server.url());
            failing.shutdown();
        }
        // After the failures, the earlier sections and sync version must still be shown.
        assertNotNull(TestSupport.findText(home.getView(), "你的学习压力有多大"));
        assertEquals("人教版七年级上册", syncVersion());
    }

    @Test
    public void articleTapOpensItsLink() throws Exception {
        start();
        RecyclerView articles = home.ArticleConsultation_recyclerView;
        articles.getChildAt(1).findViewById(R.id.article_item_container).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebDisActivity.class.getName(), web.getComponent().getClassName());
        // Row 1's link comes from the article data the backend served.
        assertEquals("http://static.media.example/article/72.html", web.getStringExtra("jump_url"));
    }

    @Test
    public void moreShowsTheVipDialogUnlessVip() throws Exception {
        start();
        home.ArticleConsultation_more.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(TestSupport.findText(dialog.getWindow().getDecorView(), "会员专享"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Makes the account a member on the shared server. The reset in finally means later tests
        // see a non-member again.
        server.setVip(true, "2", 30);
        try {
            // A refresh fetches the new membership, and the test waits for isVip before tapping
            // again.
            home.onRefresh();
            TestSupport.waitFor(() -> home.isVip);
            home.ArticleConsultation_more.performClick();
            assertEquals(ArtcleConsultationActivity.class.getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        } finally {
            server.setVip(false, "0", 0);
        }
    }
}
