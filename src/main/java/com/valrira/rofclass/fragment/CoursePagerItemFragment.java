/*
 * Lists the user's courses for one module with pull-to-refresh, loading them lazily the first time
 * the page becomes visible. newInstance stores the module id in the arguments and onCreate reads
 * it back. setUserVisibleHint calls loadData while dataLoaded is false, and loadData also requires
 * the root view to exist. The initial load and onRefresh issue the same getMyChapter request; on
 * success both replace courses, refresh the adapter, toggle the blank layout and set dataLoaded.
 * forceReload and an activity result of 5030 clear dataLoaded to fetch again.
 */
package com.valrira.rofclass.fragment;

import base.BaseFragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.valrira.rofclass.R;
import com.valrira.rofclass.adapter.RvMyCourseAdapter;
import com.valrira.rofclass.baseclass.BaseResponse;
import com.valrira.rofclass.bean.MyChapterBean;
import com.valrira.rofclass.callback.HttpCallback;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 分类为班级课程，模块课程页面
 */

public class CoursePagerItemFragment extends BaseFragment implements CanRefreshLayout.OnRefreshListener {

    public CanRefreshLayout crlRefresh;
    public RecyclerView rvCourse;
    public RelativeLayout layoutBlank;

    /**
     * Stays -1 until onCreate reads the module argument, and remains -1 when the fragment has no
     * arguments.
     */
    public int moduleId = -1;
    public List<MyChapterBean.CourseBean> courses = new ArrayList<>();
    public RvMyCourseAdapter adapter;

    /**
     * 是否数据已经加载
     **/
    public boolean dataLoaded = false;

    public static CoursePagerItemFragment newInstance(int moduleId) {
        CoursePagerItemFragment fragment = new CoursePagerItemFragment();
        Bundle args = new Bundle();
        args.putInt("module", moduleId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_course_pager_item, container, false);
    }

    @Override
    public void onViewCreated(View v) {
        // Views are bound by this point, so listeners and the adapter can be attached; the adapter
        // starts with the empty courses list.
        crlRefresh.setOnRefreshListener(this);
        adapter = new RvMyCourseAdapter(context, courses);
        LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        rvCourse.setLayoutManager(manager);
        rvCourse.setAdapter(adapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            moduleId = bundle.getInt("module");
        }
    }

    /**
     * 获取数据
     **/
    @Override
    public void loadData() {
        // setUserVisibleHint can run before the view exists. Returning here skips that load, and
        // because dataLoaded stays false a later visible hint retries.
        if (rootView == null || !getUserVisibleHint()) {
            return;
        }
        dataLoaded = false;
        showLoading("努力加载中...");
        loadCoursesData();
    }

    private void loadCoursesData() {
        apiService.getMyChapter(4, moduleId, "android").enqueue(new HttpCallback<BaseResponse<MyChapterBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<MyChapterBean>> call, BaseResponse<MyChapterBean> response) {
                MyChapterBean data = response.getData();
                courses = data.getCourse();
                adapter.refreshData(courses);
                // The blank layout shows exactly when the adapter reports no items.
                layoutBlank.setVisibility(adapter.getItemCount() != 0 ? View.GONE : View.VISIBLE);
                dataLoaded = true;
                hideLoading();
            }

            @Override
            public void onError(int code, String msg) {
                // Failure keeps the previous list and leaves dataLoaded false.
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                hideLoading();
            }
        });
    }

    public void setDataLoaded(boolean dataLoaded) {
        this.dataLoaded = dataLoaded;
    }

    public boolean getDataLoaded() {
        return dataLoaded;
    }

    /**
     * 强制holder可见
     **/
    public void forceReload() {
        dataLoaded = false;
        // Goes through setUserVisibleHint so the reload passes the same visibility and root-view
        // checks.
        setUserVisibleHint(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only resultCode 5030 triggers a reload; other results just pass to the superclass.
        if (resultCode == 5030) {
            dataLoaded = false;
            setUserVisibleHint(true);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRefresh() {
        // Same request as loadCoursesData, but it skips the visibility check and ends the pull
        // gesture with refreshComplete instead of hiding the loading dialog.
        apiService.getMyChapter(4, moduleId, "android").enqueue(new HttpCallback<BaseResponse<MyChapterBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<MyChapterBean>> call, BaseResponse<MyChapterBean> response) {
                MyChapterBean data = response.getData();
                courses = data.getCourse();
                adapter.refreshData(courses);
                layoutBlank.setVisibility(adapter.getItemCount() != 0 ? View.GONE : View.VISIBLE);
                dataLoaded = true;
                crlRefresh.refreshComplete();
            }

            @Override
            public void onError(int code, String msg) {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                crlRefresh.refreshComplete();
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Any call that does not start a load hides the loading indicator, including becoming
        // hidden or an already loaded page becoming visible.
        if (!dataLoaded && isVisibleToUser) {
            loadData();
        }else {
            hideLoading();
        }
    }
}
