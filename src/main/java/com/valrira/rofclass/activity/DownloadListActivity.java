/*
 * Hosts the video and exercise download pages in a tabbed pager and routes the title bar's edit
 * toggle to whichever page is current. isEditing and setEditing choose the fragment by the pager's
 * current item, so each page keeps its own edit mode. The toggle label is recomputed whenever the
 * page changes. When either page reports a delete, edit mode is switched off on the current page.
 */
package com.valrira.rofclass.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.valrira.rofclass.R;
import com.valrira.rofclass.baseclass.BaseActivity;
import com.valrira.rofclass.fragment.ExerciseDownloadFragment;
import com.valrira.rofclass.fragment.VideoDownloadFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.adapter.FragmentPagerTabAdapter;

/**
 * 我的下载：视频和习题两页，标题栏的“编辑”切换当前页的编辑模式
 */
public class DownloadListActivity extends BaseActivity {

    public TextView tvEdit;
    public TabLayout tlDownload;
    public ViewPager vpDownload;
    /**
     * Kept as fields because the listeners and the edit routing call them directly; page 0 is the
     * video page and page 1 is the exercise page.
     */
    public VideoDownloadFragment videoFragment;
    public ExerciseDownloadFragment exerciseFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_download_list;
    }

    @Override
    public void initViews() {
        tvEdit = findViewById(R.id.tv_edit);
        tlDownload = findViewById(R.id.tl_download);
        vpDownload = findViewById(R.id.vp_download);
        videoFragment = new VideoDownloadFragment();
        exerciseFragment = new ExerciseDownloadFragment();
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(videoFragment);
        fragments.add(exerciseFragment);
        vpDownload.setAdapter(new FragmentPagerTabAdapter(getSupportFragmentManager(), fragments,
                Arrays.asList("视频", "习题")));
        // setupWithViewPager takes the tab labels from the adapter's page titles, so the fragment
        // list and the title list must be in the same order.
        tlDownload.setupWithViewPager(vpDownload);
    }

    @Override
    public void setListeners() {
        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setEditing(!isEditing());
            }
        });
        vpDownload.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Changing page leaves both pages' modes as they are and only refreshes the label.
                // For example, leaving the video page in edit mode and moving to exercises shows
                // 编辑 again.
                tvEdit.setText(isEditing() ? "取消" : "编辑");
            }
        });
        videoFragment.setOnDeleteListener(new VideoDownloadFragment.OnDeleteListener() {
            @Override
            public void onDelete() {
                // setEditing(false) acts on the current page and also resets the label.
                setEditing(false);
            }
        });
        exerciseFragment.setDeleteListener(new ExerciseDownloadFragment.DeleteListener() {
            @Override
            public void onDelete() {
                setEditing(false);
            }
        });
    }

    public boolean isEditing() {
        // Position 0 means the video page; any other position is treated as the exercise page.
        return vpDownload.getCurrentItem() == 0 ? videoFragment.isEditing() : exerciseFragment.isEditMode();
    }

    public void setEditing(boolean editing) {
        if (vpDownload.getCurrentItem() == 0) {
            videoFragment.setEditing(editing);
        } else {
            exerciseFragment.setEditMode(editing);
        }
        tvEdit.setText(editing ? "取消" : "编辑");
    }
}
