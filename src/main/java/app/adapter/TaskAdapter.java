/*
 * Shows tasks with their reward and lets the user claim the reward of a finished task through the
 * task award request. A task rewards coins when its credits value is "0" and credits otherwise.
 * When complete is "1", get_ids holds either "0" for a reward already claimed or the award id to
 * send. Positions whose claim succeeded are kept as strings in completedIds, along with
 * lastClickedId, so rebinding keeps their claim button hidden, and replaceTasks resets both.
 */
package app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.valrira.rofclass.R;
import com.valrira.rofclass.baseclass.BaseResponse;
import com.valrira.rofclass.bean.TaskAwardBean;
import com.valrira.rofclass.bean.TaskListBean;
import com.valrira.rofclass.callback.HttpCallback;
import com.valrira.rofclass.net.RetrofitClient;
import com.valrira.rofclass.view.IconTextView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class TaskAdapter extends RecyclerView.Adapter {

    public Context context;
    public RecyclerView recyclerView = null;
    public TaskClickListener listener;

    public List<TaskListBean> tasks;
    public int lastClickedId = -1;
    public List<String> completedIds = new ArrayList<>();

    /**
     * recyclerView must be the view this adapter is attached to, because the click handlers
     * resolve positions through it. tasks is kept by reference and changed in place by
     * replaceTasks.
     */
    public TaskAdapter(Context context, List<TaskListBean> tasks, RecyclerView recyclerView) {
        this.tasks = tasks;
        this.context = context;
        this.recyclerView = recyclerView;
    }

    public interface TaskClickListener {
        void onItemClick(View v, int pos);

        boolean onItemLongClick(View v, int pos);
    }

    public void setOnItemClickListener(TaskClickListener l) {
        listener = l;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task, null);
        // The view is inflated with no parent, so layout params are set here to wrap content in
        // both directions.
        v.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)); //item布局的参数
        return new TaskHolder(v);
    }

    @Override
    public int getItemCount() {
        return tasks == null ? 0 : tasks.size();
    }

    /**
     * Clears and refills the same list object, so taskList must be a different list from tasks.
     * The stored claimed positions are reset because they refer to rows of the old list.
     */
    public void replaceTasks(List<TaskListBean> taskList) {
        this.tasks.clear();
        this.tasks.addAll(taskList);
        completedIds.clear();
        lastClickedId = -1;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final TaskHolder holder = (TaskHolder) viewHolder;
        // Reset first because holders are reused; only the claimable branch below makes it visible
        // again.
        holder.claimText.setVisibility(View.GONE);
        final TaskListBean task = tasks.get(position);
        holder.titleText.setText(task.getTitle());
        // Example: credits "0" with coins "5" shows +5 with the coin unit and the coin icon, while
        // credits "10" shows +10 with the points unit.
        if ("0".equals(task.getCredits())) {
            //万卷币
            holder.rewardText.setText("+" + task.getCoins() + "万卷币");
            holder.iconView.setText(context.getResources().getString(R.string.icon_b));
        } else {
            //积分
            holder.rewardText.setText("+" + task.getCredits() + "积分");
            holder.iconView.setText(context.getResources().getString(R.string.icon_jifen));
        }

        if (task.getComplete().equals("1")) {
            //说明处于可以领取成就的状态
            holder.iconView.setEnabled(false);
            holder.rewardText.setEnabled(false);
            if (task.getGet_ids().equals("0")) {
                //说明已经领取奖励了
                //领取了变暗
                holder.claimText.setVisibility(View.GONE);
                holder.titleText.setEnabled(false);
            } else {
                holder.titleText.setEnabled(true);
                if ("0".equals(task.getCredits())) {
                    holder.claimText.setText("领取+" + task.getCoins() + "万卷币");
                } else {
                    holder.claimText.setText("领取+" + task.getCredits() + "积分");
                }
                holder.claimText.setVisibility(View.VISIBLE);
                // The button hides and the row dims before the request is sent. Only a success
                // stores the position in completedIds, so after a failure the next rebind shows
                // the button again.
                holder.claimText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //隐藏领取按钮
                        holder.claimText.setVisibility(View.GONE);
                        //变暗
                        holder.iconView.setEnabled(false);
                        holder.rewardText.setEnabled(false);
                        // get_ids must parse as an int, e.g. "12" sends award id 12 together with
                        // the bound position.
                        claimAward(Integer.parseInt(task.getGet_ids()), position);
                    }
                });
                //确保列表内容不会因为rv的复用而在完成了的位置显示领奖
                for (String id : completedIds) {
                    // Positions are compared as strings, e.g. position 3 matches the stored "3".
                    if (id.equals("" + position)) {
                        holder.claimText.setVisibility(View.GONE);
                    }
                }
            }
        } else {
            holder.iconView.setEnabled(true);
            holder.titleText.setEnabled(true);
            holder.rewardText.setEnabled(true);
            holder.claimText.setVisibility(View.GONE);
        }
    }

    /**
     * 调用领取成就的接口
     */
    public void claimAward(int awId, final int clickedId) {
        RetrofitClient.getAPIService().getTaskAward(awId).enqueue(new HttpCallback<BaseResponse<TaskAwardBean>>() {
            @Override
            public void onError(int code, String msg) {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Call<BaseResponse<TaskAwardBean>> call, BaseResponse<TaskAwardBean> response) {
                // When the same position succeeds twice in a row, it is not stored or redrawn
                // again. E.g. claiming position 3 stores "3" and sets lastClickedId to 3, and a
                // second success for 3 only shows the toast.
                if (lastClickedId != clickedId) {
                    lastClickedId = clickedId;
                    //领取奖励成功
                    completedIds.add("" + lastClickedId);
                    notifyDataSetChanged();
                }
                // The toast uses the reward values from the response, not from the task: credits
                // "0" means coins were granted, otherwise credits.
                TaskAwardBean taskAwardBean = response.getData();
                String credits = taskAwardBean.getCredits();
                String coins = taskAwardBean.getCoins();
                //积分或者万卷币
                if ("0".equals(credits)) {
                    //万卷币
                    Toast.makeText(context, "万卷币+" + coins, Toast.LENGTH_SHORT).show();
                } else {
                    //积分
                    Toast.makeText(context, "积分+" + credits, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    @Override
    public long getItemId(int position) {
        return position;
    }


    public class TaskHolder extends RecyclerView.ViewHolder implements View.OnClickListener,
            View.OnLongClickListener {
        public TextView rewardText, claimText, titleText;
        public IconTextView iconView;

        public TaskHolder(View v) {
            super(v);
            iconView = (IconTextView) v.findViewById(R.id.icon);
            titleText = (TextView) v.findViewById(R.id.tv_title);
            rewardText = (TextView) v.findViewById(R.id.tv_reward);
            claimText = (TextView) v.findViewById(R.id.tv_claim);
            v.setOnClickListener(this);
            v.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                // The adapter position is looked up at click time, so it follows inserts and
                // removals made since binding. It can be RecyclerView.NO_POSITION while the row is
                // not laid out.
                int pos = recyclerView.getChildAdapterPosition(view);
                listener.onItemClick(view, pos);
            }
        }

        @Override
        public boolean onLongClick(View view) {
            if (listener != null) {
                int pos = recyclerView.getChildAdapterPosition(view);
                return listener.onItemLongClick(view, pos);
            }
            return false;
        }
    }
}
