/*
 * Fills list rows with exchange records: title, name, time with a fixed prefix, and a course image
 * loaded through ImageLoader. A new row is inflated and its four views are cached in the row's
 * tag. A recycled row takes its holder back from the tag, and both paths then bind the record at
 * that position.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrira.rofclass.R;
import com.valrira.rofclass.activity.ExchangeHistoryActivity;

import app.ui.ImageLoader;

import java.util.List;

public class ExchangeHistoryAdapter extends ArrayAdapter<ExchangeHistoryActivity.ExchangeRecord>{


    public ExchangeHistoryAdapter(Context context, List<ExchangeHistoryActivity.ExchangeRecord> objects) {
        // Resource id 0 is passed because getView inflates its own layout, so ArrayAdapter's
        // default text-view binding is never reached.
        super(context, 0, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ExchangeViewHolder holder = null;
        if (convertView == null) {
            holder = new ExchangeViewHolder();
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_excharge_record, null);
            holder.title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.name = (TextView) convertView.findViewById(R.id.tv_subtitle);
            holder.time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.image = (ImageView) convertView.findViewById(R.id.iv_course_logo);
            convertView.setTag(holder);
        } else {
            // Any convertView handed back here was built by the branch above, so its tag is always
            // an ExchangeViewHolder.
            holder = (ExchangeViewHolder) convertView.getTag();
        }
        ExchangeHistoryActivity.ExchangeRecord item = getItem(position);
        holder.title.setText(item.title);
        holder. name.setText(item.name);
        holder.time.setText("兑换时间："+item.time);
        // The image load runs on every bind, for new and recycled rows alike.
        ImageLoader.getInstance().loadImage(item.imageUrl, holder.image);

        return convertView;
    }

    public class ExchangeViewHolder {
        public TextView title;
        public TextView name;
        public TextView time;
        public ImageView image;
    }
}
