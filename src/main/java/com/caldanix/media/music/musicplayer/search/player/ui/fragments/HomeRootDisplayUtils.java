/*
 * Static display helpers. One reports landscape by comparing orientation with 2, another looks up
 * the system navigation bar height by resource name and returns 0 when that name is absent, and a
 * third formats insets as text such as "[0,24,0,48]".
 */
package com.caldanix.media.music.musicplayer.search.player.ui.fragments;

import android.content.Context;
import android.content.res.Resources;
import androidx.core.graphics.Insets;


public final class HomeRootDisplayUtils {
    public static final HomeRootDisplayUtils INSTANCE = new HomeRootDisplayUtils();

    private HomeRootDisplayUtils() {
    }

    public static final boolean isLandscape(Resources resources) {
        return resources.getConfiguration().orientation == 2;
    }

    public static final int resolveNavigationBarHeightFallback(Context context) {
        int resourceId = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        return resourceId <= 0 ? 0 : context.getResources().getDimensionPixelSize(resourceId);
    }

    public static final String formatInsets(Insets insets) {
        return "[" + insets.left + "," + insets.top + "," + insets.right + "," + insets.bottom + "]";
    }
}
