/*
 * Undoes what a radio view bound when that view is destroyed: it logs the teardown with the
 * ViewPager2's identity, stops metadata attachment and polling, clears the pager, detaches and
 * unbinds the playback service, drops pending UI work, cancels library tab rebinding, then
 * releases the promo state and clears the root view states. The pager, promo and root-view helpers
 * called here are the counterparts of the ones RadioCreateViewCoordinator calls when the view is
 * built.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.lifecycle;

import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.engagement.RadioEngagementPromoState;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.engagement.RadioEngagementPromoViewSetup;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.metadata.RadioMetadataListenerState;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer.RadioMiniPlayerViewState;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.pager.RadioLibraryTabRebindScheduler;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.pager.RadioPagerHostState;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.pager.RadioPagerSetupBinder;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.pager.RadioPagerTabState;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.theme.RadioAppBarState;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.theme.RadioFixedShortcutState;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.theme.RadioRootViewStateBinder;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.theme.RadioThemeStudioState;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.theme.RadioThemeSurfaceState;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.toolbar.RadioToolbarActionState;
import com.privelor.jukebox.RadioPlaybackService;

import unnamed.Logger2;

public final class RadioDestroyViewCoordinator {
    @NonNull
    public static final RadioDestroyViewCoordinator INSTANCE = new RadioDestroyViewCoordinator();

    private RadioDestroyViewCoordinator() {
    }

    /**
     * vp and activeService may be null; every other argument is used without a null check.
     */
    public static final void cleanupBeforeSuper(
            String tag,
            String logSuffix,
            String fragmentInstanceId,
            @Nullable ViewPager2 vp,
            RadioMetadataListenerState metadataListenerState,
            RadioPagerHostState pagerHostState,
            RadioPagerTabState pagerTabState,
            ViewPager2.OnPageChangeCallback pagerCallbackAdapter,
            Runnable stopMetadataPolling,
            RadioPlaybackService activeService,
            Runnable unbindPlaybackService,
            Handler uiHandler,
            RadioLibraryTabRebindScheduler libraryTabRebindScheduler,
            RadioEngagementPromoState engagementPromoState,
            RadioAppBarState appBarState,
            RadioToolbarActionState toolbarActionState,
            RadioFixedShortcutState fixedShortcutState,
            RadioMiniPlayerViewState miniPlayerViewState,
            RadioThemeSurfaceState themeSurfaceState,
            RadioThemeStudioState themeStudioState) {
        // Logs "null" when no ViewPager2 is given, otherwise its identity hash in hex, the same
        // form the create log uses for the view.
        String viewPagerId = vp == null ? "null" : Integer.toHexString(System.identityHashCode(vp));
        Logger2.logJoined("RADIO_HOST_LIFECYCLE event=onDestroyView fragment=", fragmentInstanceId, " viewPager=", viewPagerId, logSuffix);

        // Attachment is blocked first, before the steps below tear down the pager and metadata
        // polling.
        metadataListenerState.blockAttach();
        RadioPagerSetupBinder.clear(
                vp,
                pagerHostState,
                pagerTabState,
                pagerCallbackAdapter);
        stopMetadataPolling.run();
        // The state listener is set to null only when a service is present, and before the unbind
        // on the next line.
        if (activeService != null) {
            activeService.setOnChangePlayerStateListener(null);
        }
        unbindPlaybackService.run();
        // Passing null removes every pending callback and message on this handler, so no posted UI
        // work runs after the views are released.
        uiHandler.removeCallbacksAndMessages(null);
        libraryTabRebindScheduler.cancel();
        // Promo state is released before the root view states are cleared in the final step.
        RadioEngagementPromoViewSetup.releaseState(engagementPromoState);
        RadioRootViewStateBinder.clear(
                appBarState,
                toolbarActionState,
                fixedShortcutState,
                miniPlayerViewState,
                themeSurfaceState,
                themeStudioState);
    }
}
