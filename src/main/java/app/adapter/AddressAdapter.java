/*
 * Shows gift-delivery addresses in a RecyclerView, one row per bean in the list the caller passes
 * in. Binding fills in the name and phone. It also builds a one-line address from province, city,
 * area and street, prefixed with a red marker when the entry is the default. Each row's edit
 * button opens the address editor in edit mode with that address's id. Taps on the rest of the row
 * go to the listener set through setItemClickListener, which must be set before a row is tapped.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valrira.rofclass.R;
import com.valrira.rofclass.activity.AddressEditorActivity;
import com.valrira.rofclass.bean.AddressForGiftBean;
import com.valrira.rofclass.view.IconTextView;

import java.util.List;

public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.AddressViewHolder> {
    /**
     * The list is held by reference, so changes the caller makes to it show here after a notify
     * call on this adapter.
     */
    public List<AddressForGiftBean> addresses;
    public Context context;
    public AddressClickListener itemClickListener;

    public void setItemClickListener(AddressClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public AddressAdapter(Context context, List<AddressForGiftBean> addresses) {
        this.context = context;
        this.addresses = addresses;
    }

    @Override
    public void onBindViewHolder(final AddressViewHolder holder, final int position) {
        AddressForGiftBean address = addresses.get(position);
        holder.nameView.setText(address.getRealname());
        holder.phoneView.setText(address.getMobile());
        // Only a default flag equal to 1 adds the marker. Example: province "A", city "B", area
        // "C" and street "D" give "A B C D", and with the flag the red marker comes first.
        if(address.getDefaultX() == 1) {
            String addressString = "<font color=\"#ff1717\">[默认]</font>" + address.getProvince().getName() + " " + address.getCity().getName() + " " + address.getArea().getName() + " " + address.getAddress();
            // Html.fromHtml turns the font tag into colored text instead of showing it literally.
            // The plain branch also goes through it, so markup characters in address fields are
            // interpreted in both cases.
            holder.addressView.setText(Html.fromHtml(addressString));
        } else {
            String addressString = address.getProvince().getName() + " " + address.getCity().getName() + " " + address.getArea().getName() + " " + address.getAddress();
            holder.addressView.setText(Html.fromHtml(addressString));
        }

        holder.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is read from the list at the position captured when this row was bound.
                String id = addresses.get(position).getId();
                Intent intent = new Intent(context, AddressEditorActivity.class);
                Bundle bundle = new Bundle();
                // The editor gets two extras: "type" set to "edit" and "id" naming the address to
                // load.
                bundle.putString("type", "edit");
                bundle.putString("id", id);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public AddressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflating against the parent with attachToRoot false gives the row the RecyclerView's
        // layout params without adding it to the parent twice.
        return new AddressViewHolder(inflater.inflate(R.layout.item_address, parent, false));
    }

    @Override
    public int getItemCount() {
        return addresses.size();
    }

    public class AddressViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView phoneView;
        public TextView addressView;
        public IconTextView editButton;

        public AddressViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            phoneView = (TextView) itemView.findViewById(R.id.tv_phone);
            addressView = (TextView) itemView.findViewById(R.id.tv_address);
            editButton = (IconTextView) itemView.findViewById(R.id.tv_edit);
            // getAdapterPosition gives the row's position at click time, not the one from binding.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onItemClick(v,getAdapterPosition());
                }
            });
        }
    }

    /**
     * Callback for taps on a whole row, given the tapped view and its adapter position.
     */
    public interface AddressClickListener {
        void onItemClick(View v, int position);
    }

}
