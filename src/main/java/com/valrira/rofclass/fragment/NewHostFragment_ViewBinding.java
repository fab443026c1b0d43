package com.valrira.rofclass.fragment;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.canyinghao.canrefresh.CanRefreshLayout;
import com.canyinghao.canrefresh.cjktloading.CjktRefreshView;

import butterknife.internal.Utils;

/**
 * Fills NewHostFragment's view fields from one inflated source. The field name, id and class on
 * each line must match the fragment's field and the layout's view, because the result is stored
 * straight into the field.
 */
public class NewHostFragment_ViewBinding implements Unbinder {
    public NewHostFragment_ViewBinding(NewHostFragment target, View source) {
        // The refresh header, the content view and the CanRefreshLayout are all bound from the
        // same source, so all three must live in the one layout this binding receives.
        target.canRefreshHeader = Utils.findRequiredViewAsType(source, 2131296425, "field 'canRefreshHeader'", CjktRefreshView.class);
        target.cbBanner = Utils.findRequiredViewAsType(source, 2131296436, "field 'cbBanner'", ConvenientBanner.class);
        // The five course images and the five art images are separate fields bound by one id each.
        // A sixth would need a new field, a new id in the layout and a new line here.
        target.ivCourse1 = Utils.findRequiredViewAsType(source, 2131296765, "field 'ivCourse1'", ImageView.class);
        target.ivCourse2 = Utils.findRequiredViewAsType(source, 2131296766, "field 'ivCourse2'", ImageView.class);
        target.ivCourse3 = Utils.findRequiredViewAsType(source, 2131296767, "field 'ivCourse3'", ImageView.class);
        target.ivCourse4 = Utils.findRequiredViewAsType(source, 2131296768, "field 'ivCourse4'", ImageView.class);
        target.ivCourse5 = Utils.findRequiredViewAsType(source, 2131296769, "field 'ivCourse5'", ImageView.class);
        target.ivArt1 = Utils.findRequiredViewAsType(source, 2131296741, "field 'ivArt1'", ImageView.class);
        target.ivArt2 = Utils.findRequiredViewAsType(source, 2131296742, "field 'ivArt2'", ImageView.class);
        target.ivArt3 = Utils.findRequiredViewAsType(source, 2131296743, "field 'ivArt3'", ImageView.class);
        target.ivArt4 = Utils.findRequiredViewAsType(source, 2131296744, "field 'ivArt4'", ImageView.class);
        target.ivArt5 = Utils.findRequiredViewAsType(source, 2131296745, "field 'ivArt5'", ImageView.class);
        target.rvSubject = Utils.findRequiredViewAsType(source, 2131297409, "field 'rvSubject'", RecyclerView.class);
        target.tvSyncVersion = Utils.findRequiredViewAsType(source, 2131298018, "field 'tvSyncVersion'", TextView.class);
        target.tvLearnedLesson = Utils.findRequiredViewAsType(source, 2131297836, "field 'tvLearnedLesson'", TextView.class);
        target.tvTotalLesson = Utils.findRequiredViewAsType(source, 2131298046, "field 'tvTotalLesson'", TextView.class);
        target.llLearnedStatus = Utils.findRequiredViewAsType(source, 2131297045, "field 'llLearnedStatus'", LinearLayout.class);
        target.llNotLearned = Utils.findRequiredViewAsType(source, 2131297060, "field 'llNotLearned'", LinearLayout.class);
        target.tvChange = Utils.findRequiredViewAsType(source, 2131297654, "field 'tvChange'", TextView.class);
        target.rlToSyncCourse = Utils.findRequiredViewAsType(source, 2131297375, "field 'rlToSyncCourse'", RelativeLayout.class);
        target.canContentView = Utils.findRequiredViewAsType(source, 2131296423, "field 'canContentView'", NestedScrollView.class);
        target.crlRefresh = Utils.findRequiredViewAsType(source, 2131296472, "field 'crlRefresh'", CanRefreshLayout.class);
        // Field names here mix underscores and capitals, as in funquiz_layout and
        // ArticleConsultation_more. They are used as they stand and must be spelled exactly as
        // declared in NewHostFragment.
        target.funquiz_layout = Utils.findRequiredViewAsType(source, 2131296594, "field 'funquiz_layout'", RecyclerView.class);
        target.funquiz_more = Utils.findRequiredViewAsType(source, 2131296595, "field 'funquiz_more'", TextView.class);
        target.meditaterelax_layout = Utils.findRequiredViewAsType(source, 2131297120, "field 'meditaterelax_layout'", RecyclerView.class);
        target.meditaterelax_more = Utils.findRequiredViewAsType(source, 2131297121, "field 'meditaterelax_more'", TextView.class);
        target.ArticleConsultation_more = Utils.findRequiredViewAsType(source, 2131296258, "field 'ArticleConsultation_more'", TextView.class);
        target.ArticleConsultation_recyclerView = Utils.findRequiredViewAsType(source, 2131296260, "field 'ArticleConsultation_recyclerView'", RecyclerView.class);
        target.imageView3 = Utils.findRequiredViewAsType(source, 2131296673, "field 'imageView3'", ImageView.class);
        target.art_linearLayout1 = Utils.findRequiredViewAsType(source, 2131296325, "field 'art_linearLayout1'", LinearLayout.class);
        target.art_linearLayout2 = Utils.findRequiredViewAsType(source, 2131296326, "field 'art_linearLayout2'", LinearLayout.class);
        // The pic_theory images are not bound in id order; the order of lines carries no meaning,
        // only each id-to-field pairing.
        target.pic_theory_math = Utils.findRequiredViewAsType(source, 2131297219, "field 'pic_theory_math'", ImageView.class);
        target.pic_theory_chinese = Utils.findRequiredViewAsType(source, 2131297218, "field 'pic_theory_chinese'", ImageView.class);
        target.pic_theory_psychology = Utils.findRequiredViewAsType(source, 2131297220, "field 'pic_theory_psychology'", ImageView.class);
        target.studyUpRewView = Utils.findRequiredViewAsType(source, 2131297475, "field 'studyUpRewView'", RecyclerView.class);
        target.studyUpAllBtn = Utils.findRequiredViewAsType(source, 2131297474, "field 'studyUpAllBtn'", LinearLayout.class);
        // vfRecom is a ViewFlipper and layoutNews a LinearLayout. Both are bound like the rest, so
        // the layout must hold views of those classes under these ids.
        target.vfRecom = Utils.findRequiredViewAsType(source, 2131298118, "field 'vfRecom'", ViewFlipper.class);
        target.layoutNews = Utils.findRequiredViewAsType(source, 2131296936, "field 'layoutNews'", LinearLayout.class);
    }

    @Override
    public void unbind() {
    }
}
