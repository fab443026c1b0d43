/*
 * Shows the class message list in a pull-to-refresh XXListView, fetching one page at a time
 * through RetrofitClient and offering swipe actions to delete a message or mark it read.
 * onCreateView binds the views, installs the swipe menu and adapter, then starts the first load.
 * The list's onRefresh and onLoadMore callbacks adjust page before calling loadMessages again.
 * Server rows are flattened into string maps kept in messages, which the adapter receives after
 * every load or delete, and the swipe handlers look rows up there by position.
 */
package com.valrira.rofclass.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.valrira.rofclass.R;
import com.valrira.rofclass.baseclass.BaseResponse;
import com.valrira.rofclass.bean.ClassMessageBean;
import com.valrira.rofclass.callback.HttpCallback;
import com.valrira.rofclass.net.RetrofitClient;
import com.valrira.rofclass.view.xxlistview.XXListView;

import adapter.ClassMessageAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import swipemenu.SwipeMenu;
import swipemenu.SwipeMenuCreator;
import swipemenu.SwipeMenuItem;

import retrofit2.Call;

/**
 * 班级消息
 */

public class ClassMessageFragment extends Fragment implements XXListView.XListViewListener {

    /**
     * Assigned by ButterKnife.bind in onCreateView, so every method that touches the list needs
     * onCreateView to have run first.
     */
    public XXListView xxListView_classMessage;
    public FrameLayout layout_blank;

    /**
     * Page number sent to getClassMessageData. It starts at 1, onRefresh resets it to 1 and
     * onLoadMore raises it before requesting, so after two load-mores the request carries page 3.
     */
    public int page = 1;

