/*
 * Holds fixed visibility flags for the two root sections and maps a requested section to a visible
 * one. With library visible and radio hidden, normalizeRootSection returns nav_library for every
 * input, including nav_radio.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.fragments;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

public final class HomeRootTabResolver {
    public static final HomeRootTabResolver INSTANCE = new HomeRootTabResolver();

    private HomeRootTabResolver() {
    }

    public static final boolean isUnifiedLibraryRadioTabsEnabled() {
        return true;
    }

    public static final boolean isLibraryRootVisible() {
        return true;
    }

    public static final boolean isRadioRootVisible() {
        return false;
    }

    public static final boolean isRootSectionVisible(int section) {
        if (section == R.id.nav_library) {
            return isLibraryRootVisible();
        }
        // Any id other than the two section ids counts as not visible.
        return section == R.id.nav_radio && isRadioRootVisible();
    }

    public static final int normalizeRootSection(int preferredSection) {
        if (isRootSectionVisible(preferredSection)) {
            return preferredSection;
        }
        return fallbackRootSection();
    }

    /**
     * Radio is preferred when visible. The final return keeps library as the answer even when
     * neither section is visible.
     */
    public static final int fallbackRootSection() {
        if (isRadioRootVisible()) {
            return R.id.nav_radio;
        }
        if (isLibraryRootVisible()) {
            return R.id.nav_library;
        }
        return R.id.nav_library;
    }
}
