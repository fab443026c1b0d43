/*
 * Shows one row per course from the base class's items list, with its picture, title and a
 * progress line of watched videos over total videos. The inflater, items, imageLoader and
 * replaceItems come from BaseListAdapter. refreshData only passes the new list on to replaceItems.
 */
package com.valrira.rofclass.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrira.rofclass.R;
import com.valrira.rofclass.bean.MyChapterBean;

import app.adapter.BaseListAdapter;

import java.util.List;

/**
 * One module's courses with how many of their videos were watched.
 */
public class RvMyCourseAdapter extends BaseListAdapter<MyChapterBean.CourseBean, RvMyCourseAdapter.ViewHolder> {

    public RvMyCourseAdapter(Context context, List<MyChapterBean.CourseBean> courses) {
        super(context, courses);
    }

    public void refreshData(List<MyChapterBean.CourseBean> courses) {
        replaceItems(courses);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_my_course, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MyChapterBean.CourseBean bean = items.get(position);
        imageLoader.loadImage(bean.getPic_url(), holder.ivCourse);
        holder.tvTitle.setText(bean.getTitle());
        // With videos 3 and total_videos 10 the line reads 已学 3/10 节. Both values are inserted
        // exactly as the getters return them.
        holder.tvProgress.setText("已学 " + bean.getVideos() + "/" + bean.getTotal_videos() + " 节");
    }

    /**
     * Inner rather than static, so each holder keeps a reference to its adapter. It looks up the
     * three views once, when the row is created.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivCourse;
        public TextView tvTitle;
        public TextView tvProgress;

        public ViewHolder(View view) {
            super(view);
            ivCourse = (ImageView) view.findViewById(R.id.iv_course);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvProgress = (TextView) view.findViewById(R.id.tv_progress);
        }
    }
}
