/*
 * Hosts course fragments in a SubjectDetailActivity by committing them into the content frame. The
 * tests then drive the fragments through visibility hints, pull-to-refresh gestures and row clicks
 * against a backend server started once for the class. host() creates the activity once per test
 * and adds each fragment with commitNow, so its views and bound fields exist as soon as host()
 * returns. Loading is tracked through each fragment's dataLoaded flag and adapter fields, with
 * TestSupport waiting and settling between steps.
 */
package com.valrira.rofclass;

import android.app.Dialog;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.Gson;
import com.valrira.rofclass.activity.SubjectDetailActivity;
import com.valrira.rofclass.bean.SubjectDetailBean;
import com.valrira.rofclass.fragment.CourseListItemFragment;
import com.valrira.rofclass.fragment.CoursePagerItemFragment;
import com.valrira.rofclass.fragment.DoExerciseFragment;
import com.valrira.rofclass.fragment.HostFragment;
import com.valrira.rofclass.fragment.HotCourseListItemFragment;
import com.valrira.rofclass.fragment.LookExerciseFragment;
import com.valrira.rofclass.fragment.MyCourseFragment;
import com.valrira.rofclass.fragment.StudyPlanFragment;
import com.valrira.rofclass.net.TokenStore;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The course pages have no host in the code: each is hosted here in a plain activity of the app. */
@RunWith(RobolectricTestRunner.class)
public class CoursePagesTest {
    private static BackendServer server;
    /**
     * The first host() call of a test creates it, and every fragment that test adds reuses it.
     */
    private SubjectDetailActivity activity;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.shutdown();
    }

    private <F extends Fragment> F host(F fragment) {
        if (activity == null) {
            activity = Robolectric.buildActivity(SubjectDetailActivity.class).setup().get();
        }
        // commitNow runs the transaction synchronously. With a plain commit, getView() and the
        // bound fields could still be null when the test reads them.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    private static void pull(View layout) {
        long t = SystemClock.uptimeMillis();
        // Down at y 10, moves to 300 and 400, up at 400: a 390-pixel downward drag at x 100. Each
        // event comes 20 ms after the previous one, and all share the down time t.
        int[] ys = {10, 300, 400, 400};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, actions[i], 100, ys[i], 0));
        }
    }

    @Test
    public void pagerItemShowsItsModulesChaptersWhenShownAndOnPull() throws Exception {
        final CoursePagerItemFragment page = host(CoursePagerItemFragment.newInstance(1));
        // The page starts its load once it is marked as visible to the user.
        page.setUserVisibleHint(true);
        TestSupport.waitFor(() -> page.getDataLoaded());
        TestSupport.settle();
        // Module 1 yields two chapters. One of them must show the progress text 已学 6/12 节, and
        // 古诗词鉴赏 must not appear on this page.
        assertEquals(2, page.rvCourse.getAdapter().getItemCount());
        assertNotNull(TestSupport.findText(page.getView(), "有理数"));
        assertNotNull(TestSupport.findText(page.getView(), "已学 6/12 节"));
        assertNull(TestSupport.findText(page.getView(), "古诗词鉴赏"));
        assertEquals(View.GONE, page.layoutBlank.getVisibility());

        // Clearing the flag lets the wait below detect the reload started by the pull, rather than
        // the earlier load.
        page.setDataLoaded(false);
        pull(page.crlRefresh);
        // Right after the gesture the list is still pushed down by the drag. Its offset must
        // return to 0 once the reload finishes.
        assertTrue(page.rvCourse.getTranslationY() > 0);
        TestSupport.waitFor(() -> page.getDataLoaded() && page.rvCourse.getTranslationY() == 0);
        assertEquals(2, page.rvCourse.getAdapter().getItemCount());

        // Module 3 returns no chapters, so the blank layout with 暂无课程 must be shown.
        final CoursePagerItemFragment empty = host(CoursePagerItemFragment.newInstance(3));
        empty.setUserVisibleHint(true);
        TestSupport.waitFor(() -> empty.getDataLoaded());
        assertEquals(View.VISIBLE, empty.layoutBlank.getVisibility());
        assertNotNull(TestSupport.findText(empty.getView(), "暂无课程"));
    }

    @Test
    public void listItemShowsTheChosenSubCategoryAndANonMemberGetsTheNotice() throws Exception {
        SubjectDetailBean.CourseEntity[] courses = new Gson().fromJson("["
                + "{id:'11',mid:1,title:'函数初步',videos:'8',total_videos:'10',complete_videos:'3',q_num:'20'},"
                + "{id:'21',mid:2,title:'几何入门',videos:'5',total_videos:'6',complete_videos:'1',q_num:'12'}]",
                SubjectDetailBean.CourseEntity[].class);
        CourseListItemFragment subCategory = new CourseListItemFragment();
        // With 2 as the chosen sub-category, only the course with mid 2 is kept, so two courses
        // shrink to one.
        subCategory.addCourses(Arrays.asList(courses), 2, false, 0);
        assertEquals("几何入门", subCategory.courses.get(0).getTitle());
        assertEquals(1, subCategory.courses.size());
        // No token yet (a first start): the VIP request still goes out and the app signs in by itself.
        TokenStore.getTokenStore().setRefreshTokenData(null);
        CourseListItemFragment list = new CourseListItemFragment();
        // -1 keeps every course, so both rows appear once the fragment is hosted.
        list.addCourses(Arrays.asList(courses), -1, false, 0);
        final CourseListItemFragment shown = host(list);
        // The wait ends once the fragment has set an adapter on the module list.
        TestSupport.waitFor(() -> shown.rvModuleCourse.getAdapter() != null);
        TestSupport.settle();
        assertEquals(2, shown.rvModuleCourse.getAdapter().getItemCount());
        assertNotNull(TestSupport.findText(shown.getView(), "几何入门"));
        assertNotNull(TestSupport.findText(shown.getView(), "函数初步"));

        // A non-member tapping a chapter gets the notice dialog, and no activity is started.
        shown.rvModuleCourse.getChildAt(0).performClick();
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        assertNotNull(TestSupport.findText(notice.getWindow().getDecorView(), "购买课程后即可学习该章节"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        TestSupport.findText(notice.getWindow().getDecorView(), "我知道了").performClick();
        assertTrue(!notice.isShowing());
        // The dialog object is reused: after 我知道了 hides it, a second tap shows the same instance
        // again.
        shown.rvModuleCourse.getChildAt(0).performClick();
        assertTrue(notice.isShowing());
    }

    @Test
    public void exerciseAndFieldsOnlyPagesInflateAndBind() {
        // Each of these pages only needs to inflate and bind. The asserted fields are non-null
        // once commitNow returns.
        assertNotNull(host(new LookExerciseFragment()).webviewContent);
        assertNotNull(host(new DoExerciseFragment()).scrollView);
        HostFragment home = host(new HostFragment());
        // The header and the content view must both sit directly inside crlRefresh.
        assertSame(home.crlRefresh, home.canRefreshHeader.getParent());
        assertSame(home.crlRefresh, home.canContentView.getParent());
        assertNotNull(host(new HotCourseListItemFragment()).rvHotCourse);
        assertNotNull(host(new StudyPlanFragment()).tvNoplan);
        assertNotNull(host(new MyCourseFragment()).fabShopcar);
    }
}
