/*
 * Flattens a list of MyCouponBean into the coupons of one kind and shows each coupon as a row.
 * Kind 0 takes every bean's reduction entries, and any other kind takes its convert entries.
 * setCoupons builds the flat list, both from the constructor and from updateData, and
 * onBindViewHolder casts each entry back to the matching entity type. Rows for coupons whose
 * usable value is not 1 are drawn at half opacity.
 */
package com.valrira.rofclass.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valrira.rofclass.R;
import com.valrira.rofclass.bean.MyCouponBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The coupons of one kind (0 reduction, 1 convert) taken from the MyCouponBean items of the list.
 * Coupons that are not usable are dimmed.
 */
public class RvMyCouponAdapter extends RecyclerView.Adapter<RvMyCouponAdapter.ViewHolder> {

    public Context context;
    public int kind;
    /**
     * Holds either ReductionEntity or ConvertEntity objects, chosen by kind, and never a mix of
     * the two.
     */
    public List<Object> coupons = new ArrayList<>();

    public RvMyCouponAdapter(Context context, List couponList, int inWay, int kind, int orderId) {
        this.context = context;
        this.kind = kind;
        // Filled before the adapter is attached, so unlike updateData no notify is needed here.
        setCoupons(couponList);
    }

    public void updateData(List couponList) {
        setCoupons(couponList);
        notifyDataSetChanged();
    }

    /**
     * With two beans holding 2 and 3 reduction entries and kind 0, coupons gets 5 rows in bean
     * order. A bean whose list is null adds nothing. Every item must be a MyCouponBean, or the
     * cast fails.
     */
    private void setCoupons(List couponList) {
        coupons.clear();
        for (Object item : couponList) {
            MyCouponBean bean = (MyCouponBean) item;
            List<?> entries = kind == 0 ? bean.getReduction() : bean.getConvert();
            if (entries != null) {
                coupons.addAll(entries);
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_my_coupon, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        int usable;
        if (kind == 0) {
            MyCouponBean.ReductionEntity coupon = (MyCouponBean.ReductionEntity) coupons.get(position);
            holder.tvMoney.setText("¥" + coupon.getMoney());
            holder.tvTitle.setText(coupon.getTitle());
            holder.tvCondition.setText(coupon.getCondition());
            holder.tvEndtime.setText("有效期至 " + coupon.getEndtime());
            usable = coupon.getUsable();
        } else {
            MyCouponBean.ConvertEntity coupon = (MyCouponBean.ConvertEntity) coupons.get(position);
            holder.tvMoney.setText("兑换券");
            holder.tvTitle.setText(coupon.getTitle());
            // Convert coupons have no condition, so the view is set to empty text.
            holder.tvCondition.setText("");
            holder.tvEndtime.setText("有效期至 " + coupon.getEndtime());
            usable = coupon.getUsable();
        }
        // Set on every bind so a recycled row doesn't keep the dimming of an earlier coupon.
        // Usable 1 gives full opacity, and any other value gives 0.5.
        holder.itemView.setAlpha(usable == 1 ? 1f : 0.5f);
    }

    @Override
    public int getItemCount() {
        return coupons.size();
    }

    /**
     * Public and static so RvUseCouponAdapter can bind the same item_my_coupon layout with it.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvMoney;
        public TextView tvTitle;
        public TextView tvCondition;
        public TextView tvEndtime;

        public ViewHolder(View view) {
            super(view);
            tvMoney = (TextView) view.findViewById(R.id.tv_money);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvCondition = (TextView) view.findViewById(R.id.tv_condition);
            tvEndtime = (TextView) view.findViewById(R.id.tv_endtime);
        }
    }
}
