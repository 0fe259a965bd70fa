/*
 * Turns a mini-player skip press into one transport decision and then carries it out. executeSkip
 * first picks an action, a long value and an int code from its boolean flags and whether a service
 * is present. It may then set a boolean state, and finally dispatches on the action's ordinal to
 * either the supplied long action or the radio playback service.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioBooleanStateSetter;
import com.privelor.jukebox.RadioPlaybackService;

import unnamed.Assertions;
import unnamed.TransportAction;
import unnamed.TransportDecision;

public final class RadioMiniTransportActionExecutor {

    public static final RadioMiniTransportActionExecutor INSTANCE = new RadioMiniTransportActionExecutor();

    private RadioMiniTransportActionExecutor() {}

    /**
     * The checks run in a fixed order. Disabled beats everything, a shared podcast beats a missing
     * service, and startQueueHead beats next/previous. Example: enabled, not a shared podcast,
     * service present, startQueueHead false and forward true gives PLAY_NEXT with value 0.
     */
    public static final void executeSkip(boolean enabled, boolean forward, boolean sharedPodcast, RadioPlaybackService radioPlaybackService, boolean startQueueHead, RadioBooleanStateSetter radioBooleanStateSetter, RadioLongAction radioLongAction) {
        boolean hasService = radioPlaybackService != null;
        TransportAction none = TransportAction.NONE;
        TransportDecision decision;
        if (!enabled) {
            decision = new TransportDecision(none, 0L, 6);
        } else if (sharedPodcast) {
            // Shared podcasts seek by ten seconds instead of switching stations.
            long seekOffset = forward ? 10000L : -10000L;
            decision = new TransportDecision(TransportAction.SEEK_SHARED_PODCAST, seekOffset, 4);
        } else if (!hasService) {
            decision = new TransportDecision(none, 0L, 6);
        } else if (startQueueHead) {
            decision = new TransportDecision(TransportAction.START_QUEUE_HEAD, 0L, 2);
        } else {
            decision = new TransportDecision(forward ? TransportAction.PLAY_NEXT : TransportAction.PLAY_PREVIOUS, 0L, 2);
        }
        // The setter only ever receives true, and it runs before the dispatch, even when the
        // chosen action ends up doing nothing.
        if (decision.updateState) {
            radioBooleanStateSetter.set(true);
        }
        int ordinal = decision.action.ordinal();
        if (ordinal == 0) {
            return;
        }
        // Ordinal 1 is the only branch that reads decision.value. Ordinals 2 to 4 call the service
        // and return without effect when it is null.
        if (ordinal == 1) {
            radioLongAction.run(decision.value);
            return;
        }
        if (ordinal == 2) {
            if (radioPlaybackService != null) {
                radioPlaybackService.forceStartCurrentStation();
                return;
            }
            return;
        }
        if (ordinal == 3) {
            if (radioPlaybackService != null) {
                radioPlaybackService.playPrevious();
                return;
            }
            return;
        }
        if (ordinal == 4) {
            if (radioPlaybackService != null) {
                radioPlaybackService.playNext();
            }
            return;
        }
        // Any ordinal other than 0 to 4 ends here.
        Assertions.unreachable();
    }

}
