/*
 * Shows the cart's chapters, each row marked as a single course or as a package, with counts,
 * price, old price and a select mark. Selection state lives in selectedMap, keyed by position, and
 * addItems fills it with defaultSelected for every index. onBindViewHolder only reads that map to
 * set the select image's state. A row tap hands the select image and the position to the base
 * class's item listener, which decides what changes.
 */
package com.valrira.rofclass.adapter;

import android.content.Context;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrira.rofclass.R;
import com.valrira.rofclass.bean.ShoppingCartBean.ContentsBean.ChaptersBean;

import app.adapter.BaseListAdapter;
import app.ui.TextHelper;

import java.util.List;
import java.util.Map;

public class RvShoppingCartAdapter extends BaseListAdapter<ChaptersBean, RvShoppingCartAdapter.ViewHolder> {

    /**
     * Value written for every position whenever addItems runs; change it before calling addItems
     * for it to take effect.
     */
    public boolean defaultSelected = true;
    /**
     * Keyed by adapter position, so onBindViewHolder needs an entry for each bound position;
     * entries exist only for positions present after the last addItems call.
     */
    public Map<Integer, Boolean> selectedMap = new ArrayMap<>();

    public RvShoppingCartAdapter(Context context) {
        super(context);
    }

    @Override
    public void addItems(List<ChaptersBean> items) {
        super.addItems(items);
        // The loop covers the whole list after the append, not just the new items, so every
        // earlier choice is reset to defaultSelected. Example: with 2 items where item 0 is
        // deselected, adding 3 more sets positions 0 to 4 all to defaultSelected.
        if (this.items != null) {
            for (int i = 0; i < this.items.size(); i++) {
                selectedMap.put(i, defaultSelected);
            }
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvNameItemShoppingcart;
        public TextView tvSnameItemShoppingcart;
        public ImageView ivShoppingcartSelect;
        public ImageView ivItemShoppingcart;
        public TextView tvCourseNum;
        public TextView tvVideoNum;
        public RelativeLayout rl;
        public TextView tvQuestionNum;
        public TextView tvPrice;
        public TextView tvYprice;
        public TextView tvYpriceLine;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_shopping_cart, parent, false);
        return new ViewHolder(v);

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        ChaptersBean bean = items.get(position);
        // An is_package value of 0 marks a single course and hides the course count; any other
        // value marks a package and shows it, so a count of 3 gives 课程:3套. Both branches set
        // visibility because rows are recycled.
        if (bean.getIs_package() == 0) {//是课程
            holder.tvNameItemShoppingcart.setText(bean.getName() + "(课程)");
            holder.tvCourseNum.setVisibility(View.GONE);
        } else {//是套餐
            holder.tvNameItemShoppingcart.setText(bean.getName() + "(套餐)");
            holder.tvCourseNum.setVisibility(View.VISIBLE);
            holder.tvCourseNum.setText("课程:" + bean.getCount() + "套");
        }
        holder.tvVideoNum.setText("视频:" + bean.getVideos() + "集");
        holder.tvQuestionNum.setText("习题:" + bean.getQ_num() + "题");
        holder.tvPrice.setText(bean.getPrice() + "万卷币");
        // Concatenating with an empty string turns the old price into text whatever its numeric
        // type.
        holder.tvYprice.setText("" + bean.getYprice());
        // The line view is sized to the measured width of the old price text just set, plus 2.
        holder.tvYpriceLine.setWidth(TextHelper.measureWidth((View) holder.tvYprice) + 2);
        imageLoader.loadImage(bean.getImg(), holder.ivItemShoppingcart);
        holder.ivShoppingcartSelect.setSelected(selectedMap.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the select image rather than the row, so the listener can flip its
                // selected state; the adapter does not update selectedMap here.
                itemListener.onItemClick(holder.ivShoppingcartSelect, position);
            }
        });
    }
}
