/*
 * Binds MyCouponFragment's single view field, rvMyCoupon, from R.id.rv_my_coupon; a missing or
 * wrongly typed view throws IllegalStateException.
 */
package com.valrira.rofclass.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.valrira.rofclass.R;

import butterknife.internal.Utils;

public class MyCouponFragment_ViewBinding implements Unbinder {
    public MyCouponFragment_ViewBinding(MyCouponFragment target, View source) {
        target.rvMyCoupon = Utils.findRequiredViewAsType(source, R.id.rv_my_coupon, "field 'rvMyCoupon'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
