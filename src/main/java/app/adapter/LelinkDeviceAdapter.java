/*
 * Lists device entries from a browse library, one title row each, on top of a base recycler
 * adapter that calls bindListeners for every row. setDevices replaces the contents in place and
 * refreshes. The selected device is matched by identity or by equal uid and shown through the
 * title's selected state. One click listener is shared by all rows; it reads the position and
 * device back from view tags and passes them to the registered DeviceClickListener.
 */
package app.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valrira.rofclass.R;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.util.ArrayList;
import java.util.List;

public class LelinkDeviceAdapter extends BaseRecyclerAdapter {
    /**
     * setDevices copies entries into this list instead of storing the caller's list.
     */
    public List<LelinkServiceInfo> devices = new ArrayList<>();
    public int layoutId;
    public DeviceClickListener itemClickListener;
    public LelinkServiceInfo selectedDevice;

    public LelinkDeviceAdapter(RecyclerView recyclerView, int layoutId) {
        super(recyclerView);
        this.layoutId = layoutId;
    }

    public LelinkServiceInfo getSelectedDevice() {
        return selectedDevice;
    }

    public void setItemClickListener(DeviceClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setDevices(List<LelinkServiceInfo> list) {
        // A null list is ignored and the current entries stay shown, while an empty list clears
        // them.
        if(list != null) {
            devices.clear();
            devices.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is taken from the parent each time a holder is created and stored in the
        // base class for the inflater.
        setContext(parent.getContext());
        return new DeviceViewHolder(LayoutInflater.from(getContext()).inflate(layoutId, parent, false));
    }

    /**
     * This only stores the device. Rows pick up the change on their next bind, so a refresh is
     * needed to show the new selection.
     */
    public void setSelectedDevice(LelinkServiceInfo device) {
        selectedDevice = device;
    }

    public class DeviceViewHolder extends BaseViewHolder{
        public TextView titleView;

        public DeviceViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) findView(R.id.tv_title);
        }
    }

    @Override
    public void bindListeners(BaseViewHolder viewHolder, int position) {
        super.bindListeners(viewHolder, position);
        if(viewHolder instanceof DeviceViewHolder) {
            DeviceViewHolder holder = (DeviceViewHolder)viewHolder;
            LelinkServiceInfo device = devices.get(position);
            if(device == null) {
                return;
            }
            String title = device.getName();
            holder.titleView.setText(title);
            // Matching by uid as well as by reference keeps the highlight when a refreshed list
            // supplies a new object for the same device.
            if(device == selectedDevice || (selectedDevice != null && device.getUid() != null && device.getUid().equals(selectedDevice.getUid()))) {
                holder.titleView.setSelected(true);
            } else {
                holder.titleView.setSelected(false);
            }
            // Position and device are stored as tags so the single shared listener can recover
            // them without a listener object per row.
            holder.titleView.setTag(R.id.tag_index, position);
            holder.titleView.setTag(R.id.tag_object, device);
            holder.titleView.setOnClickListener(itemClick);
        }
    }

    public View.OnClickListener itemClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = (int)v.getTag(R.id.tag_index);
            LelinkServiceInfo device = (LelinkServiceInfo) v.getTag(R.id.tag_object);
            // Clicks that arrive before a listener is set are dropped.
            if (itemClickListener != null) {
                itemClickListener.onDeviceClick(position, device);
            }
        }
    };

    @Override
    public int getItemCount() {
        return devices == null ? 0 : devices.size();
    }

    public interface DeviceClickListener {
        void onDeviceClick(int position, LelinkServiceInfo device);
    }

}
