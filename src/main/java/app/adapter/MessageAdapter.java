/*
 * ListView adapter for message rows held as string maps, drawing an avatar, a sentence prefix, the
 * teacher name with a direction label, the content, the time and a reply count. The "type" value
 * picks the direction: "1" is the user writing to a teacher with the student avatar, "2" a teacher
 * writing to the user with the teacher avatar. As a SectionIndexer, each item's section is the
 * first character of its "subject". Rows are recycled through a ButterKnife-bound holder kept in
 * the row's tag.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import app.ui.CircleTransformation;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.valrira.rofclass.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public class MessageAdapter extends BaseAdapter implements SectionIndexer {

    public LayoutInflater inflater = null;
    public List<Map<String, String>> items = null;
    public Context context = null;

    public Typeface typeface;

    public MessageAdapter(Context context, List<Map<String, String>> items) {
        this.items = items;
        this.context = context;
        // The icon font is loaded from assets once here and applied to each row's icon view,
        // rather than read again on every getView.
        typeface = Typeface.createFromAsset(context.getAssets(), "iconfont/iconfont.ttf");
        inflater = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
    }

    /**
     * Works on the same list the constructor was given, so the caller's list changes too; refresh
     * true replaces the contents, false appends to them.
     */
    public void updateItems(Collection<? extends Map<String, String>> items, boolean refresh) {
        if (refresh) {
            this.items.clear();
        }
        this.items.addAll(items);
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getPositionForSection(int i) {
        // Linear scan returning the first item whose subject starts with the character whose code
        // equals the section; for section 65 that is the first subject beginning with "A". Returns
        // -1 when no item matches.
        for (int j = 0; j < getCount(); j++) {
            if (items.get(j).get("subject").charAt(0) == i) {
                return j;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int i) {
        // The section number is the subject's first character taken as an int.
        return items.get(i).get("subject").charAt(0);
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        MessageViewHolder viewHolder;
        if (view == null) {
            viewHolder = new MessageViewHolder();
            // Inflating against the parent with attachToRoot false keeps the layout's own
            // parameters without adding the row to the list; ButterKnife then fills the holder's
            // annotated fields from that row.
            ButterKnife.bind(viewHolder, view = inflater.inflate(R.layout.item_message_list, viewGroup, false));
            view.setTag(viewHolder);
        } else {
            viewHolder = (MessageViewHolder) view.getTag();
        }

        viewHolder.iconView.setTypeface(typeface);
        viewHolder.countView.setText(this.items.get(position).get("r_count"));

        String teacherName = this.items.get(position).get("teacher_name");

        // Types other than "1" and "2" leave the avatar, prefix, name and label views untouched,
        // so a recycled row keeps what it showed before.
        if (this.items.get(position).get("type").equals("1")) {
            //【用户->教师】
            RequestCreator avatarRequest = Picasso.with(context).load(items.get(position).get("student_avatar"));
            avatarRequest.transform(new CircleTransformation());
            avatarRequest.into(viewHolder.avatarView);
            viewHolder.prefixView.setText("你对");
            // An empty name or the literal text "null" falls back to a generic teacher name with a
            // label that does not repeat "老师".
            if (TextUtils.isEmpty(teacherName) || teacherName.equals("null")) {
                viewHolder.teacherNameView.setText("某老师");
                viewHolder.teacherLabelView.setText("说:");
            } else {
                viewHolder.teacherNameView.setText(teacherName);
                viewHolder.teacherLabelView.setText("老师说:");
            }
        } else if (this.items.get(position).get("type").equals("2")) {
            //【教师->用户】
            RequestCreator avatarRequest = Picasso.with(context).load(items.get(position).get("teacer_avatar"));
            avatarRequest.transform(new CircleTransformation());
            avatarRequest.into(viewHolder.avatarView);
            viewHolder.prefixView.setText("");
            if (TextUtils.isEmpty(teacherName) || teacherName.equals("null")) {
                viewHolder.teacherNameView.setText("某老师");
                viewHolder.teacherLabelView.setText("对你说:");
            } else {
                viewHolder.teacherNameView.setText(teacherName);
                viewHolder.teacherLabelView.setText("老师对你说:");
            }
        }
        viewHolder.contentView.setText(this.items.get(position).get("content"));
        viewHolder.timeView.setText(this.items.get(position).get("create_time"));

        return view;
    }

    public class MessageViewHolder {

        @BindView(R.id.item_message_icon_tv)
        public TextView iconView;
        @BindView(R.id.item_message_avatar_iv)
        public ImageView avatarView;
        @BindView(R.id.item_message_prefix_tv)
        public TextView prefixView;
        @BindView(R.id.item_message_teacher_name_tv)
        public TextView teacherNameView;
        @BindView(R.id.item_message_teacher_label_tv)
        public TextView teacherLabelView;
        @BindView(R.id.item_message_content_tv)
        public TextView contentView;
        @BindView(R.id.item_message_time_tv)
        public TextView timeView;
        @BindView(R.id.msg_rcount_tv)
        public TextView countView;
    }
}
