/*
 * Shows the user's study-plan courses with cover, title, exercise and video progress bars with
 * done and total counts, a correct-rate text, and a badge shown when the video count is below the
 * total. Counts arrive as strings and are parsed with Integer.parseInt for the comparison and the
 * bars. Each holder sets its click listener once, when created. The listener reads the bean that
 * onBindViewHolder last stored, so a tap opens VideoDetailActivity for whatever row the recycled
 * view now shows.
 */
package com.valrira.rofclass.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrira.rofclass.R;
import com.valrira.rofclass.activity.VideoDetailActivity;
import com.valrira.rofclass.bean.StudyPlanListBean;
import com.umeng.analytics.MobclickAgent;

import app.adapter.BaseListAdapter;

import java.util.List;

public class RvStudyPlanAdapter extends BaseListAdapter<StudyPlanListBean,RvStudyPlanAdapter.ViewHolder> {

    /**
     * The data is appended through addItems rather than passed to the base constructor.
     */
    public RvStudyPlanAdapter(Context context, List<StudyPlanListBean> data) {
        super(context);
        addItems(data);
    }

    /**
     * Not static, so the click listener can use the adapter's context for analytics and for
     * starting the activity.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivCourse;
        public TextView tvSerialized;
        public TextView tvCourseTitle;
        public ProgressBar pbCourseExer;
        public TextView tvExerComplete;
        public TextView tvExerCount;
        public ProgressBar pbCourseVideo;
        public TextView tvVideoComplete;
        public TextView tvVideoCount;
        public TextView tvUsefulTime;
        public LinearLayout llUsefulTime;
        public TextView tvCorrectRate;

        /**
         * Set by setBean on each bind. It is null until the first bind, and the click listener
         * reads it only at tap time.
         */
        public StudyPlanListBean bean;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            initClickListener();
        }

        private void initClickListener() {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Records the mycourse_item_mid event with the analytics library before
                    // navigating.
                    MobclickAgent.onEvent(context, "mycourse_item_mid");

                    // The context is cast to Activity to start for result with request code 5007,
                    // so this adapter must be built with an Activity context.
                    Intent intent = new Intent(context, VideoDetailActivity.class);
                    // The extras cid, subject_id and module_id come from the bound bean's cid, sid
                    // and mid.
                    intent.putExtra("cid", bean.getCid());
                    intent.putExtra("subject_id", bean.getSid());
                    intent.putExtra("module_id", bean.getMid());

                    ((Activity) context).startActivityForResult(intent, 5007);
                }
            });
        }

        private void setBean(StudyPlanListBean bean) {
            this.bean = bean;
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        StudyPlanListBean bean = items.get(position);
        imageLoader.loadImage(bean.getImg(), holder.ivCourse);

        // All count fields must parse as decimal integers, or parseInt throws
        // NumberFormatException. Example: videos 3 and total_videos 10 show the badge, while 10
        // and 10 hide it. Both branches set visibility because holders are reused.
        if (Integer.parseInt(bean.getVideos())<Integer.parseInt(bean.getTotal_videos())){
            holder.tvSerialized.setVisibility(View.VISIBLE);
        }else {
            holder.tvSerialized.setVisibility(View.GONE);
        }

        holder.tvCourseTitle.setText(bean.getTitle());

        // Max is set before progress so the new progress is not clamped against a recycled bar's
        // old max. For example, a total of 20 with 5 done fills a quarter of the bar.
        holder.pbCourseExer.setMax(Integer.parseInt(bean.getTotal_question()));
        holder.pbCourseExer.setProgress(Integer.parseInt(bean.getQuestion()));

        holder.pbCourseVideo.setMax(Integer.parseInt(bean.getTotal_videos()));
        holder.pbCourseVideo.setProgress(Integer.parseInt(bean.getVideos()));

        holder.tvExerComplete.setText(String.valueOf(bean.getQuestion()));
        holder.tvExerCount.setText(bean.getTotal_question());
        holder.tvVideoComplete.setText(String.valueOf(bean.getVideos()));
        holder.tvVideoCount.setText(bean.getTotal_videos());

        holder.tvCorrectRate.setText(bean.getRate());

        // Must run on every bind, because the listener set in the constructor reads this field;
        // without it a recycled row would open the previous course.
        holder.setBean(bean);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent without attaching, so the item's XML layout params apply.
        View item = LayoutInflater.from(context).inflate(R.layout.item_study_plan, parent, false);
        return new ViewHolder(item);
    }
}
