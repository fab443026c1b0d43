/*
 * Tests the safety education tab of MainActivity: its video and article lists, pull-to-refresh,
 * the notice a non-member gets on tapping a video, the mobile data prompt for members, and the hit
 * count recorded when an article is opened. start() finds the SafeEducationFragment after the tab
 * switch and waits until both lists have rows, because their data arrives asynchronously. The
 * tests read the fragment's fields rvVideo, rvArticle, crlRefresh and canRefreshHeader directly.
 * safetyIndex fetches the server's safety index with a separate OkHttpClient, so hit counts are
 * checked without going through the app.
 */
package com.valrira.rofclass;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.valrira.rofclass.activity.MainActivity;
import com.valrira.rofclass.activity.VideoFullActivity;
import com.valrira.rofclass.activity.WebDisActivity;
import com.valrira.rofclass.fragment.SafeEducationFragment;
import com.valrira.rofclass.net.TokenStore;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import prefs.PrefsHelper;
import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SafeEducationTabTest {
    private static BackendServer server;
    private MainActivity activity;
    /**
     * Set by start() and read by every test. If no SafeEducationFragment is found it stays null,
     * and the wait in start() dereferences it.
     */
    private SafeEducationFragment safe;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.shutdown();
    }

    /** Starts the app, switches to the safety tab and waits for its videos and articles. */
    private void start() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.tab_safe).performClick();
        TestSupport.settle();
        // Scans every fragment, because the manager also holds other tabs' fragments. The last
        // match wins.
        for (Fragment tab : activity.getSupportFragmentManager().getFragments()) {
            if (tab instanceof SafeEducationFragment) {
                safe = (SafeEducationFragment) tab;
            }
        }
        // Three articles, plus laid-out rows in both lists, guarantee that getChildAt returns real
        // children for the taps.
        TestSupport.waitFor(() -> safe.rvArticle.getAdapter() != null && safe.rvArticle.getAdapter().getItemCount() == 3
                && safe.rvArticle.getChildCount() > 0 && safe.rvVideo.getChildCount() > 0);
    }

    /**
     * Sends a down and an up 50 ms apart at the child's centre, dispatched to target, so the
     * list's own touch handling sees the tap. getX and getY are relative to the parent, so a child
     * at x 0 with width 200 is tapped at x 100.
     */
    private static void tap(View target, View child) {
        float x = child.getX() + child.getWidth() / 2f, y = child.getY() + child.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        target.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        target.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static String safetyIndex() throws Exception {
        // Uses the token the app currently holds, so it is only called after start() has loaded
        // the tab.
        String url = server.url() + "safety/index?token=" + TokenStore.getTokenStore().getToken();
        return new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string();
    }

    @Test
    public void listsTheVideosAndArticles() throws Exception {
        start();
        assertEquals(4, safe.rvVideo.getAdapter().getItemCount());
        assertEquals(3, safe.rvArticle.getAdapter().getItemCount());
        assertNotNull(TestSupport.findText(safe.rvVideo, "防溺水安全"));
        assertNotNull(TestSupport.findText(safe.rvArticle, "暑期防溺水六不准"));
        assertNotNull(TestSupport.findText(safe.rvArticle, "远离危险水域"));
    }

    @Test
    public void aPullReloadsAndEndsTheRefresh() throws Exception {
        start();
        final RecyclerView.Adapter before = safe.rvArticle.getAdapter();
        long t = SystemClock.uptimeMillis();
        // Presses at y 10, moves to 300 and then 400, and releases at 400, all at x 100. That is a
        // 390 px drag, with steps 20 ms apart.
        int[] ys = {10, 300, 400, 400};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            safe.crlRefresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, actions[i], 100, ys[i], 0));
        }
        assertEquals(View.VISIBLE, safe.canRefreshHeader.getVisibility());
        // The reload is expected to install a new adapter, so comparing identity tells fresh data
        // from the old list.
        TestSupport.waitFor(() -> safe.rvArticle.getAdapter() != before && safe.rvArticle.getAdapter().getItemCount() == 3);
        assertEquals(View.INVISIBLE, safe.canRefreshHeader.getVisibility());
    }

    @Test
    public void aVideoTapShowsTheNoticeToOthers() throws Exception {
        start();
        safe.rvVideo.getChildAt(0).performClick();
        AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(notice.isShowing());
        notice.findViewById(R.id.tv_i_know).performClick();
        assertFalse(notice.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aMemberOnMobileDataIsAskedFirst() throws Exception {
        // Membership only needs to hold while start() loads the list, so it is reset right after,
        // even if start() fails. The taps that follow rely on the membership the app loaded during
        // start().
        server.setVip(true, "2", 30);
        try {
            start();
        } finally {
            server.setVip(false, "0", 0);
        }
        safe.rvVideo.getChildAt(1).performClick();
        // Robolectric's network is mobile data and the data switch is off: the player does not start.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("当前无wifi，是否允许用流量播放", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        // With the switch on it plays and warns about the data use.
        PrefsHelper.putBoolean(activity, "CARD_NET_SWITCH", true);
        safe.rvVideo.getChildAt(1).performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoFullActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("pl0602", play.getStringExtra("pl_id"));
        assertEquals("您正在使用流量观看", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anArticleTapOpensItAndCountsTheHit() throws Exception {
        start();
        // The article shows 120 hits before the tap and 121 after it, so opening the article is
        // expected to add exactly one hit on the server.
        assertTrue(safetyIndex().contains("\"hits\":\"120\""));
        tap(safe.rvArticle, safe.rvArticle.getChildAt(0));
        // The article is opened with startActivityForResult, so it is read from that queue.
        Intent page = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(WebDisActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://static.media.example/safety/651.html", page.getStringExtra("jump_url"));
        assertEquals("暑期防溺水六不准", page.getStringExtra("title"));
        TestSupport.waitFor(() -> safetyIndex().contains("\"hits\":\"121\""));
    }
}
