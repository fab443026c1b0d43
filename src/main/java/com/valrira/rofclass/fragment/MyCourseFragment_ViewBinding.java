/*
 * Fills every view field of MyCourseFragment from the inflated source view, one required lookup
 * per field, cast to the class the field declares. Utils.findRequiredViewAsType throws
 * IllegalStateException naming the field when an id is absent under source or its view has another
 * class. That exception stops the constructor, and the fields after the failing line stay
 * unassigned.
 */
package com.valrira.rofclass.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.valrira.rofclass.R;
import com.valrira.rofclass.view.CounterFab;
import com.valrira.rofclass.view.IconTextView;
import com.valrira.rofclass.view.TopBar;

import butterknife.internal.Utils;

public class MyCourseFragment_ViewBinding implements Unbinder {
    public MyCourseFragment_ViewBinding(MyCourseFragment target, View source) {
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", IconTextView.class);
        target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", IconTextView.class);
        target.cbVersion = Utils.findRequiredViewAsType(source, R.id.cb_version, "field 'cbVersion'", CheckBox.class);
        target.cbGrade = Utils.findRequiredViewAsType(source, R.id.cb_grade, "field 'cbGrade'", CheckBox.class);
        // flFilter is looked up as a RelativeLayout, so the view with id fl_filter in the layout
        // must be a RelativeLayout or a subclass, or the type check fails.
        target.flFilter = Utils.findRequiredViewAsType(source, R.id.fl_filter, "field 'flFilter'", RelativeLayout.class);
        target.llTabCourseType = Utils.findRequiredViewAsType(source, R.id.ll_tab_course_type, "field 'llTabCourseType'", LinearLayout.class);
        target.tlCouseType = Utils.findRequiredViewAsType(source, R.id.tl_couse_type, "field 'tlCouseType'", TabLayout.class);
        target.vpCourseChoose = Utils.findRequiredViewAsType(source, R.id.vp_course_choose, "field 'vpCourseChoose'", ViewPager.class);
        target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
        target.fabShopcar = Utils.findRequiredViewAsType(source, R.id.fab_shopcar, "field 'fabShopcar'", CounterFab.class);
        target.activityMyCouseCenter = Utils.findRequiredViewAsType(source, R.id.activity_my_couse_center, "field 'activityMyCouseCenter'", RelativeLayout.class);
    }

    /**
     * Empty body: the twelve fields keep their views after unbind.
     */
    @Override
    public void unbind() {
    }
}
