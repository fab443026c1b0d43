/*
 * Lists search suggestions, one text row per SearchActivity.SuggestItem, writing each item's text
 * into the row's title view. The list is handed to the base adapter and read back through items by
 * position.
 */
package com.valrira.rofclass.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrira.rofclass.R;
import com.valrira.rofclass.activity.SearchActivity;

import app.adapter.BaseListAdapter;

import java.util.List;

public class RvSearchSuggestAdapter extends BaseListAdapter<SearchActivity.SuggestItem,RvSearchSuggestAdapter.ViewHolder> {

    public RvSearchSuggestAdapter(Context context, List<SearchActivity.SuggestItem> list) {
        super(context, list);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView title;

        public ViewHolder(View view) {
            super(view);
            // ButterKnife fills the title field from this row's view.
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SearchActivity.SuggestItem suggest = items.get(position);
        holder.title.setText(suggest.getText());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the layout_ attributes on the row's root are not applied
        // and the row falls back to default layout params.
        View view = inflater.inflate(R.layout.item_search_suggest, null, false);
        return new ViewHolder(view);
    }
}
