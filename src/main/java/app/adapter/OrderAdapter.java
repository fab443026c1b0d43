/*
 * Fills order rows from a list of order entries: order id, status name, title, duration, price,
 * pay time and a cover image loaded with Glide. The list is held by reference, so the caller
 * changes it and then notifies. A null list counts as zero rows.
 */
package app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valrira.rofclass.R;
import com.valrira.rofclass.bean.OrderBean;

import java.util.List;

/**
 * 订单列表适配器
 */

public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.OrderViewHolder>{
    public List<OrderBean.DataEntity> orders;
    public Context context;

    public OrderAdapter(List<OrderBean.DataEntity> orders, Context context) {
        this.orders = orders;
        this.context = context;
    }

    @Override
    public OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the item layout's root size params are not applied.
        return new OrderViewHolder(LayoutInflater.from(context).inflate(R.layout.item_order,null));
    }

    @Override
    public void onBindViewHolder(OrderViewHolder holder, int position) {
        holder.orderIdText.setText(orders.get(position).getOrderid());
        holder.statusText.setText(orders.get(position).getStatus_name());
        // The title gets a fixed prefix, and the duration gets a label before the year value.
        holder.titleText.setText("万卷课堂"+orders.get(position).getTitle());
        holder.durationText.setText("会员时长："+orders.get(position).getYear());
        // Price is shown as the fee followed by the currency sign, e.g. a fee of 98 shows as 98￥.
        holder.priceText.setText(orders.get(position).getFee()+"￥");
        // Cleared when null, so a recycled holder does not keep the previous row's pay time.
        if (orders.get(position).getPay_time()!=null){
            holder.payTimeText.setText(orders.get(position).getPay_time());
        } else {
            holder.payTimeText.setText("");
        }
        // Calling into on the same view replaces any earlier Glide load for it, so a recycled
        // holder does not end up with the previous row's cover.
        Glide.with(context).load(orders.get(position).getImg()).into(holder.coverView);
    }

    @Override
    public int getItemCount() {
        return orders != null ? orders.size() : 0;
    }
    public class OrderViewHolder extends RecyclerView.ViewHolder{
        public TextView orderIdText,statusText,titleText,durationText,priceText,payTimeText;
        public ImageView coverView;
        public OrderViewHolder(View itemView) {
            super(itemView);
            orderIdText = (TextView) itemView.findViewById(R.id.item_order_tv_orderid);
            statusText = (TextView) itemView.findViewById(R.id.item_order_tv_status_name);
            coverView = (ImageView) itemView.findViewById(R.id.item_order_iv_cover);
            titleText = (TextView) itemView.findViewById(R.id.item_order_tv_title);
            durationText = (TextView) itemView.findViewById(R.id.item_order_tv_duration);
            priceText = (TextView) itemView.findViewById(R.id.item_order_tv_price);
            payTimeText = (TextView) itemView.findViewById(R.id.item_order_tv_pay_time);
        }
    }
}
