package cn.pridatra.servicecore.util;

import android.content.Context;

/**
 * Converts dp to pixels by the display density.
 */
public class DensityUtils {

    public static int dp2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
