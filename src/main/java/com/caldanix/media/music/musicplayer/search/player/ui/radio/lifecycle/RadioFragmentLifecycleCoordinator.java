/*
 * Static bodies for the start, stop and destroy phases, each running its steps in a fixed order on
 * values the caller supplies. Start allows metadata listener attachment, registers the now-playing
 * request host and connects the player-state listener. Stop and destroy block attachment again and
 * undo those registrations. Destroy also detaches the pager and releases the service bindings.
 * Nothing is stored here, and the singleton INSTANCE has no fields.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.lifecycle;

import android.os.Handler;

import androidx.viewpager2.widget.ViewPager2;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.engagement.RadioEngagementPromoState;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.metadata.RadioMetadataListenerState;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.pager.RadioPagerTabState;
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.privelor.jukebox.RadioPlaybackService;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.PlayerStateListener;
import unnamed.AppHandlers;

/** {@code RadioFragment} lifecycle override bodies. */
public final class RadioFragmentLifecycleCoordinator {

    public static final RadioFragmentLifecycleCoordinator INSTANCE = new RadioFragmentLifecycleCoordinator();

    private RadioFragmentLifecycleCoordinator() {
    }

    public static final void afterStart(@NotNull String tag,
                                        @NotNull RadioMetadataListenerState metadataListenerState,
                                        @NotNull Runnable registerNowPlayingRequestHost,
                                        @Nullable RadioPlaybackService radioPlaybackService,
                                        @NotNull PlayerStateListener onChangePlayerStateListener,
                                        @NotNull Runnable syncPlaybackStateFromService,
                                        @NotNull Runnable refreshNowPlayingDialog,
                                        @NotNull Runnable scheduleNowPlayingEffects,
                                        @NotNull Handler handler,
                                        @NotNull Runnable consumeSharedNowPlayingDialogRequest) {
        AppLog.d(tag, "onStart");
        // Allowed before any later step runs. beforeStop and beforeDestroy block it again.
        metadataListenerState.allowAttach();
        registerNowPlayingRequestHost.run();
        // With no service, the listener is not set and no sync happens, but the dialog refresh and
        // effects below still run.
        if (radioPlaybackService != null) {
            radioPlaybackService.setOnChangePlayerStateListener(onChangePlayerStateListener);
            syncPlaybackStateFromService.run();
        }
        refreshNowPlayingDialog.run();
        scheduleNowPlayingEffects.run();
        // Posted rather than run directly, so the shared dialog request is handled on a later
        // handler pass after this start work.
        handler.post(consumeSharedNowPlayingDialogRequest);
    }

    public static final void beforeStop(@NotNull RadioMetadataListenerState metadataListenerState,
                                        @NotNull RadioEngagementPromoState engagementPromoState,
                                        @NotNull Runnable unregisterNowPlayingRequestHost,
                                        @NotNull Runnable detachMetadataListener) {
        // Blocked before the listener is detached at the end of this method.
        metadataListenerState.blockAttach();
        AppHandlers promoManager = engagementPromoState.getManager();
        // The promo manager may be null; remaining time is updated only when one exists.
        if (promoManager != null) {
            promoManager.updateRemainingTime();
        }
        unregisterNowPlayingRequestHost.run();
        detachMetadataListener.run();
    }

    public static final void afterStop(@Nullable RadioPlaybackService radioPlaybackService) {
        if (radioPlaybackService != null) {
            // Clears the listener set in afterStart. This is skipped when no service is present.
            radioPlaybackService.setOnChangePlayerStateListener(null);
        }
    }

    public static final void beforeDestroy(@NotNull RadioMetadataListenerState metadataListenerState,
                                           @Nullable ViewPager2 viewPager,
                                           @NotNull ViewPager2.OnPageChangeCallback pagerCallback,
                                           @NotNull RadioPagerTabState pagerTabState,
                                           @NotNull Runnable detachMetadataListener,
                                           @NotNull Runnable releasePlaybackBinding,
                                           @NotNull Runnable unbindLocalService,
                                           @NotNull Runnable cancelDialogEffects) {
        // The page callback is unregistered only when a pager exists, but the tab mediator is
        // always detached. The playback binding is released before the local service is unbound,
        // and dialog effects are cancelled last.
        metadataListenerState.blockAttach();
        if (viewPager != null) {
            viewPager.unregisterOnPageChangeCallback(pagerCallback);
        }
        pagerTabState.detachMediator();
        detachMetadataListener.run();
        releasePlaybackBinding.run();
        unbindLocalService.run();
        cancelDialogEffects.run();
    }

}
