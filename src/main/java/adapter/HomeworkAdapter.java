/*
 * Binds a list of homework beans to rows that show an avatar, a name, a teacher, a time range and
 * a status label. Views are found once per inflated row and cached in a ViewHolder kept as the
 * row's tag, then refilled on each bind. The status label depends on the completed and expire
 * flags, checked in a fixed order.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrira.rofclass.R;
import com.valrira.rofclass.bean.HomeWork;

import app.ui.ImageLoader;

import java.util.List;

/**
 * One day's homework, shown in the nested list of a HomeworkHistoryPagerItemFragment day row.
 */
public class HomeworkAdapter extends BaseAdapter {

    public List<HomeWork> homeworks;
    public Context context;

    public HomeworkAdapter(List<HomeWork> homeworks, Context context, boolean vip, int vipDaysCount, int pageType) {
        // The list is kept by reference, so changes the caller makes show after
        // notifyDataSetChanged.
        this.homeworks = homeworks;
        this.context = context;
    }

    @Override
    public int getCount() {
        return homeworks.size();
    }

    @Override
    public Object getItem(int position) {
        return homeworks.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_homework, parent, false);
            holder = new ViewHolder();
            holder.ivAvatar = (ImageView) convertView.findViewById(R.id.iv_avatar);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tvTeacher = (TextView) convertView.findViewById(R.id.tv_teacher);
            holder.tvTime = (TextView) convertView.findViewById(R.id.tv_time);
            holder.tvStatus = (TextView) convertView.findViewById(R.id.tv_status);
            // Recycled rows hand back this holder through getTag, which skips the view lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        HomeWork homeWork = homeworks.get(position);
        ImageLoader.getInstance().loadImage(homeWork.avatar, holder.ivAvatar);
        holder.tvName.setText(homeWork.name);
        holder.tvTeacher.setText("来自 " + homeWork.teacher_name + " 老师");
        // Shows the start and end values exactly as received, joined by " - ", with no parsing.
        holder.tvTime.setText(homeWork.starttime + " - " + homeWork.endtime);
        // Same order as the class homework list: completed first, then expired.
        if (homeWork.completed == 1) {
            // Taken whenever completed is 1, whatever expire holds, so completed 1 with expire 1
            // shows this label.
            holder.tvStatus.setText("已完成");
        } else if (homeWork.expire == 1) {
            holder.tvStatus.setText("已截止");
        } else {
            // Any other pair, such as completed 0 with expire 0, falls through to this label.
            holder.tvStatus.setText("未完成");
        }
        return convertView;
    }

    public class ViewHolder {
        public ImageView ivAvatar;
        public TextView tvName, tvTeacher, tvTime, tvStatus;
    }
}
