/*
 * Builds and refreshes a home screen made of an ad banner, course and art tiles, a
 * synchronized-course subject bar, quiz, relaxation and article lists, and a rotating list of new
 * videos. Whenever the fragment becomes visible or the user pulls to refresh, initData shows a
 * loading state and calls loadHomeData. Its reply fills the banner, the tiles and the subject bar,
 * then calls loadLastLearnSync for the first subject and, when a token is stored, loadSections.
 * loadSections fires three independent requests whose replies set isVip and level and rebuild the
 * remaining lists with their click handlers. Banner taps, the three "more" links, the
 * recommendation flipper, the learning-style images and the study-up items read isVip, and for
 * some level, at tap time; refused taps show one of two cached dialogs. The banner stops
 * auto-turning while the fragment is hidden and restarts when it is shown again.
 */
package com.valrira.rofclass.fragment;

import base.BaseFragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.canyinghao.canrefresh.CanRefreshLayout;
import com.canyinghao.canrefresh.cjktloading.CjktRefreshView;
import com.valrira.rofclass.R;
import com.valrira.rofclass.activity.ArtcleConsultationActivity;
import com.valrira.rofclass.activity.MainActivity;
import com.valrira.rofclass.activity.MeditaterelaxActivity;
import com.valrira.rofclass.activity.MeditaterelaxDetailsActivity;
import com.valrira.rofclass.activity.PackageDetailActivity;
import com.valrira.rofclass.activity.SubjectDetailActivity;
import com.valrira.rofclass.activity.SyncCourseActivity;
import com.valrira.rofclass.activity.VideoDetailActivity;
import com.valrira.rofclass.activity.WebDisActivity;
import com.valrira.rofclass.adapter.RvSyncSubjectAdapter;
import com.valrira.rofclass.baseclass.BaseResponse;
import com.valrira.rofclass.bean.ArticlesData;
import com.valrira.rofclass.bean.NewHostSectionsBean;
import com.valrira.rofclass.bean.LastLearnSyncInfo;
import com.valrira.rofclass.bean.NewHostBean;
import com.valrira.rofclass.callback.HttpCallback;
import com.valrira.rofclass.net.TokenStore;
import com.valrira.rofclass.utils.dialog.MyDailogBuilder;
import com.valrira.rofclass.view.RoundImageView;
import com.umeng.analytics.MobclickAgent;

import okhttp3.ResponseBody;

import app.ui.DensityUtil;
import utils.ScreenUtil;

import callback.FragmentCallbacks;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.adapter.ArticleAdapter;
import app.adapter.MeditationAdapter;
import app.adapter.PsychologicalAdapter;
import app.adapter.CourseRecyclerAdapter;

import listener.OnItemSelectedListener;

import statusbar.StatusBarUtil;

public class NewHostFragment extends BaseFragment implements FragmentCallbacks, CanRefreshLayout.OnRefreshListener {


    @BindView(R.id.ca_refresh)
    public CanRefreshLayout crlRefresh;      //刷新控件

    @BindView(R.id.cjkt_loading_view)
    public CjktRefreshView canRefreshHeader;     //刷新控件的头
    @BindView(R.id.nsv_content)
    public NestedScrollView canContentView;      //刷新控件Content
    @BindView(R.id.ll_host_container)
    public LinearLayout layoutNews;
    @BindView(R.id.cb_host_banner)
    public ConvenientBanner cbBanner;

    @BindView(R.id.imageView1)
    public ImageView ivCourse1;
    @BindView(R.id.imageView2)
    public ImageView ivCourse2;
    @BindView(R.id.imageView3)
    public ImageView ivCourse3;
    @BindView(R.id.imageView4)
    public ImageView ivCourse4;
    @BindView(R.id.imageView5)
    public ImageView ivCourse5;
    @BindView(R.id.rec_subject)
    public RecyclerView rvSubject;
    /**
     * Reassigned for every row built in the recommendation flipper loop inside loadSections.
     * Afterwards these hold only the views of the most recently inflated row.
     */
    public TextView recomTitle;
    public TextView recomSubtitle;
    /**
     * Created once in onViewCreated and passed to every later setPages call, so each banner page
     * is drawn by an AdBannerHolder.
     */
    public CBViewHolderCreator bannerHolderCreator;
    /**
     * Replaced by the server's list on each home reply. The banner click listener reads this field
     * by page position, so it must always be the same list that was last given to setPages.
     */
    public List<NewHostBean.AdBean> adBeans = new ArrayList<>();
    @BindView(R.id.rv_studyUpRewView)
    public RecyclerView studyUpRewView;
    public CourseRecyclerAdapter studyUpAdapter;
    /**
     * Filled by loadHomeData. The five course image listeners read indices 0 to 4 directly, so a
     * tap needs at least five entries to be present at that moment.
     */
    public List<NewHostBean.CourseBean> courseList = new ArrayList<>();
    /**
     * Same five-slot rule as courseList, used by ivArt1 to ivArt5. It is left empty when the reply
     * has no art data.
     */
    public List<NewHostBean.ArtBean> artList = new ArrayList<>();

