/*
 * ListView adapter for reply rows held as string maps, showing an avatar, a sentence prefix, the
 * teacher name with a direction label, the reply content and its time. "r_type" picks the
 * direction: "1" is the user speaking to a teacher with the student avatar, "2" the teacher
 * speaking to the user with the teacher avatar. It also acts as a SectionIndexer keyed on the
 * first character of each item's "subject", and recycles rows through a ButterKnife-bound holder
 * kept in the row's tag.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Typeface;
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

public class ReplyAdapter extends BaseAdapter implements SectionIndexer {

    public LayoutInflater inflater = null;
    public List<Map<String, String>> items = null;
    public Context context = null;

    public Typeface typeface;

    public ReplyAdapter(Context context, List<Map<String, String>> items) {
        this.items = items;
        this.context = context;
        // The icon font is read from assets once per adapter and reused for every row.
        typeface = Typeface.createFromAsset(context.getAssets(), "iconfont/iconfont.ttf");
        inflater = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
    }

    /**
     * Changes the list passed to the constructor; refresh true clears it before adding, false
     * appends, and either way the list view is redrawn.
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
        // Returns the first position whose subject's first character has the section's code, or -1
        // if none does; the scan is linear in the item count.
        for (int j = 0; j < getCount(); j++) {
            if (items.get(j).get("subject").charAt(0) == i) {
                return j;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int i) {
        // The section number equals the char code of the subject's first character.
        return items.get(i).get("subject").charAt(0);
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ReplyViewHolder viewHolder;
        if (view == null) {
            viewHolder = new ReplyViewHolder();
            // Inflating against the parent with attachToRoot false keeps the row's layout
            // parameters; ButterKnife then binds the holder's annotated fields to views in that
            // row.
            ButterKnife.bind(viewHolder, view = inflater.inflate(R.layout.item_reply_list, viewGroup, false));
            view.setTag(viewHolder);
        } else {
            viewHolder = (ReplyViewHolder) view.getTag();
        }

        viewHolder.iconView.setTypeface(typeface);

        // Any r_type other than "1" or "2" leaves avatar, prefix, name and label as a recycled row
        // had them.
        if (items.get(position).get("r_type").equals("1")) {
            RequestCreator avatarRequest = Picasso.with(context).load(items.get(position).get("student_avatar"));
            avatarRequest.transform(new CircleTransformation());
            avatarRequest.into(viewHolder.avatarView);
            viewHolder.prefixView.setText("你对");
            viewHolder.teacherNameView.setText(items.get(position).get("teacher_name"));
            viewHolder.teacherLabelView.setText("老师说:");
        } else if (items.get(position).get("r_type").equals("2")) {
            RequestCreator avatarRequest = Picasso.with(context).load(items.get(position).get("teacer_avatar"));
            avatarRequest.transform(new CircleTransformation());
            avatarRequest.into(viewHolder.avatarView);
            viewHolder.prefixView.setText("");
            viewHolder.teacherNameView.setText(items.get(position).get("teacher_name"));
            viewHolder.teacherLabelView.setText("老师对你说:");
        }
        viewHolder.contentView.setText(items.get(position).get("r_content"));
        viewHolder.timeView.setText(items.get(position).get("r_create_time"));

        return view;
    }

    public class ReplyViewHolder {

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
    }
}
