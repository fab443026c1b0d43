/*
 * Hosts two child fragments in a ViewPager under a tab strip and closes its activity from a back
 * icon. onViewCreated wires up the pager, the tabs and the back click, so the three view fields
 * must be bound before it runs.
 */
package com.valrira.rofclass.fragment;

import base.BaseFragment;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valrira.rofclass.R;
import com.valrira.rofclass.view.IconTextView;
import com.valrira.rofclass.view.TabLayout.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.adapter.FragmentPagerTabAdapter;
import callback.FragmentCallbacks;

public class LearningPathFragment extends BaseFragment implements FragmentCallbacks {
    public TabLayout tlStatistics;
    public ViewPager vpStatistics;
    public IconTextView itvBack;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_learning_path, container, false);
    }

    @Override
    public void onViewCreated(View view) {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new VideoOrbitFragment());
        fragments.add(new TestOrbitFragment());
        // Uses the child fragment manager because the pages are nested in this fragment. Titles
        // are listed in the same order as the fragments, so the first title goes with
        // VideoOrbitFragment and the second with TestOrbitFragment.
        vpStatistics.setAdapter(new FragmentPagerTabAdapter(getChildFragmentManager(), fragments,
                Arrays.asList("视频轨迹", "答题轨迹")));
        // Runs after setAdapter, so the pager already has its two pages when the tab strip is
        // linked to it.
        tlStatistics.setupWithViewPager(vpStatistics);
        itvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes the whole host activity rather than only removing this fragment.
                getActivity().finish();
            }
        });
    }
}