    /**
     * This same list object is given to RvSyncSubjectAdapter in onViewCreated, and each home reply
     * clears and refills it in place before calling replaceItems.
     */
    public List<NewHostBean.SynchronizeBean> syncList = new ArrayList<>();
    public RvSyncSubjectAdapter syncSubjectAdapter;
    /**
     * lastPosition starts at -1 so that the first tap on any subject counts as a change.
     * loadHomeData resets it to 0 together with the adapter's selection.
     */
    public int selectedPosition;
    public int lastPosition = -1;
    /**
     * These three values are passed to SyncCourseActivity. versionId and gradeId stay at -1 when
     * loadLastLearnSync finds no study record for the subject.
     */
    public int subjectId = 1;
    public int versionId = -1;
    public int gradeId = -1;
    @BindView(R.id.rel_to_sync_course)
    public RelativeLayout rlToSyncCourse;
    @BindView(R.id.tv_sync_version)
    public TextView tvSyncVersion;
    @BindView(R.id.ll_not_learned)
    public LinearLayout llNotLearned;
    @BindView(R.id.ll_learned_status)
    public LinearLayout llLearnedStatus;
    @BindView(R.id.tv_learned_lessons)
    public TextView tvLearnedLesson;
    @BindView(R.id.tv_total_lessons)
    public TextView tvTotalLesson;
    @BindView(R.id.ll_meditate)
    public LinearLayout art_linearLayout1;
    @BindView(R.id.ll_article_consultation)
    public LinearLayout art_linearLayout2;
    @BindView(R.id.pic_theory_math)
    public ImageView pic_theory_math;
    @BindView(R.id.pic_theory_chinese)
    public ImageView pic_theory_chinese;
    @BindView(R.id.pic_theory_psychology)
    public ImageView pic_theory_psychology;
    @BindView(R.id.iv_art1)
    public ImageView ivArt1;
    @BindView(R.id.iv_art2)
    public ImageView ivArt2;
    @BindView(R.id.iv_art3)
    public ImageView ivArt3;
    @BindView(R.id.iv_art4)
    public ImageView ivArt4;
    @BindView(R.id.iv_art5)
    public ImageView ivArt5;
    @BindView(R.id.tv_change)
    public TextView tvChange;
    @BindView(R.id.funquiz_recyclerview)
    public RecyclerView funquiz_layout;
    @BindView(R.id.funquiz_more)
    public TextView funquiz_more;
    @BindView(R.id.all_btn)
    public LinearLayout studyUpAllBtn;

    @BindView(R.id.ArticleConsultation1)
    public RecyclerView ArticleConsultation_recyclerView;
    @BindView(R.id.ArticleConsultation_more)
    public TextView ArticleConsultation_more;
    @BindView(R.id.meditaterelax_recyclerview)
    public RecyclerView meditaterelax_layout;
    @BindView(R.id.meditaterelax_more)
    public TextView meditaterelax_more;
    @BindView(R.id.iv_host_news)
    public ImageView ivHostNews;
    @BindView(R.id.vf_recommend)
    public ViewFlipper vfRecom;

    /**
     * level and isVip are written only by the VIP reply in loadSections. Until that reply arrives,
     * isVip is false, so every gated tap shows a dialog instead of navigating.
     */
    public String level;
    public boolean isVip;
    public String token;
    /**
     * Each dialog is built lazily on the first refused tap and then reused. vipDialog is shared by
     * the banner, the three "more" links and the flipper, so whichever handler builds it first
     * fixes the layout that all of them show afterwards.
     */
    public AlertDialog vipDialog;
    public AlertDialog learnStyleDialog;
    /**
     * All three adapters are recreated on every sections or articles reply instead of being
     * updated in place.
     */
    public PsychologicalAdapter funquizAdapter;
    public ArticleAdapter articleAdapter;
    public MeditationAdapter meditationAdapter;

