/*
 * Shows a question's answer options as selectable chips in a RecyclerView, each option a string
 * map whose "resultchoose" text is displayed. At most one chip, at selectedPosition, is
 * highlighted; taps and long presses reach the listener with the position looked up at that
 * moment, and the caller sets the selection. The RecyclerView given to the constructor is used
 * only for that lookup.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrira.rofclass.R;

import java.util.List;
import java.util.Map;

public class OptionAdapter extends RecyclerView.Adapter {

    public Context context;
    public RecyclerView recyclerView = null;

    public List<Map<String, String>> options;//题目答案文本信息列表

    public OptionClickListener listener;   //点击事件监听器

    /**
     * -1 means no option is selected.
     */
    public int selectedPosition = -1;  //记录选中的位置
    @Override
    public long getItemId(int position) {
         // Ids come from each option's "_id" text, so "42" gives 42; text that is not a number
         // makes parseLong throw NumberFormatException.
         return Long.parseLong(options.get(position).get("_id").toString());
    }

    /**
     * 设置选中项并刷新
     */
    public void setSelectedPosition(int position) {
        if (position != selectedPosition) {//如果下次选择的position发生变化，则使用选中器
            selectedPosition = position;
            // Redraws all rows so the old selection is cleared and the new one highlighted; an
            // unchanged position skips the redraw.
            notifyDataSetChanged();
        }
    }

    //创建一个回调接口
    public interface OptionClickListener {
        void onItemClick(View view, int position);
        boolean onItemLongClick(View view, int position);
    }

    //定义一个设置点击监听器的方法
    public void setListener(OptionClickListener listener) {
        this.listener = listener;
    }

    public OptionAdapter(Context context, List<Map<String, String>> options, RecyclerView recyclerView) {
        this.context = context;
        this.options = options;
        this.recyclerView = recyclerView;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, which discards the root's layout parameters, so wrap-content
        // ones are set explicitly.
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_question_option, null);
        item.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return new OptionViewHolder(item);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return options == null ? 0 : options.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((OptionViewHolder) holder).mObjectTextView.setText(options.get(position).get("resultchoose"));
        // Both branches set background and text color, since a recycled holder may carry either
        // look.
        if (selectedPosition == position) {//如果当前索引为点击项，则使用选中器
            ((OptionViewHolder) holder).mObjectTextView.setBackgroundResource(R.drawable.rv_selector_option_checked);
            ((OptionViewHolder) holder).mObjectTextView.setTextColor(ContextCompat.getColor(context, R.color.white));
        } else {//如果不是，则使用默认选择器
            ((OptionViewHolder) holder).mObjectTextView.setBackgroundResource(R.color.app_base_white);
            ((OptionViewHolder) holder).mObjectTextView.setTextColor(Color.rgb(93, 93, 93));
        }

    }

    public class OptionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        public TextView mObjectTextView;

        public OptionViewHolder(View itemView) {
            super(itemView);
            mObjectTextView = (TextView) itemView.findViewById(R.id.object_tv);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The position comes from RecyclerView at tap time, not bind time, and is
            // RecyclerView.NO_POSITION (-1) if the view has no current adapter position.
            if (listener != null) {
                //由RecyclerView取得被点击item的位置
                int position = recyclerView.getChildAdapterPosition(view);
                listener.onItemClick(view, position);
            }
        }

        @Override
        public boolean onLongClick(View view) {
            if (listener != null) {
                //由RecyclerView取得被长按item的位置
                int position = recyclerView.getChildAdapterPosition(view);
                return listener.onItemLongClick(view, position);
            }else{
                // Without a listener the long press is left unconsumed.
                return false;
            }
        }
    }
}
