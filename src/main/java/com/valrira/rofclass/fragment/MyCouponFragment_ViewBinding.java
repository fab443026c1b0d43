package com.valrira.rofclass.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import binding.ButterKnifeUtil;

public class MyCouponFragment_ViewBinding implements Unbinder {
    /**
     * This has to run before initView, which uses rvMyCoupon for every known type.
     */
    public MyCouponFragment_ViewBinding(MyCouponFragment target, View source) {
        target.rvMyCoupon = ButterKnifeUtil.findRequiredViewAsType(source, 2131297397, "field 'rvMyCoupon'", RecyclerView.class);
    }
}
