/*
 * Shows one row per safety article from the base class's items list, with the article's image,
 * title and description. The inflater, items and imageLoader it uses come from BaseListAdapter,
 * and this class only creates and fills rows.
 */
package com.valrira.rofclass.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrira.rofclass.R;
import com.valrira.rofclass.bean.SafeEduBean;

import app.adapter.BaseListAdapter;

import java.util.List;

/**
 * Safety articles. Taps are handled by SafeEducationFragment's RecyclerItemClickListener.
 */
public class RvSafeEduArticleAdapter extends BaseListAdapter<SafeEduBean.ArticlesBean.DataBean, RvSafeEduArticleAdapter.ViewHolder> {

    public RvSafeEduArticleAdapter(Context context, List<SafeEduBean.ArticlesBean.DataBean> articles) {
        super(context, articles);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_safe_edu_article, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SafeEduBean.ArticlesBean.DataBean bean = items.get(position);
        // The image goes through the base class's imageLoader into ivImage, while the title and
        // description are set as plain text.
        imageLoader.loadImage(bean.getImage(), holder.ivImage);
        holder.tvTitle.setText(bean.getTitle());
        holder.tvDescription.setText(bean.getDescription());
    }

    /**
     * Inner rather than static, so each holder keeps a reference to its adapter. It finds its
     * three views once, when the row is created.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivImage;
        public TextView tvTitle;
        public TextView tvDescription;

        public ViewHolder(View view) {
            super(view);
            ivImage = (ImageView) view.findViewById(R.id.iv_image);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvDescription = (TextView) view.findViewById(R.id.tv_description);
        }
    }
}
