/*
 * ListView adapter for a class's homework, turning each homework bean into a card with a subject
 * icon, title, teacher line, date range and status badge. Row views are recycled through a view
 * holder kept in the view's tag. Margins depend on position, so the list gets side gutters, extra
 * space above the first card and extra space below the last. The badge is chosen by first
 * comparing the current time with the parsed start time and then checking the completed and expire
 * flags.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.DateUtils;
import app.ui.DensityUtil;

import com.valrira.rofclass.R;
import com.valrira.rofclass.bean.ClassesHomeBean;

import java.util.List;

public class HomeworkAdapter extends BaseAdapter {

    public Context context;
    public List<ClassesHomeBean.HomeworksBean> homeworks;

    public HomeworkAdapter(Context context, List<ClassesHomeBean.HomeworksBean> homeworks) {
        this.context = context;
        this.homeworks = homeworks;
    }

    /**
     * Holds a row's child views so getView looks them up only once per inflated row.
     */
    public class HomeworkViewHolder {
        public ImageView iconView;
        public ImageView statusIconView;
        public ImageView badgeView;
        public TextView titleView;
        public TextView teacherView;
        public TextView timeView;
        public RelativeLayout containerView;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        HomeworkViewHolder holder;
        if (convertView == null) {
            holder = new HomeworkViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_classes_homework, null);
            holder.iconView = (ImageView) convertView.findViewById(R.id.icon_subject);
            holder.statusIconView = (ImageView) convertView.findViewById(R.id.iv_status);
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_name);
            holder.teacherView = (TextView) convertView.findViewById(R.id.tv_teacher);
            holder.timeView = (TextView) convertView.findViewById(R.id.tv_time);
            holder.badgeView = (ImageView) convertView.findViewById(R.id.iv_tag);
            holder.containerView = (RelativeLayout) convertView.findViewById(R.id.rl_main);
            convertView.setTag(holder);
        } else {
            holder = (HomeworkViewHolder) convertView.getTag();
        }

        // Existing params are reused when they already support margins. Otherwise a new
        // MarginLayoutParams copies the width and height.
        ViewGroup.LayoutParams lp = holder.containerView.getLayoutParams();
        ViewGroup.MarginLayoutParams p;
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            p = (ViewGroup.MarginLayoutParams) lp;
        } else {
            p = new ViewGroup.MarginLayoutParams(lp);
        }
        // The 12 dp left and right margin is the same on every row and is converted to pixels for
        // the screen density.
        int rightMargin = DensityUtil.dp2px(context,12);
        // A one-item list takes this first branch, so its card gets the top margin but not the
        // bottom one. With two items, position 0 gets the 15 dp top margin and position 1 the 12
        // dp bottom margin.
        if (position == 0) {
            p.setMargins(rightMargin, DensityUtil.dp2px(context,15), rightMargin, 0);
        } else if (position == homeworks.size()-1) {
            p.setMargins(rightMargin, 0, rightMargin, DensityUtil.dp2px(context,12));
        } else {
            p.setMargins(rightMargin, 0, rightMargin, 0);
        }
        // Setting the params back is needed so a newly created MarginLayoutParams takes effect,
        // and it requests a new layout pass.
        holder.containerView.setLayoutParams(p);


        final ClassesHomeBean.HomeworksBean homework = homeworks.get(position);

        // Each subject id maps to an icon. Ids without a case (6, 8, or above 9) show no icon.
        switch (homework.getSubject_id()) {
            case 1:
                holder.iconView.setImageResource(R.mipmap.homework_zhongwen);
                break;
            case 2:
                holder.iconView.setImageResource(R.mipmap.homework_shuxue);
                break;
            case 3:
                holder.iconView.setImageResource(R.mipmap.homework_yingyu);
                break;
            case 4:
                holder.iconView.setImageResource(R.mipmap.homework_kexue);
                break;
            case 5:
                holder.iconView.setImageResource(R.mipmap.homework_daodefazhi);
                break;
            case 7:
                holder.iconView.setImageResource(R.mipmap.homework_ruixingjichu);
                break;
            case 9:
                holder.iconView.setImageResource(R.mipmap.homework_wuli);
                break;
            default:
                holder.iconView.setImageDrawable(null);
                break;
        }
        holder.titleView.setText(homework.getName());
        // The line reads "from" plus the subject and "teacher", followed by the teacher name; the
        // two appended spaces leave a double gap before the name.
        holder.teacherView.setText("来自" + homework.getSubject() + "老师 " + " " + homework.getTeacher_name());
        // Splitting on a space keeps only the part before the time. Example: start "D1 10:00" and
        // end "D2 18:00" display as "D1-D2".
        String[] starttime=homework.getStarttime().split(" ");
        String[] enttime=homework.getEndtime().split(" ");
        holder.timeView.setText(starttime[0] + "-" +enttime[0]);

        // The current time is divided by 1000 so it compares in seconds with the start timestamp
        // parsed using the "yyyy年MM月dd日 HH:mm" pattern. A homework that has not started shows the
        // clock and the not-started badge whatever its other flags are.
        if ((System.currentTimeMillis()/1000) < DateUtils.parseTimestamp(homework.getStarttime(),"yyyy年MM月dd日 HH:mm")) {
            holder.statusIconView.setImageResource(R.mipmap.time_clock);
            holder.badgeView.setImageResource(R.mipmap.homework_did_not_start);
        } else {
            // Once started, completed equal to 1 takes priority over expiry. An uncompleted
            // homework shows the not-submitted badge when expire is 1 and the uncompleted badge
            // otherwise.
            if (homework.getCompleted() == 1) {
                holder.statusIconView.setImageResource(R.mipmap.correct_clock);
                holder.badgeView.setImageResource(R.mipmap.homework_complated);
            } else {
                if (homework.getExpire() == 1) {
                    holder.statusIconView.setImageResource(R.mipmap.correct_clock);
                    holder.badgeView.setImageResource(R.mipmap.homework_did_not_commit);
                } else {
                    holder.statusIconView.setImageResource(R.mipmap.time_clock_1);
                    holder.badgeView.setImageResource(R.mipmap.homework_uncomplated);
                }

            }

        }

        return convertView;
    }

}
