/*
 * Grid of number labels for picking a question. The cell whose number equals currentIndex plus one
 * is drawn as current, with white text. Other cells get the highlighted background when the
 * highlighted flag is set, or a white circle otherwise. Each holder saves the layout's original
 * text colors so they can be restored when the view is reused.
 */
package app.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valrira.rofclass.R;

import java.util.List;

public class NumberGridAdapter extends BaseAdapter {

    public List<String> numbers;
    public Context context;
    public boolean highlighted;
    public int currentIndex;

    public NumberGridAdapter(List<String> numbers, Context context,boolean highlighted, int currentIndex) {
        this.numbers = numbers;
        this.context = context;
        this.highlighted = highlighted;
        this.currentIndex = currentIndex;
    }

    public class NumberViewHolder {
        public TextView numberView;
        public ColorStateList textColors;
    }

    @Override
    public int getCount() {
        return numbers.size();
    }

    @Override
    public Object getItem(int position) {
        return numbers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NumberViewHolder holder;
        if (convertView == null) {
            holder = new NumberViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_exercise_grid, null);
            holder.numberView = (TextView) convertView.findViewById(R.id.tv_number);
            // Saving the inflated default colors lets each bind undo the white text that a
            // recycled current cell may still have.
            holder.textColors = holder.numberView.getTextColors();
            convertView.setTag(holder);
        } else {
            holder = (NumberViewHolder) convertView.getTag();
        }
        String number = numbers.get(position);
        holder.numberView.setText(number);
        // The saved colors are restored before the branches, so only the current cell ends up with
        // white text.
        holder.numberView.setTextColor(holder.textColors);
        // Labels must parse as integers. currentIndex is 0-based and labels are 1-based, so with
        // currentIndex 2 the cell labelled "3" is current.
        if(Integer.parseInt(number) == currentIndex+1) {
            holder.numberView.setTextColor(0xFFFFFFFF);
            holder.numberView.setBackgroundResource(R.drawable.current_number_bg);
        } else if(highlighted) {
            holder.numberView.setBackgroundResource(R.drawable.mppc_number_item_bg);
        } else {
            holder.numberView.setBackgroundResource(R.drawable.white_circle_bg);
        }
        return convertView;
    }
}
