/*
 * Shows the locally saved exercise PDFs in a list, lets the user select and delete them in an edit
 * mode, and opens a bottom share sheet for a tapped file. onViewCreated builds an empty adapter
 * over pdfList, then initData fills it from VideoDownloadCache. The adapter reports selection back
 * through the two listener callbacks, which restyle the select-all label and the delete button.
 * The select-all label text doubles as the selection state that both click handlers read. A host
 * toggles the edit bar with setEditMode and hears about deletions through DeleteListener.
 */
package com.valrira.rofclass.fragment;

import base.BaseFragment;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.rofclass.R;
import com.valrira.rofclass.adapter.RvExerciseDownloadAdapter;
import com.valrira.rofclass.baseclass.BaseActivity;
import com.valrira.rofclass.bean.ExercisePDFInfo;
import com.valrira.rofclass.utils.dialog.MyDailogBuilder;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import cache.VideoDownloadCache;

import util.FileUtil;
import app.ui.ToastHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 下载完成
 */

public class ExerciseDownloadFragment extends BaseFragment implements RvExerciseDownloadAdapter.OnItemClickListener, RvExerciseDownloadAdapter.OnSelectionChangeListener {

    /**
     * These public fields are filled by the ExerciseDownloadFragment_ViewBinding constructor,
     * which fails if an id is missing from the layout.
     */
    @BindView(R.id.rv_download)
    public RecyclerView rvDownload;
    @BindView(R.id.tv_blank)
    public TextView tvBlank;
    @BindView(R.id.fl_blank)
    public FrameLayout flBlank;
    @BindView(R.id.view_divider)
    public View viewDivider;
    @BindView(R.id.tv_select_all)
    public TextView tvSelectAll;
    @BindView(R.id.tv_delete)
    public TextView tvDelete;
    @BindView(R.id.ll_edit)
    public LinearLayout llEdit;

    /**
     * The backing list is shared with the adapter; onItemClick removes from it directly, then
     * calls setData so the adapter redraws.
     */
    public List<ExercisePDFInfo> pdfList = new ArrayList<>();
    public VideoDownloadCache downloader;
    public RvExerciseDownloadAdapter adapter;

    /**
     * Mirrors the last value passed to setEditMode and is read back through isEditMode().
     */
    public boolean isEditMode;

