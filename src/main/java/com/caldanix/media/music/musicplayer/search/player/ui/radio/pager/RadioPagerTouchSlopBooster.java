package com.caldanix.media.music.musicplayer.search.player.ui.radio.pager;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;

import java.lang.reflect.Field;

/**
 * Raises the touch slop of the pager's inner RecyclerView, so that a mostly vertical drag in a
 * child list does not turn into a page swipe.
 */
public final class RadioPagerTouchSlopBooster {
    private static final int SLOP_FACTOR = 3;

    private RadioPagerTouchSlopBooster() {
    }

    public static void boost(ViewPager2 viewPager, String logTag) {
        if (viewPager == null) {
            return;
        }
        try {
            Field recyclerField = ViewPager2.class.getDeclaredField("mRecyclerView");
            recyclerField.setAccessible(true);
            RecyclerView recyclerView = (RecyclerView) recyclerField.get(viewPager);
            Field slopField = RecyclerView.class.getDeclaredField("mTouchSlop");
            slopField.setAccessible(true);
            int slop = (Integer) slopField.get(recyclerView);
            slopField.set(recyclerView, slop * SLOP_FACTOR);
        } catch (Exception e) {
            AppLog.d(logTag, "RADIO_PAGER_TOUCH_SLOP_FAILED " + e);
        }
    }
}
