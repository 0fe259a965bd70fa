/*
 * Performs Radio pause work in two static steps, each with a fixed internal order. beforeSuper
 * blocks metadata listener attachment, tears the listener down, hides the visualizer, lets the
 * engagement manager update its remaining time and marks the pause settled. afterSuper logs,
 * clears the reactive subscriptions and runs the caller's final pause action.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.lifecycle;

import com.caldanix.media.music.musicplayer.search.player.ui.fragments.RadioFragmentReactiveSubscriptions;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.engagement.RadioEngagementPromoState;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.metadata.RadioMetadataListenerState;
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;

import unnamed.AppHandlers;

/** Owner of the pause-order contract for Radio visuals, engagement, and subscriptions. */
public final class RadioPauseCoordinator {
    public static final RadioPauseCoordinator INSTANCE = new RadioPauseCoordinator();

    private RadioPauseCoordinator() {
    }

    /**
     * subscriptions and onPauseAction must be non-null; the subscriptions are cleared before the
     * final action runs.
     */
    public static final void afterSuper(String tag, RadioFragmentReactiveSubscriptions subscriptions, java.lang.Runnable onPauseAction) {
        AppLog.d(tag, "onPause");
        subscriptions.clear();
        onPauseAction.run();
    }

    /**
     * Attachment is blocked before the destroy callback runs, so the listener is torn down with
     * attach already disallowed. With no engagement manager the time update is skipped, but
     * markPauseSettled still runs last.
     */
    public static final void beforeSuper(RadioMetadataListenerState metadataListenerState, java.lang.Runnable onDestroyMetadataListener, java.lang.Runnable hideVisualizerForRadioLifecycle, RadioEngagementPromoState engagementPromoState, java.lang.Runnable markPauseSettled) {
        metadataListenerState.blockAttach();
        onDestroyMetadataListener.run();
        hideVisualizerForRadioLifecycle.run();
        AppHandlers manager = engagementPromoState.getManager();
        if (manager != null) {
            manager.updateRemainingTime();
        }
        markPauseSettled.run();
    }
}
