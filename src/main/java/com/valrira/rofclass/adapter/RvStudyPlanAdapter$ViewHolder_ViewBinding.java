/*
 * Looks up the required views of a study-plan row by id and assigns each one to the holder field
 * of the same name. Each lookup throws if its view is missing or of another type, naming the field
 * in the message.
 */
package com.valrira.rofclass.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valrira.rofclass.R;

import butterknife.internal.Utils;

public class RvStudyPlanAdapter$ViewHolder_ViewBinding implements Unbinder {
  public RvStudyPlanAdapter$ViewHolder_ViewBinding(RvStudyPlanAdapter.ViewHolder holder,
      View source) {
    holder.ivCourse = Utils.findRequiredViewAsType(source, R.id.iv_course, "field 'ivCourse'", ImageView.class);
    holder.tvSerialized = Utils.findRequiredViewAsType(source, R.id.tv_serialized, "field 'tvSerialized'", TextView.class);
    holder.tvCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'tvCourseTitle'", TextView.class);
    // The progress bars are typed as ProgressBar so the adapter can set their max and progress
    // without a cast.
    holder.pbCourseExer = Utils.findRequiredViewAsType(source, R.id.pb_course_exer, "field 'pbCourseExer'", ProgressBar.class);
    holder.tvExerComplete = Utils.findRequiredViewAsType(source, R.id.tv_exer_complete, "field 'tvExerComplete'", TextView.class);
    holder.tvExerCount = Utils.findRequiredViewAsType(source, R.id.tv_exer_count, "field 'tvExerCount'", TextView.class);
    holder.pbCourseVideo = Utils.findRequiredViewAsType(source, R.id.pb_course_video, "field 'pbCourseVideo'", ProgressBar.class);
    holder.tvVideoComplete = Utils.findRequiredViewAsType(source, R.id.tv_video_complete, "field 'tvVideoComplete'", TextView.class);
    holder.tvVideoCount = Utils.findRequiredViewAsType(source, R.id.tv_video_count, "field 'tvVideoCount'", TextView.class);
    holder.tvUsefulTime = Utils.findRequiredViewAsType(source, R.id.tv_useful_time, "field 'tvUsefulTime'", TextView.class);
    holder.llUsefulTime = Utils.findRequiredViewAsType(source, R.id.ll_useful_time, "field 'llUsefulTime'", LinearLayout.class);
    holder.tvCorrectRate = Utils.findRequiredViewAsType(source, R.id.tv_correct_rate, "field 'tvCorrectRate'", TextView.class);
  }

  /**
   * Unbind does nothing, so all twelve fields keep their views.
   */
  @Override
  public void unbind() {
  }
}
