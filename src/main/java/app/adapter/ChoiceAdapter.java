/*
 * Drop-down adapter over a fixed array of option labels that shows the selected option in blue and
 * the others in dark grey. setSelectedIndex moves the highlight and redraws only when the index
 * actually changes.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.valrira.rofclass.R;

public class ChoiceAdapter extends ArrayAdapter<String> {
    public String[] options;
    public int selectedIndex;

    public ChoiceAdapter(Context context, String[] options, int selectedIndex) {
        // Resource id 0 is passed because getView inflates its own layout, so the base class never
        // uses the id.
        super(context, 0, options);
        this.options = options;
        this.selectedIndex = selectedIndex;
    }



    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChoiceViewHolder holder;
        // A recycled row brings its holder in the tag, so findViewById runs only once per inflated
        // row.
        if (convertView == null) {
            holder = new ChoiceViewHolder();
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_spinner_textview, null);
            holder.labelView = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (ChoiceViewHolder) convertView.getTag();
        }
        holder.labelView.setText(options[position]);
        // Both colors are set on every bind because a recycled view may still carry the other
        // color.
        if(selectedIndex == position) {
            holder.labelView.setTextColor(ContextCompat.getColor(convertView.getContext(), R.color.blue));
        } else {
            holder.labelView.setTextColor(Color.rgb(0x33,0x33,0x33));
        }

        return convertView;
    }

    public void setSelectedIndex(int selectedIndex){
       // Passing the current index returns early and skips the redraw.
       if(selectedIndex==this.selectedIndex){
           return ;
       }else {
           this.selectedIndex=selectedIndex;
       }
        notifyDataSetChanged();//刷新 动态修改文字的颜色必须要刷新 getview
    }
    public class ChoiceViewHolder {
        public TextView labelView;
    }
}
