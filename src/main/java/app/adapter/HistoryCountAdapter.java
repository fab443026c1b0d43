/*
 * Shows question-history categories as selectable chips, each labelled with its title and count,
 * with at most one highlighted. The items list and context are inherited from BaseListAdapter.
 * Selection is driven from outside: the listener reports the tapped position and the caller
 * decides whether to pass it to setSelectedPosition, which redraws every row. The RecyclerView
 * given to the constructor is used only to map a tapped view back to its adapter position.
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
import com.valrira.rofclass.bean.QuestionHistoryCountBean;

import java.util.List;

public class HistoryCountAdapter extends BaseListAdapter<QuestionHistoryCountBean,HistoryCountAdapter.HistoryViewHolder> {

    public RecyclerView recyclerView = null;

    public HistoryClickListener listener;   //点击事件监听器

    /**
     * -1 means nothing is selected, since no row has that position.
     */
    public int selectedPosition = -1;  //记录选中的位置
    /**
     * 设置选中项并刷新
     */
    public void setSelectedPosition(int position) {
        if (position != selectedPosition) {//如果下次选择的position发生变化，则使用选中器
            selectedPosition = position;
            // A full refresh is needed because both the old and the new selected rows change
            // appearance; passing the current value does nothing.
            notifyDataSetChanged();
        }
    }

    //创建一个回调接口
    public static interface HistoryClickListener
    {
        void onItemClick(View v, int position);
        boolean onItemLongClick(View v, int position);
    }

    //定义一个设置点击监听器的方法
    public void setListener(HistoryClickListener listener) {
        this.listener = listener;
    }

    public HistoryCountAdapter(Context context, List<QuestionHistoryCountBean> items,RecyclerView recyclerView) {
        super(context, items);
        this.recyclerView = recyclerView;
    }

    @Override
    public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(context).inflate(R.layout.item_rv_question_option,null);
        // Inflating without a parent drops the layout's root parameters, so wrap-content
        // parameters are set by hand.
        item.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return new HistoryViewHolder(item);
    }

    @Override
    public void onBindViewHolder(HistoryViewHolder holder, int position) {
        QuestionHistoryCountBean historyCount = items.get(position);
        // For a title "Unit 1" with count 3 the chip reads "Unit 1(3)".
        holder.textView.setText(historyCount.getTitle() + "(" +historyCount.getCount()+")");
        if (selectedPosition == position) {//如果当前索引为点击项，则使用选中器
            holder.textView.setBackgroundResource(R.drawable.rv_selector_option_checked);
            holder.textView.setTextColor(ContextCompat.getColor(context, R.color.white));
        } else {//如果不是，则使用默认选择器
            holder.textView.setBackgroundResource(R.color.app_base_white);
            holder.textView.setTextColor(Color.rgb(93, 93, 93));
        }
    }


    public class HistoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        public TextView textView;
        public HistoryViewHolder(View view) {
            super(view);
            textView = (TextView) view.findViewById(R.id.object_tv);
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);

        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                //由RecyclerView取得被点击item的位置
                int position = recyclerView.getChildAdapterPosition(v);

                listener.onItemClick(v, position);
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if (listener != null) {
                //由RecyclerView取得被长按item的位置
                int position = recyclerView.getChildAdapterPosition(v);


                return listener.onItemLongClick(v, position);
            }else{
                return false;
            }
        }

    }
}