    /**
     * Optional; while null, deletions are reported to no one.
     */
    public DeleteListener deleteListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // Inflated with no parent, so the root's layout attributes in the XML are not turned into
        // LayoutParams here.
        return layoutInflater.inflate(R.layout.fragment_exercise_download, null,false);
    }

    @Override
    public void onViewCreated(View view) {
        // A fresh list each time the view is created, so a recreated view starts empty until
        // initData fills it.
        pdfList = new ArrayList<>();
        adapter = new RvExerciseDownloadAdapter(context, pdfList);
        adapter.setOnItemClickListener(this);
        adapter.setOnSelectionChangeListener(this);
        rvDownload.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rvDownload.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // Expects onViewCreated to have already created adapter and pdfList. An empty result only
        // shows the blank panel and leaves the list untouched.
        downloader = new VideoDownloadCache(context);
        List<ExercisePDFInfo> infos = downloader.getExercisePdfList();
        if (infos.size() == 0) {
            flBlank.setVisibility(View.VISIBLE);
        } else {
            flBlank.setVisibility(View.GONE);
            pdfList.addAll(infos);
            adapter.setData(pdfList);
        }
    }

    @Override
    public void initListeners() {
        tvSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The label text is the state. "全选" means not everything is selected yet, so this
                // click selects every item and turns the delete button navy. Any other text does
                // the reverse.
                if (tvSelectAll.getText().equals("全选")) {
                    tvSelectAll.setText("取消全选");
                    tvDelete.setTextColor(ContextCompat.getColor(context, R.color.navy_blue));
                    adapter.selectAll();
                } else {
                    tvSelectAll.setText("全选");
                    tvDelete.setTextColor(ContextCompat.getColor(context, R.color.coolGrey));
                    adapter.unselectAll();
                }
            }
        });

        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // After the selected items are removed, the delete button goes back to grey
                // because nothing stays selected. If the label still reads "取消全选", every item was
                // selected, so the list is now empty and the blank panel appears.
                adapter.deleteSelected();
                if (deleteListener != null) {
                    deleteListener.onDelete();
                }
                tvDelete.setTextColor(ContextCompat.getColor(context, R.color.coolGrey));
                if (tvSelectAll.getText().equals("取消全选")) {
                    flBlank.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onItemClick(ExercisePDFInfo info) {
        // A record whose file is gone is purged from the cache, the list and the adapter instead
        // of being shared. For example, purging the only remaining record leaves size 0, which
        // shows the blank panel.
        File file = new File(info.getPath());
        if (file.exists()){
            showShareDialog(file);
        }else{
            downloader.deleteExercisePdf(info);
            Toast.makeText(context, "文件不存在，请重新下载~", Toast.LENGTH_SHORT).show();
            pdfList.remove(info);
            if (pdfList.size() == 0) {
                flBlank.setVisibility(View.VISIBLE);
            }
            adapter.setData(pdfList);
        }
    }

    /**
     * Holds the most recently shown share sheet so the cancel button can dismiss it; each call to
     * showShareDialog replaces it.
     */
    public AlertDialog shareDialog;
    public final void showShareDialog(File file) {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.layout_dialog_share_exercise, null, false);
        ImageView ivWechatFriend = dialogView.findViewById(R.id.iv_wechat_friend);
        ImageView ivQq = dialogView.findViewById(R.id.iv_qq);
        TextView tvCancel = dialogView.findViewById(R.id.tv_cancel);
        ivWechatFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The install check requires context to be a BaseActivity. The explicit component
                // sends the PDF as an ACTION_SEND stream straight to that app's share screen.
                if (UMShareAPI.get(context).isInstall((BaseActivity) context, SHARE_MEDIA.WEIXIN)) {
                    Intent intent = new Intent();
                    ComponentName componentName = new ComponentName("com.tencent.mm","com.tencent.mm.ui.tools.ShareImgUI");
                    intent.setComponent(componentName);
                    intent.setAction(Intent.ACTION_SEND);
                    intent.setType("application/pdf");
                    // Grants the receiving app read access to the content URI from
                    // FileUtil.getUriForFile; without it the target could not open the file.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.putExtra(Intent.EXTRA_STREAM, FileUtil.getUriForFile(context,file));
                    startActivity(intent);
                } else {
                    ToastHelper.showToast(context, "请先安装微信应用", Toast.LENGTH_SHORT);
                }
            }
        });

        ivQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same flow as the button above, aimed at a different package and activity; if
                // that app is not installed, only a toast is shown.
                if (UMShareAPI.get(context).isInstall((BaseActivity) context, SHARE_MEDIA.QQ)) {
                    Intent intent = new Intent();
                    ComponentName componentName = new ComponentName("com.tencent.mobileqq","com.tencent.mobileqq.activity.JumpActivity");
                    intent.setComponent(componentName);
                    intent.setAction(Intent.ACTION_SEND);
                    intent.setType("application/pdf");
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.putExtra(Intent.EXTRA_STREAM, FileUtil.getUriForFile(context,file));
                    startActivity(intent);
                } else {
                    ToastHelper.showToast(context, "请先安装QQ应用", Toast.LENGTH_SHORT);
                }
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // shareDialog is assigned at the end of showShareDialog, before any click can
                // arrive, so it is set when this runs.
                shareDialog.dismiss();
            }
        });
        MyDailogBuilder builder = new MyDailogBuilder(context);
        builder.setCustomView(dialogView, true);
        // Full-width sheet anchored to the bottom of the screen.
        builder.setWidth(1.0f);
        builder.setGravity(Gravity.BOTTOM);
        builder.setAnimation();
        shareDialog = builder.show();
    }

    @Override
    public void onSelectAllChanged(boolean isAllSelect) {
        // Called by the adapter. Only the label changes here; the delete button colour is handled
        // by onSelectionChanged.
        if (isAllSelect) {
            tvSelectAll.setText("取消全选");
        } else {
            tvSelectAll.setText("全选");
        }
    }

    @Override
    public void onSelectionChanged(boolean isHasSelect) {
        // Navy means something can be deleted; cool grey means nothing is selected.
        if (isHasSelect) {
            tvDelete.setTextColor(ContextCompat.getColor(context, R.color.navy_blue));
        } else {
            tvDelete.setTextColor(ContextCompat.getColor(context, R.color.coolGrey));
        }
    }

    /**
     * Shows or hides the bottom select/delete bar and switches the adapter's item mode to match.
     * The view and adapter must already exist.
     */
    public void setEditMode(boolean editMode) {
        isEditMode = editMode;
        if (editMode) {
            llEdit.setVisibility(View.VISIBLE);
            adapter.enterEditMode();
        } else {
            llEdit.setVisibility(View.GONE);
            adapter.exitEditMode();
        }
    }

    public boolean isEditMode() {
        return isEditMode;
    }

    public void setDeleteListener(DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    /**
     * Lets the host react after the delete button is pressed; it is called once per click, even
     * when nothing was selected.
     */
    public interface DeleteListener {
        void onDelete();
    }
}
