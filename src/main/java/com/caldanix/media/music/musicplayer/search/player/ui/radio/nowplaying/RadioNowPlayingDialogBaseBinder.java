/*
 * Runs the first binding pass over the dialog's views. The landscape layout is applied to the
 * card, hero, content, transport, action-card and queue-peek views, and then the content renderer
 * fills them from a UI state derived from the snapshot.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying;

import android.content.Context;
import android.view.View;

/**
 * Binds the base content of the radio now-playing dialog:
 * the landscape layout and the rendered content.
 */
public final class RadioNowPlayingDialogBaseBinder {

    public static final RadioNowPlayingDialogBaseBinder INSTANCE = new RadioNowPlayingDialogBaseBinder();

    private RadioNowPlayingDialogBaseBinder() {
    }

    public static void bind(
            Context context,
            RadioNowPlayingDialogViews views,
            RadioNowPlayingSnapshot snapshot,
            View.OnClickListener onPlayPauseClicked) {
        // Layout runs before rendering, so anything the renderer sets on these views is applied
        // after the layout pass rather than being overwritten by it.
        RadioNowPlayingDialogLayout.applyLandscapeLayout(
                context,
                views.cardView,
                views.heroView,
                views.contentView,
                views.stationNameView,
                views.songView,
                views.metaView,
                views.seekRow,
                views.transportRow,
                views.previousButton,
                views.playPauseButton,
                views.nextButton,
                views.effectCycleButton,
                views.equalizerButton,
                views.sleepButton,
                views.recordingRepeatButton,
                views.lyricsCard,
                views.favoriteCard,
                views.playlistCard,
                views.recordCard,
                views.shareCard,
                views.queuePeek);
        // The snapshot is turned into a UI state on every bind, so the renderer works only from
        // that derived state. The click listener is passed through unchanged.
        RadioNowPlayingDialogContentRenderer.bind(
                context,
                views,
                RadioNowPlayingDialogUiState.Companion.from(snapshot),
                onPlayPauseClicked);
    }
}
