/*
 * Defers a possible interstitial ad for when the user returns from the large player, tagged
 * "radio_large_player_return".
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying;

import android.os.Handler;

import androidx.annotation.NonNull;

import androidx.fragment.app.Fragment;
import unnamed.InterstitialAdManager;

public final class RadioLargePlayerReturnInterstitialScheduler {
    public static final RadioLargePlayerReturnInterstitialScheduler INSTANCE = new RadioLargePlayerReturnInterstitialScheduler();

    private RadioLargePlayerReturnInterstitialScheduler() {}

    public static void schedule(@NonNull Fragment fragment, @NonNull Handler handler) {
        // Posting moves the check to a later message on the handler's thread, and by that time the
        // fragment may have been detached.
        handler.post(() -> showReturnInterstitial(fragment));
    }

    public static void showReturnInterstitial(@NonNull Fragment fragment) {
        // requireActivity throws on a detached fragment, so the ad attempt is skipped instead.
        if (!fragment.isAdded()) {
            return;
        }
        InterstitialAdManager.INSTANCE.maybeShowNaturalInterstitial(
                fragment.requireActivity(),
                "radio_large_player_return");
    }
}