    /**
     * context is cast to MainActivity here and again in onHiddenChanged, so this fragment only
     * works when it is hosted by MainActivity.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        ((MainActivity) context).updateStatusBar(false);
        StatusBarUtil.setColor(getActivity(), ContextCompat.getColor(context,R.color.home_blue));
        // attachToRoot is false because the returned view is attached to container by the fragment
        // machinery.
        return inflater.inflate(R.layout.fragment_new_host, container, false);
    }

    @Override
    public void onViewCreated(View v) {
        // Pull-to-refresh is routed to onRefresh, which simply calls initData again.
        crlRefresh.setOnRefreshListener(this);
        //轮播图高度
        int bannerHeight = (int) (ScreenUtil.getScreenWidth(context) * 0.515f);
        // The banner height is kept at 0.515 of the screen width. For example, a 1080 px wide
        // screen gives (int)(1080 × 0.515) = (int)556.2 = 556 px. AdBannerHolder later resizes its
        // images to this width and height.
        cbBanner.getLayoutParams().height = bannerHeight;
        //banner图下面的指示器
        cbBanner.setPointViewVisible(true).startTurning(3000).setPageIndicator(new int[]{R.drawable.banner_indicator_cur, R.drawable.banner_indicator_normal}).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        // The chain above already starts turning every 3000 ms, with two indicator drawables
        // (current, normal) centred horizontally. The creator is kept in a field so that
        // loadHomeData can call setPages again with the same holder type.
        bannerHolderCreator = new CBViewHolderCreator() {
            @Override
            public AdBannerHolder createHolder() {
                return new AdBannerHolder();
            }
        };
        // The banner is first set up with the still-empty adBeans, so it has a creator before any
        // data arrives.
        cbBanner.setPages(bannerHolderCreator, adBeans);

        // The adapter holds the syncList reference, so refilling that list and calling
        // replaceItems later updates this same bar.
        syncSubjectAdapter = new RvSyncSubjectAdapter(context, syncList);
        rvSubject.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        rvSubject.setAdapter(syncSubjectAdapter);
    }

    @Override
    public void initListeners() {
        cbBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // isVip is read at tap time. Before the VIP reply, or when no token is stored,
                // every banner tap goes to the dialog branch.
                if (isVip) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    // Only the types "chapter", "package" and "webpage" navigate. Any other type,
                    // or the blank placeholder's null, makes the tap a no-op.
                    switch (String.valueOf(adBeans.get(position).getType())) {
                        // A "chapter" ad opens the video detail screen with the ad id under "cid".
                        // A "package" ad opens the package screen with it under "sid".
                        case "chapter":
                            intent.setClass(getActivity(), VideoDetailActivity.class);
                            bundle.putString("cid", adBeans.get(position).getId());
                            intent.putExtras(bundle);
                            startActivity(intent);
                            break;
                        case "package":
                            intent.setClass(getActivity(), PackageDetailActivity.class);
                            bundle.putString("sid", adBeans.get(position).getId());
                            intent.putExtras(bundle);
                            startActivity(intent);
                            break;
                        case "webpage":
                            // A link is opened in WebDisActivity when either check accepts it.
                            // URLUtil wants a full URL with a scheme, while Patterns.WEB_URL also
                            // matches a bare host and path. Anything rejected by both is treated
                            // as routing data in the else branch.
                            if (URLUtil.isValidUrl(adBeans.get(position).getLinkurl()) ||
                                    Patterns.WEB_URL.matcher(adBeans.get(position).getLinkurl()).matches()) {
                                HashMap<String, String> bannerMap = new HashMap<>();
                                bannerMap.put("bannerName", adBeans.get(position).getTitle());
                                // Each web banner tap is logged to MobclickAgent as
                                // "banner_click", with the ad title under "bannerName".
                                MobclickAgent.onEvent(context, "banner_click", bannerMap);
                                intent.setClass(context, WebDisActivity.class);
                                bundle.putString("jump_url", adBeans.get(position).getLinkurl());
                                intent.putExtras(bundle);
                                startActivity(intent);
                            } else {
                                try {
                                    // The link is read as a JSON object holding an "Android"
                                    // object with a "className" field, and that class is started
                                    // with no extras. A class name that cannot be loaded ends in
                                    // the ignored ClassNotFoundException, so nothing happens.
                                    JSONObject json = new JSONObject(adBeans.get(position).getLinkurl()).getJSONObject("Android");
                                    intent.setClass(context, Class.forName(json.getString("className")));
                                    startActivity(intent);
                                } catch (JSONException e) {
                                    // This is reached when the link is not JSON or lacks the
                                    // "Android" or "className" keys. The link must split on "/"
                                    // into exactly two parts. For example, "packagedetail/12"
                                    // opens the package screen with sid "12" and "coursedetail/7"
                                    // opens the video screen with cid "7"; "a/b/c" gives three
                                    // parts and does nothing.
                                    String[] temp = adBeans.get(position).getLinkurl().split("/");
                                    if (temp.length == 2) {
                                        switch (temp[0]) {
                                            case "packagedetail":
                                                intent.setClass(context, PackageDetailActivity.class);
                                                bundle.putString("sid", temp[1]);
                                                intent.putExtras(bundle);
                                                startActivity(intent);
                                                break;
                                            case "coursedetail":
                                                intent.setClass(context, VideoDetailActivity.class);
                                                bundle.putString("cid", temp[1]);
                                                intent.putExtras(bundle);
                                                startActivity(intent);
                                                break;
                                        }
                                    }
                                } catch (ClassNotFoundException ignored) {

                                }
                            }

                            break;
                    }
                } else {
                    if (!isVip) {
                        // The first refused tap inflates the course VIP layout, wires its OK
                        // button to cancel the dialog and keeps the shown dialog in vipDialog.
                        // Later refusals only call show() again on that same object.
                        if (vipDialog == null) {
                            View dialogView = LayoutInflater.from(context).inflate(R.layout.layout_alert_course_vip, null, false);
                            TextView tvPositiveBtn = dialogView.findViewById(R.id.dialog_button_ok);
                            tvPositiveBtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    vipDialog.cancel();
                                }
                            });
                            MyDailogBuilder builder = new MyDailogBuilder(context);
                            builder.setCustomView(dialogView, true);
                            builder.setWidth(0.86F);
                            builder.setCancelable(false);
                            builder.create();
                            vipDialog = builder.show();
                        } else {
                            vipDialog.show();
                        }
                    }
                }
            }
        });

        // The five course tiles map in order to courseList indices 0 to 4 and all pass categories
        // 0 with that entry's id and name. They are not gated by isVip.
        ivCourse1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, SubjectDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("categories", 0);
                bundle.putString("subjectId", courseList.get(0).getId());
                bundle.putString("title", courseList.get(0).getName());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        ivCourse2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, SubjectDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("categories", 0);
                bundle.putString("subjectId", courseList.get(1).getId());
                bundle.putString("title", courseList.get(1).getName());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        ivCourse3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, SubjectDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("categories", 0);
                bundle.putString("subjectId", courseList.get(2).getId());
                bundle.putString("title", courseList.get(2).getName());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        ivCourse4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, SubjectDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("categories", 0);
                bundle.putString("subjectId", courseList.get(3).getId());
                bundle.putString("title", courseList.get(3).getName());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        ivCourse5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, SubjectDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("categories", 0);
                bundle.putString("subjectId", courseList.get(4).getId());
                bundle.putString("title", courseList.get(4).getName());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        // The art tiles follow the same index mapping over artList, but they pass categories 1 and
        // set is_art to true.
        ivArt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, SubjectDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("categories", 1);
                bundle.putString("subjectId", artList.get(0).getId());
                bundle.putString("title", artList.get(0).getName());
                bundle.putBoolean("is_art", true);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        ivArt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, SubjectDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("categories", 1);
                bundle.putString("subjectId", artList.get(1).getId());
                bundle.putString("title", artList.get(1).getName());
                bundle.putBoolean("is_art", true);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        ivArt3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, SubjectDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("categories", 1);
                bundle.putString("subjectId", artList.get(2).getId());
                bundle.putString("title", artList.get(2).getName());
                bundle.putBoolean("is_art", true);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        ivArt4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, SubjectDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("categories", 1);
                bundle.putString("subjectId", artList.get(3).getId());
                bundle.putString("title", artList.get(3).getName());
                bundle.putBoolean("is_art", true);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        ivArt5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, SubjectDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("categories", 1);
                bundle.putString("subjectId", artList.get(4).getId());
                bundle.putString("title", artList.get(4).getName());
                bundle.putBoolean("is_art", true);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        //选中科目
        rvSubject.addOnItemTouchListener(new OnItemSelectedListener(rvSubject) {
            @Override
            public void onItemSelected(RecyclerView.ViewHolder holder) {
                // The adapter position is taken at touch time, so it matches syncList as it was
                // when replaceItems was last called.
                selectedPosition = holder.getAdapterPosition();
                // Tapping the subject that is already selected is ignored, so the same last-learn
                // request is not sent twice in a row.
                if (lastPosition != selectedPosition) {
                    syncSubjectAdapter.setSelectedPosition(selectedPosition);
                    lastPosition = selectedPosition;
                    // Subject ids arrive as strings and must be numeric; a non-numeric id makes
                    // parseInt throw NumberFormatException.
                    subjectId = Integer.parseInt(syncList.get(selectedPosition).getId());
                    loadLastLearnSync(syncList.get(selectedPosition).getId());
                }

            }
        });

        // This opens SyncCourseActivity with the current subject and the version and grade from
        // the last study record, which are -1 when there is none. The result is handled in
        // onActivityResult.
        rlToSyncCourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, SyncCourseActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("subject_id", subjectId);
                bundle.putInt("version_id", versionId);
                bundle.putInt("grade_id", gradeId);
                intent.putExtras(bundle);
                startActivityForResult(intent, 5026);
            }
        });

    }

    @Override
    public void onRefresh() {
        initData();
    }

    @Override
    public void initData() {
        showLoading("正在加载中...");
        loadHomeData();
    }


    //加载新版首页数据
    public final void loadHomeData() {
        // The reply's data is used without a null check. The ad, course and synchronize lists are
        // read directly, while only art is checked for null.
        apiService.getNewHostData().enqueue(new HttpCallback<BaseResponse<NewHostBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<NewHostBean>> call, BaseResponse<NewHostBean> response) {
                NewHostBean newHostBean = response.getData();

                // When art data is absent, the news image and both art sections are hidden. They
                // are shown only when art is present.
                if (newHostBean.getArt() == null){
                    ivHostNews.setVisibility(View.GONE);
                    art_linearLayout1.setVisibility(View.GONE);
                    art_linearLayout2.setVisibility(View.GONE);
                }else {
                    ivHostNews.setVisibility(View.VISIBLE);
                    art_linearLayout1.setVisibility(View.VISIBLE);
                    art_linearLayout2.setVisibility(View.VISIBLE);
                }
                // ad:首页轮播图(广告）
                adBeans = newHostBean.getAd();
                // The banner mode depends on the ad count. With 0 ads, one blank AdBean with a
                // null id is added, and AdBannerHolder shows the default drawable for it. With 0
                // or 1 ads, looping and the dots are turned off; with 2 or more, both are on. For
                // example, 3 ads give a looping banner with three dots.
                if (adBeans.size() == 0) {
                    NewHostBean.AdBean adBean = new NewHostBean.AdBean();
                    adBeans.add(adBean);
                    cbBanner.setCanLoop(false);
                    cbBanner.setPointViewVisible(false);
                } else if (adBeans.size() == 1) {
                    cbBanner.setCanLoop(false);
                    cbBanner.setPointViewVisible(false);
                } else {
                    cbBanner.setCanLoop(true);
                    cbBanner.setPointViewVisible(true);
                }
                // The banner is reset with the new list reference, which the click listener reads
                // through the adBeans field.
                cbBanner.setPages(bannerHolderCreator, adBeans);

                //名师讲廊的推荐课程
                courseList.clear();
                // addAll fills the fragment's own list, so the course listeners keep reading this
                // same object.
                courseList.addAll(newHostBean.getCourse());
                // Images are loaded only when exactly five courses arrive. Any other count leaves
                // the tiles showing whatever they showed before.
                if (courseList != null && courseList.size() == 5) {
                    // Screens with a density above 3.0 get the 3x images and all others get the 2x
                    // images. A density of exactly 3.0 therefore uses pic2x, while 3.5 uses pic3x.
                    if (DensityUtil.getDensity(context) > 3.0F) {
                        imageLoader.loadImage(courseList.get(0).getPic3x(), ivCourse1);
                        imageLoader.loadImage(courseList.get(1).getPic3x(), ivCourse2);
                        imageLoader.loadImage(courseList.get(2).getPic3x(), ivCourse3);
                        imageLoader.loadImage(courseList.get(3).getPic3x(), ivCourse4);
                        imageLoader.loadImage(courseList.get(4).getPic3x(), ivCourse5);
                    } else {
                        imageLoader.loadImage(courseList.get(0).getPic2x(), ivCourse1);
                        imageLoader.loadImage(courseList.get(1).getPic2x(), ivCourse2);
                        imageLoader.loadImage(courseList.get(2).getPic2x(), ivCourse3);
                        imageLoader.loadImage(courseList.get(3).getPic2x(), ivCourse4);
                        imageLoader.loadImage(courseList.get(4).getPic2x(), ivCourse5);
                    }
                }


                //艺教推荐课程
                artList.clear();
                // Art is the only list checked for null. A missing art list leaves artList empty,
                // so the five-image block below is skipped.
                if (newHostBean.getArt() != null) artList.addAll(newHostBean.getArt());
                if (artList != null && artList.size() == 5) {
                    if (DensityUtil.getDensity(context) > 3.0F) {
                        imageLoader.loadImage(artList.get(0).getPic3x(), ivArt1);
                        imageLoader.loadImage(artList.get(1).getPic3x(), ivArt2);
                        imageLoader.loadImage(artList.get(2).getPic3x(), ivArt3);
                        imageLoader.loadImage(artList.get(3).getPic3x(), ivArt4);
                        imageLoader.loadImage(artList.get(4).getPic3x(), ivArt5);
                    } else {
                        imageLoader.loadImage(artList.get(0).getPic2x(), ivArt1);
                        imageLoader.loadImage(artList.get(1).getPic2x(), ivArt2);
                        imageLoader.loadImage(artList.get(2).getPic2x(), ivArt3);
                        imageLoader.loadImage(artList.get(3).getPic2x(), ivArt4);
                        imageLoader.loadImage(artList.get(4).getPic2x(), ivArt5);
                    }
                }
                //同步课
                syncList.clear();
                // The bar's selection is reset because the subject list may have changed order or
                // length since the last load.
                syncList.addAll(newHostBean.getSynchronize());
                // Each load makes the first synchronize subject current, in the bar too. This needs
                // the server to return at least one entry.
                syncSubjectAdapter.selectedPosition = 0;
                lastPosition = 0;
                syncSubjectAdapter.replaceItems(syncList);
                // subjectId is set from the first entry so that rlToSyncCourse and
                // onActivityResult work with the same subject as the loaded record.
                subjectId = Integer.parseInt(syncList.get(0).getId());
                loadLastLearnSync(syncList.get(0).getId());
                // The token is read from TokenStore once this answer has signed in. loadSections
                // then uses it for the VIP, sections and articles requests.
                token = TokenStore.getTokenStore().getToken();
                // Without a stored token, none of the VIP, sections or articles requests are sent,
                // and isVip keeps its previous value.
                if (token != null){
                    loadSections();
                }
                // Both the success and error paths end the loading state and call crlRefresh.refreshComplete(),
                // so the refresh control is finished either way.
                hideLoading();
                crlRefresh.refreshComplete();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // On failure, the lists and views keep their previous contents; only the loading
                // state and the refresh control are closed.
                hideLoading();
                crlRefresh.refreshComplete();
            }
        });
    }

    /**
     * Starts three independent requests: VIP status, the home page sections and the article list.
     * Their replies may arrive in any order.
     */
    public final void loadSections() {
        // The reply's data object is turned back into text and parsed with org.json. A missing
        // "level" or "is_vip" key throws JSONException out of onSuccess, so neither field changes.
        // level is assigned before isVip, so whenever isVip becomes true, level already holds this
        // reply's value.
        apiService.getUsetVip(token).enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse body) throws JSONException {
                Object resObj = body.getData();
                JSONObject dataObj = new JSONObject(resObj.toString());
                level = dataObj.getString("level");
                isVip = dataObj.getBoolean("is_vip");
            }

