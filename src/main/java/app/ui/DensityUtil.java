/*
 * Converts dp to whole pixels using the display density. Adding 0.5 before the cast rounds
 * positive results, so 3dp at density 1.5 gives 4.5 + 0.5 = 5.
 */
package app.ui;

import android.content.Context;

/**
 * dp 与 px 换算
 */
public class DensityUtil {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * getDensity(context) + 0.5f);
    }

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }
}
