/*
 * Converts dp by screen density and sp by scaled density, which follows the user's font size,
 * rounding to the nearest pixel.
 */
package com.eltera.lib.common.widget.dropdown;

import android.content.Context;

/**
 * dp and sp to pixels for the drop-down menu views.
 */
class DisplayUtil {

    private DisplayUtil() {
    }

    static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    static int sp2px(Context context, float sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
