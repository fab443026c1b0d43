/*
 * Adapter over a string array that gives the option equal to selectedOption the bold color and the
 * selected background, and the rest grey text on the default background. Selection uses string
 * equality, so every duplicate of the selected label appears selected. selectedOption is read on
 * every bind, so a new value shows after notifyDataSetChanged.
 */
package app.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valrira.rofclass.R;

public class StringOptionAdapter extends BaseAdapter {

    public String[] options;
    public Context context;
    public String selectedOption;

    public StringOptionAdapter(Context context, String[] options, String selectedOption) {
        this.options = options;
        this.context = context;
        this.selectedOption = selectedOption;
    }

    public class StringOptionViewHolder {
        public TextView labelView;
    }

    @Override
    public int getCount() {
        return options.length;
    }

    @Override
    public Object getItem(int position) {
        return options[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        StringOptionViewHolder holder;
        // A recycled row brings its holder in the tag, so the label view is looked up once per
        // inflated row.
        if (convertView == null) {
            holder = new StringOptionViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_upload_school_grade, null);
            holder.labelView = (TextView) convertView.findViewById(R.id.tv_time);
            convertView.setTag(holder);
        } else {
            holder = (StringOptionViewHolder) convertView.getTag();
        }
        holder.labelView.setText(options[position]);
        // equals is called on selectedOption, so it must not be null. A value that matches no
        // option leaves every cell unselected.
        if(selectedOption.equals(options[position])) {
            // Each branch sets both color and background, so recycled rows carry no earlier
            // selection styling.
            holder.labelView.setTextColor(ContextCompat.getColor(context, R.color.text_bond));
            holder.labelView.setBackgroundResource(R.drawable.selected_option_bg);
        } else {
            holder.labelView.setTextColor(ContextCompat.getColor(context, R.color.grey_light));
            holder.labelView.setBackgroundResource(R.drawable.usdc_number_item_bg);
        }
        return convertView;
    }

}
