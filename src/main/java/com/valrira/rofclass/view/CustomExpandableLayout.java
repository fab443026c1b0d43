/*
 * Turns the second inflated child into a collapsible menu under the first. After inflation that
 * child is moved into a FrameLayout whose height starts at 0, and expand() and collapse() animate
 * the container's height over 300 ms. The expanded flag is set before each animation because the
 * end listener reads it to decide whether to switch to WRAP_CONTENT.
 */
package com.valrira.rofclass.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * 可展开的列表项。XML 中放两个子 View：第一个是条目，第二个是菜单；
 * 菜单被放入一个容器，展开/收起时以动画改变容器高度。
 */
public class CustomExpandableLayout extends LinearLayout {
    public View itemLayout;
    public View menuLayout;
    public FrameLayout menuContainer;
    public boolean expanded;
    public ValueAnimator animator;

    public CustomExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The XML must give at least two children; with fewer, menuLayout is null and adding it to
        // the container throws.
        itemLayout = getChildAt(0);
        menuLayout = getChildAt(1);
        removeView(menuLayout);
        menuContainer = new FrameLayout(getContext());
        menuContainer.addView(menuLayout);
        addView(menuContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
    }

    public View getItemLayoutView() {
        return itemLayout;
    }

    public View getMenuLayoutView() {
        return menuLayout;
    }

    public View getMenuContainerLayout() {
        return menuContainer;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void expand() {
        expanded = true;
        if (getWidth() == 0) {
            // 尚未布局，直接展开
            setMenuHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            return;
        }
        // Measuring at the real width with an unspecified height gives the menu's full natural
        // height. For example, 240 px makes the animation run from the current height to 240,
        // after which the height becomes WRAP_CONTENT.
        menuContainer.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        animateMenu(menuContainer.getMeasuredHeight());
    }

    public void collapse() {
        expanded = false;
        animateMenu(0);
    }

    /**
     * 菜单内容改变过高度后收起，从当前高度收起
     */
    public void collapseResized() {
        collapse();
    }

    public void collapseImmediately() {
        // The flag is cleared before cancel() because cancelling a running animator fires its end
        // listener, which would otherwise set the height back to WRAP_CONTENT.
        expanded = false;
        if (animator != null) {
            animator.cancel();
        }
        setMenuHeight(0);
    }

    public void animateMenu(int to) {
        if (animator != null) {
            animator.cancel();
        }
        // The animation starts from the container's laid-out height, not its layout params, so a
        // reversal partway through continues from where the menu is on screen.
        animator = ValueAnimator.ofInt(menuContainer.getHeight(), to);
        animator.setDuration(300);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setMenuHeight((Integer) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // 展开后按内容自适应高度
                if (expanded) {
                    setMenuHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                }
            }
        });
        animator.start();
    }

    public void setMenuHeight(int height) {
        menuContainer.getLayoutParams().height = height;
        menuContainer.requestLayout();
    }
}
