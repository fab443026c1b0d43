/*
 * Fills the fragment's refresh layout, course list and blank layout from the inflated view.
 * findRequiredViewAsType throws when an id is missing or its view has another type, and unbind
 * does nothing.
 */
package com.valrira.rofclass.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.valrira.rofclass.R;

import butterknife.internal.Utils;

public class CoursePagerItemFragment_ViewBinding implements Unbinder {
    public CoursePagerItemFragment_ViewBinding(CoursePagerItemFragment target, View source) {
        super();
        target.crlRefresh = Utils.findRequiredViewAsType(source, R.id.crl_refresh, "field \'crlRefresh\'", CanRefreshLayout.class);
        // The list is found under can_content_view, not under an id named after rvCourse.
        target.rvCourse = Utils.findRequiredViewAsType(source, R.id.can_content_view, "field \'rvCourse\'", RecyclerView.class);
        target.layoutBlank = Utils.findRequiredViewAsType(source, R.id.layout_blank, "field \'layoutBlank\'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
    }
}
