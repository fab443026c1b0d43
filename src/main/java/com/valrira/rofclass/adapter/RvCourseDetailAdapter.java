/*
 * Shows a list of course entries as rows and decides what tapping a row does. onCreateViewHolder
 * inflates a row and MyViewHolder binds its views. onBindViewHolder fills them from the course at
 * that position, with one set of counters for learned lists and another otherwise. The click
 * handler chooses by type, then purchased, then status, between opening VideoDetailActivity with
 * the course id and showing a notice dialog. That dialog lives in one field shared by all rows,
 * built on first need and reused afterwards.
 */
package com.valrira.rofclass.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrira.rofclass.R;
import com.valrira.rofclass.activity.VideoDetailActivity;
import com.valrira.rofclass.bean.SubjectDetailBean;
import com.valrira.rofclass.utils.dialog.MyDailogBuilder;

import app.adapter.BaseListAdapter;
import app.ui.DensityUtil;

import java.util.List;

public class RvCourseDetailAdapter extends BaseListAdapter<SubjectDetailBean.CourseEntity,RvCourseDetailAdapter.MyViewHolder>{
    /**
     * Chooses the row content in onBindViewHolder: true hides the exercise count and bottom bar
     * and shows a single coloured video-progress line.
     */
    public boolean isLearned;
    /**
     * Same list handed to the base class; onBindViewHolder reads rows from here by position.
     */
    public List<SubjectDetailBean.CourseEntity> courses;
    public boolean purchased;
    /**
     * Shared by all rows; while null it is built on the first tap that needs a notice, and every
     * later such tap shows that one instance.
     */
    public AlertDialog dialog;//提示对话框
    /**
     * Read only when type is 1 or 2 and the course is purchased; it must then be non-null, since
     * equals is called on it.
     */
    public String status;
    /**
     * Selects the click rules: 0, 1 or 2, and any other value makes a row tap do nothing.
     */
    public int type;

    /**
     * Non-static inner class, so each holder keeps a reference to its adapter instance.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_course_detail_img)
        public ImageView ivImg;
        @BindView(R.id.tv_course_detail_title)
        public TextView tvTitle;
        @BindView(R.id.tv_course_detail_desc)
        public TextView tvDesc;
        @BindView(R.id.tv_course_detail_video_num)
        public TextView tvVideoNum;
        @BindView(R.id.tv_course_detail_exercise_num)
        public TextView tvExerciseNum;
        @BindView(R.id.tv_course_detail_video_progress)
        public TextView tvVideoProgress;
        @BindView(R.id.tv_course_detail_exercise_progress)
        public TextView tvExerciseProgress;
        @BindView(R.id.tv_course_detail_correct_progress)
        public TextView tvCorrectProgress;
        @BindView(R.id.tv_course_detail_learned_num)
        public TextView tvLearnedNum;
        @BindView(R.id.ll_course_detail_bottom)
        public LinearLayout llBottom;

        public MyViewHolder(View v){
            super(v);
            // Fills the @BindView fields from v; every listed id must exist in the row layout.
            ButterKnife.bind(this,v);
        }

    }

    /**
     * purchased, status, dialog and type are set only by this constructor; courses by
     * both. onCreateViewHolder, onBindViewHolder and the click handler read them all.
     */
    public RvCourseDetailAdapter(Context context, List<SubjectDetailBean.CourseEntity> list, boolean isLearned, boolean purchased, String status, AlertDialog dialog,int type) {
        super(context,list);
        this.courses=list;
        this.isLearned=isLearned;
        this.purchased=purchased;
        this.status=status;
        this.dialog=dialog;
        this.type = type;
    }

