/*
 * Lists place items by name, colouring the row at selectedIndex with a highlight colour and every
 * other row dark gray. setSelectedIndex changes the highlight and redraws only when the index
 * actually differs. updateSelection stores the index without redrawing, so the caller must refresh
 * the list before the new highlight appears.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.valrira.rofclass.R;
import com.valrira.rofclass.activity.PlaceSettingActivity;

import java.util.List;

public class PlaceAdapter extends ArrayAdapter<PlaceSettingActivity.PlaceItem> {

    public int selectedIndex;

    public PlaceAdapter(Context context, List<PlaceSettingActivity.PlaceItem> objects, int position) {
        super(context, 0, objects);
        selectedIndex = position;
    }

    public void setSelectedIndex(int index) {
        if (index != selectedIndex) {
            selectedIndex = index;
            notifyDataSetChanged();
        }
    }

    public void updateSelection(int index) {
        this.selectedIndex = index;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ViewHolder viewHolder;

        // A new row is inflated without a parent, and its ViewHolder is kept in the row's tag so
        // that recycled rows skip the findViewById lookup.
        if (null == view) {
            viewHolder = new ViewHolder();

            view = LayoutInflater.from(getContext()).inflate(R.layout.item_place, null);
            viewHolder.nameView = (TextView) view.findViewById(R.id.item_place_name);

            view.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        PlaceSettingActivity.PlaceItem item = getItem(position);
        viewHolder.nameView.setText(item.name);

        // The colour is set on every bind in both branches, so a recycled row never keeps the
        // highlight from the item it showed before.
        if (selectedIndex == position) {
            viewHolder.nameView.setTextColor(Color.rgb(0, 183, 238));

        } else {
            viewHolder.nameView.setTextColor(Color.rgb(51, 51, 51));
        }

        return view;
    }

    public class ViewHolder {
        public TextView nameView;
    }
}
