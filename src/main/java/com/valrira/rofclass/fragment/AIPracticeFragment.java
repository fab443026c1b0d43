/*
 * Hosts the AI practice tab. Each time the tab becomes visible, it asks the server whether this is
 * a first practice and swaps between two child fragments in ll_container. Status 1 shows
 * FirstInAIFragment, and any other status shows StatisticsAIFragment, refreshing that page if it
 * already exists. Each child is created once, added with its class name as its tag, and afterwards
 * only hidden or shown. The status bar is restyled when the view is created and whenever the
 * fragment is unhidden.
 */
package com.valrira.rofclass.fragment;

import base.BaseFragment;

import android.content.Intent;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.valrira.rofclass.R;
import com.valrira.rofclass.activity.MainActivity;
import com.valrira.rofclass.baseclass.BaseResponse;
import com.valrira.rofclass.bean.IsFirstPracticeBean;
import com.valrira.rofclass.callback.HttpCallback;

import callback.FragmentCallbacks;

import statusbar.StatusBarUtil;

import retrofit2.Call;

public class AIPracticeFragment extends BaseFragment implements FragmentCallbacks {
    /**
     * Filled by the view binding and used only as the holder for the child fragments.
     */
    public LinearLayout llContainer;

    /**
     * Both children are created lazily and kept so later switches can hide and show them instead
     * of replacing them.
     */
    public StatisticsAIFragment statisticsFragment;
    public FirstInAIFragment firstInFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        ((MainActivity) context).updateStatusBar(false);
        StatusBarUtil.setColor(getActivity(), ContextCompat.getColor(context, R.color.status_bar_color));
        return inflater.inflate(R.layout.fragment_ai_practice, container, false);
    }

    @Override
    public void onVisibleChanged(boolean b) {
        // The status is reloaded every time the tab becomes visible, not only the first time.
        if (b) initData();
    }

    @Override
    public void initData() {
        loadFirstPracticeStatus();
    }

    public final void loadFirstPracticeStatus() {
        apiService.isFirstPractice().enqueue(new HttpCallback<BaseResponse<IsFirstPracticeBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<IsFirstPracticeBean>> call, BaseResponse<IsFirstPracticeBean> response) {
                IsFirstPracticeBean data = response.getData();
                // Missing data or a failed request leaves the current child as it is, because
                // onError does nothing.
                if (data != null) {
                    if (data.getStatus() == 1) {
                        showFirstInFragment();
                    } else {
                        showStatisticsFragment();
                    }
                }
            }

            @Override
            public void onError(int errno, String strMsg) {
            }
        });
    }

    public final void showFirstInFragment() {
        // commitAllowingStateLoss lets the switch run even after the state has been saved, at the
        // cost of the change possibly being lost.
        if (statisticsFragment != null && statisticsFragment.isVisible()) {
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            fragmentTransaction.hide(statisticsFragment);
            fragmentTransaction.commitAllowingStateLoss();
        }
        if (firstInFragment == null) {
            firstInFragment = new FirstInAIFragment();
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.ll_container, firstInFragment, FirstInAIFragment.class.getSimpleName());
            fragmentTransaction.commitAllowingStateLoss();
        } else {
            getChildFragmentManager().beginTransaction().show(firstInFragment).commitAllowingStateLoss();
        }

    }

    public final void showStatisticsFragment() {
        if (firstInFragment != null && firstInFragment.isVisible()) {
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            fragmentTransaction.hide(firstInFragment);
            fragmentTransaction.commitAllowingStateLoss();

        }
        if (statisticsFragment == null) {
            statisticsFragment = new StatisticsAIFragment();
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.ll_container, statisticsFragment, StatisticsAIFragment.class.getSimpleName());
            fragmentTransaction.commitAllowingStateLoss();
        } else {
            // An existing statistics page is shown again and refreshed in place.
            getChildFragmentManager().beginTransaction().show(statisticsFragment).commitAllowingStateLoss();
            statisticsFragment.reload();
        }
    }

    @Override
    public void onViewCreated(View view) {
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 5042 re-runs the status query so the shown child can switch.
        if (resultCode == 5042) {
            loadFirstPracticeStatus();
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A show or hide transaction does not recreate the view, so the status bar styling is
        // reapplied here.
        if (!hidden) {
            ((MainActivity) context).updateStatusBar(false);
            StatusBarUtil.setColor(getActivity(), ContextCompat.getColor(context, R.color.status_bar_color));
        }
    }
}
