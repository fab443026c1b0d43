/*
 * Serves a fixed list of fragments to a ViewPager and uses the title at the same index as each
 * page title, so titles needs at least as many entries as fragments.
 */
package app.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Adapter for Fragment in ViewPager
 */
public class FragmentPagerTabAdapter extends FragmentStatePagerAdapter {

    public List<Fragment> fragments = null;
    public List<String> titles = null;

    public FragmentPagerTabAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    //防止不显示新的数据
    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE for every object makes notifyDataSetChanged drop and recreate
        // all pages, so they show the new data.
        return POSITION_NONE;
    }

}
