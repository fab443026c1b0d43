/*
 * Lists storage volumes in a ListView with their name, total and free space and a used-space bar,
 * marking the one whose path equals currentPath as selected. Rows reuse a holder stored in the
 * view's tag; the layout resource passed to ArrayAdapter is 0 because getView builds each row
 * itself.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.util.FileSizeUtils;

import com.valrira.rofclass.R;
import com.valrira.rofclass.bean.StorageBean;

import java.util.List;

public class StorageAdapter extends ArrayAdapter<StorageBean> {

    /**
     * Path of the selected storage; each row compares it with its StorageBean's path.
     */
    public String currentPath = "none";

    public StorageAdapter(Context context, List<StorageBean> storageBeanList, String currentPath) {
        super(context, 0, storageBeanList);
        this.currentPath = currentPath;
    }

    public void setCurrentPath(String currentPath) {
        // Only a changed path triggers a redraw of the list.
        if (!this.currentPath.equals(currentPath)) {
            this.currentPath = currentPath;
            notifyDataSetChanged();//更新ListView
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        StorageViewHolder holder;
        if (convertView == null) {
            holder = new StorageViewHolder();
            // Inflated with a null parent, so the root's layout parameters from the XML are not
            // applied.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_storage_list, null);


            holder.nameView = (TextView) convertView.findViewById(R.id.storage_name_tv);
            holder.totalView = (TextView) convertView.findViewById(R.id.storage_total_tv);
            holder.availView = (TextView) convertView.findViewById(R.id.storage_available_tv);
            holder.progressBar = (ProgressBar) convertView.findViewById(R.id.storage_progress_pb);
            holder.selectedIcon = (ImageView) convertView.findViewById(R.id.storage_selected_iv);
            convertView.setTag(holder);
        } else {
            holder = (StorageViewHolder) convertView.getTag();
        }
        StorageBean storageBean = getItem(position);
        String totalStr = "总容量：" + FileSizeUtils.formatFileSize(storageBean.getTotalSize());
        String availStr = "可用容量：" + FileSizeUtils.formatFileSize(storageBean.getAvaSize());
        holder.nameView.setText(storageBean.getStorageName());
        holder.totalView.setText(totalStr);
        holder.availView.setText(availStr);
        if (currentPath.equals(storageBean.getStoragePath())) {//为当前选中的存储设备，设置选择图标为选中图标
            holder.selectedIcon.setImageResource(R.drawable.storage_selected);
        } else {//为非选中存储设备，设置选择图标为非选中图标
            holder.selectedIcon.setImageResource(R.drawable.storage_unselected);
        }
        //setProgress，以MB为单位
        long total = storageBean.getTotalSize() / (1024 * 1024);
        // Sizes become whole megabytes by integer division: 64 GiB total (68,719,476,736 bytes)
        // gives 65536 and 16 GiB free gives 16384, so the bar's max is 65536 and its progress, the
        // used space, is 49152.
        long avail = storageBean.getAvaSize() / (1024 * 1024);
        long unavail = total - avail;
        // The int cast is exact while the total stays under 2^31 MB.
        holder.progressBar.setMax((int) total);
        holder.progressBar.setProgress((int) unavail);

        return convertView;
    }

    public class StorageViewHolder {
        public TextView nameView;
        public TextView availView;
        public TextView totalView;
        public ProgressBar progressBar;
        public ImageView selectedIcon;
    }
}
