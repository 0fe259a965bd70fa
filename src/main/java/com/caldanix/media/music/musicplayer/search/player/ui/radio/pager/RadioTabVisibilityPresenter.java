package com.caldanix.media.music.musicplayer.search.player.ui.radio.pager;

import android.view.View;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.google.android.material.tabs.TabLayout;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Shows the radio top tabs only when there is more than one page and no host has asked to hide
 * them; the host's request is kept per tab strip until it changes.
 */
public final class RadioTabVisibilityPresenter {
    private static final Map<TabLayout, Boolean> HIDDEN_BY_HOST = new WeakHashMap<>();

    private RadioTabVisibilityPresenter() {
    }

    public static void applyOverride(TabLayout tabs, boolean hidden, String tag) {
        if (tabs == null) {
            return;
        }
        HIDDEN_BY_HOST.put(tabs, hidden);
        AppLog.d(tag, "RADIO_TOP_TAB_OVERRIDE hidden=" + hidden);
        syncForHost(tabs, tag);
    }

    public static void syncForHost(TabLayout tabs, String tag) {
        if (tabs == null) {
            return;
        }
        boolean hidden = Boolean.TRUE.equals(HIDDEN_BY_HOST.get(tabs));
        int visibility = !hidden && tabs.getTabCount() > 1 ? View.VISIBLE : View.GONE;
        if (tabs.getVisibility() != visibility) {
            tabs.setVisibility(visibility);
            AppLog.d(tag, "RADIO_TOP_TAB_VISIBILITY visible=" + (visibility == View.VISIBLE) + " tabs=" + tabs.getTabCount());
        }
    }
}
