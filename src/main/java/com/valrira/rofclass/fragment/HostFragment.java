/*
 * Inflates fragment_host and exposes its views as public fields, which HostFragment_ViewBinding
 * fills. Its refresh callback has an empty body, so nothing in this class loads data or reacts to
 * a refresh.
 */
package com.valrira.rofclass.fragment;

import base.BaseFragment;

import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.canyinghao.canrefresh.CanRefreshLayout;
import com.canyinghao.canrefresh.cjktloading.CjktRefreshView;
import com.valrira.rofclass.R;
import com.valrira.rofclass.view.AdsAutoScrollView;

import callback.FragmentCallbacks;

public class HostFragment extends BaseFragment implements FragmentCallbacks, CanRefreshLayout.OnRefreshListener {
    public RelativeLayout llToSearch;//首页搜索
    public ConvenientBanner cbFragmentMyIndex;//首页banner
    public RecyclerView rvIndexSubject;//首页学科
    public AdsAutoScrollView aasvNotiInfo;//首页招生信息
    public RecyclerView rvSpecialsCourse;//首页专题课程
    public FrameLayout llFreeCourseContainer;//首页、免费视频
    public RecyclerView rvHotCourse;//首页热门课程
    public CjktRefreshView canRefreshHeader;//刷新控件
    public NestedScrollView canContentView;//滚动控件
    /**
     * The refresh container itself; this class sets no listener or content on it.
     */
    public CanRefreshLayout crlRefresh;
    public ImageView ivCustomService;
    public ImageView ivToInvite;
    public CoordinatorLayout clSnackbar;
    public TextView tvCustomServiceNum;
    public RecyclerView rvTasteCourse;//首课体验课程
    /**
     * Held as a plain View, so it is bound without a cast.
     */
    public View statusBar;
    public TextView tvFreeVideo;
    public ImageView ivFreeVideo;

    /**
     * Empty body: a refresh routed to this listener changes nothing.
     */
    @Override
    public void onRefresh() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false, so the returned view is not yet added to container; the caller
        // attaches it.
        return inflater.inflate(R.layout.fragment_host, container, false);
    }
}
