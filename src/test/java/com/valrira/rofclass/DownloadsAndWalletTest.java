/*
 * Fills a VideoDownloadCache with two finished videos and one exercise PDF, each backed by a real
 * file in the app files directory. It then opens DownloadListActivity on the chosen page and
 * checks listing, sharing and select-all deletion. deleteAll() drives the shared edit button plus
 * the page's own select-all and delete buttons. It then expects an empty list, the blank view
 * shown and the edit label restored. A separate test opens WalletActivity and checks its coupon
 * tabs, which fill from the backend server started for the class.
 */
package com.valrira.rofclass;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.valrira.rofclass.activity.DownloadListActivity;
import com.valrira.rofclass.activity.WalletActivity;
import com.valrira.rofclass.bean.ExercisePDFInfo;
import com.valrira.rofclass.bean.VideoDownloadInfo;
import com.valrira.rofclass.fragment.MyCouponFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.adapter.FragmentPagerTabAdapter;
import cache.VideoDownloadCache;
import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DownloadsAndWalletTest {
    private static BackendServer server;
    private DownloadListActivity activity;
    /**
     * Kept from openDownloads so tests can check the stored records after deleting through the UI.
     */
    private VideoDownloadCache cache;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.shutdown();
    }

    private static File file(String name) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        // createNewFile returns false for an existing file, so a name already present fails the
        // setup instead of reusing old data.
        assertTrue(f.createNewFile());
        return f;
    }

    /** Records two finished videos and one exercise PDF (with their files), then opens 我的下载 as MineFragment does. */
    private View openDownloads(int page) throws Exception {
        cache = new VideoDownloadCache(RuntimeEnvironment.getApplication());
        for (int i = 1; i <= 2; i++) {
            VideoDownloadInfo info = new VideoDownloadInfo();
            info.setVid("v" + i);
            info.setTitle("第" + i + "课");
            // Flag 2 is the state these records get as finished downloads.
            info.setFlag(2);
            info.setFilePath(file("v" + i + ".mp4").getPath());
            cache.addVideo(info);
        }
        cache.addExercisePdf(new ExercisePDFInfo("习题一", file("e1.pdf").getPath()));
        activity = Robolectric.buildActivity(DownloadListActivity.class).setup().get();
        // Page 0 is the video list and page 1 the exercise PDFs. settle lets the pager create and
        // lay out the page before its view is returned.
        activity.vpDownload.setCurrentItem(page);
        TestSupport.settle();
        return page == 0 ? activity.videoFragment.getView() : activity.exerciseFragment.getView();
    }

    /** 编辑 → 全选 → 删除 on the shown page. */
    private void deleteAll(View page, int selectAll, int delete) throws Exception {
        // The edit button toggles between 编辑 and 取消. After deletion it must read 编辑 again, meaning
        // the page left edit mode by itself.
        activity.findViewById(R.id.tv_edit).performClick();
        assertEquals("取消", ((TextView) activity.findViewById(R.id.tv_edit)).getText().toString());
        page.findViewById(selectAll).performClick();
        page.findViewById(delete).performClick();
        TestSupport.settle();
        assertEquals(0, ((RecyclerView) page.findViewById(R.id.rv_download)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, page.findViewById(R.id.fl_blank).getVisibility());
        assertEquals("编辑", ((TextView) activity.findViewById(R.id.tv_edit)).getText().toString());
    }

    @Test
    public void videosListedThenSelectAllDeleteRemovesFilesAndRecords() throws Exception {
        View page = openDownloads(0);
        assertNotNull(TestSupport.findText(page, "已下载"));
        assertNotNull(TestSupport.findText(page, "第1课"));
        assertNotNull(TestSupport.findText(page, "第2课"));
        // a reload replaces the rows (headers 下载中 and 已下载, two videos) instead of adding to them
        activity.videoFragment.initData();
        // 2 header rows plus 2 videos make 4; a reload that appended rows would give 8.
        assertEquals(4, ((RecyclerView) page.findViewById(R.id.rv_download)).getAdapter().getItemCount());
        deleteAll(page, R.id.tv_download_selectall, R.id.tv_download_delete);
        File dir = RuntimeEnvironment.getApplication().getFilesDir();
        // Deleting removes the video files from disk as well as the records, and the PDF record
        // stays untouched.
        assertFalse(new File(dir, "v1.mp4").exists() || new File(dir, "v2.mp4").exists());
        assertTrue(cache.getVideos().isEmpty());
        assertEquals(1, cache.getExercisePdfList().size());
    }

    @Test
    public void pdfShareAnswersNotInstalledThenDeleteRemovesIt() throws Exception {
        View page = openDownloads(1);
        ((View) TestSupport.findText(page, "习题一").getParent()).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.iv_wechat_friend).performClick();
        assertEquals("请先安装微信应用", ShadowToast.getTextOfLatestToast());
        dialog.findViewById(R.id.iv_qq).performClick();
        assertEquals("请先安装QQ应用", ShadowToast.getTextOfLatestToast());
        // with WeChat installed the PDF goes to it, typed and readable
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Registering a package under this name in the shadow package manager makes the app see it
        // as installed on the next tap.
        shadowOf(activity.getPackageManager()).installPackage(weChat);
        dialog.findViewById(R.id.iv_wechat_friend).performClick();
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals("application/pdf", sent.getType());
        // The receiving app needs the read grant because the stream is a content URI rather than a
        // file path.
        assertTrue((sent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertEquals("content", ((Uri) sent.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertFalse(dialog.isShowing());
        deleteAll(page, R.id.tv_select_all, R.id.tv_delete);
        assertFalse(new File(RuntimeEnvironment.getApplication().getFilesDir(), "e1.pdf").exists());
        assertTrue(cache.getExercisePdfList().isEmpty());
        // Only the PDF goes; both finished videos stay in the complete list.
        assertEquals(2, cache.getCompleteList().size());
    }

    @Test
    public void walletShowsCouponsAndExchangeCoupons() throws Exception {
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        FragmentPagerTabAdapter tabs = (FragmentPagerTabAdapter) wallet.vpWallet.getAdapter();
        RecyclerView coupons = ((MyCouponFragment) tabs.fragments.get(0)).rvMyCoupon;
        RecyclerView exchange = ((MyCouponFragment) tabs.fragments.get(1)).rvMyCoupon;
        // The two lists fill from separate backend answers, so the test waits until the coupon
        // list has 4 rows and the exchange list has 2.
        TestSupport.waitFor(() -> coupons.getAdapter().getItemCount() == 4 && exchange.getAdapter().getItemCount() == 2);
        TestSupport.settle();
        assertEquals("优惠券", wallet.tlWallet.getTabAt(0).getText().toString());
        assertEquals("兑换券", wallet.tlWallet.getTabAt(1).getText().toString());
        // usable coupons in full colour, the expired or used ones dimmed
        assertEquals(1f, row(coupons, "满100减20").getAlpha(), 0);
        assertEquals(1f, row(coupons, "满300减60").getAlpha(), 0);
        assertEquals(0.5f, row(coupons, "满50减10").getAlpha(), 0);
        assertEquals(1f, row(exchange, "初中数学课程兑换券").getAlpha(), 0);
        assertEquals(0.5f, row(exchange, "英语套餐兑换券").getAlpha(), 0);
    }

    private static View row(View list, String title) {
        // The title text sits two levels below the row view whose alpha carries the dimming. If
        // the item layout changed, this lookup could return the wrong view.
        return (View) TestSupport.findText(list, title).getParent().getParent();
    }
}
