/*
 * Connects SafeEducationFragment's view fields to the views with matching ids in the inflated
 * layout, in the ButterKnife binding pattern. The constructor assigns all six fields at once. Each
 * lookup throws if the id is missing or the view has another type, so the layout must provide
 * every one. unbind leaves the fields as they are.
 */
package com.valrira.rofclass.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.canyinghao.canrefresh.cjktloading.CjktRefreshView;
import com.valrira.rofclass.R;
import com.valrira.rofclass.view.TopBar;

public class SafeEducationFragment_ViewBinding implements Unbinder {
	public SafeEducationFragment_ViewBinding(SafeEducationFragment target, View source) {
		target.rvVideo = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'rvVideo'", RecyclerView.class);
		target.rvArticle = Utils.findRequiredViewAsType(source, R.id.rv_article, "field 'rvArticle'", RecyclerView.class);
		target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
		target.canRefreshHeader = Utils.findRequiredViewAsType(source, R.id.can_refresh_header, "field 'canRefreshHeader'", CjktRefreshView.class);
		target.canContentView = Utils.findRequiredViewAsType(source, R.id.can_content_view, "field 'canContentView'", LinearLayout.class);
		target.crlRefresh = Utils.findRequiredViewAsType(source, R.id.crl_refresh, "field 'crlRefresh'", CanRefreshLayout.class);
	}

	@Override
	public void unbind() {
	}
}
