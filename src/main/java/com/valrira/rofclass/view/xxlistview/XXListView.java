/*
 * Extends ListView with a stretchable header, a load-more footer started by a tap or by scrolling,
 * and a swipe menu around every row. dispatchTouchEvent sees each gesture before the list does: it
 * grows the header on downward drags while the first row is showing, and on release it decides
 * whether to refresh. The footer click and onScrollStateChanged both go through startLoadMore. The
 * caller ends each round with stopRefresh() or stopLoadMore(), and until then the refreshing or
 * loading flag blocks a second request.
 */
package com.valrira.rofclass.view.xxlistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import app.ui.DensityUtil;
import swipemenu.SwipeMenu;
import swipemenu.SwipeMenuCreator;
import swipemenu.SwipeMenuLayout;

/**
 * 下拉刷新、加载更多、左滑菜单的 ListView。
 * 在顶部下拉超过刷新高度后松手回调 onRefresh；点击底部"加载更多"或滚动到最后一项时回调 onLoadMore。
 */
public class XXListView extends ListView implements AbsListView.OnScrollListener {
    public LinearLayout headerView;
    public LinearLayout headerContent;
    public TextView headerText;
    public TextView headerTime;
    public TextView footerText;
    public int refreshHeight;
    public float lastY = -1;
    public boolean refreshing;
    public boolean loading;
    public boolean pullLoadEnable;
    public XListViewListener listener;
    public SwipeMenuCreator menuCreator;
    public OnMenuItemClickListener onMenuItemClickListener;

    public XXListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The footer is three quarters of this height, so 60 dp gives a 45 dp footer.
        refreshHeight = DensityUtil.dp2px(context, 60);
        // ListView measures a header of height 0 at its full height, so the height is set on an
        // inner layout
        headerView = new LinearLayout(context);
        headerContent = new LinearLayout(context);
        headerContent.setOrientation(LinearLayout.VERTICAL);
        headerContent.setGravity(Gravity.CENTER);
        headerText = new TextView(context);
        headerTime = new TextView(context);
        headerContent.addView(headerText);
        headerContent.addView(headerTime);
        headerView.addView(headerContent);
        setHeaderHeight(0);
        // The header is added before any adapter is set and is not selectable, so it takes list
        // position 0 and every data row is shifted down by one.
        addHeaderView(headerView, null, false);

        LinearLayout footerView = new LinearLayout(context);
        footerText = new TextView(context);
        footerText.setGravity(Gravity.CENTER);
        footerText.setText("加载更多");
        // The footer stays hidden until setPullLoadEnable(true); the footer row remains in the
        // list but shows nothing.
        footerText.setVisibility(GONE);
        footerText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        footerView.addView(footerText, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, refreshHeight * 3 / 4));
        addFooterView(footerView, null, false);
        setOnScrollListener(this);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(new MenuAdapter(adapter));
    }

    public void setXListViewListener(XListViewListener listener) {
        this.listener = listener;
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
        footerText.setVisibility(enable ? VISIBLE : GONE);
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        onMenuItemClickListener = listener;
    }

    public void setRefreshTime(String time) {
        headerTime.setText("最近更新：" + time);
    }

    public void stopRefresh() {
        refreshing = false;
        setHeaderHeight(0);
    }

    public void stopLoadMore() {
        loading = false;
        footerText.setText("加载更多");
    }

    public void startLoadMore() {
        if (pullLoadEnable && !loading && listener != null) {
            loading = true;
            footerText.setText("正在加载…");
            listener.onLoadMore();
        }
    }

    public void setHeaderHeight(int height) {
        headerContent.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, Math.max(0, height)));
        // Negative heights are clamped to 0. For the label, refreshing takes priority, and
        // otherwise a height above refreshHeight asks the user to release.
        headerText.setText(refreshing ? "正在刷新…" : height > refreshHeight ? "松开刷新" : "下拉刷新");
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                int height = headerContent.getLayoutParams().height;
                // The header moves only when no refresh is running and the header row is the first
                // visible one. Upward movement shrinks an open header but never opens a closed
                // one. dy is divided by 1.8, so a 90 px drag grows the header by 50 px.
                if (!refreshing && getFirstVisiblePosition() == 0 && (height > 0 || dy > 0)) {
                    setHeaderHeight(height + (int) (dy / 1.8f));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!refreshing) {
                    // Without a listener the header always closes on release, however far it was
                    // pulled.
                    if (headerContent.getLayoutParams().height > refreshHeight && listener != null) {
                        refreshing = true;
                        setHeaderHeight(refreshHeight);
                        listener.onRefresh();
                    } else {
                        setHeaderHeight(0);
                    }
                }
                break;
        }
        // The event is always passed on, so the list keeps scrolling while the header stretches.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 有左滑菜单时，向左的横向拖动留给行（外层 ViewPager 不拦截）
     */
    @Override
    public boolean canScrollHorizontally(int direction) {
        // This is evaluated as (direction > 0 && menuCreator != null) || super, so once a creator
        // is set, every positive direction reports scrollable.
        return direction > 0 && menuCreator != null || super.canScrollHorizontally(direction);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // getCount() includes the header and footer, so this fires when the footer row is visible;
        // with 10 data rows the count is 12 and the last position is 11.
        if (scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() == getCount() - 1) {
            startLoadMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    /**
     * 把每一行放进左滑菜单，菜单由 menuCreator 按行的 viewType 生成
     */
    public class MenuAdapter extends BaseAdapter implements SwipeMenuLayout.OnMenuItemClickListener {
        public ListAdapter adapter;

        public MenuAdapter(ListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // convertView is cast to SwipeMenuLayout because every row view this adapter returns
            // is one, and its inner content view is offered to the wrapped adapter for reuse.
            SwipeMenuLayout layout = (SwipeMenuLayout) convertView;
            View content = adapter.getView(position, layout == null ? null : layout.getContentView(), parent);
            // A new wrapper and menu are built only when there is no recycled wrapper or the
            // wrapped adapter returned a different view. Otherwise the existing menu, built for
            // the same view type, is kept.
            if (layout == null || content != layout.getContentView()) {
                SwipeMenu menu = new SwipeMenu(getContext());
                menu.setViewType(adapter.getItemViewType(position));
                if (menuCreator != null) {
                    menuCreator.create(menu);
                }
                layout = new SwipeMenuLayout(content, menu);
                layout.setOnMenuItemClickListener(this);
            }
            // Both calls run on every bind, so a reused row does not carry over the previous row's
            // menu state or position.
            layout.close();
            layout.setPosition(position);
            return layout;
        }

        @Override
        public void onMenuItemClick(int position, SwipeMenu menu, int index) {
            if (onMenuItemClickListener != null) {
                onMenuItemClickListener.onMenuItemClick(position, menu, index);
            }
        }

        @Override
        public int getCount() {
            return adapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return adapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return adapter.getItemId(position);
        }

        @Override
        public int getViewTypeCount() {
            // The type count and the types come straight from the wrapped adapter, so the list
            // reuses wrappers only between rows of the same type and their menus stay valid.
            return adapter.getViewTypeCount();
        }

        @Override
        public int getItemViewType(int position) {
            return adapter.getItemViewType(position);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            // Observers are registered on the wrapped adapter, so its notifyDataSetChanged()
            // reaches the list directly.
            adapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            adapter.unregisterDataSetObserver(observer);
        }
    }

    public interface XListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    public interface OnMenuItemClickListener {
        void onMenuItemClick(int position, SwipeMenu menu, int index);
    }
}
