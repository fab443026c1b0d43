/*
 * Uses the default RecyclerView item animations, with adds and removes each lasting 300 ms.
 */
package animator;

import android.support.v7.widget.DefaultItemAnimator;

/**
 * 列表项增删动画
 */
public class CustomItemAnimator extends DefaultItemAnimator {

    public CustomItemAnimator() {
        setAddDuration(300);
        setRemoveDuration(300);
    }
}
