/*
 * Binds the fragment's RecyclerView to rv_module_course in the inflated layout;
 * findRequiredViewAsType throws if the view is absent or is not a RecyclerView.
 */
package com.valrira.rofclass.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.valrira.rofclass.R;

import butterknife.internal.Utils;

public class CourseListItemFragment_ViewBinding implements Unbinder {
    public CourseListItemFragment_ViewBinding(CourseListItemFragment target, View source) {
        super();
        target.rvModuleCourse = Utils.findRequiredViewAsType(source, R.id.rv_module_course, "field \'rvModuleCourse\'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
