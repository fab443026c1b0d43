/*
 * Shows gift products as grid cells. onCreateViewHolder inflates a cell through the base class's
 * inflater, CreditsGiftViewHolder binds its four views, and onBindViewHolder fills them from the
 * item at that position and sets the cell's top margin. Items come from the base class through
 * getItems(), since the constructor passes no list.
 */
package com.valrira.rofclass.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrira.rofclass.R;
import com.valrira.rofclass.bean.CreditsGiftBean;

import app.adapter.BaseListAdapter;
import app.ui.DensityUtil;

public class RvCreditsStoreAdapter extends BaseListAdapter<CreditsGiftBean.ProductsBean,RvCreditsStoreAdapter.CreditsGiftViewHolder>{

    /**
     * Starts with whatever item list the base class holds; the items are not given here.
     */
    public RvCreditsStoreAdapter(Context context) {
        super(context);
    }

    public static class CreditsGiftViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_credits_gift_img)
        public ImageView ivGiftImg;
        @BindView(R.id.tv_credits_gift_name)
        public TextView tvGiftName;
        @BindView(R.id.tv_credits_gift_credits)
        public TextView tvGiftCredits;
        @BindView(R.id.tv_credits_gift_exchange_record)
        public TextView tvExchangeRecord;

        public CreditsGiftViewHolder(View v){
            super(v);
            ButterKnife.bind(this,v);
        }
    }

    @Override
    public CreditsGiftViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v=inflater.inflate(R.layout.item_credits_gift_fragment,parent,false);
        return new CreditsGiftViewHolder(v);
    }

    @Override
    public void onBindViewHolder(CreditsGiftViewHolder holder, int position) {
        CreditsGiftBean.ProductsBean bean=getItems().get(position);
        // The small image name is appended to a fixed URL prefix; a null name puts the text "null"
        // into the URL.
        imageLoader.loadImage("http://img.example/"+bean.getImage_small(),holder.ivGiftImg);
        holder.tvGiftName.setText(bean.getTitle());
        holder.tvGiftCredits.setText(bean.getPrice());
        // Exchange count followed by a suffix meaning "exchanges".
        holder.tvExchangeRecord.setText(bean.getSell_number()+"次兑换");
        // The cast only succeeds when the RecyclerView uses a GridLayoutManager.
        GridLayoutManager.LayoutParams layoutParams= (GridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();

        // Positions 0 and 1 get a 15dp top margin and every other cell is reset to 0; the reset is
        // needed because recycled cells keep the margin from their previous position.
        if(position==0||position==1){
            layoutParams.topMargin= DensityUtil.dp2px(context, 15);
        }else{
            layoutParams.topMargin=0;
        }
        // Setting the params again makes the view request a new layout with the changed margin.
        holder.itemView.setLayoutParams(layoutParams);
    }



}
