/*
 * Binds each safe-education video's cover and title into a card and makes a tap start playback
 * through playVideo. When fullscreen is true, playback opens VideoFullActivity with the video's
 * ids, title and cover in a bundle, but only after a network check. Wi-Fi starts it at once and no
 * network shows a toast. Any other network type value starts it only if the stored CARD_NET_SWITCH
 * preference is on; otherwise a dialog offers a way to SettingActivity. When fullscreen is false,
 * a tap shows a custom dialog instead, which is built once and kept in the dialog field for later
 * taps.
 */
package com.valrira.rofclass.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.valrira.rofclass.R;
import com.valrira.rofclass.activity.SettingActivity;
import com.valrira.rofclass.activity.VideoFullActivity;
import com.valrira.rofclass.bean.SafeEduBean;
import com.valrira.rofclass.utils.dialog.MyDailogBuilder;

import app.adapter.BaseListAdapter;
import app.ui.DensityUtil;
import util.NetworkUtil;

import prefs.PrefsHelper;

import java.util.List;

public class RvSafeEduVideoAdapter extends BaseListAdapter<SafeEduBean.VideosBean,RvSafeEduVideoAdapter.ViewHolder> {

    /**
     * Read directly by position in onBindViewHolder rather than through the base class's items
     * list.
     */
    public List<SafeEduBean.VideosBean> videos;
    /**
     * Chooses the branch in playVideo: true plays in VideoFullActivity, false shows the dialog.
     */
    public boolean fullscreen;
    /**
     * Dialog shown when fullscreen is false. It may be passed in through the constructor;
     * otherwise it is created on the first tap and reused on later ones.
     */
    private AlertDialog dialog;

    public RvSafeEduVideoAdapter(Context context, List<SafeEduBean.VideosBean> videos, boolean fullscreen, String orientation, AlertDialog dialog) {
        super(context);
        this.videos = videos;
        this.fullscreen = fullscreen;
        this.dialog = dialog;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView ivCover;
        public TextView tvTitle;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Layout params are changed in place on a recycled view, so both branches set both
        // margins; a view first bound at position 0 would otherwise keep its 16dp left margin when
        // reused. Example: position 0 gets 16dp left and 16dp right, and position 3 gets 0dp left
        // and 16dp right, so the list opens with a 16dp inset and cards sit 16dp apart.
        RecyclerView.LayoutParams layoutParams= (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();

        if(position==0){
            layoutParams.leftMargin= DensityUtil.dp2px(context,16);
            layoutParams.rightMargin=DensityUtil.dp2px(context,16);
        }else{
            layoutParams.leftMargin= DensityUtil.dp2px(context, 0);
            layoutParams.rightMargin=DensityUtil.dp2px(context, 16);
        }

        // Final so the click listener below captures this exact video. The listener is replaced on
        // every bind, so a recycled view plays the item it now shows.
        final SafeEduBean.VideosBean video = videos.get(position);
        imageLoader.loadImage(video.getImg(), holder.ivCover);
        holder.tvTitle.setText(video.getTitle());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playVideo(video);
            }


        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_safe_edu_video, parent, false));
    }

    private void playVideo(SafeEduBean.VideosBean video) {
        if (fullscreen) {  // 使用全屏视频播放
            // The bundle keys pl_id, shareId, title and picUrl carry the video's fields to the
            // player screen.
            Intent intent = new Intent(context, VideoFullActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("pl_id", video.getPl_id());
            bundle.putString("shareId", video.getId());
            bundle.putString("title", video.getTitle());
            bundle.putString("picUrl", video.getImg());

            intent.putExtras(bundle);
            // The intent is built before the check but started only in the Wi-Fi case, or in the
            // other-network case with the switch on.
            int netType = NetworkUtil.getNetworkType(context);
            boolean isCardnetSwitchOpen = PrefsHelper.getBoolean(context, "CARD_NET_SWITCH");
            // 1 为wifi，-1 为无网络
            switch (netType) {
                case 1:
                    context.startActivity(intent);
                    break;
                case -1:
                    Toast.makeText(context, "无网络连接", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    if (isCardnetSwitchOpen) {
                        context.startActivity(intent);
                        Toast.makeText(context, "您正在使用流量观看", Toast.LENGTH_SHORT).show();
                    } else {
                        // Uses the builder's default negative button. The positive button opens
                        // SettingActivity so the switch can be turned on, then dismisses the
                        // dialog; the video itself is not started from here.
                        MyDailogBuilder myDailogBuilder = new MyDailogBuilder(context);
                        myDailogBuilder.setTitle("提示")
                                .setMessage("当前无wifi，是否允许用流量播放")
                                .setNegativeButton()
                                .setPositiveButton("前往设置", new MyDailogBuilder.OnButtonClickListener() {
                                    @Override
                                    public void onClick(AlertDialog dialog) {
                                        // The outer adapter's context is named explicitly because
                                        // this code runs inside an anonymous listener.
                                        Intent intent = new Intent(RvSafeEduVideoAdapter.this.context, SettingActivity.class);
                                        RvSafeEduVideoAdapter.this.context.startActivity(intent);
                                        dialog.dismiss();
                                    }
                                })
                                .create().show();
                    }
                    break;
            }
        } else {
            // 显示对话框
            if (dialog == null) {
                // First tap with no dialog supplied: the custom layout is inflated with no parent,
                // since the dialog provides the container.
                View v = LayoutInflater.from(context).inflate(R.layout.dialog_safe_edu_vip, null, false);
                v.findViewById(R.id.tv_i_know).setOnClickListener(new View.OnClickListener() {
                                                                      @Override
                                                                      public void onClick(View view) {
                                                                          // Refers to the adapter's dialog field, which is
                                                                          // assigned from show() below before the button can
                                                                          // be tapped.
                                                                          dialog.cancel();
                                                                      }
                                                                  });
                MyDailogBuilder myDailogBuilder = new MyDailogBuilder(context);

                // The dialog takes 0.86 of the width and ignores outside touches, so the tv_i_know
                // button is the in-dialog way to cancel it.
                myDailogBuilder.setCustomView(v, true).setWidth(0.86f)
                        .setCanceledOnTouchOutside(false)
                        .create();
                // Stores the shown dialog so later taps reach the else branch and reuse it instead
                // of inflating again.
                dialog = myDailogBuilder.show();
            } else {
                dialog.show();
            }
        }
    }

}
