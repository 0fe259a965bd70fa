/*
 * Holds the four callbacks used when now-playing metadata changes: a string logger, a
 * RadioNullableStringAction handler, and refreshers for the current song and the dialog. The two
 * refresh runnables are also reused by the station selection path in
 * RadioPlaybackUiCallbackFragmentController, so changing them affects both flows.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.playback;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.metadata.RadioNullableStringAction;

import java.util.Objects;

public final class RadioPlaybackUiMetadataActions {
    private final RadioStringAction logRadioMeta;
    private final RadioNullableStringAction onMetadataChanged;
    private final Runnable refreshCurrentSong;
    private final Runnable refreshDialog;

    public RadioPlaybackUiMetadataActions(
            RadioStringAction logRadioMeta,
            RadioNullableStringAction onMetadataChanged,
            Runnable refreshCurrentSong,
            Runnable refreshDialog) {
        // Checked eagerly, so a missing callback fails at construction.
        this.logRadioMeta = Objects.requireNonNull(logRadioMeta);
        this.onMetadataChanged = Objects.requireNonNull(onMetadataChanged);
        this.refreshCurrentSong = Objects.requireNonNull(refreshCurrentSong);
        this.refreshDialog = Objects.requireNonNull(refreshDialog);
    }

    public RadioStringAction getLogRadioMeta() {
        return logRadioMeta;
    }

    public RadioNullableStringAction getOnMetadataChanged() {
        return onMetadataChanged;
    }

    public Runnable getRefreshCurrentSong() {
        return refreshCurrentSong;
    }

    public Runnable getRefreshDialog() {
        return refreshDialog;
    }
}
