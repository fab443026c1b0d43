/*
 * Binds class search results to rows that show the class name and the teacher name, and passes a
 * tap on a row to the listener as that class's id. The item list and the inflater come from
 * BaseListAdapter; this class adds only view creation, binding and the click callback.
 */
package com.valrira.rofclass.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valrira.rofclass.R;
import com.valrira.rofclass.bean.ClassInfoNewBean;

import app.adapter.BaseListAdapter;

import java.util.ArrayList;

/**
 * Classes found for an invite search; tapping one reports its id.
 */
public class MyRecyclerViewChoiceClassAdapter extends BaseListAdapter<ClassInfoNewBean.ClassesBean, MyRecyclerViewChoiceClassAdapter.ViewHolder> {

    /**
     * May stay null, in which case taps are ignored.
     */
    public ClassClickListener classClickListener;

    public MyRecyclerViewChoiceClassAdapter(Context context, ArrayList<ClassInfoNewBean.ClassesBean> classes) {
        super(context, classes);
    }

    public void setClassClickListener(ClassClickListener listener) {
        this.classClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_choice_class, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Declared final so the click listener captures the bound item. A recycled holder gets a
        // new listener on every bind, so a tap always reports the row currently shown.
        final ClassInfoNewBean.ClassesBean bean = items.get(position);
        holder.tvClassName.setText(bean.getName());
        // The 老师： prefix is added on every bind; a null teacher name shows as the text "null".
        holder.tvTeacherName.setText("老师：" + bean.getTeacher_name());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (classClickListener != null) {
                    classClickListener.onClassClick(bean.getId());
                }
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvClassName;
        public TextView tvTeacherName;

        public ViewHolder(View view) {
            super(view);
            tvClassName = (TextView) view.findViewById(R.id.tv_class_name);
            tvTeacherName = (TextView) view.findViewById(R.id.tv_teacher_name);
        }
    }

    public interface ClassClickListener {
        void onClassClick(String classId);
    }
}
