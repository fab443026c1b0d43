package com.valrira.rofclass;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valrira.rofclass.activity.*;
import com.valrira.rofclass.adapter.*;
import com.valrira.rofclass.bean.*;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import app.adapter.*;
import app.ui.ShareHelper;
import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ComponentsTest {
    private static BackendServer server;
    private static final Gson GSON = new Gson();
    private Activity activity;
    private ViewGroup root;
    private final List<String> taps = new ArrayList<>();
    private final List<String> fails = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.shutdown();
    }

    private void host() {
        activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        root = (ViewGroup) activity.findViewById(R.id.tv_title).getParent();
    }

    private static <T> List<T> json(String text, Type type) {
        return GSON.fromJson(text, type);
    }

    private static <T> Type listOf(Class<T> c) {
        return TypeToken.getParameterized(List.class, c).getType();
    }

    private void lay() {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    private RecyclerView recycler(boolean grid) {
        RecyclerView rv = new RecyclerView(activity);
        rv.setLayoutManager(grid ? new GridLayoutManager(activity, 2) : new LinearLayoutManager(activity));
        root.removeViews(1, root.getChildCount() - 1);
        root.addView(rv, new LinearLayout.LayoutParams(-1, -1));
        return rv;
    }

    private RecyclerView show(RecyclerView rv, RecyclerView.Adapter a) {
        rv.setAdapter(a);
        lay();
        return rv;
    }

    private ListView show(ListAdapter a) {
        ListView lv = new ListView(activity);
        root.removeViews(1, root.getChildCount() - 1);
        root.addView(lv, new LinearLayout.LayoutParams(-1, -1));
        lv.setAdapter(a);
        lay();
        return lv;
    }

    private void check(String name, ViewGroup list, String... texts) {
        System.out.println("=== " + name + "\n" + TestSupport.dump(list));
        if (texts.length != list.getChildCount()) fails.add(name + " count " + list.getChildCount());
        for (int i = 0; i < texts.length && i < list.getChildCount(); i++) {
            if (TestSupport.findText(list.getChildAt(i), texts[i]) == null) fails.add(name + " row " + i + " " + texts[i]);
        }
    }

    @Test
    public void smokeAll() throws Exception {
        host();
        RecyclerView rv;
        // AddressAdapter
        List<AddressForGiftBean> addresses = json("[{id:'1',realname:'张三',mobile:'13800000000',defaultX:1,province:{name:'北京'},city:{name:'北京'},area:{name:'海淀'},address:'1号'},"
                + "{id:'2',realname:'李四',mobile:'13900000000',defaultX:0,province:{name:'上海'},city:{name:'上海'},area:{name:'徐汇'},address:'2号'}]", listOf(AddressForGiftBean.class));
        AddressAdapter address = new AddressAdapter(activity, addresses);
        address.setItemClickListener((v, p) -> taps.add("address" + p));
        rv = show(recycler(false), address);
        check("address", rv, "张三", "李四");
        rv.getChildAt(1).performClick();
        rv.getChildAt(1).findViewById(R.id.tv_edit).performClick();
        System.out.println(shadowOf(activity).getNextStartedActivity());

        ExerciseGridAdapter grid = new ExerciseGridAdapter(activity, json("[{tested:true,istrue:1},{tested:false}]", listOf(Exercise.class)));
        grid.setItemClickListener((v, p) -> taps.add("grid" + p));
        rv = show(recycler(true), grid);
        check("grid", rv, "1", "2");
        rv.getChildAt(1).performClick();

        rv = recycler(false);
        HistoryCountAdapter history = new HistoryCountAdapter(activity, json("[{title:'代数',count:'12'},{title:'几何',count:'3'}]", listOf(QuestionHistoryCountBean.class)), rv);
        history.setListener(new HistoryCountAdapter.HistoryClickListener() {
            public void onItemClick(View v, int position) { taps.add("history" + position); }
            public boolean onItemLongClick(View v, int position) { return false; }
        });
        show(rv, history);
        check("history", rv, "代数(12)", "几何(3)");
        rv.getChildAt(1).performClick();

        rv = recycler(false);
        LelinkDeviceAdapter lelink = new LelinkDeviceAdapter(rv, R.layout.item_task);
        lelink.setDevices(Arrays.asList(new com.hpplay.sdk.source.browse.api.LelinkServiceInfo("客厅电视", "u1"), new com.hpplay.sdk.source.browse.api.LelinkServiceInfo("卧室电视", "u2")));
        lelink.setItemClickListener((p, dev) -> taps.add("lelink" + p + dev.getName()));
        show(rv, lelink);
        check("lelink", rv, "客厅电视", "卧室电视");
        rv.getChildAt(1).findViewById(R.id.tv_title).performClick();

        rv = recycler(false);
        List<Map<String, String>> options = json("[{_id:'1',resultchoose:'A. 甲'},{_id:'2',resultchoose:'B. 乙'}]", new TypeToken<List<Map<String, String>>>() {}.getType());
        OptionAdapter option = new OptionAdapter(activity, options, rv);
        option.setListener(new OptionAdapter.OptionClickListener() {
            public void onItemClick(View v, int position) { taps.add("option" + position); }
            public boolean onItemLongClick(View v, int position) { return false; }
        });
        show(rv, option);
        check("option", rv, "A. 甲", "B. 乙");
        rv.getChildAt(1).performClick();

        rv = show(recycler(false), new OrderAdapter(json("[{orderid:'o1',status_name:'已支付',title:'VIP会员',year:'1年',fee:'98',pay_time:'2024-01-01',img:''},{orderid:'o2',status_name:'未支付',title:'至尊会员',year:'2年',fee:'198'}]", listOf(OrderBean.DataEntity.class)), activity));
        check("order", rv, "万卷课堂VIP会员", "万卷课堂至尊会员");

        TeacherAdapter teacher = new TeacherAdapter(activity, json("[{nick:'王老师',subject:'数学'},{nick:'赵老师',subject:'语文'}]", listOf(Teacher.class)));
        teacher.setItemClickListener((v, p) -> taps.add("teacher" + p));
        rv = show(recycler(false), teacher);
        check("teacher", rv, "王老师", "赵老师");
        rv.getChildAt(1).performClick();

        List<Map<String, String>> times = json("[{_id:'1',time:'本周'},{_id:'2',time:'本月'}]", new TypeToken<List<Map<String, String>>>() {}.getType());
        rv = recycler(false);
        TimeAdapter time = new TimeAdapter(activity, times, rv);
        time.setOnItemClickListener(new TimeAdapter.TimeClickListener() {
            public void onItemClick(View v, int pos) { taps.add("time" + pos); }
            public boolean onItemLongClick(View v, int pos) { return false; }
        });
        show(rv, time);
        check("time", rv, "本周", "本月");
        rv.getChildAt(1).performClick();
        rv = recycler(false);
        TimeChooseAdapter timeChoose = new TimeChooseAdapter(activity, times, rv);
        timeChoose.setOnItemClickListener(new TimeChooseAdapter.TimeChooseClickListener() {
            public void onItemClick(View v, int pos) { taps.add("timeChoose" + pos); }
            public boolean onItemLongClick(View v, int pos) { return false; }
        });
        show(rv, timeChoose);
        check("timeChoose", rv, "本周", "本月");
        rv.getChildAt(1).performClick();

        List<UserInfo> users = json("[{nick:'小红',cridits:'85'},{nick:'小刚',cridits:'70'}]", listOf(UserInfo.class));
        rv = show(recycler(false), new UserAdapter(activity, users));
        check("user", rv, "小红", "小刚");

        RvCreditsStoreAdapter credits = new RvCreditsStoreAdapter(activity);
        credits.replaceItems(json("[{image_small:'a.jpg',title:'笔记本',price:'100',sell_number:'3'},{image_small:'b.jpg',title:'钢笔',price:'50',sell_number:'7'}]", listOf(CreditsGiftBean.ProductsBean.class)));
        rv = show(recycler(true), credits);
        check("credits", rv, "笔记本", "钢笔");

        rv = show(recycler(false), new RvSearchSuggestAdapter(activity, Arrays.asList(new SearchActivity.SuggestItem("数学"), new SearchActivity.SuggestItem("语文"))));
        check("suggest", rv, "数学", "语文");

        RvShoppingCartAdapter cart = new RvShoppingCartAdapter(activity);
        cart.addItems(json("[{is_package:0,name:'数学',videos:'10',q_num:'5',price:'30',yprice:'40'},{is_package:1,name:'全科',count:'3',videos:'30',q_num:'20',price:'90',yprice:'120'}]", listOf(ShoppingCartBean.ContentsBean.ChaptersBean.class)));
        cart.setOnItemClickListener((v, p) -> taps.add("cart" + p));
        rv = show(recycler(false), cart);
        check("cart", rv, "数学(课程)", "全科(套餐)");
        rv.getChildAt(1).performClick();

        rv = show(recycler(false), new RvStudyPlanAdapter(activity, json("[{cid:'1',sid:'2',mid:'3',title:'代数入门',videos:'8',total_videos:'12',question:'30',total_question:'40',rate:'75%'},{cid:'4',sid:'2',mid:'3',title:'几何入门',videos:'12',total_videos:'12',question:'1',total_question:'2',rate:'50%'}]", listOf(StudyPlanListBean.class))));
        check("studyplan", rv, "代数入门", "几何入门");
        rv.getChildAt(1).performClick();
        System.out.println(shadowOf(activity).getNextStartedActivityForResult().intent.getExtras());

        rv = show(recycler(false), new RvSubjectChooseAdapter(activity, json("[{name:'数学'},{name:'语文'}]", listOf(SubjectAndModuleBean.SubjectsBean.class))));
        check("subjectChoose", rv, "数学", "语文");

        rv = recycler(false);
        List<TaskListBean> tasks = json("[{title:'每日签到',credits:'10',coins:'0',complete:'1',get_ids:'1'},{title:'分享课程',credits:'0',coins:'5',complete:'0',get_ids:'2'}]", listOf(TaskListBean.class));
        TaskAdapter task = new TaskAdapter(activity, new ArrayList<>(tasks), rv);
        show(rv, task);
        check("task", rv, "每日签到", "分享课程");
        rv.getChildAt(0).findViewById(R.id.tv_claim).performClick();
        TestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        System.out.println("toast " + ShadowToast.getTextOfLatestToast());

        // list adapters
        check("choice", show(new ChoiceAdapter(activity, new String[]{"全部", "本周"}, 1)), "全部", "本周");
        ExchangeHistoryActivity.ExchangeRecord r1 = new ExchangeHistoryActivity.ExchangeRecord();
        r1.title = "笔记本"; r1.name = "文具"; r1.time = "2024-01-01";
        ExchangeHistoryActivity.ExchangeRecord r2 = new ExchangeHistoryActivity.ExchangeRecord();
        r2.title = "钢笔"; r2.name = "文具"; r2.time = "2024-01-02";
        check("exchange", show(new ExchangeHistoryAdapter(activity, Arrays.asList(r1, r2))), "笔记本", "钢笔");
        check("face", show(new FaceAdapter(Arrays.asList("f000.png", "f001.png"), activity)), "face/static/f000.png", "face/static/f001.png");
        check("homework", show(new HomeworkAdapter(activity, json("[{subject_id:1,name:'语文作业',subject:'语文',teacher_name:'王',starttime:'2024-01-01 08:00',endtime:'2024-01-02 08:00',completed:1,expire:0},{subject_id:2,name:'数学作业',subject:'数学',teacher_name:'李',starttime:'2024-01-01 08:00',endtime:'2024-01-02 08:00',completed:0,expire:1}]", listOf(ClassesHomeBean.HomeworksBean.class)))), "语文作业", "数学作业");
        List<Map<String, String>> msgs = json("[{r_count:'2',teacher_name:'王',type:'1',content:'老师好',create_time:'2024-01-01',subject:'数学'},{r_count:'0',teacher_name:'null',type:'2',content:'同学好',create_time:'2024-01-02',subject:'语文'}]", new TypeToken<List<Map<String, String>>>() {}.getType());
        check("message", show(new MessageAdapter(activity, new ArrayList<>(msgs))), "老师好", "同学好");
        List<Map<String, String>> replies = json("[{teacher_name:'王',r_type:'1',r_content:'老师好',r_create_time:'2024-01-01',subject:'数学'},{teacher_name:'李',r_type:'2',r_content:'同学好',r_create_time:'2024-01-02',subject:'语文'}]", new TypeToken<List<Map<String, String>>>() {}.getType());
        check("reply", show(new ReplyAdapter(activity, new ArrayList<>(replies))), "老师好", "同学好");
        check("number", show(new NumberGridAdapter(Arrays.asList("1", "2"), activity, true, 0)), "1", "2");
        PlaceSettingActivity.PlaceItem p1 = new PlaceSettingActivity.PlaceItem();
        p1.name = "北京";
        PlaceSettingActivity.PlaceItem p2 = new PlaceSettingActivity.PlaceItem();
        p2.name = "上海";
        check("place", show(new PlaceAdapter(activity, Arrays.asList(p1, p2), 0)), "北京", "上海");
        check("recharge", show(new RechargeHistoryAdapter(activity, json("[{pay_time:'2024-01-01 10:00:00',payport:'后台充值',amount:'10',price:'9'},{pay_time:'2024-01-02 10:00:00',payport:'微信',amount:'10',price:'9'}]", listOf(RecharHistoryBean.LogsBean.class)))), "10元", "9元");
        check("storage", show(new StorageAdapter(activity, json("[{storageName:'内部存储',storagePath:'/a',totalSize:2048000000,avaSize:1024000000},{storageName:'SD卡',storagePath:'/b',totalSize:1024000000,avaSize:1024000}]", listOf(StorageBean.class)), "/a")), "内部存储", "SD卡");
        check("user2", show(new UserAdapter2(activity, users)), "小红", "小刚");
        ListView videoList = show(new VideoListAdapter(activity, json("[{vid:'1',pl_id:'p1',title:'第一讲',desc:'简介一',isfree:'1',is_complete:'0',rate_rate:'45',question_num:'3',complete_question:1,user_credits:'2',total_cridits:'10'},{vid:'2',pl_id:'p2',title:'第二讲',desc:'简介二',isfree:'0',is_complete:'1',rate_rate:'100',question_num:'0',complete_question:0,user_credits:'0',total_cridits:'0'}]", listOf(VideoDetailBean.VideosBean.class))));
        check("videoList", videoList, "01  第一讲", "02  第二讲");

        // pagers
        ViewPager pager = new ViewPager(activity);
        root.addView(pager);
        TextView a = new TextView(activity), b = new TextView(activity);
        a.setText("页一"); b.setText("页二");
        pager.setAdapter(new ViewPagerAdapter(new ArrayList<View>(Arrays.asList(a, b))));
        lay();
        System.out.println("pager children " + pager.getChildCount());
        ViewPager pager2 = new ViewPager(activity);
        pager2.setId(View.generateViewId());
        root.addView(pager2);
        TextView c = new TextView(activity), e = new TextView(activity);
        pager2.setAdapter(new GenericPagerAdapter<>(Arrays.asList(c, e)));
        lay();
        System.out.println("pager2 children " + pager2.getChildCount());

        // share
        ShareHelper.shareWeixinLink(activity, "t", "c", "http://x", null, 1, 0);
        System.out.println("share toast " + ShadowToast.getTextOfLatestToast());
        ShareHelper.shareQqLink(activity, "t", "c", "http://x", null, 1, 0);
        System.out.println("share toast " + ShadowToast.getTextOfLatestToast());
        System.out.println("TAPS " + taps);
        System.out.println("FAILS " + fails);
    }
}
