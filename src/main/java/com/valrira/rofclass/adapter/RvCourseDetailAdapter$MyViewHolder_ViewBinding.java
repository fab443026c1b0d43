/*
 * Binds a course-detail row holder to its row view. The constructor looks up ten child views by
 * resource id, checks each one's type and stores it in the matching public field of the holder.
 * Utils.findRequiredViewAsType fails with an exception naming the quoted field if an id is absent
 * or its view has another type, so the row layout must contain all ten ids.
 */
package com.valrira.rofclass.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valrira.rofclass.R;

import butterknife.internal.Utils;

public class RvCourseDetailAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Must run before any of the holder's fields are read; each lookup searches the tree under
   * source.
   */
  public RvCourseDetailAdapter$MyViewHolder_ViewBinding(RvCourseDetailAdapter.MyViewHolder target, View source) {
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_course_detail_img, "field 'ivImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_detail_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_course_detail_desc, "field 'tvDesc'", TextView.class);
    target.tvVideoNum = Utils.findRequiredViewAsType(source, R.id.tv_course_detail_video_num, "field 'tvVideoNum'", TextView.class);
    target.tvExerciseNum = Utils.findRequiredViewAsType(source, R.id.tv_course_detail_exercise_num, "field 'tvExerciseNum'", TextView.class);
    target.tvVideoProgress = Utils.findRequiredViewAsType(source, R.id.tv_course_detail_video_progress, "field 'tvVideoProgress'", TextView.class);
    target.tvExerciseProgress = Utils.findRequiredViewAsType(source, R.id.tv_course_detail_exercise_progress, "field 'tvExerciseProgress'", TextView.class);
    target.tvCorrectProgress = Utils.findRequiredViewAsType(source, R.id.tv_course_detail_correct_progress, "field 'tvCorrectProgress'", TextView.class);
    target.tvLearnedNum = Utils.findRequiredViewAsType(source, R.id.tv_course_detail_learned_num, "field 'tvLearnedNum'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_course_detail_bottom, "field 'llBottom'", LinearLayout.class);
  }

  /**
   * The holder's fields are not cleared, so they still point at the row views after this returns.
   */
  @Override
  public void unbind() {
    // Nothing is released here.
  }
}