    /**
     * Leaves purchased false, status and dialog null and type 0, so a row tap always takes the
     * type 0, not-purchased path and shows the notice dialog.
     */
    public RvCourseDetailAdapter(Context context, List<SubjectDetailBean.CourseEntity> list, boolean isLearned) {
        super(context,list);
        this.courses=list;
        this.isLearned=isLearned;

    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with context rather than the parent's context.
        View v= LayoutInflater.from(context).inflate(R.layout.item_course_detail,parent,false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder myviewholder, int position) {

        // course is final so the click listener below can capture it; each bind installs a new
        // listener for the current row.
        final  SubjectDetailBean.CourseEntity course=courses.get(position);
        // Corner radius is 4dp converted to pixels for the current screen density.
        imageLoader.loadRoundImage(course.getPic_url(),myviewholder.ivImg,DensityUtil.dp2px(context,4));
        myviewholder.tvTitle.setText(course.getTitle());
        myviewholder.tvDesc.setText(course.getDesc());
        // Both counts arrive as strings; parseInt throws NumberFormatException on null or
        // non-numeric text. The shown total is the larger of the two, e.g. videos "12" and
        // total_videos "15" give 15.
        int videoNum= Integer.parseInt(course.getVideos());
        int total_videos=Integer.parseInt(course.getTotal_videos());
        if(total_videos>videoNum){
            videoNum=total_videos;
        }
        myviewholder.tvVideoNum.setText("视频："+ videoNum +"集");
        if(isLearned){
            myviewholder.tvExerciseNum.setVisibility(View.GONE);
            myviewholder.llBottom.setVisibility(View.GONE);
            // The label is four characters, so the span from index 4 colours the space and the
            // "done/total" part; for "视频进度 3/15" (length 9) it covers indices 4 to 8.
            SpannableString msp=new SpannableString("视频进度 "+course.getComplete_videos()+"/"+ videoNum);
            msp.setSpan(new ForegroundColorSpan(Color.parseColor("#0053FF")), 4, msp.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            myviewholder.tvLearnedNum.setText(msp);
            myviewholder.tvLearnedNum.setVisibility(View.VISIBLE);
        }else{
            // Non-learned rows show question count, video progress, correct rate and question
            // progress; video progress uses the same adjusted videoNum as the count line.
            myviewholder.tvExerciseNum.setText("习题："+course.getQ_num()+"题");
            myviewholder.tvVideoProgress.setText("视频进度"+course.getComplete_videos()+"/"+ videoNum);
            myviewholder.tvCorrectProgress.setText("正确率"+course.getRight_rate()+"%");
            myviewholder.tvExerciseProgress.setText("习题进度"+course.getComplete_questions()+"/"+course.getQ_num());
        }

        // Reads the adapter fields when tapped, not when bound, so changing type, purchased or
        // status later affects rows already on screen.
        myviewholder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 0 ignores status: purchased opens the course, anything else shows the
                // notice.
                if(type==0){

                    if(purchased){
                        // VideoDetailActivity receives the course id under the key "cid"; the
                        // activity is started from the adapter's context.
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        intent.setClass(context, VideoDetailActivity.class);
                        bundle.putString("cid", course.getId());
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }else{
                        // Built only when no dialog exists yet; because the field is shared across
                        // branches and rows, whichever branch builds it decides the layout that
                        // later taps show.
                        if(dialog==null){
                            // With a null parent, the root's layout params are dropped. The width
                            // comes from setWidth(0.86f) below instead.
                            View vedio_view = LayoutInflater.from(context).inflate(R.layout.dialog_two_button_style2, null, false);
                            TextView confirm = (TextView) vedio_view.findViewById(R.id.dialog_two_btn_bottom);
                            TextView btnIKnown = (TextView) vedio_view.findViewById(R.id.dialog_two_btn_top);
                            // This variant shows the enabled top button and hides the disabled
                            // one; INVISIBLE keeps its space so the layout does not shift.
                            btnIKnown.setVisibility(View.VISIBLE);
                            TextView btnGoto = (TextView) vedio_view.findViewById(R.id.dialog_two_btn_top_disable);
                            btnGoto.setVisibility(View.INVISIBLE);
                            confirm.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Reads the field at tap time, when it already holds the
                                    // dialog returned by show() below.
                                    dialog.cancel();
                                }
                            });
                            MyDailogBuilder materialDialog = new MyDailogBuilder(context);
                            materialDialog.setCustomView(vedio_view, true);
                            materialDialog.setWidth(0.86f);
                            // Back and outside taps do not close it, so the bottom button is the
                            // only way to dismiss it.
                            materialDialog.setCancelable(false);
                            // show() returns the dialog, which is kept for reuse by later taps.
                            dialog = materialDialog.show();

                        }else{
                            // A dialog passed to the constructor or built earlier is shown as it
                            // is, whatever its layout.
                            dialog.show();

                        }
                    }



                }else if(type==1){
                    if(purchased){

                        // Purchased with status "1" gets the notice; "2" and "3" open the course;
                        // any other status does nothing.
                        if(status.equals("1")){

                            if(dialog==null){
                                View vedio_view = LayoutInflater.from(context).inflate(R.layout.dialog_two_button_style2, null, false);
                                TextView confirm = (TextView) vedio_view.findViewById(R.id.dialog_two_btn_bottom);
                                TextView btnIKnown = (TextView) vedio_view.findViewById(R.id.dialog_two_btn_top);
                                // Opposite of the type 0 variant: the enabled top button is hidden
                                // and the disabled one shown.
                                btnIKnown.setVisibility(View.INVISIBLE);
                                TextView btnGoto = (TextView) vedio_view.findViewById(R.id.dialog_two_btn_top_disable);
                                btnGoto.setVisibility(View.VISIBLE);
                                confirm.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialog.cancel();
                                    }
                                });
                                MyDailogBuilder materialDialog = new MyDailogBuilder(context);
                                materialDialog.setCustomView(vedio_view, true);
                                materialDialog.setWidth(0.86f);
                                materialDialog.setCancelable(false);
                                dialog = materialDialog.show();

                            }else{
                                dialog.show();

                            }
                        }else if(status.equals("2")){
                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            intent.setClass(context, VideoDetailActivity.class);
                            bundle.putString("cid", course.getId());
                            intent.putExtras(bundle);
                            context.startActivity(intent);

                        }else if(status.equals("3")){
                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            intent.setClass(context, VideoDetailActivity.class);
                            bundle.putString("cid", course.getId());
                            intent.putExtras(bundle);
                            context.startActivity(intent);

                        }



                    }else{
                        // Unpurchased under type 1 shows the same notice variant as status "1".
                        if(dialog==null){
                            View vedio_view = LayoutInflater.from(context).inflate(R.layout.dialog_two_button_style2, null, false);
                            TextView confirm = (TextView) vedio_view.findViewById(R.id.dialog_two_btn_bottom);
                            TextView btnIKnown = (TextView) vedio_view.findViewById(R.id.dialog_two_btn_top);
                            btnIKnown.setVisibility(View.INVISIBLE);
                            TextView btnGoto = (TextView) vedio_view.findViewById(R.id.dialog_two_btn_top_disable);
                            btnGoto.setVisibility(View.VISIBLE);
                            confirm.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.cancel();
                                }
                            });
                            MyDailogBuilder materialDialog = new MyDailogBuilder(context);
                            materialDialog.setCustomView(vedio_view, true);
                            materialDialog.setWidth(0.86f);
                            materialDialog.setCancelable(false);
                            dialog = materialDialog.show();

                        }else{
                            dialog.show();

                        }

                    }
                }else if(type==2){

                        // Type 2 uses a one-button layout; only status "1" blocks a purchased
                        // course, and every other value opens it.
                        if(purchased){//课程已购买
                            if(status.equals("1")){

                                if(dialog==null){
                                    View vedio_view = LayoutInflater.from(context).inflate(R.layout.dialog_text_button_one_style1, null, false);
                                    // The single button uses the id dialog_two_btn_bottom in this
                                    // layout and dismisses the dialog.
                                    TextView knowCancel = (TextView) vedio_view.findViewById(R.id.dialog_two_btn_bottom);

                                    knowCancel.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            dialog.cancel();
                                        }
                                    });
                                    MyDailogBuilder materialDialog = new MyDailogBuilder(context);
                                    materialDialog.setCustomView(vedio_view, true);
                                    materialDialog.setWidth(0.86f);
                                    materialDialog.setCancelable(false);
                                    dialog = materialDialog.show();

                                }else{
                                    dialog.show();

                                }
                            }else if(status.equals("2")){
                                Intent intent = new Intent();
                                Bundle bundle = new Bundle();
                                intent.setClass(context, VideoDetailActivity.class);
                                bundle.putString("cid", course.getId());
                                intent.putExtras(bundle);
                                context.startActivity(intent);
                            }else{
                                Intent intent = new Intent();
                                Bundle bundle = new Bundle();
                                intent.setClass(context, VideoDetailActivity.class);
                                bundle.putString("cid", course.getId());
                                intent.putExtras(bundle);
                                context.startActivity(intent);
                            }

                        }else{//课程未购买，无法进入明细页

                            // Same one-button notice as the purchased, status "1" case.
                            if(dialog==null){
                                View vedio_view = LayoutInflater.from(context).inflate(R.layout.dialog_text_button_one_style1, null, false);
                                TextView knowCancel = (TextView) vedio_view.findViewById(R.id.dialog_two_btn_bottom);

                                knowCancel.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialog.cancel();
                                    }
                                });
                                MyDailogBuilder materialDialog = new MyDailogBuilder(context);
                                materialDialog.setCustomView(vedio_view, true);
                                materialDialog.setWidth(0.86f);
                                materialDialog.setCancelable(false);
                                dialog = materialDialog.show();

                            }else{
                                dialog.show();

                            }

                        }
                }



            }
        });

    }
}
