/*
 * Wires a MineFragment to its inflated layout: the constructor looks up each view under source by
 * its R.id and stores it in the matching field of target, so the fragment's code can use those
 * fields once this object exists. Each lookup goes through Utils.findRequiredViewAsType, which
 * throws IllegalStateException, quoting the field description, when the id is not found under
 * source or the view is not of the given class. The lookups do not depend on each other and run
 * top to bottom.
 */
package com.valrira.rofclass.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valrira.rofclass.R;

import butterknife.internal.Utils;

public class MineFragment_ViewBinding implements Unbinder {
    /**
     * A failed lookup stops the constructor at that line, so fields assigned above it are set and
     * those below it stay unassigned.
     */
    public MineFragment_ViewBinding(MineFragment target, View source) {
        target.ivTopBg = Utils.findRequiredViewAsType(source, R.id.iv_top_bg, "field 'ivTopBg'", ImageView.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
        target.tvUserNick = Utils.findRequiredViewAsType(source, R.id.tv_user_nick, "field 'tvUserNick'", TextView.class);
        target.llPersonalData = Utils.findRequiredViewAsType(source, R.id.ll_personal_data, "field 'llPersonalData'", LinearLayout.class);
        target.llWrongTopicBook = Utils.findRequiredViewAsType(source, R.id.ll_wrong_topic_book, "field 'llWrongTopicBook'", LinearLayout.class);
        target.llStudyReport = Utils.findRequiredViewAsType(source, R.id.ll_study_report, "field 'llStudyReport'", LinearLayout.class);
        target.ivMyWallet = Utils.findRequiredViewAsType(source, R.id.iv_my_wallet, "field 'ivMyWallet'", ImageView.class);
        target.rlMyWallet = Utils.findRequiredViewAsType(source, R.id.rl_my_wallet, "field 'rlMyWallet'", RelativeLayout.class);
        target.ivMyOrder = Utils.findRequiredViewAsType(source, R.id.iv_my_order, "field 'ivMyOrder'", ImageView.class);
        target.rlMyOrder = Utils.findRequiredViewAsType(source, R.id.rl_my_order, "field 'rlMyOrder'", RelativeLayout.class);
        target.ivSetting = Utils.findRequiredViewAsType(source, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
        target.rlSetting = Utils.findRequiredViewAsType(source, R.id.rl_setting, "field 'rlSetting'", RelativeLayout.class);
        // The VIP card's views keep their layout ids ninhww, ninhww2, ninhww3, bz and
        // wkthy_background; the fields are named after what they show.
        target.tvVipName = Utils.findRequiredViewAsType(source, R.id.ninhww, "field 'tvVipName'", TextView.class);
        target.llVipInfo = Utils.findRequiredViewAsType(source, R.id.ninhww2, "field 'llVipInfo'", LinearLayout.class);
        target.tvVipExpiry = Utils.findRequiredViewAsType(source, R.id.ninhww3, "field 'tvVipExpiry'", TextView.class);
        target.ivVipBadge = Utils.findRequiredViewAsType(source, R.id.bz, "field 'ivVipBadge'", ImageView.class);
        target.rlVipBackground = Utils.findRequiredViewAsType(source, R.id.wkthy_background, "field 'rlVipBackground'", RelativeLayout.class);
        // The description string only feeds the error message; it mirrors the field name, here
        // rl_kefu with the underscore the fragment uses.
        target.rl_kefu = Utils.findRequiredViewAsType(source, R.id.rl_kefu, "field 'rl_kefu'", RelativeLayout.class);
        target.rlMyDownLoad = Utils.findRequiredViewAsType(source, R.id.rl_my_download, "field 'rlMyDownLoad'", RelativeLayout.class);
        target.rlMyClass = Utils.findRequiredViewAsType(source, R.id.rl_my_class, "field 'rlMyClass'", RelativeLayout.class);
    }

    /**
     * unbind has an empty body, so the fields set in the constructor keep their view references
     * after it returns.
     */
    @Override
    public void unbind() {
    }
}
