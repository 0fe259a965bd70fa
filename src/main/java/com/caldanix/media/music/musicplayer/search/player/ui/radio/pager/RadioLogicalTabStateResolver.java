/*
 * Holds the static rules for choosing and saving logical tabs. They read nothing but their
 * parameters and the given Bundle, and never touch settings or views.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.pager;

import android.os.Bundle;

import java.util.Objects;

public final class RadioLogicalTabStateResolver {
    public static final RadioLogicalTabStateResolver INSTANCE = new RadioLogicalTabStateResolver();

    private RadioLogicalTabStateResolver() {
    }

    public static boolean isEmbeddedSingleTabMode(Bundle arguments, String embeddedSingleTabKey) {
        Objects.requireNonNull(embeddedSingleTabKey, "embeddedSingleTabKey");
        // Missing arguments and an absent key both mean the fragment is not embedded.
        return arguments != null && arguments.getBoolean(embeddedSingleTabKey, false);
    }

    public static int resolvePinnedLogicalTab(
            Bundle arguments,
            String pinnedLogicalTabKey,
            int homeTabId,
            int genresTabId
    ) {
        Objects.requireNonNull(pinnedLogicalTabKey, "pinnedLogicalTabKey");
        // -1 marks "no pin". Any stored value other than the home or genres id is also reduced to
        // -1; for example, a stored 7 with ids 0 and 1 gives -1.
        int pinnedLogicalTab = arguments != null
                ? arguments.getInt(pinnedLogicalTabKey, -1)
                : -1;
        if (pinnedLogicalTab == homeTabId || pinnedLogicalTab == genresTabId) {
            return pinnedLogicalTab;
        }
        return -1;
    }

    public static int resolveInitialLogicalTab(
            int pinnedLogicalTab,
            int savedLogicalTab,
            boolean hasSavedTab,
            int homeTabId,
            int genresTabId
    ) {
        // The priority is the pin first, then a saved tab the caller has confirmed, then home.
        if (pinnedLogicalTab == homeTabId || pinnedLogicalTab == genresTabId) {
            return pinnedLogicalTab;
        }
        if (hasSavedTab) {
            return savedLogicalTab;
        }
        return homeTabId;
    }

    public static boolean shouldPersistLogicalTab(
            boolean embeddedSingleTabMode,
            boolean logicalTabSupportedInCurrentAdapter
    ) {
        // Saving happens only outside embedded single-tab mode, and only for tabs the current
        // adapter supports.
        return !embeddedSingleTabMode && logicalTabSupportedInCurrentAdapter;
    }
}
