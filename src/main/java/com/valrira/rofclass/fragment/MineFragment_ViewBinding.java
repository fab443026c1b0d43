package com.valrira.rofclass.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

/**
 * Binds MineFragment's views by assigning its fields directly. Each field named here must stay
 * visible to this class in the same package. It must also keep the view class passed on its line.
 */
public class MineFragment_ViewBinding implements Unbinder {
    /**
     * source must be the inflated view that holds every id listed. Each lookup is made as
     * required, and the quoted string names the target field in its description.
     */
    public MineFragment_ViewBinding(MineFragment target, View source) {
        target.ivTopBg = Utils.findRequiredViewAsType(source, 2131296866, "field 'ivTopBg'", ImageView.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, 2131296747, "field 'ivAvatar'", ImageView.class);
        target.tvUserNick = Utils.findRequiredViewAsType(source, 2131298063, "field 'tvUserNick'", TextView.class);
        target.llPersonalData = Utils.findRequiredViewAsType(source, 2131297067, "field 'llPersonalData'", LinearLayout.class);
        target.llWrongTopicBook = Utils.findRequiredViewAsType(source, 2131297096, "field 'llWrongTopicBook'", LinearLayout.class);
        target.llStudyReport = Utils.findRequiredViewAsType(source, 2131297078, "field 'llStudyReport'", LinearLayout.class);
        target.ivMyWallet = Utils.findRequiredViewAsType(source, 2131296824, "field 'ivMyWallet'", ImageView.class);
        target.rlMyWallet = Utils.findRequiredViewAsType(source, 2131297361, "field 'rlMyWallet'", RelativeLayout.class);
        target.ivMyOrder = Utils.findRequiredViewAsType(source, 2131296823, "field 'ivMyOrder'", ImageView.class);
        target.rlMyOrder = Utils.findRequiredViewAsType(source, 2131297360, "field 'rlMyOrder'", RelativeLayout.class);
        target.ivSetting = Utils.findRequiredViewAsType(source, 2131296848, "field 'ivSetting'", ImageView.class);
        target.rlSetting = Utils.findRequiredViewAsType(source, 2131297372, "field 'rlSetting'", RelativeLayout.class);
        // The ninhww fields are used with their names as they stand. ninhww2 is a LinearLayout
        // while ninhww and ninhww3 are TextViews, so the three cannot be handled alike.
        target.ninhww = Utils.findRequiredViewAsType(source, 2131297177, "field 'ninhww'", TextView.class);
        target.ninhww2 = Utils.findRequiredViewAsType(source, 2131297178, "field 'ninhww2'", LinearLayout.class);
        target.ninhww3 = Utils.findRequiredViewAsType(source, 2131297179, "field 'ninhww3'", TextView.class);
        target.bz = Utils.findRequiredViewAsType(source, 2131296422, "field 'bz'", ImageView.class);
        target.wkthy_background = Utils.findRequiredViewAsType(source, 2131298179, "field 'wkthy_background'", RelativeLayout.class);
        target.rl_kefu = Utils.findRequiredViewAsType(source, 2131297355, "field 'rl_kefu'", RelativeLayout.class);
        target.rlMyDownLoad = Utils.findRequiredViewAsType(source, 2131297359, "field 'rlMyDownLoad'", RelativeLayout.class);
        target.rlMyClass = Utils.findRequiredViewAsType(source, 2131297357, "field 'rlMyClass'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
    }
}
