/*
 * Adapter for subject entries, each showing an icon resource and a label taken directly from the
 * data objects. A null list counts as empty. Rows reuse a view holder stored in the view's tag.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrira.rofclass.R;
import com.valrira.rofclass.bean.SubjectIndexData;

import java.util.List;

public class SubjectIndexAdapter extends BaseAdapter {

    public List<SubjectIndexData> subjects;
    public Context context;


    public SubjectIndexAdapter(Context context, List<SubjectIndexData> subjects) {
        this.subjects = subjects;
        this.context = context;
    }

    public class SubjectViewHolder {
        public ImageView iconView;
        public TextView labelView;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so getView and getItem are not asked for an entry.
        return subjects == null ? 0 : subjects.size();
    }

    @Override
    public Object getItem(int position) {
        return subjects.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SubjectViewHolder holder;
        if (convertView == null) {
            holder = new SubjectViewHolder();
            // Inflating with the parent and attachToRoot false applies the layout's own size
            // params inside the parent without attaching the row yet.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_question_bank_index_label, parent, false);
            holder.iconView = (ImageView) convertView.findViewById(R.id.iv_icon);
            holder.labelView = (TextView) convertView.findViewById(R.id.tv_subject);
            convertView.setTag(holder);
        } else {
            holder = (SubjectViewHolder) convertView.getTag();
        }
        SubjectIndexData subject = subjects.get(position);
        // The icon and label come straight from the entry; no mapping from subject ids is done
        // here.
        holder.iconView.setImageResource(subject.getModuleBgResId());
        holder.labelView.setText(subject.getModuleStr());
        return convertView;
    }

}
