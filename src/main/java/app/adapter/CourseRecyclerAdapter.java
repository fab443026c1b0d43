/*
 * Shows course entries as recycler rows (cover image, title and learner count) and passes taps on
 * a cover to a listener given through setItemClickListener. Each row is inflated from one fixed
 * layout, and its holder looks up the three views once so later binds reuse them. The adapter
 * keeps the list it is given, so changes to that list show only after the usual notify calls. A
 * listener must be set before any cover is tapped, because the click handler calls it directly.
 */
package app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valrira.rofclass.R;
import com.valrira.rofclass.bean.NewHostSectionsBean;
import com.valrira.rofclass.view.RoundImageView;

import com.bumptech.glide.Glide;

import java.util.List;

public class CourseRecyclerAdapter extends RecyclerView.Adapter<CourseRecyclerAdapter.CourseViewHolder> {
    public List<NewHostSectionsBean.DataEntity.Hs1Entity> items;
    public Context context;
    public OnItemClickListener itemClickListener;
    public CourseRecyclerAdapter(List<NewHostSectionsBean.DataEntity.Hs1Entity> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(CourseRecyclerAdapter.CourseViewHolder holder, final int position) {
        // Glide is tied to the stored context, and each bind loads over whatever image a recycled
        // holder was showing.
        Glide.with(context).load(items.get(position).getPic_url()).into(holder.cover);
        holder.titleView.setText(items.get(position).getTitle());
        // The play count is joined to a fixed suffix, so 120 plays gives "120" followed by that
        // text.
        holder.playCountView.setText(items.get(position).getPlays()+"人已学习");
        holder.cover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured at bind time, so the listener gets the row
                // index the cover was bound for.
                itemClickListener.onItemClick(v,position);
            }
        });
    }

    @Override
    public CourseRecyclerAdapter.CourseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the layout's own root layout parameters are not
        // applied against the RecyclerView.
        return new CourseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_recommend_course_menu,null));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }
    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public class CourseViewHolder extends RecyclerView.ViewHolder {
        public RoundImageView cover;
        public TextView titleView;
        public TextView playCountView;

        public CourseViewHolder(View itemView) {
            super(itemView);
            cover = (RoundImageView) itemView.findViewById(R.id.riv_recommended_course_logo);
            titleView = (TextView) itemView.findViewById(R.id.tv_course_title);
            playCountView = (TextView) itemView.findViewById(R.id.tv_course_play_count);
        }
    }
}
