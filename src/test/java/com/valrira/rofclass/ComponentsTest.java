/*
 * Exercises app adapters, a drawable wrapper, a share helper and a task-claim list inside a real
 * SearchActivity under Robolectric, against a backend server started once for the class. Each test
 * builds a host activity with host(), puts its own list into the activity's title container with
 * show(), forces a 1080×1920 layout with lay(), and checks rows by their text with assertRows().
 * Click and scheduled callbacks write into the taps list, so the order in which they fired can be
 * asserted. show() and lay() use the root that host() sets, so host() must come first.
 */
package com.valrira.rofclass;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.valrira.rofclass.activity.SearchActivity;
import com.valrira.rofclass.adapter.RvCourseDetailAdapter;
import com.valrira.rofclass.bean.OrderBean;
import com.valrira.rofclass.bean.StorageBean;
import com.valrira.rofclass.bean.SubjectDetailBean;
import com.valrira.rofclass.bean.TaskListBean;
import com.valrira.rofclass.bean.Teacher;
import com.valrira.rofclass.bean.UserInfo;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import app.adapter.FaceAdapter;
import app.adapter.LelinkDeviceAdapter;
import app.adapter.MessageAdapter;
import app.adapter.NumberGridAdapter;
import app.adapter.OrderAdapter;
import app.adapter.StorageAdapter;
import app.adapter.TaskAdapter;
import app.adapter.TeacherAdapter;
import app.adapter.RankingAdapter;
import app.ui.DrawableWrapper;
import app.ui.ShareHelper;
import eventbus.EventBus;
import eventbus.EventSubscriber;
import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Components nobody creates yet, used as their API says in an app activity. */
@RunWith(RobolectricTestRunner.class)
public class ComponentsTest {
    /**
     * Static so one server outlives every test method; it is started in startServer and shut down
     * in stopServer.
     */
    private static BackendServer server;
    /**
     * JUnit makes a new instance for each test method, so each test starts with an empty list.
     */
    private final List<String> taps = new ArrayList<>();
    /**
     * This is the parent of the activity's tv_title view. host() sets it, and show() and lay()
     * dereference it, so they fail if host() was not called first.
     */
    private ViewGroup root;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.shutdown();
    }

    /**
     * Gson parses through a lenient reader, so the test strings may use unquoted keys and single
     * quotes. The TypeToken keeps the generic element type, such as List<Teacher>.
     */
    private static <T> T json(String text, TypeToken<T> type) {
        return new Gson().fromJson(text, type.getType());
    }

    private Context host() {
        // Builds and fully sets up a fresh SearchActivity on every call. The layout that holds
        // tv_title becomes the container the tests fill.
        root = (ViewGroup) Robolectric.buildActivity(SearchActivity.class).setup().get().findViewById(R.id.tv_title).getParent();
        return root.getContext();
    }

    private <V extends ViewGroup> V show(V list) {
        if (list instanceof RecyclerView) {
            ((RecyclerView) list).setLayoutManager(new LinearLayoutManager(list.getContext()));
        }
        // Keeps child 0 and drops everything after it, so a list shown earlier is replaced rather
        // than stacked. With only one child the count is 0 and nothing is removed.
        root.removeViews(1, root.getChildCount() - 1);
        // -1 is MATCH_PARENT in both directions, so the list takes the full size that lay() gives
        // the root.
        root.addView(list, new LinearLayout.LayoutParams(-1, -1));
        return list;
    }

    private ViewGroup lay(ViewGroup list) {
        // Measures the whole container at exactly 1080 by 1920 pixels and lays it out. This makes
        // RecyclerView and ListView create their row views without a window.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return list;
    }

    private static void assertRows(ViewGroup list, String... texts) {
        // The child count must match exactly, so a leftover extra row and a missing row both fail.
        // Row i is then searched for texts[i], in order.
        assertEquals(texts.length, list.getChildCount());
        for (int i = 0; i < texts.length; i++) {
            assertNotNull(texts[i], TestSupport.findText(list.getChildAt(i), texts[i]));
        }
    }

    @Test
    public void recyclerAdaptersShowRowsAndReportTaps() {
        RecyclerView devices = show(new RecyclerView(host()));
        LelinkDeviceAdapter lelink = new LelinkDeviceAdapter(devices, R.layout.item_task);
        lelink.setDevices(Arrays.asList(new LelinkServiceInfo("客厅电视", "u1"), new LelinkServiceInfo("卧室电视", "u2")));
        // The selected device is a new object with the same name and id. The second row must still
        // show as selected, so selection is matched by value, not by identity.
        lelink.setSelectedDevice(new LelinkServiceInfo("卧室电视", "u2"));
        lelink.setItemClickListener((position, device) -> taps.add(position + device.getName()));
        devices.setAdapter(lelink);
        assertRows(lay(devices), "客厅电视", "卧室电视");
        assertTrue(devices.getChildAt(1).findViewById(R.id.tv_title).isSelected());
        // The click on row 1's title must reach the listener as position 1 with its device, which
        // gives the entry 1卧室电视.
        devices.getChildAt(1).findViewById(R.id.tv_title).performClick();

        RecyclerView teachers = show(new RecyclerView(devices.getContext()));
        TeacherAdapter teacher = new TeacherAdapter(teachers.getContext(), json("[{nick:'王老师',subject:'数学'},"
                + "{nick:'赵老师',subject:'语文'}]", new TypeToken<List<Teacher>>() {}));
        teacher.setItemClickListener((view, position) -> taps.add("teacher" + position));
        teachers.setAdapter(teacher);
        assertRows(lay(teachers), "王老师", "赵老师");
        // A click on the whole row reports position 1. The next assertion checks that both taps
        // arrived in order.
        teachers.getChildAt(1).performClick();
        assertEquals(Arrays.asList("1卧室电视", "teacher1"), taps);

        RecyclerView courses = show(new RecyclerView(devices.getContext()));
        courses.setAdapter(new RvCourseDetailAdapter(courses.getContext(), json("[{title:'一元一次方程',videos:'8',"
                + "total_videos:'10',complete_videos:'3'}]", new TypeToken<List<SubjectDetailBean.CourseEntity>>() {}), true));
        assertRows(lay(courses), "一元一次方程");

        // A holder that showed a paid order shows no pay time for an unpaid one.
        OrderAdapter orders = new OrderAdapter(json("[{orderid:'A1',pay_time:'2024-01-01 10:00'},{orderid:'A2'}]",
                new TypeToken<List<OrderBean.DataEntity>>() {}), courses.getContext());
        // The holder is created and bound by hand, without a list, so the same holder can be bound
        // to two positions one after the other.
        OrderAdapter.OrderViewHolder order = orders.onCreateViewHolder(courses, 0);
        orders.onBindViewHolder(order, 0);
        orders.onBindViewHolder(order, 1);
        // Binding position 1 after position 0 must clear the text left by A1, so the pay time
        // reads as an empty string.
        assertEquals("", order.payTimeText.getText().toString());
    }

    @Test
    public void listAdaptersShowRows() {
        Context context = host();
        ListView storage = show(new ListView(context));
        storage.setAdapter(new StorageAdapter(context, json("[{storageName:'内部存储',storagePath:'/a',"
                + "totalSize:2147483648,avaSize:1073741824},{storageName:'SD卡',storagePath:'/b',totalSize:1073741824,avaSize:1048576}]",
                new TypeToken<List<StorageBean>>() {}), "/a"));
        assertRows(lay(storage), "内部存储", "SD卡");
        // totalSize 2147483648 is 2 × 1024³ bytes, shown with two decimals as 2.00GB. The
        // adapter's third argument, /a, is the first storage's path.
        assertEquals("总容量：2.00GB", ((TextView) storage.getChildAt(0).findViewById(R.id.storage_total_tv)).getText().toString());

        ListView ranking = show(new ListView(context));
        RankingAdapter users = new RankingAdapter(context, json("[{nick:'小红',cridits:'85'},{nick:'小刚',cridits:'70'}]",
                new TypeToken<List<UserInfo>>() {}));
        ranking.setAdapter(users);
        assertRows(lay(ranking), "小红", "小刚");
        // A reused row takes the rank of its new position.
        View reused = users.getView(1, ranking.getChildAt(0), ranking);
        assertEquals("3", ((TextView) reused.findViewById(R.id.tv_ranking_no)).getText().toString());

        ListView faces = show(new ListView(context));
        faces.setAdapter(new FaceAdapter(Arrays.asList("f000.png", "f001.png"), context));
        lay(faces);
        // This only checks that row 1's face image was loaded into a drawable from its file name.
        assertNotNull(((ImageView) faces.getChildAt(1).findViewById(R.id.iv_face)).getDrawable());

        // The current cell's view, reused for another number, takes that number's colour again.
        NumberGridAdapter numbers = new NumberGridAdapter(Arrays.asList("1", "2"), context, false, 0);
        // The views come straight from getView. faces is passed only as a parent, and this adapter
        // is never attached to it.
        View current = numbers.getView(0, null, faces);
        TextView plain = numbers.getView(1, null, faces).findViewById(R.id.tv_number);
        TextView recycled = numbers.getView(1, current, faces).findViewById(R.id.tv_number);
        // Comparing with a freshly created view for position 1 shows whether a colour set for cell
        // 0 was carried over into the reused view.
        assertEquals(plain.getCurrentTextColor(), recycled.getCurrentTextColor());
    }

    @Test
    public void drawableWrapperRedrawsItsView() {
        // A LinearLayout shown in the host and laid out gives a view with real bounds to carry the
        // background.
        View view = lay(show(new LinearLayout(host())));
        DrawableWrapper wrapper = new DrawableWrapper();
        GlideBitmapDrawable inner = new GlideBitmapDrawable(view.getResources(), Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        wrapper.setDrawable(inner);
        view.setBackground(wrapper);
        // Drawing first clears the view's dirty state. isDirty below can then hold only if
        // invalidateSelf on the inner drawable travelled through the wrapper to the view.
        view.draw(new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)));
        inner.invalidateSelf();
        assertTrue(view.isDirty());
        // Scheduling at the current uptime makes the runnable due at once. Idling the main looper
        // runs it, which shows scheduleSelf is also forwarded through the wrapper.
        inner.scheduleSelf(() -> taps.add("frame"), SystemClock.uptimeMillis());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("frame"), taps);
    }

    @Test
    public void butterKnifeHolderShowsItsData() {
        ListView messages = show(new ListView(host()));
        // The messages are plain string maps, and the second has teacher_name set to the text
        // null.
        messages.setAdapter(new MessageAdapter(messages.getContext(), json("[{r_count:'2',teacher_name:'王',type:'1',"
                + "content:'老师您好',create_time:'2024-01-01 10:00'},{r_count:'0',teacher_name:'null',type:'2',content:'请按时交作业',"
                + "create_time:'2024-01-02 09:00'}]", new TypeToken<ArrayList<Map<String, String>>>() {})));
        assertRows(lay(messages), "老师您好", "请按时交作业");
        // A second pass over the same rows checks that row 0 also shows its create_time. Row 1
        // must show the placeholder name 某老师 in place of null.
        assertRows(messages, "2024-01-01 10:00", "某老师");
    }

    @Test
    public void taskClaimGetsTheAwardOnce() throws Exception {
        RecyclerView list = show(new RecyclerView(host()));
        // Row 0 is complete with 10 credits and 0 coins; row 1 is incomplete with 5 coins.
        String text = "[{title:'每日签到',credits:'10',coins:'0',complete:'1',get_ids:'1'},"
                + "{title:'分享课程',credits:'0',coins:'5',complete:'0',get_ids:'2'}]";
        TaskAdapter tasks = new TaskAdapter(list.getContext(), json(text, new TypeToken<ArrayList<TaskListBean>>() {}), list);
        list.setAdapter(tasks);
        assertRows(lay(list), "每日签到", "分享课程");
        list.getChildAt(0).findViewById(R.id.tv_claim).performClick();
        // Claiming row 0 must toast 积分+10, which matches that task's credits value.
        TestSupport.waitFor(() -> "积分+10".equals(ShadowToast.getTextOfLatestToast()));
        // Laying out again lets the RecyclerView rebind, so the claim button's new visibility can
        // be read.
        lay(list);
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.tv_claim).getVisibility());
        // Replacing the tasks with the same data shows the claim button again. The second click
        // therefore reaches the backend, which must answer that the award was already taken.
        tasks.replaceTasks(json(text, new TypeToken<ArrayList<TaskListBean>>() {}));
        lay(list).getChildAt(0).findViewById(R.id.tv_claim).performClick();
        TestSupport.waitFor(() -> "奖励已领取".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void shareReportsNotInstalled() {
        final List<Boolean> events = new ArrayList<>();
        // event.data carries the Boolean that the share helper posts.
        EventSubscriber<Boolean> subscriber = event -> events.add(event.data);
        EventBus.getInstance().register(subscriber, Boolean.class);
        // The bus is a shared singleton. The subscriber is removed in finally even when an
        // assertion fails, so it cannot collect events in later tests.
        try {
            // No package is installed here, so the helper must show the install toast and post
            // exactly one false.
            ShareHelper.shareWeixinLink(Robolectric.buildActivity(SearchActivity.class).setup().get(),
                    "学习报告", "本周", "http://static.media.example/s.html", null, 1, 0);
            assertEquals("请先安装微信应用", ShadowToast.getTextOfLatestToast());
            assertEquals(Arrays.asList(false), events);
        } finally {
            EventBus.getInstance().unregister(subscriber);
        }
    }
}
