/*
 * Shows a paged list of homework grouped by day, fetched as JSON with Volley. initData reads the
 * stored cookie and token and asks for page 1. Each pull on the list footer raises page and
 * appends the next page; a failed page is taken back through loadFailed. Each response is parsed
 * into HomeworkDay rows, and each row holds its own HomeworkAdapter, which HomeworkDayAdapter sets
 * on a nested list inside that day's row. pageType, set through newInstance, picks the endpoint
 * and how each homework's type is filled, while the vip fields are shared across pages and passed
 * into every day adapter built after them.
 */
package com.valrira.rofclass.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.VolleyError;
import com.valrira.rofclass.R;
import com.valrira.rofclass.application.MyApplication;
import com.valrira.rofclass.bean.HomeWork;
import com.valrira.rofclass.view.MyListView;
import com.valrira.rofclass.view.PullToRefreshView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;

import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import app.ui.IconFont;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import adapter.HomeworkAdapter;

import base.BaseFragment;

public class HomeworkHistoryPagerItemFragment extends BaseFragment
        implements PullToRefreshView.OnFooterRefreshListener, PullToRefreshView.OnPullHalfListener,
        PullToRefreshView.OnPullListener {

    public RequestQueue requestQueue;
    public String cookies;
    public String token;
    /**
     * The page most recently asked for. It starts at 1, is raised before each footer load, and is
     * lowered again by loadFailed when that load fails.
     */
    public int page = 1;
    public PullToRefreshView mPullToRefreshView;
    public ListView Listview_homeworkbytime;
    public FrameLayout layout_blank;
    public FrameLayout layout_loading;
    public ArrayList<HomeworkDay> homeworkDays;
    public HomeworkDayAdapter adapter;
    public Typeface typeface;
    /**
     * vip and the three fields below keep the values from the last response that carried a vip
     * object. A page without one leaves the earlier values in place, and those go to the adapters
     * built for that page.
     */
    public boolean vip;
    public String vipDatetime;
    public String vipDays;
    public int vipDaysCount;
    /**
     * A value of 0 asks member/homeworkStep and gives every homework type 1. Any other value asks
     * member/homework and reads type from each item.
     */
    public int pageType;

    /**
     * Stores pageType in the arguments so that onCreate reads it back, also when the system
     * recreates the fragment from those arguments.
     */
    public static HomeworkHistoryPagerItemFragment newInstance(int pageType) {
        HomeworkHistoryPagerItemFragment fragment = new HomeworkHistoryPagerItemFragment();
        Bundle args = new Bundle();
        args.putInt("pageType", pageType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments, pageType stays 0 and the homeworkStep list is used.
        if (bundle != null) {
            pageType = bundle.getInt("pageType");
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.fragment_homework_page, parent, false);
    }

    @Override
    public void onViewCreated(View v) {
        typeface = IconFont.getIconTypeface();
        mPullToRefreshView.setOnFooterRefreshListener(this);
        mPullToRefreshView.setOnPullHalfListener(this);
        mPullToRefreshView.setOnPullListener(this);
        // The pull-half, pull-cancel and pull-reset callbacks have empty bodies, so
        // onFooterRefresh is the only listener here that loads data.
        mPullToRefreshView.setEnablePullTorefresh(false);
        homeworkDays = new ArrayList<>();
        // The adapter holds this same list object, so loadHomeworks fills homeworkDays and then
        // only needs notifyDataSetChanged. The list and adapter must therefore exist before the
        // first response arrives.
        adapter = new HomeworkDayAdapter(homeworkDays);
        Listview_homeworkbytime.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // loadHomeworks adds to this queue and uses token and cookies, so all three have to be set
        // before the first call below.
        requestQueue = Volley.newRequestQueue(getContext());
        SharedPreferences sharedPreferences = getContext().getSharedPreferences("Login", Context.MODE_PRIVATE);
        cookies = sharedPreferences.getString("Cookies", null);
        token = sharedPreferences.getString("token", null);
        showLoading("努力加载中…");
        // page is 1 here. loadMore false makes a non-empty response replace the list and an empty
        // one show the blank layout.
        loadHomeworks(page, false);
    }

    @Override
    public void onPullHalf() {

    }

    @Override
    public void onPullCancel() {

    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // For example, after page 2 a pull asks for page 3. If that fails, loadFailed sets page
        // back to 2, and the next pull asks for 3 again.
        page++;
        loadHomeworks(page, true);
    }

    @Override
    public void onPullReset() {

    }

    public final void loadHomeworks(final int page, final boolean loadMore) {
        String url;
        // Both endpoints take the same page, token and from=app parameters; only the path differs.
        if (pageType == 0) {
            url = MyApplication.getBaseUrl() + "member/homeworkStep?page=" + page + "&token=" + token + "&from=app";
        } else {
            url = MyApplication.getBaseUrl() + "member/homework?page=" + page + "&token=" + token + "&from=app";
        }

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                Request.Method.GET,
                url,
                null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            int code = response.getInt("code");
                            if (code == 0) {
                                JSONObject data = response.getJSONObject("data");
                                //判断vip
                                JSONObject objectVip = data.optJSONObject("vip");
                                if (objectVip != null) {
                                    vip = objectVip.optBoolean("is_vip");
                                    vipDatetime = objectVip.optString("datetime");
                                    vipDays = objectVip.optString("days");
                                    // The day count arrives as a string: "30", "30.0" → 30, "" → 0.
                                    vipDaysCount = objectVip.optInt("days");
                                }
                                JSONArray homeworksArray = data.optJSONArray("homeworks");
                                // An absent or empty homeworks array means there is no more data.
                                // On load-more it shows a toast and closes the footer after one
                                // second; on the first load it shows the blank layout and leaves
                                // the list untouched.
                                if (homeworksArray == null || homeworksArray.length() == 0) {
                                    if (loadMore) {
                                        // The Handler binds to the thread running onResponse,
                                        // which under Volley's default delivery is the main
                                        // thread, so the toast and the footer call run there.
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                Toast.makeText(getContext(), "没有更多作业了", Toast.LENGTH_SHORT).show();
                                                mPullToRefreshView.onFooterRefreshComplete();
                                            }
                                        }, 1000);
                                    } else {
                                        layout_blank.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    // Only a non-load-more response clears the list first. A
                                    // load-more response appends its days after those already
                                    // shown.
                                    if (!loadMore)
                                        homeworkDays.removeAll(homeworkDays);
                                    for (int i = 0; i < homeworksArray.length(); i++) {
                                        JSONObject dates = homeworksArray.getJSONObject(i);
                                        // getString, getJSONArray and getInt throw when a key is
                                        // missing, which jumps to the catch. Days added before the
                                        // throw stay in the list, and loadFailed then shows them.
                                        String date = dates.getString("date");
                                        JSONArray homeworks = dates.getJSONArray("homeworks");

                                        HomeworkDay homeworkDay = new HomeworkDay();
                                        homeworkDay.date = date;
                                        homeworkDay.homeworks = new ArrayList<HomeWork>();

                                        for (int j = 0; j < homeworks.length(); j++) {
                                            JSONObject homework = homeworks.getJSONObject(j);
                                            HomeWork homeWork = new HomeWork();
                                            homeWork.id = homework.getString("id");
                                            homeWork.avatar = homework.getString("avatar");
                                            homeWork.starttime = homework.getString("starttime");
                                            homeWork.endtime = homework.getString("endtime");
                                            homeWork.homework_id = homework.getString("homework_id");
                                            homeWork.teacher_name = homework.getString("teacher_name");
                                            homeWork.name = homework.getString("name");
                                            homeWork.expire = homework.getInt("expire");
                                            homeWork.wholeendtime = homework.getString("wholeendtime");
                                            homeWork.completed = homework.getInt("completed");
                                            // Items from the homeworkStep endpoint are all given
                                            // type 1 and need no type key. Items from the other
                                            // endpoint must carry one, or the parse fails.
                                            if (pageType == 0) {
                                                homeWork.type = 1;
                                            } else {
                                                homeWork.type = homework.getInt("type");
                                            }

                                            homeworkDay.homeworks.add(homeWork);
                                        }

                                        // Built once per day with the vip values known at this
                                        // point, and reused each time the day's row is bound
                                        // again.
                                        homeworkDay.adapter = new HomeworkAdapter(homeworkDay.homeworks, getContext(), vip, vipDaysCount, pageType);

                                        homeworkDays.add(homeworkDay);
                                    }
                                    adapter.notifyDataSetChanged();
                                }

                                // Closes the footer one second after any code-0 load-more
                                // response, including one that went through the empty-page branch
                                // above.
                                if (loadMore) {
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            mPullToRefreshView.onFooterRefreshComplete();
                                        }
                                    }, 1000);
                                }
                                // Loading views are hidden here on code 0, and by loadFailed on
                                // any other code, a reply that can't be read and a failed request.
                                layout_loading.setVisibility(View.GONE);
                                hideLoading();
                            } else {
                                loadFailed(loadMore, response.optString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            loadFailed(loadMore, "连接服务器失败，请重试");
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        loadFailed(loadMore, error.getMessage());
                    }
                }) {
            // Sends the saved cookie as a header on each request, while the token goes in the URL.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Cookie", cookies);
                return headers;
            }
        };
        // Volley runs the request off the main thread and delivers the reply to the listeners
        // above.
        requestQueue.add(jsonObjectRequest);
    }

    /**
     * Ends the loading state after a failed load and shows msg. The list shows what was parsed,
     * and a failed load-more takes the page number back, so the next pull asks for it again.
     */
    private void loadFailed(boolean loadMore, String msg) {
        layout_loading.setVisibility(View.GONE);
        hideLoading();
        adapter.notifyDataSetChanged();
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        if (loadMore) {
            page--;
            mPullToRefreshView.onFooterRefreshComplete();
        }
    }

    /**
     * One row of the outer list: the date text, that day's homework items, and the adapter the
     * row's nested list uses for those items.
     */
    public class HomeworkDay {
        public String date;
        public List<HomeWork> homeworks;
        public HomeworkAdapter adapter;
    }

    /**
     * Adapter over homeworkDays with one row per day; the rows shown follow that list directly.
     */
    public class HomeworkDayAdapter extends BaseAdapter {

        public List<HomeworkDay> days;

        public HomeworkDayAdapter(List<HomeworkDay> days) {
            this.days = days;
        }

        @Override
        public int getCount() {
            return days.size();
        }

        @Override
        public Object getItem(int i) {
            return days.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Ids are positions, so the same day can get a new id after the list is cleared and
            // refilled.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder viewHolder;
            // Rows are recycled. A new row is inflated and its child views are kept in a
            // ViewHolder tag; a reused row takes them back from the tag.
            if (view == null) {
                viewHolder = new ViewHolder();
                view = LayoutInflater.from(getContext()).inflate(R.layout.item_homework_header, null);
                viewHolder.tvTitle = (TextView) view.findViewById(R.id.tv_day_module);
                viewHolder.tvTitle.setTypeface(typeface);
                viewHolder.lineTop = view.findViewById(R.id.view_top_line);
                viewHolder.lineBottom = view.findViewById(R.id.view_bottom_line);
                viewHolder.tvDate = (TextView) view.findViewById(R.id.tv_date);
                viewHolder.listView = view.findViewById(R.id.lv_homework_day);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            HomeworkDay homeworkDay = days.get(i);
            // Each branch sets the visibility of all the views it touches, because a recycled row
            // keeps whatever its last position set. With one day, the title and both lines are
            // hidden. With three days, row 0 hides only the top line, row 1 shows both lines, and
            // row 2 hides only the bottom line.
            if (days.size() == 1) {
                viewHolder.lineTop.setVisibility(View.INVISIBLE);
                viewHolder.lineBottom.setVisibility(View.INVISIBLE);
                viewHolder.tvTitle.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.tvTitle.setVisibility(View.VISIBLE);
                if (i == 0) {
                    viewHolder.lineTop.setVisibility(View.INVISIBLE);
                } else {
                    viewHolder.lineTop.setVisibility(View.VISIBLE);
                }
                if (i == days.size() - 1) {
                    viewHolder.lineBottom.setVisibility(View.INVISIBLE);
                } else {
                    viewHolder.lineBottom.setVisibility(View.VISIBLE);
                }
            }
            viewHolder.tvDate.setText(homeworkDay.date);
            // Sets the day's prebuilt adapter on the nested list each time the row is bound.
            viewHolder.listView.setAdapter(homeworkDay.adapter);
            return view;
        }

        /**
         * Caches the row's child views so that a recycled row skips the findViewById calls.
         */
        public class ViewHolder {
            public TextView tvTitle, tvDate;
            public MyListView listView;
            public View lineTop, lineBottom;
        }

    }
}
