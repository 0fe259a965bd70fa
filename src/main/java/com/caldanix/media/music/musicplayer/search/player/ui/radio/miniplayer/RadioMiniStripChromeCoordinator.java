/*
 * Holds two small decision helpers for the mini strip's chrome. applyForStationSelection picks
 * exactly one of three outcomes: run the default-chrome callback, make the given view visible, or
 * fall back to the legacy callback. prepareForContentRefresh decides whether a content refresh may
 * go on, and when it may not, runs the callbacks for that reason.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer;

import android.view.View;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RadioMiniStripChromeCoordinator {
    public static final RadioMiniStripChromeCoordinator INSTANCE = new RadioMiniStripChromeCoordinator();

    private RadioMiniStripChromeCoordinator() {
    }

    public static final void applyForStationSelection(
            boolean defaultChrome,
            boolean hasStripView,
            @Nullable View view,
            @NotNull Runnable onDefaultChrome,
            @NotNull Runnable onLegacyChrome
    ) {
        if (defaultChrome) {
            onDefaultChrome.run();
        } else if (hasStripView && view != null) {
            view.setVisibility(View.VISIBLE);
        } else {
            onLegacyChrome.run();
        }
    }

    public static final boolean prepareForContentRefresh(
            boolean isPictureInPictureMode,
            boolean isReady,
            @NotNull Runnable onPictureInPictureBlocked,
            @NotNull Runnable onActivityNotReady,
            @NotNull Runnable onFinished
    ) {
        // Picture-in-picture is checked first, and unlike the not-ready case it does not run
        // onFinished.
        if (isPictureInPictureMode) {
            onPictureInPictureBlocked.run();
            return false;
        }
        if (!isReady) {
            onActivityNotReady.run();
            onFinished.run();
            return false;
        }
        return true;
    }
}
