/*
 * RecyclerView list of teachers showing a nickname, a subject and an avatar that Picasso loads and
 * crops into a circle. Its TeacherClickListener interface is also used by the exercise grid.
 * Tapping a row reports the view and its current adapter position to the listener set through
 * setItemClickListener, which must be set before a tap.
 */
package app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import app.ui.CircleTransformation;

import com.valrira.rofclass.R;
import com.valrira.rofclass.bean.Teacher;

import java.util.List;

public class TeacherAdapter extends RecyclerView.Adapter<TeacherAdapter.TeacherViewHolder> {

    public List<Teacher> teachers;
    public Context context;
    public TeacherClickListener itemClickListener;

    public void setItemClickListener(TeacherClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public TeacherAdapter(Context context, List<Teacher> teachers) {
        this.teachers = teachers;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(final TeacherViewHolder holder, int position) {
        // Teacher fields are read directly and passed to setText and the image loader.
        Teacher teacher = teachers.get(position);
        holder.nameView.setText(teacher.nick);
        holder.subjectView.setText(teacher.subject);

        // Picasso loads the avatar asynchronously. The circle transform has to be added before
        // into, because into starts the request with the transforms set at that moment.
        RequestCreator imageRequest = Picasso.with(context).load(teacher.avatar);
        imageRequest.transform(new CircleTransformation());
        imageRequest.into(holder.avatarView);
    }

    @Override
    public TeacherViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new TeacherViewHolder(inflater.inflate(R.layout.item_teacher, parent, false));
    }

    @Override
    public int getItemCount() {
        return teachers.size();
    }

    public class TeacherViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView subjectView;
        public ImageView avatarView;
        public TeacherViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_nick);
            subjectView = (TextView) itemView.findViewById(R.id.tv_subject);
            avatarView = (ImageView) itemView.findViewById(R.id.iv_avatar);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition gives the row's position at click time, not the one from
                    // binding.
                    itemClickListener.onItemClick(v,getAdapterPosition());
                }
            });
        }
    }

    /**
     * Shared callback type, also used for the cells of the exercise grid.
     */
    public interface TeacherClickListener {
        void onItemClick(View v, int position);
    }
}
