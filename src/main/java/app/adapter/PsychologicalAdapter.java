/*
 * RecyclerView list of section entries. Each row shows a title, a count text and an image loaded
 * with Glide. Row taps go to the listener set through setItemClickListener, with the position
 * captured at bind time. The tag view's visibility depends only on the row's position.
 */
package app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import com.valrira.rofclass.R;
import com.valrira.rofclass.bean.NewHostSectionsBean;
import com.valrira.rofclass.view.RoundImageView;

import java.util.List;

public class PsychologicalAdapter extends RecyclerView.Adapter<PsychologicalAdapter.PsychologicalViewHolder> {
    public List<NewHostSectionsBean.DataEntity.PsychologicalEntity.ListEntity> items;
    public Context context;
    public PsychologicalClickListener itemClickListener;


    public PsychologicalAdapter(List<NewHostSectionsBean.DataEntity.PsychologicalEntity.ListEntity> items, Context context) {
        this.items = items;
        this.context = context;
    }

    public void setItemClickListener(PsychologicalClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }



    @Override
    public void onBindViewHolder(final PsychologicalViewHolder holder, final int position) {
        holder.titleView.setText(items.get(position).getTitle()); // 设置标题
        holder.countView.setText(items.get(position).getCount());
        // Glide loads the picture asynchronously for this context. Loading into an image view that
        // already has a request replaces the earlier request.
        Glide.with(context).load(items.get(position).getPic_url()).into(holder.imageView); // 设置图片
        // A new listener is attached on every bind, so a recycled row reports the position of its
        // latest binding.
        holder.rowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               itemClickListener.onItemClick(v,position);
            }
        });
        // Only the third row (index 2) hides its tag view.
        if (position == 2){
            holder.tagView.setVisibility(View.GONE);
        } else {
            // Setting VISIBLE explicitly restores the tag on a holder recycled from the third row.
            holder.tagView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public PsychologicalViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PsychologicalViewHolder(LayoutInflater.from(context).inflate(R.layout
                        .item_psychological, null));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * Holds the row's child views, looked up once when the holder is created.
     */
    public class PsychologicalViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout rowLayout;
        public TextView titleView,countView,tagView;
        public RoundImageView imageView;

        public PsychologicalViewHolder(View itemView) {
            super(itemView);

            rowLayout = (RelativeLayout) itemView.findViewById(R.id.rl_layout);
            titleView = (TextView) itemView.findViewById(R.id.tv_item_title);
            countView = (TextView) itemView.findViewById(R.id.tv_count);
            imageView = (RoundImageView) itemView.findViewById(R.id.img_full);
            tagView = (TextView) itemView.findViewById(R.id.textView55);
        }
    }

    public interface PsychologicalClickListener {
        void onItemClick(View v, int position);
    }

}
