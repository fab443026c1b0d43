/*
 * Base for RecyclerView list adapters that keeps rows in its own list, shares an inflater and the
 * ImageLoader instance, and can put an optional header row ahead of the items. When a header view
 * is set, the count grows by one and position 0 reports view type 0 while every other position
 * reports 1. Without a header, all positions are type 1. addItem, addItems and clearItems change
 * only the list, while replaceItems and appendItems also call notifyDataSetChanged.
 */
package app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import app.ui.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<E, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH>{

    public List<E> items = new ArrayList<E>();

    public Context context;
    public LayoutInflater inflater;
    public ImageLoader imageLoader;

    // 自定义的点击事件接口
    public BaseListAdapter.OnItemClickListener itemListener;

    //headerView
    public View headerView;

    public BaseListAdapter(Context context){
        this.context = context;
        inflater = LayoutInflater.from(context);
        imageLoader = ImageLoader.getInstance();
    }
    public BaseListAdapter(Context context,List<E> items){
        this(context);
        // The given entries are copied into the adapter's own list, so later changes to the
        // caller's list don't reach the adapter.
        this.items.addAll(items);
    }


    public void addItem(E item){
        items.add(item);
    }


    /**
     * 获取类型
     */
    @Override
    public int getItemViewType(int position) {
        // Example: a header and three items give a count of 4, with position 0 as type 0 and
        // positions 1 to 3 as type 1.
        return headerView == null ? 1 : (position == 0 ? 0 : 1);
    }
    // 设置HeaderView的方法
    public void setHeaderView(View headerView) {
        this.headerView = headerView;
    }

    // 自定义的Item的OnClick接口
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    // 设置Item的点击监听
    public void setOnItemClickListener(BaseListAdapter.OnItemClickListener listener) {
        this.itemListener = listener;
    }



    @Override
    public int getItemCount() {
        return headerView == null ? items.size() : items.size() + 1; // 如果Header为空，则返回Item全部长度，否则Item全部长度+1
    }

    public void replaceItems(List<E> items){
        this.clearItems();
        this.addItems(items);
        this.notifyDataSetChanged();
    }

    public void clearItems(){
        this.items.clear();
    }

    public List<E> getItems() {
        return items;
    }

    public void addItems(List<E> items) {
        // Null or empty input leaves the list unchanged.
        if (items != null && items.size() != 0) {
            this.items.addAll(items);
        }
    }
    public void appendItems(List<E> items){
        this.addItems(items);
        this.notifyDataSetChanged();
    }

}
