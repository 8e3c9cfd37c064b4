package com.drarivan.live.app.ad.adkit.tt.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * Screen sizes for ad requests, and detaching an ad view before it is added elsewhere.
 */
public class UIUtils {

    public static int getScreenWidthInPx(Context context) {
        // Read from the current resources, so the value follows the current configuration.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeightInPx(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Screen height in px, the same value as getScreenHeightInPx.
     */
    public static int getScreenHeight(Context context) {
        return getScreenHeightInPx(context);
    }

    public static float getScreenWidthDp(Context context) {
        // Example: 1080 px at density 3.0 gives 360 dp.
        return context.getResources().getDisplayMetrics().widthPixels / context.getResources().getDisplayMetrics().density;
    }

    public static void removeFromParent(View view) {
        if (view == null) {
            return;
        }
        ViewParent parent = view.getParent();
        // Only a ViewGroup parent can remove the view; a view without a parent is left as it is.
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }
}
