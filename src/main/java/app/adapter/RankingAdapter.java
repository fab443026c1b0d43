/*
 * Shows ranked users with a rank number, nickname, accuracy percentage and circular avatar. Rows
 * cache their views in a UserViewHolder kept as the view tag. Each bind writes the rank from the
 * position and the text from the UserInfo at that position, then starts a Picasso load for the
 * avatar.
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
import com.valrira.rofclass.bean.UserInfo;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import app.ui.CircleTransformation;

import java.util.List;

/**
 * Ranking rows. getItemId returns the position, so ids follow the row and not the user.
 */
public class RankingAdapter extends BaseAdapter {

    public List<UserInfo> users;
    public Context context;

    public RankingAdapter(Context context, List<UserInfo> users) {
        // Kept by reference, so the adapter reads whatever the caller's list holds at each call.
        this.users = users;
        this.context = context;
    }

    @Override
    public int getCount() {
        return users.size();
    }

    @Override
    public Object getItem(int position) {
        return users.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        UserViewHolder holder;
        if (convertView == null) {
            // New rows build their holder once, and recycled rows reuse it from the tag below.
            holder = new UserViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_ranking_menu, null);
            holder.nick = (TextView) convertView.findViewById(R.id.tv_ranking_nickname);
            holder.accuracy = (TextView) convertView.findViewById(R.id.tv_ranking_detail);
            holder.index = (TextView) convertView.findViewById(R.id.tv_ranking_no);
            holder.extra = (TextView) convertView.findViewById(R.id.tv_ranking_extra);
            // The extra field is hidden in every row this adapter creates.
            holder.extra.setVisibility(View.GONE);
            holder.avatar = (ImageView) convertView.findViewById(R.id.civ_ranking_logo);
            convertView.setTag(holder);
        } else {
            holder = (UserViewHolder) convertView.getTag();
        }
        // Evaluated left to right, so position+2 is int addition before string conversion.
        // Position 0 gives "2", not "02", and position 3 gives "5".
        holder.index.setText(position+2+"");
        // The rank text comes from the position while the data comes from users, so users must
        // already be in ranking order.
        UserInfo userInfo = users.get(position);
        holder.nick.setText(userInfo.nick);
        // cridits sits between a fixed prefix and a percent sign, e.g. 85 gives "正确率85%".
        holder.accuracy.setText("正确率" + userInfo.cridits + "%");
        // Picasso.with returns the shared Picasso instance, and load starts a new request for this
        // row's avatar url.
        RequestCreator request = Picasso.with(context).load(userInfo.avatar);
        // The circle transform is attached before into(), so it is part of the request that fills
        // the avatar.
        request.transform(new CircleTransformation());
        // Calling into() on a recycled ImageView replaces any request still pending for it, so a
        // fast scroll does not leave an old avatar in a reused row.
        request.into(holder.avatar);
        return convertView;
    }

    public class UserViewHolder {
        public TextView nick;
        public TextView accuracy;
        public TextView index;
        public TextView extra;
        public ImageView avatar;
    }
}
