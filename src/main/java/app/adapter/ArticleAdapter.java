/*
 * Binds a list of article entries to RecyclerView rows, showing each one's title, hit count and
 * cover image, and passes row taps to a listener with the row's position. The list and context
 * given to the constructor are kept as given and read on every bind, so the caller owns the list
 * and must notify the adapter after changing it.
 */
package app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valrira.rofclass.R;
import com.valrira.rofclass.bean.ArticlesData;

import java.util.List;

public class ArticleAdapter extends RecyclerView.Adapter<ArticleAdapter.ArticleViewHolder> {

    public Context context;
    public List<ArticlesData.DataEntity.ArticleEntity> articles;
    public ArticleClickListener listener;//点击事件的监听器

    public ArticleAdapter(List<ArticlesData.DataEntity.ArticleEntity> articles,Context context)
    {
        this.articles = articles;
        this.context = context;
    }

    //定义一个设置点击监听器的方法
    public void setListener(ArticleClickListener listener) {
        this.listener = listener;
    }

    //创建一个回调接口
    public static interface ArticleClickListener
    {
        void onItemClick(View view,int position);
    }



    @Override
    public ArticleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with a null parent, so the layout's own root layout parameters are
        // not applied and RecyclerView supplies defaults.
        return new ArticleViewHolder(LayoutInflater.from(context).inflate(R.layout.item_article_layout,null));
    }

    @Override
    public void onBindViewHolder(ArticleViewHolder holder,final int position) {
        holder.titleView.setText(articles.get(position).getTitle());
        // Concatenating with an empty string turns the hit count into text; passing a bare int to
        // setText would be read as a string resource id.
        holder.hitsView.setText(""+articles.get(position).getHits());

        //加载文章列表的封面
        Glide.with(context).load(articles.get(position).getImage()).into(holder.coverView);

        // The handler captures the position given at bind time and calls listener with no null
        // check, so setListener must be called before any row can be tapped.
        holder.containerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //交给listener处理点击的position
                listener.onItemClick(v,position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return articles.size();
    }

    //创建一个ViewHolder的Class
    public class ArticleViewHolder extends RecyclerView.ViewHolder{

        public ImageView coverView;
        public TextView titleView,hitsView;
        public RelativeLayout containerView;

        public ArticleViewHolder(View itemView) {
            super(itemView);
            coverView = (ImageView) itemView.findViewById(R.id.article_item_cover_image);
            containerView = (RelativeLayout) itemView.findViewById(R.id.article_item_container);
            titleView = (TextView) itemView.findViewById(R.id.article_item_title);
            hitsView = (TextView) itemView.findViewById(R.id.article_item_hit_view);
        }
    }
}
