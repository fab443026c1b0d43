/*
 * Binds meditation entries to rows showing the title, a listen count and a rounded picture loaded
 * through Glide. Taps on the picture, not on the whole row, go to the listener given through
 * setOnItemClickListener, together with the position captured at bind time. A listener therefore
 * has to be set before a picture can be tapped.
 */
package app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valrira.rofclass.R;
import com.valrira.rofclass.bean.NewHostSectionsBean;
import com.valrira.rofclass.view.RoundImageView;

import java.util.List;

/**
 * 冥想Adapter
 */

public class MeditationAdapter extends RecyclerView.Adapter<MeditationAdapter.MeditationHolder> {
    public List<NewHostSectionsBean.DataEntity.MeditationEntity> meditations;
    public Context context;

    public MeditationAdapter(List<NewHostSectionsBean.DataEntity.MeditationEntity> list, Context context) {
        this.meditations = list;
        this.context = context;
    }

    @Override
    public MeditationHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the root layout params from the item layout are not applied.
        return new MeditationHolder(LayoutInflater.from(context).inflate(R.layout.item_classmeditation, null));
    }

    @Override
    public void onBindViewHolder(MeditationHolder holder, final int position) {
        holder.titleText.setText(meditations.get(position).getTitle());
        // The count is followed by a fixed listen suffix, e.g. a count of 12 shows as 12 followed
        // by that text.
        holder.countText.setText(meditations.get(position).getCount() + "次倾听");
        Glide.with(context).load(meditations.get(position).getPic_url()).into(holder.picView);
        holder.picView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return meditations.size();
    }

    /**
     * Set only through setOnItemClickListener and read on every picture tap.
     */
    public MeditationClickListener listener;

    public void setOnItemClickListener(MeditationClickListener l) {
        listener = l;
    }

    public interface MeditationClickListener {
        void onItemClick(View v, int pos);
    }

    public class MeditationHolder extends RecyclerView.ViewHolder {
        public TextView titleText, countText;
        public RoundImageView picView;

        public MeditationHolder(View itemView) {
            super(itemView);
            titleText = (TextView) itemView.findViewById(R.id.item_classmeditation_tv_title);
            countText = (TextView) itemView.findViewById(R.id.item_classmeditation_tv_count);
            picView = (RoundImageView) itemView.findViewById(R.id.item_classmeditation_iv_pic);
        }
    }
}
