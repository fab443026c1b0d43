/*
 * Switches between four bottom tabs over one container by hiding and showing fragments, creating
 * each fragment the first time its tab is chosen. The tab views and the fragments share index
 * order 0 to 3. current tracks the index that is shown and starts at -1, so the first selectTab
 * has nothing to hide. The class also offers helpers to set the status bar text colour and to show
 * or hide a message dot.
 */
package com.valrira.rofclass.activity;

import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.valrira.rofclass.R;
import com.valrira.rofclass.baseclass.BaseActivity;
import com.valrira.rofclass.fragment.AIPracticeFragment;
import com.valrira.rofclass.fragment.MineFragment;
import com.valrira.rofclass.fragment.NewHostFragment;
import com.valrira.rofclass.fragment.SafeEducationFragment;

/**
 * 主页面：底部四个标签切换首页、安全教育、AI练习、我的
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {
    private TextView[] tabs;
    /**
     * Slot i holds the fragment for tab i once it has been created; null means it has not been
     * added yet.
     */
    private final Fragment[] fragments = new Fragment[4];
    private int current = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initViews() {
        tabs = new TextView[]{findViewById(R.id.tab_home), findViewById(R.id.tab_safe),
                findViewById(R.id.tab_ai), findViewById(R.id.tab_mine)};
        // Opens the home tab at startup.
        selectTab(0);
    }

    @Override
    public void setListeners() {
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < tabs.length; i++) {
            // Tabs are matched by identity; a click on the tab already shown is ignored inside
            // selectTab.
            if (tabs[i] == v) {
                selectTab(i);
            }
        }
    }

    public void selectTab(int index) {
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Skipped on the first call, when current is still -1.
        if (current >= 0) {
            transaction.hide(fragments[current]);
            tabs[current].setSelected(false);
        }
        if (fragments[index] == null) {
            // Each fragment is added once and afterwards only hidden or shown, so it keeps its
            // views and state across tab switches.
            fragments[index] = createTab(index);
            transaction.add(R.id.fl_main_container, fragments[index]);
        } else {
            transaction.show(fragments[index]);
        }
        // commitAllowingStateLoss lets the switch go through even after state has been saved; the
        // change is then lost if the activity is recreated from that saved state.
        transaction.commitAllowingStateLoss();
        tabs[index].setSelected(true);
        current = index;
    }

    private Fragment createTab(int index) {
        switch (index) {
            case 0:
                return new NewHostFragment();
            case 1:
                return new SafeEducationFragment();
            case 2:
                return new AIPracticeFragment();
            // Any index outside 0 to 2 gives the mine page.
            default:
                return new MineFragment();
        }
    }

    /**
     * 状态栏文字颜色：true为深色文字（浅色背景页面），false为浅色文字
     */
    public void updateStatusBar(boolean darkText) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = getWindow().getDecorView();
            int flags = decor.getSystemUiVisibility();
            // Only the light-status-bar bit is set or cleared, and the other visibility flags are
            // kept. The flag exists from API 23 on, which is why the version check is there; older
            // devices keep their default.
            flags = darkText ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decor.setSystemUiVisibility(flags);
        }
    }

    public void showMessageDot() {
        // The dot view is looked up on every call; GONE also removes the space it takes up.
        findViewById(R.id.view_message_dot).setVisibility(View.VISIBLE);
    }

    public void hideMessageDot() {
        findViewById(R.id.view_message_dot).setVisibility(View.GONE);
    }
}
