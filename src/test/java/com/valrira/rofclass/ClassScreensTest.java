/*
 * Robolectric tests of the homework-by-day and class-message tabs in HomeworkListActivity, using a
 * shared BackendServer, real touch gestures and real network calls. Each test joins class 101 to
 * get a token, opens a tab and waits for the first page. Failures are produced by pointing the
 * rofclass.baseUrl property, which AppConfig.getBaseUrl reads on every call, at a closed port or
 * at a one-answer MockWebServer. An @After hook points it back at the shared server.
 */
package com.valrira.rofclass;

import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.valrira.rofclass.activity.HomeworkListActivity;
import com.valrira.rofclass.baseclass.BaseResponse;
import com.valrira.rofclass.bean.ClassInfoBean;
import com.valrira.rofclass.bean.ClassMessageBean;
import com.valrira.rofclass.callback.HttpCallback;
import com.valrira.rofclass.fragment.HomeworkHistoryPagerItemFragment;
import com.valrira.rofclass.net.RefreshTokenData;
import com.valrira.rofclass.net.RetrofitClient;
import com.valrira.rofclass.net.TokenStore;
import com.valrira.rofclass.view.PullToRefreshView;
import com.valrira.rofclass.view.xxlistview.XXListView;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.adapter.FragmentPagerTabAdapter;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import retrofit2.Call;
import server.BackendServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ClassScreensTest {
    private static BackendServer server;
    private HomeworkListActivity activity;
    /**
     * JUnit creates a new test instance for each method, so each test gets its own server that has
     * not been started.
     */
    private final MockWebServer other = new MockWebServer();

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.shutdown();
    }

    @After
    public void restoreBaseUrl() throws Exception {
        // Runs after every test, including failed ones, so a changed base URL cannot leak into the
        // next test.
        System.setProperty("rofclass.baseUrl", server.url());
        other.shutdown();
    }

    /** Points the base-URL setting at a closed port, or at a server answering this body. */
    private void answerWith(String body) throws Exception {
        if (body == null) {
            // Connections to port 1 on loopback are expected to be refused, so the request fails
            // with a network error, not an HTTP answer.
            System.setProperty("rofclass.baseUrl", "http://127.0.0.1:1/");
            return;
        }
        // One queued response answers one request. Because start must not run twice on one
        // MockWebServer, each test uses answerWith with a body at most once.
        other.enqueue(new MockResponse().setBody(body));
        other.start();
        System.setProperty("rofclass.baseUrl", other.url("/").toString());
    }

    /** Joins class 101 through the app's own call (which signs in first), then opens the class screen on a tab. */
    private View open(int tab) throws Exception {
        // A one-element array lets the callback set a flag that the waitFor lambda can read.
        final boolean[] joined = {false};
        // signed out as on a first start, so the sign-in stores the token the homework request reads
        TokenStore.getTokenStore().setRefreshTokenData(null);
        RetrofitClient.getAPIService().postJoinClassById("101").enqueue(new HttpCallback<BaseResponse<ClassInfoBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<ClassInfoBean>> call, BaseResponse<ClassInfoBean> res) {
                // Only an answer that carries class data counts as joined; an error leaves the
                // flag false.
                joined[0] = res.getData() != null;
            }

            @Override
            public void onError(int errno, String strMsg) {
            }
        });
        TestSupport.waitFor(() -> joined[0]);
        activity = Robolectric.buildActivity(HomeworkListActivity.class).setup().get();
        ((TabLayout) activity.findViewById(R.id.tl_homework)).getTabAt(tab).select();
        // no frames are drawn here: let the pager's scroll to the tab run out as drawn frames would
        shadowOf(getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        activity.findViewById(R.id.vp_homework).computeScroll();
        TestSupport.settle();
        return page(tab);
    }

    /** The class messages tab once its first page has arrived. */
    private XXListView messages() throws Exception {
        XXListView list = (XXListView) open(2).findViewById(R.id.xxListView_classMessage);
        // Tab 2 holds the messages, and 10 rows is one full first page.
        TestSupport.waitFor(() -> rows(list) == 10);
        TestSupport.settle();
        return list;
    }

    private View page(int tab) {
        ViewPager pager = (ViewPager) activity.findViewById(R.id.vp_homework);
        return ((FragmentPagerTabAdapter) pager.getAdapter()).getItem(tab).getView();
    }

    private static int rows(ListView list) {
        // Header and footer views count as adapter items; e.g. 10 messages plus the load-more
        // footer give getCount 11 and 10 rows.
        return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now, and the final 0 is the meta state. Sending
        // through dispatchTouchEvent lets parent views intercept the touch.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    private static String day(int ago) {
        // The L suffix keeps the product a long: for 25 days, int arithmetic would give
        // 2,160,000,000, which is past Integer.MAX_VALUE.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(System.currentTimeMillis() - ago * 86400000L));
    }

    @Test
    public void homeworkShowsDaysAndLoadsTheNextPageOnPullUp() throws Exception {
        View page = open(0);
        ListView days = (ListView) page.findViewById(R.id.lv_homeworkbytime);
        TestSupport.waitFor(() -> rows(days) == 3);
        // Dates are compared as day(0), today's date, so the check holds on any run date.
        assertNotNull(TestSupport.findText(days, day(0)));
        assertNotNull(TestSupport.findText(days.getChildAt(0), "预习第三章"));
        assertNotNull(TestSupport.findText(days.getChildAt(1), "课文朗读"));

        View pull = page.findViewById(R.id.PtrRefresh_element);
        // Selecting the last of the 3 rows puts the list at its end, where an upward drag loads
        // more instead of scrolling.
        days.setSelection(2);
        TestSupport.settle();
        drag(pull, 0.5f, 0.8f, 0.5f, 0.1f);
        TestSupport.waitFor(() -> rows(days) == 5);
        // Scrolls to the new last row so that its view exists for findText.
        days.setSelection(4);
        TestSupport.settle();
        assertNotNull(TestSupport.findText(days, "单元复习"));

        ListView homework = (ListView) page(1).findViewById(R.id.lv_homeworkbytime);
        // Tab 1 is checked without waiting, so it must have loaded while tab 0 was open.
        assertEquals(3, rows(homework));
        View today = homework.getChildAt(0);
        assertNotNull(TestSupport.findText(today, "有理数练习"));
        assertNotNull(TestSupport.findText(today, "古诗默写"));
    }

    @Test
    public void classMessagesShowTheFirstPageAndLoadMoreAppends() throws Exception {
        XXListView list = messages();
        assertNotNull(TestSupport.findText(list, "明天上午有英语听写"));
        // Clicking the footer requests page 2, which is appended after page 1: 10 + 10 rows.
        list.footerText.performClick();
        TestSupport.waitFor(() -> rows(list) == 20);
    }

    @Test
    public void failedLoadMoreReleasesTheFooter() throws Exception {
        XXListView list = messages();
        answerWith(null);
        list.footerText.performClick();
        // The footer going back to its idle label shows the failed request has ended.
        TestSupport.waitFor(() -> "加载更多".contentEquals(list.footerText.getText()));
        assertEquals(10, rows(list));
        // The failed page is asked for again.
        System.setProperty("rofclass.baseUrl", server.url());
        list.footerText.performClick();
        TestSupport.waitFor(() -> rows(list) == 20);
        shadowOf(getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        // An answer without data releases the footer too.
        answerWith("{\"code\":0,\"msg\":\"\",\"time\":1}");
        list.footerText.performClick();
        TestSupport.waitFor(() -> "加载更多".contentEquals(list.footerText.getText()));
    }

    @Test
    public void failedHomeworkLoadsEndTheirLoadingState() throws Exception {
        View page = open(0);
        ListView days = (ListView) page.findViewById(R.id.lv_homeworkbytime);
        TestSupport.waitFor(() -> rows(days) == 3);
        PullToRefreshView pull = (PullToRefreshView) page.findViewById(R.id.PtrRefresh_element);
        days.setSelection(2);
        TestSupport.settle();
        // The URL is changed only after the first page has loaded, so only the pull-up request
        // fails.
        answerWith(null);
        drag(pull, 0.5f, 0.8f, 0.5f, 0.1f);
        // refreshing turning false means the failure ended the pull's loading state.
        TestSupport.waitFor(() -> !pull.refreshing);
        // The failed page is asked for again.
        System.setProperty("rofclass.baseUrl", server.url());
        drag(pull, 0.5f, 0.8f, 0.5f, 0.1f);
        TestSupport.waitFor(() -> rows(days) == 5);

        // An expired session, and an answer that can't be read, end the loading with a message.
        HomeworkHistoryPagerItemFragment fragment = (HomeworkHistoryPagerItemFragment)
                ((FragmentPagerTabAdapter) ((ViewPager) activity.findViewById(R.id.vp_homework)).getAdapter()).getItem(0);
        // This token sends the next reload down the session-expired path that the toast reports.
        TokenStore.getTokenStore().setRefreshTokenData(new RefreshTokenData("expired", null));
        fragment.initData();
        TestSupport.waitFor(() -> "登录已过期，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        // The loading dialog must close again after each failure.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        answerWith("{\"code\":0,\"data\":{\"homeworks\":[{\"date\":\"2024-01-01\"}]}}");
        fragment.initData();
        TestSupport.waitFor(() -> "连接服务器失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void swipeDeletesAMessageAndMarksOneRead() throws Exception {
        XXListView list = messages();
        // A leftward swipe on row 1, from 80% to 5% of its width, reveals the row's action
        // buttons.
        drag(list.getChildAt(1), 0.8f, 0.5f, 0.05f, 0.5f);
        ((ViewGroup) ((ViewGroup) list.getChildAt(1)).getChildAt(0)).getChildAt(0).performClick();
        // The nested first child tapped above acts as delete; the row count and the toast confirm
        // it.
        TestSupport.waitFor(() -> rows(list) == 9);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // Reads page 1 straight from the server: the count falls to 25 and id 2 is now first, so
        // the deletion reached the server.
        ClassMessageBean onServer = RetrofitClient.getAPIService().getClassMessageData(1).execute().body().getData();
        assertEquals("25", onServer.getCount());
        assertEquals("2", onServer.getMessages().get(0).getId());
        // After the deletion, row 1 holds a different message, which is still unread.
        TestSupport.settle();
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.view_unread).getVisibility());

        drag(list.getChildAt(1), 0.8f, 0.5f, 0.05f, 0.5f);
        // The second swipe reveals the mark-read action, found by its label.
        TestSupport.findText(list.getChildAt(1), "已读").performClick();
        TestSupport.waitFor(() -> list.getChildAt(1).findViewById(R.id.view_unread).getVisibility() == View.INVISIBLE);
        onServer = RetrofitClient.getAPIService().getClassMessageData(1).execute().body().getData();
        // Status "1" on the server is the read state behind the hidden marker.
        assertEquals("1", onServer.getMessages().get(0).getStatus());
    }

    /** Drags a finger across a view on the screen (through the tab pager), points given as fractions of its size. */
    private void drag(View view, float x0, float y0, float x1, float y1) throws Exception {
        // Converts fractions to window pixels using the view's top-left corner in the window; e.g.
        // x0 0.5 on a 360-pixel-wide view at x 0 gives 180.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float w = view.getWidth();
        float h = view.getHeight();
        // Events go to the decor view rather than the target, so the ViewPager and pull view can
        // intercept them as they would a real finger.
        View screen = activity.getWindow().getDecorView();
        touch(screen, MotionEvent.ACTION_DOWN, at[0] + x0 * w, at[1] + y0 * h);
        // A move a quarter of the way along comes before the end point, so the gesture arrives in
        // two steps; e.g. y going from 0.8 to 0.1 passes through 0.625.
        touch(screen, MotionEvent.ACTION_MOVE, at[0] + (3 * x0 + x1) / 4 * w, at[1] + (3 * y0 + y1) / 4 * h);
        touch(screen, MotionEvent.ACTION_MOVE, at[0] + x1 * w, at[1] + y1 * h);
        // UP at the end point completes the gesture, and settle then runs the work it triggered.
        touch(screen, MotionEvent.ACTION_UP, at[0] + x1 * w, at[1] + y1 * h);
        TestSupport.settle();
    }
}
