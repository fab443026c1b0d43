/*
 * Drives the "mine" tab of MainActivity against the shared BackendServer: the profile header, the
 * VIP card, joining a class by invite code, the VIP-only report rows, the shortcut rows and the
 * customer service dialog. Most tests build a fresh activity through openMine, which clears the
 * stored token, switches tabs and waits until the server's nickname is shown. Tests that change
 * the server's VIP state reset it in a finally block, because the server is static and shared by
 * every test in the class. Navigation is checked through the Intents the activity started, which
 * next() pops one at a time.
 */
package com.valrira.rofclass;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.valrira.rofclass.activity.DownloadListActivity;
import com.valrira.rofclass.activity.HomeworkListActivity;
import com.valrira.rofclass.activity.LearningPathActivity;
import com.valrira.rofclass.activity.MainActivity;
import com.valrira.rofclass.activity.OrderActivity;
import com.valrira.rofclass.activity.QuestionStoreActivity;
import com.valrira.rofclass.activity.SettingActivity;
import com.valrira.rofclass.activity.UserSettingActivity;
import com.valrira.rofclass.activity.WalletActivity;
import com.valrira.rofclass.bean.PersonalBean;
import com.valrira.rofclass.net.TokenStore;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import event.UserUpdateEvent;
import eventbus.Event;
import eventbus.EventBus;
import prefs.PrefsHelper;
import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MineTabTest {
    /**
     * Static, so any state set on it, such as VIP membership, carries into later tests unless it
     * is reset.
     */
    private static BackendServer server;
    /**
     * Rebuilt by each test; the helpers below read its views and its started intents.
     */
    private MainActivity activity;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.shutdown();
    }

    /** Starts the app as on a first start (no token yet) and opens 我的 once the profile has loaded. */
    private void openMine() throws Exception {
        // With no refresh token data the app starts as if signed out. NetworkTest shows that a
        // call made in that state signs in and is then repeated.
        TokenStore.getTokenStore().setRefreshTokenData(null);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.tab_mine).performClick();
        // The server's nickname appearing is the sign that the profile reply arrived. The settle
        // call afterwards lets the remaining UI updates run before any assertion.
        TestSupport.waitFor(() -> "小明".contentEquals(text(R.id.tv_user_nick)));
        TestSupport.settle();
    }

    private CharSequence text(int id) {
        return ((TextView) activity.findViewById(id)).getText();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    /**
     * Each call removes one started intent, so consecutive calls see intents in start order. Null
     * means nothing more was started.
     */
    private Intent next() {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Always reads the most recent dialog, so once a new dialog opens, lookups no longer reach the
     * previous one's views.
     */
    private static View dialogView(int id) {
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    @Test
    public void showsCachedProfileAtOnceThenTheServerOne() throws Exception {
        // Seeds a cached profile with uid 7 and a nick that is the literal text "null". The header
        // is expected to show a name built from the uid ("超级学员7") instead of that text.
        PrefsHelper.saveObject(RuntimeEnvironment.application, "USER_DATA",
                new Gson().fromJson("{\"uid\":\"7\",\"nick\":\"null\"}", PersonalBean.class));
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.tab_mine).performClick();
        // Runs the tab switch at once, so the cached profile is on screen before any server reply
        // can replace it.
        activity.getSupportFragmentManager().executePendingTransactions();
        assertEquals("超级学员7", text(R.id.tv_user_nick).toString());
        TestSupport.waitFor(() -> "小明".contentEquals(text(R.id.tv_user_nick)));
        TestSupport.settle();
        // The message dot is expected to be visible once the server's profile has replaced the
        // cached one.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.view_message_dot).getVisibility());
    }

    @Test
    public void vipCardFollowsTheServerAndUserUpdates() throws Exception {
        openMine();
        assertEquals("您还未开通会员", text(R.id.ninhww).toString());
        assertEquals("开通会员立享8大特权", text(R.id.ninhww3).toString());
        // For a 10-day membership the card is expected to show today plus 10 days, formatted as
        // yyyy-MM-dd.
        Calendar in10 = Calendar.getInstance();
        in10.add(Calendar.DAY_OF_YEAR, 10);
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(in10.getTime());
        // Each row holds the VIP type sent to the server, the days left, the expected card title
        // and the expected expiry line. Ten days shows a date, 2 days shows a countdown and 0
        // shows that the membership has expired.
        Object[][] cases = {{"2", 10, "VIP会员", "有效期至：" + date}, {"1", 2, "普通会员", "有效期至：2天后到期"},
                {"3", 0, "至尊会员", "有效期至：已过期"}};
        try {
            for (Object[] c : cases) {
                server.setVip(true, (String) c[0], (Integer) c[1]);
                // The posted UserUpdateEvent makes the tab reload the profile. Waiting on the
                // title keeps the expiry line from being read while it still shows the previous
                // case.
                EventBus.getInstance().post(new Event<>(new UserUpdateEvent()));
                TestSupport.waitFor(() -> c[2].equals(text(R.id.ninhww).toString()));
                assertEquals(c[3], text(R.id.ninhww3).toString());
            }
        } finally {
            // Runs even if an assertion fails, so later tests see a non-member.
            server.setVip(false, "0", 0);
        }
    }

    @Test
    public void joinsAClassByInviteCodeThenOpensTheHomework() throws Exception {
        openMine();
        click(R.id.rl_my_class);
        EditText code = (EditText) dialogView(R.id.et_class_code);
        // With an empty code, a prompt toast is expected and no request is made.
        dialogView(R.id.tv_join_class).performClick();
        assertEquals("请输入班级邀请码", ShadowToast.getTextOfLatestToast());
        code.setText("000000");
        dialogView(R.id.tv_join_class).performClick();
        // The server rejects this code, and the answer arrives asynchronously, so the test waits
        // for the toast.
        TestSupport.waitFor(() -> "邀请码不存在，请核对后重试".equals(ShadowToast.getTextOfLatestToast()));
        // A code the server accepts; the same dialog then switches to a list of that school's
        // classes.
        code.setText("620513");
        dialogView(R.id.tv_join_class).performClick();
        TestSupport.waitFor(() -> dialogView(R.id.rv_class_list) != null);
        TestSupport.settle();
        assertEquals("实验中学的班级", ((TextView) dialogView(R.id.tv_class_list_title)).getText().toString());
        RecyclerView list = (RecyclerView) dialogView(R.id.rv_class_list);
        // The school has two classes. Tapping the first one joins it and is expected to close the
        // dialog.
        assertEquals(2, list.getAdapter().getItemCount());
        assertNotNull(TestSupport.findText(list, "七年级(1)班"));
        list.getChildAt(0).performClick();
        TestSupport.waitFor(() -> "成功加入班级".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Once a class is joined, the same row opens the homework list instead of the join dialog.
        click(R.id.rl_my_class);
        assertEquals(HomeworkListActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void wrongBookAndStudyReportNeedVip() throws Exception {
        openMine();
        click(R.id.ll_study_report);
        // For a non-member, the study report row opens a dialog instead of an activity, and its OK
        // button closes it.
        Dialog report = ShadowDialog.getLatestDialog();
        assertTrue(report.isShowing());
        report.findViewById(R.id.dialog_button_ok).performClick();
        assertFalse(report.isShowing());
        click(R.id.ll_wrong_topic_book);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The wrong-topic book opens its own new dialog, and neither row has started an activity.
        assertNotSame(report, ShadowDialog.getLatestDialog());
        assertNull(next());
        try {
            // With 30 days of VIP, both rows start their screens directly.
            server.setVip(true, "2", 30);
            EventBus.getInstance().post(new Event<>(new UserUpdateEvent()));
            TestSupport.waitFor(() -> "VIP会员".contentEquals(text(R.id.ninhww)));
            click(R.id.ll_study_report);
            assertEquals(LearningPathActivity.class.getName(), next().getComponent().getClassName());
            click(R.id.ll_wrong_topic_book);
            assertEquals(QuestionStoreActivity.class.getName(), next().getComponent().getClassName());
        } finally {
            server.setVip(false, "0", 0);
        }
    }

    @Test
    public void shortcutsOpenTheirScreens() throws Exception {
        openMine();
        click(R.id.rl_my_download);
        assertEquals(DownloadListActivity.class.getName(), next().getComponent().getClassName());
        click(R.id.rl_my_order);
        Intent order = next();
        assertEquals(OrderActivity.class.getName(), order.getComponent().getClassName());
        // The order list is expected to be opened with the type extra "0".
        assertEquals("0", order.getStringExtra("type"));
        click(R.id.rl_my_wallet);
        assertEquals(WalletActivity.class.getName(), next().getComponent().getClassName());
        click(R.id.rl_setting);
        Intent setting = next();
        assertEquals(SettingActivity.class.getName(), setting.getComponent().getClassName());
        // The settings screen receives the loaded profile as the serializable extra "UserData".
        assertEquals("小明", ((PersonalBean) setting.getSerializableExtra("UserData")).getNick());
        click(R.id.ll_personal_data);
        Intent profile = next();
        assertEquals(UserSettingActivity.class.getName(), profile.getComponent().getClassName());
        // A result for request code 5033 with a "nick" extra is how the profile screen hands back
        // a new nickname. The header is expected to show it at once, without another request.
        shadowOf(activity).receiveResult(profile, 5033, new Intent().putExtra("nick", "新昵称"));
        assertEquals("新昵称", text(R.id.tv_user_nick).toString());
    }

    @Test
    public void copiesTheWechatId() throws Exception {
        openMine();
        click(R.id.rl_kefu);
        // This reference is kept across closing and reopening the dialog. The later assertion
        // expects its text back to the plain ID, so the reopened dialog is expected to reuse and
        // reset this view.
        TextView number = (TextView) dialogView(R.id.tv_kefu_num);
        assertEquals("微信号:rofclass_kf", number.getText().toString());
        dialogView(R.id.tv_copy_btn).performClick();
        assertEquals("微信号:rofclass_kf 已复制", number.getText().toString());
        dialogView(R.id.iv_kefu_close).performClick();
        click(R.id.rl_kefu);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("微信号:rofclass_kf", number.getText().toString());
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard holds only the ID, without the label. The toast asks the user to install
        // WeChat, since Robolectric has no WeChat app.
        assertEquals("rofclass_kf", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("请先安装微信应用", ShadowToast.getTextOfLatestToast());
    }
}
