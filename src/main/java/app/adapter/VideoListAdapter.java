/*
 * Binds each video of a course into an expandable list row: a collapsed header with a numbered
 * title, free badge, download state and play button, and a panel with a WebView description,
 * completion rate, exercise progress and credits. checkedPosition marks the selected row, and the
 * last* fields remember the most recently opened row so that opening another collapses it. Each
 * holder's state tracks the description mode and decides how its panel collapses. Clicks go out
 * through the listener interfaces, and the arrow opens a bottom options dialog whose actions
 * depend on bought and commentState.
 */
package app.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.valrira.rofclass.R;
import com.valrira.rofclass.activity.OutStandingStudentActivity;
import com.valrira.rofclass.bean.VideoDetailBean;
import com.valrira.rofclass.bean.VideoDownloadInfo;
import com.valrira.rofclass.utils.dialog.MyDailogBuilder;
import com.valrira.rofclass.view.CustomExpandableLayout;
import com.valrira.rofclass.view.IconTextView;
import com.easefun.polyvsdk.PolyvDownloader;
import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.umeng.analytics.MobclickAgent;

import cache.VideoDownloadCache;
import app.ui.DensityUtil;
import app.ui.JsStringEscaper;

import java.util.List;

public class VideoListAdapter extends BaseAdapter {

    public Context context;
    public List<VideoDetailBean.VideosBean> videos;
    public OnDownloadClickListener downloadListener;
    public OnPlayClickListener playListener;
    public OnItemExpandListener expandListener;
    public OnItemSelectedListener selectListener;
    public OnBuyClickListener buyListener;

    /**
     * -1 means no row is selected. It is set by a header tap, by the description option or by
     * setSelected, and getView reads it to re-expand that row whenever the row is bound again.
     */
    public int checkedPosition = -1;

    /**
     * When true, the free badge is hidden and the exercise and ranking options in the dialog go
     * ahead instead of showing a purchase prompt.
     */
    public boolean bought = false; //用户是否有该课程的权限
    /**
     * Queried on every bind to choose among the downloaded, in-progress and not-downloaded looks
     * of the status icon.
     */
    public VideoDownloadCache downloadCache;
    public RotateAnimation rotateAnimation;

    /**
     * The holder, position, bridge and video of the row opened most recently; getView and the
     * click handlers use them to collapse that row when another one opens.
     */
    public VideoViewHolder lastHolder;
    public int lastPosition = -1;
    public DescriptionBridge lastBridge;
    public VideoDetailBean.VideosBean lastVideo;
    /**
     * Holds the options dialog currently shown, so each option's click handler can dismiss it
     * before acting.
     */
    public AlertDialog dialog;
    /**
     * Position last opened through the description option. It starts at -1, so the first pick
     * always notifies selectListener.
     */
    public int descState = -1;
    /**
     * Recomputed each time the options dialog is built: 1 while some exercises are undone, 0 when
     * all are done, -1 when the video has none.
     */
    public int commentState = -1;

