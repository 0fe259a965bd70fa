/*
 * Bundles the dialog and chrome surface action groups into one immutable holder. Both are
 * null-checked at construction, so neither getter can return null and callers can reach either
 * group without guards.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.playback;

import java.util.Objects;

public final class RadioPlaybackSurfaceActions {
    private final RadioPlaybackDialogSurfaceActions dialog;
    private final RadioPlaybackChromeSurfaceActions chrome;

    public RadioPlaybackSurfaceActions(
            RadioPlaybackDialogSurfaceActions dialog,
            RadioPlaybackChromeSurfaceActions chrome) {
        this.dialog = Objects.requireNonNull(dialog);
        this.chrome = Objects.requireNonNull(chrome);
    }

    public RadioPlaybackDialogSurfaceActions getDialog() {
        return dialog;
    }

    public RadioPlaybackChromeSurfaceActions getChrome() {
        return chrome;
    }
}
