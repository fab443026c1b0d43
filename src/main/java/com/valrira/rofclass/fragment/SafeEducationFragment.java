/*
 * Shows safety education content as a horizontal list of videos and a vertical list of articles.
 * Content reloads on pull-to-refresh, when the page becomes visible, and when an opened article
 * returns. Each load first asks the server for the user's VIP flag and level. It then rebuilds
 * both adapters and requests the content, filling the lists when that reply arrives. Tapping an
 * article opens it in a web page activity and reports a hit to the server, and every success and
 * error path of the two fetches ends the refresh animation.
 */
package com.valrira.rofclass.fragment;

import base.BaseFragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.canyinghao.canrefresh.cjktloading.CjktRefreshView;
import com.valrira.rofclass.R;
import com.valrira.rofclass.activity.MainActivity;
import com.valrira.rofclass.activity.WebDisActivity;
import com.valrira.rofclass.adapter.RvSafeEduArticleAdapter;
import com.valrira.rofclass.adapter.RvSafeEduVideoAdapter;
import com.valrira.rofclass.baseclass.BaseResponse;
import com.valrira.rofclass.bean.SafeEduBean;
import com.valrira.rofclass.callback.HttpCallback;
import com.valrira.rofclass.net.TokenStore;
import com.valrira.rofclass.view.TopBar;

import callback.FragmentCallbacks;
import listener.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/* 安全教育 */
public class SafeEducationFragment extends BaseFragment implements FragmentCallbacks, CanRefreshLayout.OnRefreshListener {
    /**
     * Re-read from the token store on every initData call, so each reload uses the token stored at
     * that moment.
     */
    public String token;
    /**
     * Together with isVip, filled from the VIP reply before the video adapter is built; the
     * adapter gets their values at construction, so only a new adapter sees new values.
     */
    public String level;
    public boolean isVip;
    public List<SafeEduBean.VideosBean> videoList;
    public List<SafeEduBean.ArticlesBean.DataBean> articleList;
    public RvSafeEduVideoAdapter videoAdapter;
    public RvSafeEduArticleAdapter articleAdapter;
    public AlertDialog dialog;
    public RecyclerView rvVideo;
    public RecyclerView rvArticle;
    public TopBar topbar;
    public CjktRefreshView canRefreshHeader;
    public LinearLayout canContentView;
    public CanRefreshLayout crlRefresh;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        ((MainActivity) context).updateStatusBar(true);
        return inflater.inflate(R.layout.fragment_safeeducation, container, false);
    }

    @Override
    public void onViewCreated(View view) {
        // A pull-down gesture calls onRefresh, which runs the same path as initData.
        crlRefresh.setOnRefreshListener(this);
        topbar.getTv_left().setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        token = TokenStore.getTokenStore().getToken();
        loadData();
    }

    /**
     * The two requests run in sequence: the content request is only started from the VIP reply's
     * success, so a VIP failure shows its message, ends the refresh and loads no content.
     */
    public final void loadData() {
        apiService.getUsetVip(token).enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) throws JSONException {
                Object data = response.getData();
                // The data is turned into a string and parsed again as JSON; getString and
                // getBoolean throw JSONException when "level" or "is_vip" is absent, which this
                // onSuccess declares rather than catches.
                JSONObject jsonObject = new JSONObject(data.toString());
                level = jsonObject.getString("level");
                isVip = jsonObject.getBoolean("is_vip");

                // enqueue does not wait for the reply, so the lists and adapters below are created
                // before this callback runs and it fills the new ones.
                apiService.getSafeEduInfo().enqueue(new HttpCallback<BaseResponse<SafeEduBean>>() {
                    @Override
                    public void onError(int errorCode, String msg) {
                        crlRefresh.refreshComplete();
                    }

                    @Override
                    public void onSuccess(Call<BaseResponse<SafeEduBean>> call, BaseResponse<SafeEduBean> response) {
                        SafeEduBean data = response.getData();
                        if (data != null) {
                            List<SafeEduBean.VideosBean> videos = data.getVideos();
                            // A null or empty video list leaves the freshly created adapter empty,
                            // because the lists are recreated on every load.
                            if (videos != null && videos.size() != 0) {
                                videoList.clear();
                                videoList.addAll(videos);
                                videoAdapter.replaceItems(videoList);
                            }

                            // Articles sit one level deeper, under a data field, so both the
                            // wrapper and the inner list are null-checked.
                            if (data.getArticles() != null) {
                                List<SafeEduBean.ArticlesBean.DataBean> articles = data.getArticles().getData();
                                if (articles != null && articles.size() != 0) {
                                    articleList.clear();
                                    articleList.addAll(articles);
                                    articleAdapter.replaceItems(articleList);
                                }
                            }
                        }
                        // Reached on every success, even when data is null, so the refresh header
                        // always stops.
                        crlRefresh.refreshComplete();
                    }
                });

                // Each load replaces the lists and adapters, so items from an earlier load never
                // remain.
                videoList = new ArrayList<>();
                articleList = new ArrayList<>();
                videoAdapter = new RvSafeEduVideoAdapter(context, videoList, isVip, level, dialog);
                rvVideo.setAdapter(videoAdapter);
                rvVideo.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));

                articleAdapter = new RvSafeEduArticleAdapter(context, articleList);
                rvArticle.setAdapter(articleAdapter);
                rvArticle.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            }

            @Override
            public void onError(int errorCode, String msg) {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                crlRefresh.refreshComplete();
            }
        });
    }

    @Override
    public void initListeners() {
        rvArticle.addOnItemTouchListener(new RecyclerItemClickListener(rvArticle) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                // The adapter position indexes articleList directly, because the article adapter
                // was built on this same list.
                SafeEduBean.ArticlesBean.DataBean bean = articleList.get(vh.getAdapterPosition());

                Intent intent = new Intent(context, WebDisActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("jump_url", bean.getLink());
                bundle.putString("title", bean.getTitle());
                bundle.putString("description", bean.getDescription());
                bundle.putString("image_url", bean.getImage());
                bundle.putString("jump_type", "info_type");
                intent.putExtras(bundle);
                // Request code 5022 is matched in onActivityResult, which reloads the page
                // whatever result the article activity returns.
                startActivityForResult(intent, 5022);

                // The hit is sent after the activity starts, and its outcome is ignored either
                // way.
                apiService.submitArticleHit(bean.getId()).enqueue(new HttpCallback<BaseResponse>() {
                    @Override
                    public void onError(int errorCode, String msg) {

                    }

                    @Override
                    public void onSuccess(Call<BaseResponse> call, BaseResponse response) {

                    }
                });
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 5022) {
            initData();
        }
    }

    @Override
    public void onVisibleChanged(boolean isVisible) {
        // Becoming visible runs the full reload, including the VIP query.
        if (isVisible) {
            initData();
        }
    }

    @Override
    public void onRefresh() {
        initData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            ((MainActivity) context).updateStatusBar(true);
        }
    }
}
