/*
 * Backs a list of class messages held as string maps, showing each message's content, create time
 * and an unread marker. The adapter keeps its own copy of the rows. updateList replaces or extends
 * that copy and then asks the list to redraw. getView reads the current row and its view type on
 * every bind.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valrira.rofclass.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Class messages. View type 0 is unread and 1 is read ("status" "1"); the swipe menu is chosen by
 * that type.
 */
public class ClassMessageAdapter extends BaseAdapter {

    public Context context;
    public List<Map<String, String>> messages;

    public ClassMessageAdapter(Context context, List<Map<String, String>> messages) {
        this.context = context;
        // Copied so that later changes to the caller's list do not reach the adapter until
        // updateList is called.
        this.messages = new ArrayList<>(messages);
    }

    /**
     * Copies the rows, because the caller hands in its own list: refresh replaces, otherwise
     * appends.
     */
    public void updateList(List<Map<String, String>> list, boolean refresh) {
        if (refresh) {
            messages = new ArrayList<>(list);
        } else {
            // Appends to the adapter's own copy, so the caller's list is left untouched.
            messages.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // A row with no status key, or with any value other than "1", counts as unread.
        return "1".equals(messages.get(position).get("status")) ? 1 : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_class_message, parent, false);
        }
        Map<String, String> message = messages.get(position);
        ((TextView) convertView.findViewById(R.id.tv_content)).setText(message.get("content"));
        ((TextView) convertView.findViewById(R.id.tv_time)).setText(message.get("create_time"));
        // INVISIBLE keeps the marker's space in the layout, so read and unread rows line up.
        convertView.findViewById(R.id.view_unread).setVisibility(getItemViewType(position) == 0 ? View.VISIBLE : View.INVISIBLE);
        return convertView;
    }
}