            @Override
            public void onError(int i, String s) {
            }

        });


        apiService.getNewHostSections(token).enqueue(new Callback<NewHostSectionsBean>() {
            @Override
            public void onResponse(Call<NewHostSectionsBean> call, Response<NewHostSectionsBean> response) {
                // An error status has no body; the sections then keep what they show.
                if (response.body() == null) {
                    return;
                }
                // data, psychological and meditation are final so the click listeners created
                // below can read them. Each listener therefore works with the reply that created
                // it, not with a later one.
                final NewHostSectionsBean.DataEntity data = response.body().getData();
                NewHostSectionsBean.DataEntity.PsychologicalEntity psychological = data.getPsychological();
                final List<NewHostSectionsBean.DataEntity.MeditationEntity> meditation = data.getMeditation();

                List<NewHostSectionsBean.DataEntity.PsychologicalEntity.ListEntity> list = psychological.getList();


                // The quiz adapter is created, then its layout manager set, on every reply. Older
                // adapters and their listeners are simply replaced.
                funquizAdapter = new PsychologicalAdapter(list, getActivity());
                funquiz_layout.setAdapter(funquizAdapter);
                funquiz_layout.setLayoutManager(new LinearLayoutManager(getActivity()));//设置布局方式
                //**********身心解压******************
                meditationAdapter = new MeditationAdapter(meditation, getActivity());
                meditaterelax_layout.setAdapter(meditationAdapter);
                // The relaxation items are laid out in two columns.
                meditaterelax_layout.setLayoutManager(new GridLayoutManager(getActivity(), 2));


                // Item taps are not gated by isVip. They pass the token and the item id taken from
                // the meditation list of this reply.
                meditationAdapter.setOnItemClickListener(new MeditationAdapter.MeditationClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        Intent intent = new Intent(getActivity(), MeditaterelaxDetailsActivity.class);
                        intent.putExtra("token", token);
                        intent.putExtra("id", meditation.get(position).getId());
                        startActivity(intent);


                    }
                });
                //********点击更多进入身心解压教程界面******
                meditaterelax_more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The full relaxation list opens only for VIP users. Others get vipDialog,
                        // built from the relaxation layout if this handler is the first to create
                        // it.
                        if (isVip) {
                            Intent intent = new Intent(getActivity(), MeditaterelaxActivity.class);
                            startActivity(intent);
                        } else {
                            if (vipDialog == null) {
                                //加载自定义的布局文件
                                View dialogView = LayoutInflater.from(context).inflate(R.layout.layout_alert_meditaterelax_vip, null, false);
                                //对布局内容进行处理
                                TextView tvPositiveBtn = (TextView) dialogView.findViewById(R.id.dialog_button_ok);
                                tvPositiveBtn.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        vipDialog.cancel();
                                    }
                                });
                                MyDailogBuilder builder = new MyDailogBuilder(context);
                                builder.setCustomView(dialogView, true);
                                builder.setWidth(0.86f);
                                builder.setCancelable(false);
                                builder.create();

                                vipDialog = builder.show();
                            } else {
                                vipDialog.show();
                            }


                        }


                    }
                });


                // Quiz items open their link_url in WebDisActivity with no VIP check. Positions
                // index the same list that was given to the adapter.
                funquizAdapter.setItemClickListener(new PsychologicalAdapter.PsychologicalClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {



                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            intent.setClass(context, WebDisActivity.class);
                            bundle.putString("jump_url", list.get(position).getLink_url());
                            intent.putExtras(bundle);
                            startActivity(intent);


                    }
                });
                //***********点击更多进入趣测验界面**********
                funquiz_more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The "more" quiz link is taken from data.getPsychological().getMore() of
                        // this reply and opens only for VIP users.
                        if (isVip) {
                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            intent.setClass(context, WebDisActivity.class);
                            bundle.putString("jump_url", data.getPsychological().getMore());
                            intent.putExtras(bundle);
                            startActivity(intent);
                        } else {
                            if (vipDialog == null) {
                                //加载自定义的布局文件
                                View dialogView = LayoutInflater.from(context).inflate(R.layout.layout_alert_meditaterelax_vip, null, false);
                                //对布局内容进行处理
                                TextView tvPositiveBtn = (TextView) dialogView.findViewById(R.id.dialog_button_ok);
                                tvPositiveBtn.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        vipDialog.cancel();
                                    }
                                });
                                MyDailogBuilder builder = new MyDailogBuilder(context);
                                builder.setCustomView(dialogView, true);
                                builder.setWidth(0.86f);
                                builder.setCancelable(false);
                                builder.create();

                                vipDialog = builder.show();
                            } else {
                                vipDialog.show();
                            }


                        }


                    }
                });

                // The three learning-style images use one rule. A VIP whose level is not "1" opens
                // the video detail for that subject's cid. A non-VIP user, or a VIP with level
                // "1", gets learnStyleDialog. For example, isVip true with level "2" opens the
                // video, and isVip true with level "1" shows the dialog.
                final NewHostSectionsBean.DataEntity.Learn_stylesEntity learn_styles = data.getLearn_styles();
                //*******************数学VIP***************************
                pic_theory_math.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (isVip) {
                            if (!level.equals("1")) {
                                Intent intent = new Intent();
                                Bundle bundle = new Bundle();
                                intent.setClass(getActivity(), VideoDetailActivity.class);
                                bundle.putString("cid", String.valueOf(learn_styles.getMath().getCid()));
                                intent.putExtras(bundle);
                                startActivity(intent);




                            } else {
                                // learnStyleDialog is cached apart from vipDialog and always uses
                                // the course_vip2 layout, whichever handler creates it first.
                                if (learnStyleDialog == null) {
                                    //加载自定义的布局文件
                                    View dialogView = LayoutInflater.from(context).inflate(R.layout.layout_alert_course_vip2, null, false);
                                    //对布局内容进行处理
                                    TextView tvPositiveBtn = (TextView) dialogView.findViewById(R.id.dialog_button_ok);
                                    tvPositiveBtn.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            learnStyleDialog.cancel();
                                        }
                                    });
                                    MyDailogBuilder builder = new MyDailogBuilder(context);
                                    builder.setCustomView(dialogView, true);
                                    builder.setWidth(0.86f);
                                    builder.setCancelable(false);
                                    builder.create();

                                    learnStyleDialog = builder.show();
                                } else {
                                    learnStyleDialog.show();
                                }


                            }

                        } else {
                            if (learnStyleDialog == null) {
                                //加载自定义的布局文件
                                View dialogView = LayoutInflater.from(context).inflate(R.layout.layout_alert_course_vip2, null, false);
                                //对布局内容进行处理
                                TextView tvPositiveBtn = (TextView) dialogView.findViewById(R.id.dialog_button_ok);
                                tvPositiveBtn.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        learnStyleDialog.cancel();
                                    }
                                });
                                MyDailogBuilder builder = new MyDailogBuilder(context);
                                builder.setCustomView(dialogView, true);
                                builder.setWidth(0.86f);
                                builder.setCancelable(false);
                                builder.create();

                                learnStyleDialog = builder.show();
                            } else {
                                learnStyleDialog.show();
                            }


                        }

                    }
                });
                //***************语文VIP******************************
                pic_theory_chinese.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The same VIP and level rule as the math image, using the Chinese entry's
                        // cid.
                        if (isVip) {
                            if (!level.equals("1")) {
                                Intent intent = new Intent();
                                Bundle bundle = new Bundle();
                                intent.setClass(getActivity(), VideoDetailActivity.class);
                                bundle.putString("cid", String.valueOf(learn_styles.getChinese().getCid()));
                                intent.putExtras(bundle);
                                startActivity(intent);




                            } else {
                                if (learnStyleDialog == null) {
                                    //加载自定义的布局文件
                                    View dialogView = LayoutInflater.from(context).inflate(R.layout.layout_alert_course_vip2, null, false);
                                    //对布局内容进行处理
                                    TextView tvPositiveBtn = (TextView) dialogView.findViewById(R.id.dialog_button_ok);
                                    tvPositiveBtn.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            learnStyleDialog.cancel();
                                        }
                                    });
                                    MyDailogBuilder builder = new MyDailogBuilder(context);
                                    builder.setCustomView(dialogView, true);
                                    builder.setWidth(0.86f);
                                    builder.setCancelable(false);
                                    builder.create();

                                    learnStyleDialog = builder.show();
                                } else {
                                    learnStyleDialog.show();
                                }


                            }

                        } else {
                            if (learnStyleDialog == null) {
                                //加载自定义的布局文件
                                View dialogView = LayoutInflater.from(context).inflate(R.layout.layout_alert_course_vip2, null, false);
                                //对布局内容进行处理
                                TextView tvPositiveBtn = (TextView) dialogView.findViewById(R.id.dialog_button_ok);
                                tvPositiveBtn.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        learnStyleDialog.cancel();
                                    }
                                });
                                MyDailogBuilder builder = new MyDailogBuilder(context);
                                builder.setCustomView(dialogView, true);
                                builder.setWidth(0.86f);
                                builder.setCancelable(false);
                                builder.create();

                                learnStyleDialog = builder.show();
                            } else {
                                learnStyleDialog.show();
                            }


                        }

                    }
                });
                //************心理VIP课程****************


                pic_theory_psychology.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The same rule again, using the psychology entry's cid.
                        if (isVip) {
                            if (!level.equals("1")) {
                                Intent intent = new Intent();
                                Bundle bundle = new Bundle();
                                intent.setClass(getActivity(), VideoDetailActivity.class);
                                bundle.putString("cid", String.valueOf(learn_styles.getPsychology().getCid()));
                                intent.putExtras(bundle);
                                startActivity(intent);




                            } else {
                                if (learnStyleDialog == null) {
                                    //加载自定义的布局文件
                                    View dialogView = LayoutInflater.from(context).inflate(R.layout.layout_alert_course_vip2, null, false);
                                    //对布局内容进行处理
                                    TextView tvPositiveBtn = (TextView) dialogView.findViewById(R.id.dialog_button_ok);
                                    tvPositiveBtn.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            learnStyleDialog.cancel();
                                        }
                                    });
                                    MyDailogBuilder builder = new MyDailogBuilder(context);
                                    builder.setCustomView(dialogView, true);
                                    builder.setWidth(0.86f);
                                    builder.setCancelable(false);
                                    builder.create();

                                    learnStyleDialog = builder.show();
                                } else {
                                    learnStyleDialog.show();
                                }


                            }

                        } else {
                            if (learnStyleDialog == null) {
                                //加载自定义的布局文件
                                View dialogView = LayoutInflater.from(context).inflate(R.layout.layout_alert_course_vip2, null, false);
                                //对布局内容进行处理
                                TextView tvPositiveBtn = (TextView) dialogView.findViewById(R.id.dialog_button_ok);
                                tvPositiveBtn.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        learnStyleDialog.cancel();
                                    }
                                });
                                MyDailogBuilder builder = new MyDailogBuilder(context);
                                builder.setCustomView(dialogView, true);
                                builder.setWidth(0.86f);
                                builder.setCancelable(false);
                                builder.create();

                                learnStyleDialog = builder.show();
                            } else {
                                learnStyleDialog.show();
                            }


                        }
                    }
                });
                // The study-up section lists data.getHs1() in a two-column grid.
                studyUpAdapter = new CourseRecyclerAdapter(data.getHs1(), context);
                studyUpRewView.setAdapter(studyUpAdapter);
                studyUpRewView.setLayoutManager(new GridLayoutManager(context, 2));
                studyUpAdapter.setItemClickListener(new CourseRecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Items follow the learning-style rule. A VIP with level not "1" opens the
                        // video for that entry's cid; every other case shows learnStyleDialog.
                        if (isVip) {
                            if (!level.equals("1")) {
                                Intent intent = new Intent();
                                Bundle bundle = new Bundle();
                                intent.setClass(getActivity(), VideoDetailActivity.class);
                                bundle.putString("cid", String.valueOf(data.getHs1().get(position).getCid()));
                                intent.putExtras(bundle);
                                startActivity(intent);



                            } else {
                                if (learnStyleDialog == null) {
                                    //加载自定义的布局文件
                                    View dialogView = LayoutInflater.from(context).inflate(R.layout.layout_alert_course_vip2, null, false);
                                    //对布局内容进行处理
                                    TextView tvPositiveBtn = (TextView) dialogView.findViewById(R.id.dialog_button_ok);
                                    tvPositiveBtn.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            learnStyleDialog.cancel();
                                        }
                                    });
                                    MyDailogBuilder builder = new MyDailogBuilder(context);
                                    builder.setCustomView(dialogView, true);
                                    builder.setWidth(0.86f);
                                    builder.setCancelable(false);
                                    builder.create();

                                    learnStyleDialog = builder.show();
                                } else {
                                    learnStyleDialog.show();
                                }


                            }

                        } else {
                            if (learnStyleDialog == null) {
                                //加载自定义的布局文件
                                View dialogView = LayoutInflater.from(context).inflate(R.layout.layout_alert_course_vip2, null, false);
                                //对布局内容进行处理
                                TextView tvPositiveBtn = (TextView) dialogView.findViewById(R.id.dialog_button_ok);
                                tvPositiveBtn.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        learnStyleDialog.cancel();
                                    }
                                });
                                MyDailogBuilder builder = new MyDailogBuilder(context);
                                builder.setCustomView(dialogView, true);
                                builder.setWidth(0.86f);
                                builder.setCancelable(false);
                                builder.create();

                                learnStyleDialog = builder.show();
                            } else {
                                learnStyleDialog.show();
                            }


                        }


                    }
                });
                // The "all" button passes categories 2 with the sid of the first getHs1 entry, so
                // it needs that list to be non-empty when tapped. It is not gated by isVip.
                studyUpAllBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, SubjectDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("categories", 2);
                        bundle.putString("subjectId", data.getHs1().get(0).getSid());
                        bundle.putString("title", "初升高课程");
                        intent.putExtras(bundle);
                        startActivity(intent);

                    }
                });


                //轮播图下方的推荐课程
                final List<NewHostSectionsBean.DataEntity.New_videos> new_videos = data.getNew_videos();
                // Rows from an earlier reply are removed first, so repeated loads do not stack
                // duplicate rows in the flipper.
                vfRecom.removeAllViews();
                // One row is inflated per new video, so child i matches new_videos entry i.
                // recomTitle and recomSubtitle end up pointing at the last row
                // built.
                for (int a = 0; a < new_videos.size(); a++) {
                    // The row is inflated without a parent; addView below then attaches it to the
                    // flipper.
                    View view = LayoutInflater.from(context).inflate(R.layout.public_item_viewflipper_title, null);

                    recomTitle = (TextView)
                            view.findViewById(R.id.vf_tv_title);
                    recomSubtitle = (TextView)
                            view.findViewById(R.id.vf_tv_subtitle);
                    recomTitle.setText(new_videos.get(a).getTitle());
                    recomSubtitle.setText(new_videos.get(a).getS_title());
                    vfRecom.addView(view);
                }

                // Each row slides up in and out, and the flipper advances every 2000 ms.
                // startFlipping begins rotating now, and setAutoStart also restarts it when the
                // view is attached again.
                vfRecom.setInAnimation(context, R.anim.slide_up_in);
                vfRecom.setOutAnimation(context, R.anim.slide_up_out);
                vfRecom.setFlipInterval(2000);
                vfRecom.startFlipping();
                vfRecom.setAutoStart(true);


                vfRecom.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (isVip) {
                            // The shown child index is used directly as an index into
                            // getNew_videos, because the rows were added in list order. Its id is
                            // passed under "vid", not "cid".
                            int displayedChild = vfRecom.getDisplayedChild();
                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            intent.setClass(getActivity(), VideoDetailActivity.class);
                            bundle.putString("vid", String.valueOf(data.getNew_videos().get(displayedChild).getId()));
                            intent.putExtras(bundle);
                            startActivity(intent);


                        } else {

                            // A non-VIP tap on the flipper reuses the shared vipDialog, building
                            // it from the relaxation layout only if no other handler has built it
                            // yet.
                            if (vipDialog == null) {
                                //加载自定义的布局文件
                                View dialogView = LayoutInflater.from(context).inflate(R.layout.layout_alert_meditaterelax_vip, null, false);
                                //对布局内容进行处理
                                TextView tvPositiveBtn = (TextView) dialogView.findViewById(R.id.dialog_button_ok);
                                tvPositiveBtn.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        vipDialog.cancel();
                                    }
                                });
                                MyDailogBuilder builder = new MyDailogBuilder(context);
                                builder.setCustomView(dialogView, true);
                                builder.setWidth(0.86f);
                                builder.setCancelable(false);
                                builder.create();

                                vipDialog = builder.show();
                            } else {
                                vipDialog.show();
                            }


                        }

                    }
                });


            }

            @Override
            public void onFailure(Call<NewHostSectionsBean> call, Throwable t) {

            }
        });
        // This request does not wait for the other two; its reply only rebuilds the article list
        // and the article "more" link.
        apiService.getArticles(3, 1).enqueue(new Callback<ArticlesData>() {
            @Override
            public void onResponse(Call<ArticlesData> call, Response<ArticlesData> response) {
                final ArticlesData body = response.body();
                if (body == null) {
                    return;
                }
                // The article list sits two data levels deep in the reply and is captured for the
                // item listener below.
                final List<ArticlesData.DataEntity.ArticleEntity> articles = body.getData().getData();
                articleAdapter = new ArticleAdapter(articles, getActivity());
                ArticleConsultation_recyclerView.setAdapter(articleAdapter);
                ArticleConsultation_recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                // Article items open their link in WebDisActivity without a VIP check.
                articleAdapter.setListener(new ArticleAdapter.ArticleClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        intent.setClass(context, WebDisActivity.class);
                        bundle.putString("jump_url", articles.get(position).getLink());
                        intent.putExtras(bundle);
                        startActivity(intent);

                    }
                });
                //***********点击更多进入文章资讯界面******************
                ArticleConsultation_more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The full article screen opens only for VIP users; others get the shared
                        // vipDialog.
                        if (isVip) {
                            Intent intent = new Intent(getActivity(), ArtcleConsultationActivity.class);
                            startActivity(intent);
                        } else {
                            if (vipDialog == null) {
                                //加载自定义的布局文件
                                View dialogView = LayoutInflater.from(context).inflate(R.layout.layout_alert_meditaterelax_vip, null, false);
                                //对布局内容进行处理
                                TextView tvPositiveBtn = (TextView) dialogView.findViewById(R.id.dialog_button_ok);
                                tvPositiveBtn.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        vipDialog.cancel();
                                    }
                                });
                                MyDailogBuilder builder = new MyDailogBuilder(context);
                                builder.setCustomView(dialogView, true);
                                builder.setWidth(0.86f);
                                builder.setCancelable(false);
                                builder.create();

                                vipDialog = builder.show();
                            } else {
                                vipDialog.show();
                            }

                        }


                    }
                });


            }

            @Override
            public void onFailure(Call<ArticlesData> call, Throwable t) {

            }
        });


    }

    /**
     * The parameter subjectId shadows the field of the same name; only the string argument goes
     * into the request. The reply is read as raw text so that the presence of a "data" key can
     * decide between the studied and not-studied views.
     */
    public final void loadLastLearnSync(String subjectId) {
        apiService.getLastLearnSyncInfo(subjectId).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                final ResponseBody body = response.body();
                if (body == null) {
                    return;
                }
                JSONObject obj = null;
                try {
                    // string() reads the body stream, which can be read only once. A read failure
                    // lands in the IOException branch and leaves the views unchanged.
                    obj = new JSONObject(body.string());
                    if (obj.has("data")) {
                        // Gson maps the "data" value to LastLearnSyncInfo. The version and grade
                        // ids must be numeric strings for parseInt.
                        LastLearnSyncInfo bean = new Gson().fromJson(obj.optString("data"),LastLearnSyncInfo.class);
                        versionId = Integer.parseInt(bean.getVersion_id());
                        gradeId = Integer.parseInt(bean.getGrade_id());
                        tvSyncVersion.setText(bean.getName());
                        // The counts are joined with "" so they reach setText as text. If these
                        // getters return int, setText(int) would instead treat the number as a
                        // string resource id.
                        tvLearnedLesson.setText(bean.getComplete_videos() + "");
                        tvTotalLesson.setText(bean.getVideos() + "");
                        llNotLearned.setVisibility(View.GONE);
                        llLearnedStatus.setVisibility(View.VISIBLE);
                    } else {
                        // With no record, the prompt text is shown and version and grade go back
                        // to -1, so SyncCourseActivity receives no earlier choice.
                        tvSyncVersion.setText("赶紧去选择教材学习吧");
                        versionId = -1;
                        gradeId = -1;
                        llLearnedStatus.setVisibility(View.GONE);
                        llNotLearned.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    // A malformed reply is only logged; the views and ids keep their previous
                    // values.
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });

    }

    @Override
    public void onVisibleChanged(boolean isVisibleToUser) {
        // Every time the fragment becomes visible it reloads everything, including the loading
        // state.
        if (isVisibleToUser) {
            initData();

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, not the request code. Any returning activity that sets
        // 5046 reloads the last-learned info for the current subjectId.
        if (resultCode == 5046) {
            loadLastLearnSync(String.valueOf(subjectId));
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The status bar setup from onCreateView is reapplied each time the fragment is shown
        // again.
        if (!hidden) {
            // Turning restarts at the same 3000 ms as onViewCreated only when cbBanner.isTurning() returns
            // false.
            if (!cbBanner.isTurning()) {
                cbBanner.startTurning(3000);
            }
            ((MainActivity) context).updateStatusBar(false);
            StatusBarUtil.setColor(getActivity(), ContextCompat.getColor(context,R.color.home_blue));
        } else {
            // When hidden, cbBanner.stopTurning() is called only if cbBanner.isTurning() returns true.
            if (cbBanner.isTurning()) {
                cbBanner.stopTurning();
            }
        }
    }

    /**
     * This is an inner class so it can use the fragment's imageLoader, cbBanner and context. The
     * banner asks bannerHolderCreator for one holder per page, and each holder keeps its own
     * bannerImage.
     */
    public class AdBannerHolder implements Holder<NewHostBean.AdBean> {
        public RoundImageView bannerImage;

        @Override
        public View createView(Context context) {
            // dp2px of 0 gives 0, so all eight radius values passed to RoundImageView are 0. The
            // outer fragment's context is used for the conversion, and the banner's context builds
            // the view.
            float cornerRadius = DensityUtil.dp2px(NewHostFragment.this.context, 0);
            bannerImage = new RoundImageView(context, new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius});
            // FIT_XY stretches each image to fill the whole view, ignoring the image's aspect
            // ratio.
            bannerImage.setScaleType(ImageView.ScaleType.FIT_XY);
            return bannerImage;
        }

        @Override
        public void UpdateUI(Context context, int position, NewHostBean.AdBean itemData) {
            // A null id marks the blank AdBean that loadHomeData adds when there are no ads; it
            // shows the bundled default image instead of loading a URL.
            if (itemData.getId() != null) {
                // The image is resized to the banner's current width and height, which is set in
                // onViewCreated.
                imageLoader.loadResizedImage(itemData.getImg(), bannerImage, cbBanner.getWidth(), cbBanner.getHeight());
            } else {
                imageLoader.loadResource(R.drawable.def, bannerImage);
            }
        }
    }
}
