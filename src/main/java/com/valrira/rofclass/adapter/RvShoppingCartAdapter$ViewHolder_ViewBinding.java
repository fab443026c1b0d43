package com.valrira.rofclass.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valrira.rofclass.R;

import binding.ButterKnifeUtil;

public class RvShoppingCartAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Every lookup here is required. Each id must exist in the item layout with the view type given.
   */
  public RvShoppingCartAdapter$ViewHolder_ViewBinding(RvShoppingCartAdapter.ViewHolder holder,
      View source) {
    holder.tvNameItemShoppingcart = ButterKnifeUtil.findRequiredViewAs(source, R.id.tv_name_item_shoppingcart, "field 'tvNameItemShoppingcart'", TextView.class);
    holder.tvSnameItemShoppingcart = ButterKnifeUtil.findRequiredViewAs(source, R.id.tv_sname_item_shoppingcart, "field 'tvSnameItemShoppingcart'", TextView.class);
    holder.ivShoppingcartSelect = ButterKnifeUtil.findRequiredViewAs(source, R.id.iv_shoppingcart_select, "field 'ivShoppingcartSelect'", ImageView.class);
    holder.ivItemShoppingcart = ButterKnifeUtil.findRequiredViewAs(source, R.id.iv_item_shoppingcart, "field 'ivItemShoppingcart'", ImageView.class);
    holder.tvCourseNum = ButterKnifeUtil.findRequiredViewAs(source, R.id.tv_course_num, "field 'tvCourseNum'", TextView.class);
    holder.tvVideoNum = ButterKnifeUtil.findRequiredViewAs(source, R.id.tv_video_num, "field 'tvVideoNum'", TextView.class);
    holder.rl = ButterKnifeUtil.findRequiredViewAs(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    holder.tvQuestionNum = ButterKnifeUtil.findRequiredViewAs(source, R.id.tv_question_num, "field 'tvQuestionNum'", TextView.class);
    holder.tvPrice = ButterKnifeUtil.findRequiredViewAs(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    holder.tvYprice = ButterKnifeUtil.findRequiredViewAs(source, R.id.tv_yprice, "field 'tvYprice'", TextView.class);
    holder.tvYpriceLine = ButterKnifeUtil.findRequiredViewAs(source, R.id.tv_yprice_line, "field 'tvYpriceLine'", TextView.class);
  }
}
