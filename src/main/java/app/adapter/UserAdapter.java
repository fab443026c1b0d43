/*
 * RecyclerView list of users showing each nickname and a circular avatar loaded with Picasso. Rows
 * have no click handling.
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
import com.valrira.rofclass.bean.UserInfo;

import java.util.List;

public class UserAdapter extends RecyclerView.Adapter<UserAdapter.UserViewHolder> {
    public List<UserInfo> users;
    public Context context;

    public UserAdapter(Context context, List<UserInfo> users) {
        this.context = context;
        this.users = users;
    }

    @Override
    public void onBindViewHolder(final UserViewHolder holder, int position) {
        UserInfo user = users.get(position);
        holder.nameView.setText(user.nick);

        // Picasso starts the load on into, so the circle transform must be added before that call.
        RequestCreator imageRequest = Picasso.with(context).load(user.avatar);
        imageRequest.transform(new CircleTransformation());
        imageRequest.into(holder.avatarView);
    }

    @Override
    public UserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflating against the parent with attachToRoot false gives the row RecyclerView layout
        // params without attaching it.
        return new UserViewHolder(inflater.inflate(R.layout.item_user, parent, false));
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    /**
     * The holder is static because it only keeps child views and needs no reference to the
     * adapter.
     */
    public static class UserViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public ImageView avatarView;
        public UserViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_nick);
            avatarView = (ImageView) itemView.findViewById(R.id.iv_avatar);
        }
    }

}
