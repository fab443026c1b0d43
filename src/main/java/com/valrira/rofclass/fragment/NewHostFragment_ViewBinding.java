/*
 * Looks up every view NewHostFragment uses from its inflated source view and assigns each to the
 * fragment's field. These include a ConvenientBanner, a CanRefreshLayout with its header and
 * scroll content, groups of images, several RecyclerView lists with their more texts, and a
 * ViewFlipper. Each lookup is a Utils.findRequiredViewAsType call that checks the view exists and
 * has the declared class, throwing IllegalStateException otherwise. No state is kept here besides
 * the target's fields.
 */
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
import com.valrira.rofclass.R;

import butterknife.internal.Utils;

public class NewHostFragment_ViewBinding implements Unbinder {
    public NewHostFragment_ViewBinding(NewHostFragment target, View source) {
        // The refresh header and the content view are bound by their own ids, apart from
        // crlRefresh further down; the lookups do not depend on each other, so their order here
        // does not matter.
        target.canRefreshHeader = Utils.findRequiredViewAsType(source, R.id.can_refresh_header, "field 'canRefreshHeader'", CjktRefreshView.class);
        target.cbBanner = Utils.findRequiredViewAsType(source, R.id.cb_host_banner, "field 'cbBanner'", ConvenientBanner.class);
        // Several field names differ from their ids: imageView1 to imageView5 fill ivCourse1 to
        // ivCourse5 in the same order, so ivCourse3 holds R.id.imageView3.
        target.ivCourse1 = Utils.findRequiredViewAsType(source, R.id.imageView1, "field 'ivCourse1'", ImageView.class);
        target.ivCourse2 = Utils.findRequiredViewAsType(source, R.id.imageView2, "field 'ivCourse2'", ImageView.class);
        target.ivCourse3 = Utils.findRequiredViewAsType(source, R.id.imageView3, "field 'ivCourse3'", ImageView.class);
        target.ivCourse4 = Utils.findRequiredViewAsType(source, R.id.imageView4, "field 'ivCourse4'", ImageView.class);
        target.ivCourse5 = Utils.findRequiredViewAsType(source, R.id.imageView5, "field 'ivCourse5'", ImageView.class);
        target.ivArt1 = Utils.findRequiredViewAsType(source, R.id.iv_art1, "field 'ivArt1'", ImageView.class);
        target.ivArt2 = Utils.findRequiredViewAsType(source, R.id.iv_art2, "field 'ivArt2'", ImageView.class);
        target.ivArt3 = Utils.findRequiredViewAsType(source, R.id.iv_art3, "field 'ivArt3'", ImageView.class);
        target.ivArt4 = Utils.findRequiredViewAsType(source, R.id.iv_art4, "field 'ivArt4'", ImageView.class);
        target.ivArt5 = Utils.findRequiredViewAsType(source, R.id.iv_art5, "field 'ivArt5'", ImageView.class);
        target.rvSubject = Utils.findRequiredViewAsType(source, R.id.rec_subject, "field 'rvSubject'", RecyclerView.class);
        target.tvSyncVersion = Utils.findRequiredViewAsType(source, R.id.tv_sync_version, "field 'tvSyncVersion'", TextView.class);
        target.tvLearnedLesson = Utils.findRequiredViewAsType(source, R.id.tv_learned_lessons, "field 'tvLearnedLesson'", TextView.class);
        target.tvTotalLesson = Utils.findRequiredViewAsType(source, R.id.tv_total_lessons, "field 'tvTotalLesson'", TextView.class);
        target.llLearnedStatus = Utils.findRequiredViewAsType(source, R.id.ll_learned_status, "field 'llLearnedStatus'", LinearLayout.class);
        target.llNotLearned = Utils.findRequiredViewAsType(source, R.id.ll_not_learned, "field 'llNotLearned'", LinearLayout.class);
        target.tvChange = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'tvChange'", TextView.class);
        target.rlToSyncCourse = Utils.findRequiredViewAsType(source, R.id.rel_to_sync_course, "field 'rlToSyncCourse'", RelativeLayout.class);
        target.canContentView = Utils.findRequiredViewAsType(source, R.id.can_content_view, "field 'canContentView'", NestedScrollView.class);
        target.crlRefresh = Utils.findRequiredViewAsType(source, R.id.crl_refresh, "field 'crlRefresh'", CanRefreshLayout.class);
        // funquiz_layout holds a RecyclerView despite its name, taken from funquiz_recyclerview;
        // meditaterelax_layout two lines down follows the same pattern.
        target.funquiz_layout = Utils.findRequiredViewAsType(source, R.id.funquiz_recyclerview, "field 'funquiz_layout'", RecyclerView.class);
        target.funquiz_more = Utils.findRequiredViewAsType(source, R.id.funquiz_more, "field 'funquiz_more'", TextView.class);
        target.meditaterelax_layout = Utils.findRequiredViewAsType(source, R.id.meditaterelax_recyclerview, "field 'meditaterelax_layout'", RecyclerView.class);
        target.meditaterelax_more = Utils.findRequiredViewAsType(source, R.id.meditaterelax_more, "field 'meditaterelax_more'", TextView.class);
        target.ArticleConsultation_more = Utils.findRequiredViewAsType(source, R.id.ArticleConsultation_more, "field 'ArticleConsultation_more'", TextView.class);
        // The article list comes from R.id.ArticleConsultation1, while its more text on the line
        // above uses R.id.ArticleConsultation_more.
        target.ArticleConsultation_recyclerView = Utils.findRequiredViewAsType(source, R.id.ArticleConsultation1, "field 'ArticleConsultation_recyclerView'", RecyclerView.class);
        target.ivHostNews = Utils.findRequiredViewAsType(source, R.id.iv_host_news, "field 'ivHostNews'", ImageView.class);
        // art_linearLayout1 and art_linearLayout2 are the containers with ids ll_meditate and
        // ll_article_consultation, so renaming either id means changing these two lines.
        target.art_linearLayout1 = Utils.findRequiredViewAsType(source, R.id.ll_meditate, "field 'art_linearLayout1'", LinearLayout.class);
        target.art_linearLayout2 = Utils.findRequiredViewAsType(source, R.id.ll_article_consultation, "field 'art_linearLayout2'", LinearLayout.class);
        target.pic_theory_math = Utils.findRequiredViewAsType(source, R.id.pic_theory_math, "field 'pic_theory_math'", ImageView.class);
        target.pic_theory_chinese = Utils.findRequiredViewAsType(source, R.id.pic_theory_chinese, "field 'pic_theory_chinese'", ImageView.class);
        target.pic_theory_psychology = Utils.findRequiredViewAsType(source, R.id.pic_theory_psychology, "field 'pic_theory_psychology'", ImageView.class);
        target.studyUpRewView = Utils.findRequiredViewAsType(source, R.id.rv_studyUpRewView, "field 'studyUpRewView'", RecyclerView.class);
        // studyUpAllBtn is typed LinearLayout and bound to R.id.all_btn, so the view with that id
        // must be a LinearLayout.
        target.studyUpAllBtn = Utils.findRequiredViewAsType(source, R.id.all_btn, "field 'studyUpAllBtn'", LinearLayout.class);
        target.vfRecom = Utils.findRequiredViewAsType(source, R.id.vf_recommend, "field 'vfRecom'", ViewFlipper.class);
        // layoutNews is bound to R.id.ll_host_container; name and id differ, so trace this view in
        // the layout by its id.
        target.layoutNews = Utils.findRequiredViewAsType(source, R.id.ll_host_container, "field 'layoutNews'", LinearLayout.class);
    }

    /**
     * Empty body: unbind leaves every field assigned above in place.
     */
    @Override
    public void unbind() {
    }
}
