/*
 * Binds each of HostFragment's eighteen view fields from the inflated fragment_host view in one
 * constructor, each by its id and cast to the field's declared type. Every lookup is a required
 * one, so a missing id or a mismatched view class throws with the field named in the description
 * string. A field's type here must match the type in HostFragment and the view in the layout, so
 * changing one means changing all three. unbind is empty, so the fragment keeps its references
 * afterwards.
 */
package com.valrira.rofclass.fragment;

import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.canyinghao.canrefresh.CanRefreshLayout;
import com.canyinghao.canrefresh.cjktloading.CjktRefreshView;
import com.valrira.rofclass.R;
import com.valrira.rofclass.view.AdsAutoScrollView;

public class HostFragment_ViewBinding implements Unbinder {
  public HostFragment_ViewBinding(HostFragment target, View source) {
    // Each lookup is independent of the others, so their order has no effect on the result.
    target.canRefreshHeader = Utils.findRequiredViewAsType(source, R.id.can_refresh_header, "field 'canRefreshHeader'", CjktRefreshView.class);
    target.ivCustomService = Utils.findRequiredViewAsType(source, R.id.iv_index_customer_service, "field 'ivCustomService'", ImageView.class);
    target.llToSearch = Utils.findRequiredViewAsType(source, R.id.ll_to_search, "field 'llToSearch'", RelativeLayout.class);
    target.cbFragmentMyIndex = Utils.findRequiredViewAsType(source, R.id.cb_fragment_my_index, "field 'cbFragmentMyIndex'", ConvenientBanner.class);
    target.rvIndexSubject = Utils.findRequiredViewAsType(source, R.id.rv_index_subject, "field 'rvIndexSubject'", RecyclerView.class);
    // Field names do not always follow the ids; for example, aasv_index_notice goes into
    // aasvNotiInfo.
    target.aasvNotiInfo = Utils.findRequiredViewAsType(source, R.id.aasv_index_notice, "field 'aasvNotiInfo'", AdsAutoScrollView.class);
    target.rvSpecialsCourse = Utils.findRequiredViewAsType(source, R.id.rv_specials_course, "field 'rvSpecialsCourse'", RecyclerView.class);
    target.llFreeCourseContainer = Utils.findRequiredViewAsType(source, R.id.ll_free_course_container, "field 'llFreeCourseContainer'", FrameLayout.class);
    target.rvTasteCourse = Utils.findRequiredViewAsType(source, R.id.rv_taste_course, "field 'rvTasteCourse'", RecyclerView.class);
    target.rvHotCourse = Utils.findRequiredViewAsType(source, R.id.rv_hot_course, "field 'rvHotCourse'", RecyclerView.class);
    target.canContentView = Utils.findRequiredViewAsType(source, R.id.can_content_view, "field 'canContentView'", NestedScrollView.class);
    target.crlRefresh = Utils.findRequiredViewAsType(source, R.id.crl_refresh, "field 'crlRefresh'", CanRefreshLayout.class);
    target.ivToInvite = Utils.findRequiredViewAsType(source, R.id.iv_index_invite, "field 'ivToInvite'", ImageView.class);
    target.clSnackbar = Utils.findRequiredViewAsType(source, R.id.cl_snackbar, "field 'clSnackbar'", CoordinatorLayout.class);
    target.tvCustomServiceNum = Utils.findRequiredViewAsType(source, R.id.tv_custom_service_num, "field 'tvCustomServiceNum'", TextView.class);
    // statusBar is a plain View, so it uses the lookup without a cast.
    target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    target.tvFreeVideo = Utils.findRequiredViewAsType(source, R.id.tv_free_video, "field 'tvFreeVideo'", TextView.class);
    target.ivFreeVideo = Utils.findRequiredViewAsType(source, R.id.iv_free_video, "field 'ivFreeVideo'", ImageView.class);
  }

  /**
   * Nothing is released; the fields on the target stay set.
   */
  @Override
  public void unbind() {
  }
}
