package com.caldanix.media.music.musicplayer.search.player.ui.radio.pager;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.google.android.material.tabs.TabLayout;

/**
 * Logs the sizes of the radio host's root view, pager and tab strip once the root has been laid
 * out, so inset and padding problems can be read from the log.
 */
public final class RadioRootLayoutLogger {
    private RadioRootLayoutLogger() {
    }

    public static void logAfterLayout(View root, ViewPager2 viewPager, TabLayout tabs, String tag) {
        if (root == null) {
            return;
        }
        root.post(() -> AppLog.d(tag, "RADIO_ROOT_LAYOUT root=" + size(root)
                + " pager=" + size(viewPager)
                + " pagerPaddingBottom=" + (viewPager != null ? viewPager.getPaddingBottom() : -1)
                + " tabs=" + size(tabs)
                + " tabCount=" + (tabs != null ? tabs.getTabCount() : -1)));
    }

    private static String size(View view) {
        return view == null ? "null" : view.getWidth() + "x" + view.getHeight();
    }
}
