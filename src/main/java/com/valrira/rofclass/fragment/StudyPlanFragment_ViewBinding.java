/*
 * Fills StudyPlanFragment's top bar, tab layout, view pager and no-plan text fields from the
 * inflated layout by id, checking each view's type. A missing id or a wrong type makes the
 * constructor throw, and unbind leaves all four fields set.
 */
package com.valrira.rofclass.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.rofclass.R;
import com.valrira.rofclass.view.TabLayout.TabLayout;
import com.valrira.rofclass.view.TopBar;

public class StudyPlanFragment_ViewBinding implements Unbinder {
	public StudyPlanFragment_ViewBinding(StudyPlanFragment target, View source) {
		target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
		target.tlCourse = Utils.findRequiredViewAsType(source, R.id.tl_course, "field 'tlCourse'", TabLayout.class);
		target.vpCourse = Utils.findRequiredViewAsType(source, R.id.vp_course, "field 'vpCourse'", ViewPager.class);
		target.tvNoplan = Utils.findRequiredViewAsType(source, R.id.tv_noplan, "field 'tvNoplan'", TextView.class);
	}

	@Override
	public void unbind() {
	}
}
