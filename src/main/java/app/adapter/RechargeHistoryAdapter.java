/*
 * Lists recharge log entries in a ListView adapter, showing the date, pay channel and amount for
 * each row. Row views are reused through the tag holder. A new view is inflated and its text views
 * are looked up once, and later binds only fetch the holder from the tag.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valrira.rofclass.R;
import com.valrira.rofclass.bean.RecharHistoryBean;

import java.util.List;

/**
 * 充值历史
 */

public class RechargeHistoryAdapter extends BaseAdapter {
    public Context context;
    public List<RecharHistoryBean.LogsBean> logs;

    public RechargeHistoryAdapter(Context context, List<RecharHistoryBean.LogsBean> logs) {
        this.context = context;
        this.logs = logs;
    }

    @Override
    public int getCount() {
        return logs.size();
    }

    @Override
    public Object getItem(int position) {
        return logs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RechargeViewHolder holder = null;
        if (convertView == null) {
            holder = new RechargeViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.myfragment_listitem_charge, null);
            holder.dateText = (TextView) convertView.findViewById(R.id.myFragment_listitem_charge_tv_date);
            holder.amountText = (TextView) convertView.findViewById(R.id.myFragment_listitem_charge_tv_amount);
            holder.payportText = (TextView) convertView.findViewById(R.id.myFragment_listitem_charge_tv_payport);
            convertView.setTag(holder);
        } else {
            holder = (RechargeViewHolder) convertView.getTag();
        }
        RecharHistoryBean.LogsBean bean = logs.get(position);
        // The date is the first ten characters of pay_time, so pay_time must be non-null and at
        // least ten characters long. Any time part after that is dropped.
        String time = bean.getPay_time().substring(0, 10);
        holder.dateText.setText(time);
        String payport = bean.getPayport();
        holder.payportText.setText(payport);
        // Only entries whose channel equals the fixed back-office value show amount, and all
        // others show price. Both get the yuan suffix, e.g. a price of 30 gives 30元. payport must
        // not be null here.
        if (payport.equals("后台充值")) {
            holder.amountText.setText(bean.getAmount() + "元");
        } else {
            holder.amountText.setText(bean.getPrice() + "元");
        }
        return convertView;
    }

    public class RechargeViewHolder {
        public TextView dateText;
        public TextView payportText;
        public TextView amountText;
    }
}
