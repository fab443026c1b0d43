/*
 * Shows a fixed list of views that the caller has already built as ViewPager pages.
 * instantiateItem attaches the view at a position and returns that same view as the page key,
 * destroyItem detaches it, and isViewFromObject matches the two by identity.
 */
package app.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class GenericPagerAdapter<T extends View> extends PagerAdapter {

    public List<T> views;

    public GenericPagerAdapter(List<T> views) {
        this.views = views;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        T view = views.get(position);
        container.addView(view);

        return view;
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting POSITION_NONE makes every notifyDataSetChanged discard and re-instantiate all
        // pages, so changes to the views list show up after a refresh.
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
