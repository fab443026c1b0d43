/*
 * Shows course entries in a RecyclerView, filtered from a subject's courses, through an adapter
 * that depends on the user's VIP status. addCourses fills the course list and stores the display
 * options. loadData, run through initData, fetches the VIP level with the stored token, and only
 * its successful response builds the adapter from those fields. addCourses therefore has to run
 * before that response arrives for its courses and options to be shown.
 */
package com.valrira.rofclass.fragment;

import base.BaseFragment;

import android.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valrira.rofclass.R;
import com.valrira.rofclass.adapter.RvCourseDetailAdapter;
import com.valrira.rofclass.baseclass.BaseResponse;
import com.valrira.rofclass.bean.SubjectDetailBean;
import com.valrira.rofclass.callback.HttpCallback;
import com.valrira.rofclass.net.TokenStore;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * 分类为单科/全部课程
 */

public class CourseListItemFragment extends BaseFragment {


    public RvCourseDetailAdapter courseAdapter;
    public boolean selectable;
    public int courseType;
    public AlertDialog dialog;

    public String token;
    public String level;
    public boolean isVip;

    public RecyclerView rvModuleCourse;

    public List<SubjectDetailBean.CourseEntity> courses = new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_course_list_item, container, false);
    }

    /**
     * A subCid of -1 takes every course. Any other value keeps only courses whose getMid equals
     * it, so subCid 3 over mids 1, 3, 3 keeps two. Each call appends without clearing, so repeated
     * calls add the entries again.
     */
    public void addCourses(List<SubjectDetailBean.CourseEntity> subCourses, int subCid, boolean selectable, int courseType) {
        this.selectable = selectable;
        this.courseType = courseType;

        if (subCid == -1) {
            courses.addAll(subCourses);
        } else {
            for (int i = 0; i < subCourses.size(); i++) {
                SubjectDetailBean.CourseEntity courseEntity = subCourses.get(i);
                if (courseEntity.getMid() == subCid) {
                    courses.add(courseEntity);
                }
            }
        }
    }


    @Override
    public void onViewCreated(View tabView) {
    }

    @Override
    public void loadData() {
        // A missing token is replaced with an empty string before the request.
        token = TokenStore.getTokenStore().getToken() != null ? TokenStore.getTokenStore().getToken() : "";
        if (token!=null){
            loadVipStatus();
        }
    }

    public final void loadVipStatus() {
        apiService.getUsetVip(token).enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) throws JSONException {
                // The data object is turned back into JSON text and parsed. getString and
                // getBoolean throw JSONException if level or is_vip is missing, and that happens
                // before the adapter is built.
                Object data = response.getData();
                JSONObject jsonObject = new JSONObject(data.toString());
                level = jsonObject.getString("level");
                isVip = jsonObject.getBoolean("is_vip");
                courseAdapter = new RvCourseDetailAdapter(context, courses, selectable, isVip, level, dialog, courseType);
                // The list gets its layout manager and adapter only here, so it stays empty until
                // this request succeeds.
                LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                rvModuleCourse.setLayoutManager(manager);
                rvModuleCourse.setAdapter(courseAdapter);
            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    @Override
    public void initData() {
        loadData();
    }
}
