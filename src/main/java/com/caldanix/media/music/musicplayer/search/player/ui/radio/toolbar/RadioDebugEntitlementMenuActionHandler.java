/*
 * Offers two static debug toggle entry points, one for forced release and one for forced premium.
 * Each only null-checks its arguments through getClass and returns false, without reading or
 * writing the settings object.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.toolbar;

import androidx.fragment.app.Fragment;
import unnamed.SettingsManager;

public final class RadioDebugEntitlementMenuActionHandler {
    public static final RadioDebugEntitlementMenuActionHandler INSTANCE = new RadioDebugEntitlementMenuActionHandler();

    private RadioDebugEntitlementMenuActionHandler() {}

    /**
     * Throws NullPointerException if either argument is null, and otherwise always returns false.
     */
    public static final boolean toggleForceRelease(Fragment fragment, SettingsManager settingsManager) {
        fragment.getClass();
        settingsManager.getClass();
        return false;
    }

    /**
     * All three arguments must be non-null. The callback is never run, so a caller that waits for
     * it to learn of a change gets no signal.
     */
    public static final boolean toggleForcePremium(Fragment fragment, SettingsManager settingsManager, Runnable onSettingChanged) {
        fragment.getClass();
        settingsManager.getClass();
        onSettingChanged.getClass();
        return false;
    }
}