    public VideoListAdapter(Context context, List<VideoDetailBean.VideosBean> videos) {
        this.context = context;
        this.videos = videos;

        downloadCache = new VideoDownloadCache(context);

        // One shared animation for all rows: it turns from 0 to 359 degrees around the view's
        // centre every 500 ms, repeating without end.
        rotateAnimation = new RotateAnimation(0, 359, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(500);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
    }

    @Override
    public int getCount() {
        // A null list is treated as empty, so the list shows no rows.
        return videos == null ? 0 : videos.size();
    }

    @Override
    public Object getItem(int position) {
        return videos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final VideoViewHolder holder;

        // A new row gets a VideoViewHolder that finds all its views once and is stored in the
        // row's tag for recycling.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_video_list, null);
            holder = new VideoViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (VideoViewHolder) convertView.getTag();
        }

        final VideoDetailBean.VideosBean video = videos.get(position); //每一项视频信息

        // Configure description WebView
        holder.webView.getSettings().setJavaScriptEnabled(true);
        holder.webView.setBackgroundColor(0);
        holder.webView.setVerticalScrollBarEnabled(false);

        // A new bridge is created on every bind and registered under the name android, so the
        // page's script can reach its annotated methods; the bridge writes back into this holder's
        // WebView.
        final DescriptionBridge bridge = new DescriptionBridge(context, holder);
        holder.webView.addJavascriptInterface(bridge, "android");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            holder.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            holder.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }
        // The description page is reloaded on every bind, and its script functions exist only once
        // loading ends, which is why the content is pushed from onPageFinished.
        holder.webView.loadUrl("file:///android_asset/videodesc.html");
        holder.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Configure collapse by default
                bridge.setSingleLine();
                // Newlines are removed for the one-line view; the expanded view turns them into
                // <br/> tags instead.
                String desc = video.getDesc().replace("\n", "");
                // State 0 marks a freshly loaded description still shown on a single line.
                holder.state = 0;
                bridge.setContent(desc);
            }
        });

        //判断是否为免费视频
        if (video.getIsfree().equals("1") && bought == false) {
            holder.titleView.setVisibility(View.VISIBLE);
        } else {
            holder.titleView.setVisibility(View.GONE);
        }

        //判断该条视频是否完成
        if (Integer.parseInt(video.getIs_complete())==1) {
            holder.titleLabel.setTextColor(Color.parseColor("#b2b2b2"));
        } else {
            holder.titleLabel.setTextColor(ContextCompat.getColor(context, R.color.gray));
        }

        // Numbers are one-based and padded to two digits below 10: position 0 shows "01  Title"
        // and position 9 shows "10  Title".
        if (position < 9) {
            holder.titleLabel.setText("0" + (position + 1) + "  " + video.getTitle());
        } else {
            holder.titleLabel.setText((position + 1) + "  " + video.getTitle());
        }

        // 配置下载界面
        if (downloadCache.isDownloaded(video.getPl_id())) { //是否已经被下载
            holder.downloadIcon.clearAnimation();
            holder.downloadIcon.setVisibility(View.GONE);
            holder.thumbImage.setImageResource(R.drawable.downloaded);
        } else if (downloadCache.isInProgress(video.getPl_id())) { //是否正在被下载
            // For a download on record, the downloader for this video's vid and bitrate says
            // whether it is running right now; only then does the icon spin, and a paused download
            // looks like one never started.
            VideoDownloadInfo info = downloadCache.getInfo(video.getPl_id());
            PolyvDownloader downloader = PolyvDownloaderManager.getPolyvDownloader(info.getVid(), info.getBitrate());

            if (downloader.isDownloading()) {
                holder.downloadIcon.setVisibility(View.VISIBLE);
                holder.downloadIcon.startAnimation(rotateAnimation);
                holder.thumbImage.setImageResource(R.drawable.download_loading);
            } else {
                holder.downloadIcon.clearAnimation();
                holder.downloadIcon.setVisibility(View.GONE);
                holder.thumbImage.setImageResource(R.drawable.download_load);
            }
        } else {
            holder.downloadIcon.clearAnimation();
            holder.downloadIcon.setVisibility(View.GONE);
            holder.thumbImage.setImageResource(R.drawable.download_load);
        }

        // The rate is shown as received plus a percent sign, so 45 becomes "45 %".
        String completeRate = video.getRate_rate() + " %";
        holder.rateView.setText(completeRate);

        int questionAmount = Integer.parseInt(video.getQuestion_num()); //试题数目
        if (questionAmount != 0 && video.getComplete_question() == questionAmount) { //试题数目>0 && 所有试题都完成
            holder.playIcon.setImageResource(R.drawable.play_review);
        } else {
            holder.playIcon.setImageResource(R.drawable.play_review);
        }

        // Builds "done / total", for example "3 / 10", and colours only the done count, because
        // the span ends at the text length of that number, here 1 character.
        SpannableStringBuilder builder = new SpannableStringBuilder(video.getComplete_question() + " / " + video.getQuestion_num());
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.negGray));
        builder.setSpan(foregroundColorSpan, 0, String.valueOf(video.getComplete_question()).length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.progressView.setText(builder);

        // Same pattern for credits: "12 / 40" colours the first 2 characters.
        SpannableStringBuilder creditsBuilder = new SpannableStringBuilder(video.getUser_credits() + " / " + video.getTotal_cridits());
        ForegroundColorSpan creditsSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.negGray));
        creditsBuilder.setSpan(creditsSpan, 0, String.valueOf(video.getUser_credits()).length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.scoreView.setText(creditsBuilder);

        // Handlers are set again on every bind and capture this call's position, holder and video,
        // so a recycled row always reports its current item.
        holder.statusContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (downloadListener != null) {
                    downloadListener.onDownloadClick(position);
                }
            }
        });

        holder.playIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (playListener != null) {
                    playListener.onPlayClick(position, false);
                }
            }
        });

        //打开或关闭展开的介绍列表
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A header tap toggles this row's panel. When the tap lands on a different row
                // than last time, the expand listener is told, this title takes the selected
                // colour, and the previous row's title goes back to its completed or pending
                // colour.
                checkedPosition = position;

                if (lastPosition != position) {
                    if (expandListener != null) {
                        expandListener.onItemExpanded(position);
                    }

                    // 改变本条视频名称颜色
                    holder.titleLabel.setTextColor(ContextCompat.getColor(context, R.color.negGray));

                    // 改变上一条目录的状态
                    if (lastHolder != null) {
                        //判断该条视频是否完成
                        if (Integer.parseInt(lastVideo.getIs_complete())==1) {
                            lastHolder.titleLabel.setTextColor(Color.parseColor("#b2b2b2"));
                        } else {
                            lastHolder.titleLabel.setTextColor(ContextCompat.getColor(context, R.color.gray));
                        }
                    }
                }

                final CustomExpandableLayout expandableLayout = holder.expandLayout;

                // 若点击视频已经展开，点击时收起
                if (expandableLayout.isExpanded()) {
                    // How an open panel closes depends on the description mode. A fully expanded
                    // description (1) is first folded back to one line, setting state 2, and then
                    // collapses with collapseResized. A folded one (2) only collapses resized. A
                    // fresh one (0) uses the plain collapse.
                    switch (holder.state) {
                        case 1:
                            bridge.setSingleLine();
                            String desc = video.getDesc().replace("\n", "");

                            holder.state = 2;
                            bridge.setContent(desc);
                            holder.expandToggle.setText(R.string.item_detail_video_expand);
                            expandableLayout.collapseResized();
                            break;

                        case 2:
                            expandableLayout.collapseResized();
                            break;

                        default:
                            expandableLayout.collapse();
                            break;
                    }

                    // 清空上一次记录的视频
                    if (lastPosition != position) {
                        lastBridge = null;
                        lastVideo = null;
                        lastHolder = null;
                    }

                } else {
                    expandableLayout.expand();

                    // Before this row is remembered, the previously opened row is collapsed by the
                    // same state rules, leaving at most one panel open; tapping the same row again
                    // skips this step.
                    if (lastHolder != null && lastPosition != position) {
                        // 收起上一个点击的视频
                        VideoViewHolder thisHolder = lastHolder;

                        switch (thisHolder.state) {
                            case 1:
                                lastBridge.setSingleLine();
                                String desc = lastVideo.getDesc().replace("\n", "");

                                thisHolder.state = 2;
                                lastBridge.setContent(desc);
                                thisHolder.expandToggle.setText(R.string.item_detail_video_expand);
                                thisHolder.expandLayout.collapseResized();
                                break;

                            case 2:
                                thisHolder.expandLayout.collapseResized();
                                break;

                            default:
                                thisHolder.expandLayout.collapse();
                                break;
                        }
                    }

                    // 展开本次点击的视频项
                    lastBridge = bridge;
                    lastVideo = video;
                    lastHolder = holder;
                }
                // lastPosition is updated on every tap, whether it opens or closes a panel, so a
                // second tap on one row counts as the same row.
                lastPosition = position;
            }
        });

        // 视频项展开后的展开/收缩按钮点击逻辑
        holder.expandToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle's current text shows the mode. The expand string means the
                // description is folded, so the panel and WebView are opened to content height
                // with <br/> breaks and state 1. Otherwise the WebView is pinned back to one line
                // with state 2.
                if (holder.expandToggle.getText().equals(context.getString(R.string.item_detail_video_expand))) {
                    holder.expandLayout.getMenuContainerLayout().getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    holder.webView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    ((LinearLayout.LayoutParams) holder.menuContainer.getLayoutParams()).bottomMargin = DensityUtil.dp2px(context, 9f);
                    bridge.setExpand();
                    String desc = video.getDesc().replace("\n", "<br/>");

                    holder.state = 1;
                    bridge.setContent(desc);
                    holder.expandToggle.setText(R.string.item_detail_video_fold);

                } else {
                    // Fixed at 18 dp converted to pixels for the screen density.
                    holder.webView.getLayoutParams().height = DensityUtil.dp2px(context, 18f);
                    bridge.setSingleLine();
                    String desc = video.getDesc().replace("\n", "");

                    holder.state = 2;
                    bridge.setContent(desc);
                    holder.expandToggle.setText(R.string.item_detail_video_expand);
                }
            }
        });

        // 点击箭头弹出选项对话框
        holder.expandArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog gets this bind's holder, position and video, so its actions apply to
                // the row that was tapped.
                showOptionsDialog(holder, position, video);
            }
        });

        // 如果被选中
        if (checkedPosition == position) {
            holder.titleLabel.setTextColor(ContextCompat.getColor(context, R.color.negGray));

            if (!holder.expandLayout.isExpanded()) {
                holder.expandLayout.expand();

                if (lastHolder != null) {
                    VideoViewHolder thisHolder = lastHolder;

                    switch (thisHolder.state) {
                        case 1:
                            lastBridge.setSingleLine();
                            String desc = lastVideo.getDesc().replace("\n", "");

                            thisHolder.state = 2;
                            lastBridge.setContent(desc);
                            thisHolder.expandToggle.setText(R.string.item_detail_video_expand);
                            thisHolder.expandLayout.collapseResized();
                            break;

                        case 2:
                            thisHolder.expandLayout.collapseResized();
                            break;

                        default:
                            thisHolder.expandLayout.collapse();
                            break;
                    }
                }

                lastBridge = bridge;
                lastVideo = video;
                lastHolder = holder;
                lastPosition = position;
            }
        } else {
            // Every other row collapses without animation, so a recycled view never shows a panel
            // left open by the item it held before.
            holder.expandLayout.collapseImmediately();
        }

        return convertView;
    }

    /**
     * Builds a full-width dialog at the bottom of the screen with description, exercise, ranking
     * and cancel actions for one video, storing it in dialog so each action can dismiss it.
     */
    public final void showOptionsDialog(final VideoViewHolder holder, final int position, final VideoDetailBean.VideosBean video) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_video_option, null, false);

        LinearLayout optionDesc = ((LinearLayout) view.findViewById(R.id.video_option_desc));
        LinearLayout optionExercise = ((LinearLayout) view.findViewById(R.id.video_option_questions));
        LinearLayout optionScore = ((LinearLayout) view.findViewById(R.id.video_option_score));
        TextView cancel = (TextView) view.findViewById(R.id.video_option_cancel);

        // A null question count counts as zero. For example, 2 done of 5 gives 1, 5 of 5 gives 0,
        // and 0 of 0 gives -1 because 0 is not less than 0.
        int questionAmount = video.getQuestion_num()==null? 0 : Integer.parseInt(video.getQuestion_num());
        if (video.getComplete_question() < questionAmount) { //所做试题数小于试题总数
            commentState = 1;
        } else if (questionAmount == 0) { // 试题数目为0
            commentState = -1;
        } else {
            commentState = 0;
        }

        optionDesc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Marks this row as checked. On a first pick of a new row, it notifies
                // selectListener and swaps the title colours, then records this row as the last
                // one with a fresh bridge.
                checkedPosition = position;
                if (descState != position) {
                    if (selectListener != null) {
                        selectListener.onItemSelected(position);
                    }

                    if (lastHolder != null) {
                        if (Integer.parseInt(lastVideo.getIs_complete())==1) {
                            lastHolder.titleLabel.setTextColor(Color.parseColor("#b2b2b2"));
                        } else {
                            lastHolder.titleLabel.setTextColor(ContextCompat.getColor(context, R.color.gray));
                        }
                    }
                    holder.titleLabel.setTextColor(ContextCompat.getColor(context, R.color.black));
                }
                lastBridge = new DescriptionBridge(context, holder);
                lastVideo = video;
                lastHolder = holder;
                lastPosition = position;
                descState = position;
            }
        });

        optionExercise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Exercises need a purchase: states 1 and 0 both hand the video to the buy
                // listener, and -1 shows a toast saying there are no exercises.
                if (bought) {
                    // 查看习题
                    switch (commentState) {
                        case 1:
                            if (buyListener != null) {
                                buyListener.onBuyClick(video);
                            }
                            break;

                        case -1:
                            Toast.makeText(context, "本课程暂未提供习题", Toast.LENGTH_SHORT).show();
                            break;

                        case 0:
                            if (buyListener != null) {
                                buyListener.onBuyClick(video);
                            }
                            break;

                        default:
                            break;
                    }
                } else {
                    Toast.makeText(context, "您尚未购买此课程，暂不能下载习题，快去购买吧", Toast.LENGTH_SHORT).show();
                }
            }
        });

        optionScore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (bought) {
                    // Each branch logs an analytics event. Buyers whose video has exercises open
                    // OutStandingStudentActivity with the video's vid under the key "vid".
                    MobclickAgent.onEvent(context, "video_havebuy_comment");

                    Intent intentScore = new Intent(context, OutStandingStudentActivity.class);
                    Bundle bundleScore = new Bundle();
                    switch (commentState) {
                        case 0:
                            bundleScore.putString("vid", video.getVid());
                            intentScore.putExtras(bundleScore);
                            context.startActivity(intentScore);
                            break;
                        case 1:
                            bundleScore.putString("vid", video.getVid());
                            intentScore.putExtras(bundleScore);
                            context.startActivity(intentScore);
                            break;
                        case -1:
                            Toast.makeText(context, "本课程暂未提供习题，不能查看学习排行", Toast.LENGTH_SHORT).show();
                            break;
                        default:
                            break;
                    }
                } else {
                    MobclickAgent.onEvent(context, "video_nobuy_comment");
                    Toast.makeText(context, "您尚未购买此课程，暂不能查看学习排名，快去购买吧", Toast.LENGTH_SHORT).show();
                }
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Full width, at the bottom of the screen; show returns the dialog that is kept in the
        // field.
        MyDailogBuilder builder = new MyDailogBuilder(context);
        builder.setCustomView(view, true);
        builder.setWidth(1.0f);
        builder.setGravity(Gravity.BOTTOM);
        builder.create();
        dialog = builder.show();
    }

    public void setSelected(int position) {
        // Selects a row from outside and redraws, so getView expands it and collapses the one
        // remembered before.
        checkedPosition = position;
        notifyDataSetChanged();
    }

    public void setBought(boolean bought) {
        this.bought = bought;
    }

    public void setDownloadListener(OnDownloadClickListener downloadListener) {
        this.downloadListener = downloadListener;
    }

    public void setPlayListener(OnPlayClickListener playListener) {
        this.playListener = playListener;
    }

    public void setExpandListener(OnItemExpandListener expandListener) {
        this.expandListener = expandListener;
    }

    public void setSelectListener(OnItemSelectedListener selectListener) {
        this.selectListener = selectListener;
    }

    public void setBuyListener(OnBuyClickListener buyListener) {
        this.buyListener = buyListener;
    }

    /**
     * Finds header views inside the expandable layout's item part and panel views inside its menu
     * part; state holds the description mode, 0, 1 or 2, that the collapse logic switches on.
     */
    public class VideoViewHolder {
        public CustomExpandableLayout expandLayout;

        public View itemLayout;
        public ImageView thumbImage;
        public ImageView downloadIcon;
        public ImageView playIcon;
        public ImageView expandArrow;
        public TextView titleView;
        public TextView titleLabel;
        public FrameLayout statusContainer;

        public View menuLayout;
        public WebView webView;
        public LinearLayout menuContainer;
        public TextView rateView;
        public TextView progressView;
        public TextView scoreView;
        public IconTextView expandToggle;

        public int state;

        public VideoViewHolder(View convertView) {
            expandLayout = (CustomExpandableLayout) convertView.findViewById(R.id.item_video_list_el);

            itemLayout = expandLayout.getItemLayoutView();
            thumbImage = (ImageView) itemLayout.findViewById(R.id.item_video_list_background);
            downloadIcon = (ImageView) itemLayout.findViewById(R.id.item_video_list_download_icon);
            playIcon = (ImageView) itemLayout.findViewById(R.id.item_video_list_play_icon);
            expandArrow = (ImageView) itemLayout.findViewById(R.id.item_video_list_down_arrow);
            titleView = (TextView) itemLayout.findViewById(R.id.item_video_list_videotitle);
            titleLabel = (TextView) itemLayout.findViewById(R.id.item_video_list_title);
            statusContainer = (FrameLayout) itemLayout.findViewById(R.id.item_video_list_status_container);

            menuLayout = expandLayout.getMenuLayoutView();
            webView = (WebView) menuLayout.findViewById(R.id.item_video_list_wb);
            menuContainer = (LinearLayout) menuLayout.findViewById(R.id.item_video_list_expand_container);
            rateView = (TextView) menuLayout.findViewById(R.id.item_video_list_complete_rate);
            progressView = (TextView) menuLayout.findViewById(R.id.item_video_list_progress);
            scoreView = (TextView) menuLayout.findViewById(R.id.item_video_list_score);
            expandToggle = (IconTextView) menuLayout.findViewById(R.id.item_video_list_expand_toggle);
        }
    }

    /**
     * Calls the description page's script functions. Each call is posted to the WebView, so
     * loadUrl runs on the UI thread even when the page itself calls in through the interface.
     */
    public class DescriptionBridge {

        public VideoViewHolder holder;

        public DescriptionBridge(Context context, VideoViewHolder holder) {
            this.holder = holder;
        }

        @JavascriptInterface
        public void setContent(final String content) {
            holder.webView.post(new Runnable() {
                @Override
                public void run() {
                    // The text is escaped before it goes inside a single-quoted script string, so
                    // quotes or line breaks in the description keep the call intact.
                    holder.webView.loadUrl("javascript: setContent('" + JsStringEscaper.escape(content, true) + "')");
                }
            });
        }

        @JavascriptInterface
        public void contentComplete() {

        }

        @JavascriptInterface
        public void setExpand() {
            holder.webView.post(new Runnable() {
                @Override
                public void run() {
                    holder.webView.loadUrl("javascript: setExpand()");
                }
            });
        }

        @JavascriptInterface
        public void setSingleLine() {
            holder.webView.post(new Runnable() {
                @Override
                public void run() {
                    holder.webView.loadUrl("javascript: setSingleLine()");
                }
            });
        }

        @JavascriptInterface
        public void confirmClick(String str) {

        }
    }


    public interface OnBuyClickListener {
        void onBuyClick(VideoDetailBean.VideosBean videosBean);
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }

    public interface OnItemExpandListener {
        void onItemExpanded(int position);
    }

    public interface OnDownloadClickListener {
        void onDownloadClick(int position);
    }

    public interface OnPlayClickListener {
        /**
         * The play icon in this adapter always passes false for local.
         */
        void onPlayClick(int position, boolean local);
    }
}
