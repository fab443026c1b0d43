package com.valrira.rofclass;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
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
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SafeEducationTabTest {
    private static BackendServer server;
    private MainActivity activity;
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
        for (Fragment tab : activity.getSupportFragmentManager().getFragments()) {
            if (tab instanceof SafeEducationFragment) {
                safe = (SafeEducationFragment) tab;
            }
        }
        try {
        TestSupport.waitFor(() -> safe.rvArticle.getChildCount() == 3 && safe.rvVideo.getChildCount() > 0);
        } catch (AssertionError e) { throw new AssertionError(safe.rvArticle.getAdapter().getItemCount() + " " + safe.rvVideo.getAdapter().getItemCount() + dbg(safe.getView()) + " rv " + safe.rvArticle.getWidth() + "x" + safe.rvArticle.getHeight() + " shown " + safe.rvArticle.isShown() + " lm " + safe.rvArticle.getLayoutManager() + " act " + TestSupport.dump(activity.getWindow().getDecorView())); }
    }

    static String dbg(View v) { String r = v.getClass().getSimpleName() + "/" + v.getVisibility() + "/" + v.getWidth() + "x" + v.getHeight(); if (v instanceof android.view.ViewGroup) { r += "["; for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) r += dbg(((android.view.ViewGroup) v).getChildAt(i)) + ","; r += "]"; } return r; }

    private static void tap(View target, View child) {
        float x = child.getX() + child.getWidth() / 2f, y = child.getY() + child.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        target.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        target.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static String safetyIndex() throws Exception {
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
        assertNotNull(TestSupport.findText(safe.rvArticle, "学会保护自己"));
    }

    @Test
    public void aVideoTapShowsTheNoticeToOthers() throws Exception {
        start();
        safe.rvVideo.getChildAt(0).performClick();
        AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(notice.isShowing());
        notice.findViewById(R.id.tv_i_know).performClick();
        assertTrue(!notice.isShowing());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aMemberOnMobileDataIsAskedFirst() throws Exception {
        server.setVip(true, "2", 30);
        try {
            start();
        } finally {
            server.setVip(false, "0", 0);
        }
        safe.rvVideo.getChildAt(1).performClick();
        // Robolectric's network is mobile data and the data switch is off: the player does not start.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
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
        assertTrue(safetyIndex().contains("\"hits\":\"86\""));
        tap(safe.rvArticle, safe.rvArticle.getChildAt(1));
        Intent page = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(WebDisActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://static.media.example/safety/652.html", page.getStringExtra("jump_url"));
        assertEquals("校园防欺凌指南", page.getStringExtra("title"));
        TestSupport.waitFor(() -> safetyIndex().contains("\"hits\":\"87\""));
    }
}
