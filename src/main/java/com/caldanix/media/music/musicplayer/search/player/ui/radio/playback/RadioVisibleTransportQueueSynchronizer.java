/*
 * Pushes the queue context of the fragment shown in the radio pager to the playback service. The
 * resolver combines that fragment with the service's current station id and index to produce a
 * play context and a selection. Both are then forwarded to RadioQueueContextSynchronizer with an
 * empty navigation filter.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.playback;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.queue.RadioQueueContextSelectionResolver;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.queue.RadioQueueContextSynchronizer;
import com.privelor.jukebox.RadioPlaybackService;

import androidx.fragment.app.Fragment;
import unnamed.RadioPlayContext;

public final class RadioVisibleTransportQueueSynchronizer {

    public static final RadioVisibleTransportQueueSynchronizer INSTANCE = new RadioVisibleTransportQueueSynchronizer();

    private RadioVisibleTransportQueueSynchronizer() {
    }

    public static final boolean sync(RadioPlaybackService playbackService, Fragment fragment, String logTag) {
        RadioVisibleTransportQueueResolver.Result resolved;
        // Short-circuiting keeps the resolver from running with a null service or fragment. A null
        // resolver result also ends the sync with false.
        if (playbackService == null || fragment == null || (resolved = RadioVisibleTransportQueueResolver.resolve(fragment, playbackService.getCurrentStationId(), playbackService.getCurrentIndex())) == null) {
            return false;
        }
        RadioPlayContext context = resolved.getContext();
        RadioQueueContextSelectionResolver.Result selection = resolved.getSelection();
        // The navigation filter id is always cleared when syncing from the visible page
        RadioQueueContextSynchronizer.sync(playbackService, context.stations, selection.getSelectedIndex(), context.sourceType, context.genreId, context.subGenreId, selection.getStationId(), context.navigationTargetType, context.navigationTargetKey, context.sapId, context.saiId, "", context.plateKey, logTag);
        // True means the selection had no requested station. The result does not reflect whether
        // the downstream sync skipped a null or empty station list.
        return !selection.getHasRequestedStation();
    }
}
