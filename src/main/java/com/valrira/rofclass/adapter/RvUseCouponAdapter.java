/*
 * Shows coupons that can be applied to a purchase, using the same row layout and holder as
 * RvMyCouponAdapter. setCouponData copies one of the two given lists into coupons.
 * onBindViewHolder then decides for each item, by its class, whether it is a course coupon or a
 * package coupon, and fills in money, title and end time.
 */
package com.valrira.rofclass.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.valrira.rofclass.R;
import com.valrira.rofclass.bean.UseCouponCourseBean;
import com.valrira.rofclass.bean.UseCouponPackageBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Coupons for courses or for packages; whichever list is not null is shown.
 */
public class RvUseCouponAdapter extends RecyclerView.Adapter<RvMyCouponAdapter.ViewHolder> {

    public Context context;
    public List<Object> coupons = new ArrayList<>();

    public RvUseCouponAdapter(Context context, List courseCoupons, List packageCoupons) {
        this.context = context;
        setCouponData(courseCoupons, packageCoupons);
    }

    public void setCouponData(List courseCoupons, List packageCoupons) {
        // Course coupons win when both lists are given. When both are null the adapter shows zero
        // rows.
        List list = courseCoupons != null ? courseCoupons : packageCoupons;
        // Copied into a new ArrayList, so later changes to the caller's list only show after
        // setCouponData is called again.
        coupons = list != null ? new ArrayList<Object>(list) : new ArrayList<Object>();
        notifyDataSetChanged();
    }

    @Override
    public RvMyCouponAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RvMyCouponAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_my_coupon, parent, false));
    }

    @Override
    public void onBindViewHolder(RvMyCouponAdapter.ViewHolder holder, int position) {
        Object item = coupons.get(position);
        // Any item that is not a UseCouponCourseBean is cast to UseCouponPackageBean, so the list
        // must hold only these two types.
        if (item instanceof UseCouponCourseBean) {
            UseCouponCourseBean coupon = (UseCouponCourseBean) item;
            holder.tvMoney.setText("¥" + coupon.getMoney());
            holder.tvTitle.setText(coupon.getTitle());
            holder.tvEndtime.setText("有效期至 " + coupon.getEndtime());
        } else {
            UseCouponPackageBean coupon = (UseCouponPackageBean) item;
            holder.tvMoney.setText("¥" + coupon.getMoney());
            holder.tvTitle.setText(coupon.getTitle());
            holder.tvEndtime.setText("有效期至 " + coupon.getEndtime());
        }
    }

    @Override
    public int getItemCount() {
        return coupons.size();
    }
}
