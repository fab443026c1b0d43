/*
 * Robolectric smoke tests: each activity starts with the extras its callers pass and shows its
 * title text. A few single-screen behaviours are also checked: a saved settings switch, the URL
 * the web page loads, the forced-logout notice, and the screen opened from a notification.
 * Activities are built from an Intent with Robolectric.buildActivity(...).setup(), which runs
 * create, start and resume.
 */
package com.valrira.rofclass;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.Switch;

import com.google.gson.Gson;
import com.qiyukf.unicorn.api.Unicorn;
import com.valrira.rofclass.activity.*;
import com.valrira.rofclass.bean.PersonalBean;
import com.valrira.rofclass.net.TokenStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.Serializable;

import prefs.PrefsHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ActivitiesTest {

    /** Starts the activity with the extras its caller puts (key, value, ...). */
    private static Activity open(Class<? extends Activity> type, Object... extras) {
        Bundle bundle = new Bundle();
        // Extras alternate key and value, so the loop steps by 2; e.g. ("sid", "2", "mid", "3")
        // gives two entries.
        for (int i = 0; i < extras.length; i += 2) {
            String key = (String) extras[i];
            Object value = extras[i + 1];
            // Each value goes in under its own Bundle type, because an int 1 and a String "1" are
            // different extras to the reading activity. Any other value is cast to Serializable,
            // like the PersonalBean passed to SettingActivity.
            if (value instanceof Integer) {
                bundle.putInt(key, (Integer) value);
            } else if (value instanceof Boolean) {
                bundle.putBoolean(key, (Boolean) value);
            } else if (value instanceof String) {
                bundle.putString(key, (String) value);
            } else {
                bundle.putSerializable(key, (Serializable) value);
            }
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtras(bundle);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void assertShows(String text, Activity activity) {
        // The expected text doubles as the failure message, so a failure names the screen that
        // missed it.
        assertNotNull(text, TestSupport.findText(activity.getWindow().getDecorView(), text));
    }

    @Test
    public void eachOpensWithItsCallersExtras() {
        // Each row holds the activity class, a text its screen must show, then key/value extras.
        // Types matter here: QuestionBankSActivity gets the int -1, while OrderActivity gets the
        // String "0". SubjectDetailActivity appears twice, with different categories and with and
        // without is_art.
        Object[][] cases = {
                {AIPracticeMatchActivity.class, "AI智能练习", "mid", "3"},
                {AISubjectChooseActivity.class, "选择科目", "sid", "2", "mid", "3"},
                {AddressEditorActivity.class, "编辑收货地址", "type", "edit", "id", "5"},
                {ArtcleConsultationActivity.class, "文章资讯"},
                {ExchangeHistoryActivity.class, "兑换记录"},
                {MeditaterelaxActivity.class, "冥想放松"},
                {MeditaterelaxDetailsActivity.class, "冥想详情", "token", "t", "id", "4"},
                {OrderActivity.class, "我的订单", "type", "0"},
                {OutStandingStudentActivity.class, "优秀学员", "vid", "11"},
                {PackageDetailActivity.class, "课程包详情", "sid", "8"},
                {PlaceSettingActivity.class, "选择地区"},
                {QuestionBankSActivity.class, "题库", "subject", -1},
                {QuestionStoreActivity.class, "错题本"},
                {SearchActivity.class, "搜索"},
                {SubjectDetailActivity.class, "美术", "categories", 1, "subjectId", "6", "title", "美术", "is_art", true},
                {SubjectDetailActivity.class, "初升高课程", "categories", 2, "subjectId", "9", "title", "初升高课程"},
                {SyncCourseActivity.class, "同步课程", "subject_id", 3, "version_id", -1, "grade_id", -1},
                {UserSettingActivity.class, "个人资料"},
                {VideoDetailActivity.class, "视频详情", "cid", "1", "vid", "2"},
                {VideoFullActivity.class, "安全用电", "pl_id", "p1", "shareId", "7", "title", "安全用电", "picUrl", "a.jpg"},
                {VideoHistoryActivity.class, "观看记录"},
                {UseAgreementActivity.class, "用户协议"},
                {SettingActivity.class, "设置", "UserData", new Gson().fromJson("{\"nick\":\"小明\"}", PersonalBean.class)},
        };
        for (Object[] c : cases) {
            // Copies every cell after the first two; a row of length 2 gives no extras.
            Object[] extras = new Object[c.length - 2];
            System.arraycopy(c, 2, extras, 0, extras.length);
            @SuppressWarnings("unchecked")
            Activity activity = open((Class<? extends Activity>) c[0], extras);
            assertShows((String) c[1], activity);
        }
    }

    @Test
    public void settingSwitchesMobileDataPlayback() {
        Switch cardNet = (Switch) open(SettingActivity.class).findViewById(R.id.sw_card_net);
        cardNet.performClick();
        assertTrue(PrefsHelper.getBoolean(cardNet.getContext(), "CARD_NET_SWITCH"));
        // A second, fresh SettingActivity shows that the choice is read back from preferences, not
        // kept in the first screen's view.
        assertTrue(((Switch) open(SettingActivity.class).findViewById(R.id.sw_card_net)).isChecked());
    }

    @Test
    public void webPageLoadsTheGivenUrl() {
        Activity web = open(WebDisActivity.class, "jump_url", "http://static.media.example/a.html", "title", "防溺水",
                "description", "d", "image_url", "i.jpg", "jump_type", "info_type");
        assertShows("防溺水", web);
        // Robolectric's WebView shadow records the URL passed to loadUrl without fetching any
        // page.
        assertEquals("http://static.media.example/a.html",
                shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void forcedLogoutShowsTheNoticeAndOkCloses() {
        // forceLogout should clear the token and start the notice from the application context,
        // which Robolectric records as the next started activity.
        TokenStore.getTokenStore().forceLogout(false);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DialogLoginOutActivity.class.getName(), intent.getComponent().getClassName());
        assertNull(TokenStore.getTokenStore().getToken());
        // The recorded intent is built into a real activity so the notice screen itself can be
        // checked.
        Activity notice = Robolectric.buildActivity(DialogLoginOutActivity.class, intent).setup().get();
        assertShows("您的登录已失效，已退出登录，请重新登录。", notice);
        notice.findViewById(R.id.tv_login_out_ok).performClick();
        assertTrue(notice.isFinishing());
    }

    @Test
    public void notificationOpensCustomerServiceAndCloses() {
        // Cleared first, so a value left by an earlier test cannot satisfy the later check.
        Unicorn.lastSource = null;
        Activity plain = open(TransparentActivity.class);
        // Without the notification extra, nothing is handed on and the screen stays open.
        assertNull(Unicorn.lastSource);
        assertTrue(!plain.isFinishing());
        // With that extra present, the hand-off is recorded and the transparent screen finishes
        // itself.
        Activity pushed = open(TransparentActivity.class, "com.netease.nim.EXTRA.NOTIFY_CONTENT.UNICORN", "x");
        assertNotNull(Unicorn.lastSource);
        assertTrue(pushed.isFinishing());
    }
}