    public ClassMessageAdapter adapter;
    /**
     * The swipe-menu handlers index into this list by row position. It is empty until the first
     * successful load. A plain load or refresh replaces it, and load-more appends to it.
     */
    public List<Map<String, String>> messages = new ArrayList<>();
    /**
     * Only handed to the adapter's constructor; later loads and deletes pass messages to
     * updateList instead.
     */
    public List<Map<String, String>> messageItems = new ArrayList<>();
    public SwipeMenuCreator menuCreator;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_class_message, container, false);
        // Binding must come before initSwipeMenu and setAdapter, since both dereference the bound
        // list view.
        ButterKnife.bind(this, v);
        initSwipeMenu();
        adapter = new ClassMessageAdapter(getActivity(), messageItems);
        xxListView_classMessage.setAdapter(adapter);
        xxListView_classMessage.setXListViewListener(this);
        // Lets the list footer trigger onLoadMore.
        xxListView_classMessage.setPullLoadEnable(true);
        // Setting a listener makes the placeholder clickable, so touches on it are consumed rather
        // than reaching the views behind it.
        layout_blank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        // First load with neither flag set: it replaces messages, and on success it stops no
        // indicator.
        loadMessages(false, false);
        return v;
    }

    public final void initSwipeMenu() {
        menuCreator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                // View type 0 rows get two actions, delete then mark-read. Type 1 rows get delete
                // only, and any other type gets no menu. The order of the addMenuItem calls fixes
                // the index reported to the click listener.
                switch (menu.getViewType()) {
                    case 0:
                        addMarkReadMenu(menu);
                        break;
                    case 1:
                        addDeleteMenu(menu);
                        break;
                    default:
                        break;
                }
            }

            public final void addDeleteMenu(SwipeMenu menu) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(getActivity());
                deleteItem.setBackground(new ColorDrawable(Color.rgb(0xDD, 0x52, 0x4D)));
                // 90 dp converted to pixels for the current screen density by dpToPx.
                deleteItem.setWidth(dpToPx(90));
                deleteItem.setIcon(R.mipmap.ic_swipe_delete);
                menu.addMenuItem(deleteItem);
            }

            public final void addMarkReadMenu(SwipeMenu menu) {
                // 标记已读
                SwipeMenuItem markReadItem = new SwipeMenuItem(getActivity());
                SwipeMenuItem deleteItem = new SwipeMenuItem(getActivity());
                deleteItem.setBackground(new ColorDrawable(Color.rgb(0xDD, 0x52, 0x4D)));
                deleteItem.setWidth(dpToPx(90));
                deleteItem.setIcon(R.mipmap.ic_swipe_delete);
                // Delete is added first so it is index 0, matching the click handler; mark-read
                // becomes index 1.
                menu.addMenuItem(deleteItem);
                markReadItem.setBackground(new ColorDrawable(Color.rgb(76, 217, 100)));
                markReadItem.setWidth(dpToPx(90));
                markReadItem.setTitle("已读");
                markReadItem.setTitleSize(18);
                markReadItem.setTitleColor(Color.WHITE);
                menu.addMenuItem(markReadItem);
            }
        };
        xxListView_classMessage.setMenuCreator(menuCreator);
        xxListView_classMessage.setOnMenuItemClickListener(new XXListView.OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(int position, SwipeMenu menu, int index) {
                // index is the item's position within the row's menu. 0 is delete in both menu
                // layouts; 1 is mark-read and exists only on type 0 rows.
                switch (index) {
                    case 0:
                        // position refers to messages, the rows the adapter shows.
                        deleteMessage(messages.get(position).get("id"), position, false);
                        break;
                    case 1:
                        markAsRead(messages.get(position).get("id"), position, false);
                        break;
                }
            }
        });
    }


    /**
     * Requests the current page and, on success, converts each MessagesEntity into a map of string
     * fields. isLoadMore selects appending over replacing, and isRefresh or isLoadMore chooses
     * which list indicator is stopped afterwards. Callers set page before calling.
     */
    public final void loadMessages(final boolean isRefresh, final boolean isLoadMore) {
        RetrofitClient.getAPIService().getClassMessageData(page).enqueue(new HttpCallback<BaseResponse<ClassMessageBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<ClassMessageBean>> call, BaseResponse<ClassMessageBean> response) {
                ClassMessageBean data = response.getData();
                if (data != null) {
                    List<Map<String, String>> messageData = new ArrayList<Map<String, String>>();
                    List<ClassMessageBean.MessagesEntity> messageList = data.getMessages();
                    for (int i = 0; i < messageList.size(); i++) {
                        ClassMessageBean.MessagesEntity message = messageList.get(i);
                        Map<String, String> map = new HashMap<String, String>();
                        // The response's total count is copied into every row's map, so each row
                        // can read it.
                        map.put("count", String.valueOf(data.getCount()));
                        map.put("id", message.getId());
                        map.put("type", message.getType());
                        map.put("student_id", message.getStudent_id());
                        map.put("teacher_id", message.getTeacher_id());
                        map.put("content", message.getContent());
                        map.put("create_time", message.getCreate_time());
                        map.put("status", message.getStatus());
                        map.put("update_time", message.getUpdate_time());
                        messageData.add(map);
                    }
                    // Load-more appends to the existing list.
                    if (!isLoadMore) {
                        messages = messageData;
                    } else {
                        messages.addAll(messageData);
                    }
                    // Runs for every successful load, including an empty page, so the adapter is
                    // refilled from messages each time.
                    adapter.updateList(messages, true);
                    if (isRefresh) {
                        // Only a refresh shows the blank placeholder for an empty list; the first
                        // load does not.
                        if (messages.size() <= 0) {
                            layout_blank.setVisibility(View.VISIBLE);
                        }

                        // The indicator is stopped one second later rather than at once.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                stopRefresh();
                            }
                        }, 1000);
                    } else if (isLoadMore) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                stopLoadMore();
                            }
                        }, 1000);
                    }

                } else {
                    // A response without data stops both indicators immediately and leaves
                    // messages unchanged.
                    stopRefresh();
                    stopLoadMore();
                }
            }

            @Override
            public void onError(int code, String msg) {
                // A failed load-more takes the page number back, so the next one asks for it again.
                if (isLoadMore) {
                    page--;
                }
                stopRefresh();
                stopLoadMore();
            }
        });
    }

    /**
     * Deletes on the server first. Only after success is the row removed locally, by the position
     * captured when the menu was clicked, and the adapter refilled.
     */
    public final void deleteMessage(String id, final int position, final boolean isDeleteAll) {
        RetrofitClient.getAPIService().postClassesMessageDelete(id).enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                Toast.makeText(getActivity(), "删除成功", Toast.LENGTH_SHORT).show();
                messages.remove(position);
                adapter.updateList(messages, true);
            }

            @Override
            public void onError(int code, String msg) {
                // On failure the server message is shown and the list is left as it was.
                Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Marks one message read on the server, then sets that row's status to "1" in its map and asks
     * the adapter to redraw.
     */
    public final void markAsRead(String id, final int position, final boolean isReadAll) {
        RetrofitClient.getAPIService().setReaded(id).enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                messages.get(position).put("status", "1");
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String msg) {
                Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public final void stopLoadMore() {
        xxListView_classMessage.stopLoadMore();
    }


    public final void stopRefresh() {
        xxListView_classMessage.stopRefresh();
        // The refresh header's time label is set to a fixed text rather than a clock time.
        xxListView_classMessage.setRefreshTime("刚刚");
    }

    /**
     * dp转px
     */
    public final int dpToPx(int dp) {
        // applyDimension multiplies by the display density and the cast truncates, so 90 dp at
        // density 2.75 gives 247.5 and returns 247.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onRefresh() {
        // A refresh always starts over from the first page and replaces the list.
        page=1;
        loadMessages(true, false);
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request; onError in loadMessages steps it back if the
        // request fails.
        page++;
        loadMessages(false, true);

    }
}
