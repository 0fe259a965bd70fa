/*
 * Sets the lyrics button's enabled flag and opacity from the artist and song text; a null button
 * is left untouched.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.metadata;

import android.widget.ImageButton;

public final class RadioLyricsButtonPresenter {
    public static final RadioLyricsButtonPresenter INSTANCE = new RadioLyricsButtonPresenter();

    private RadioLyricsButtonPresenter() {
    }

    public static final void apply(final ImageButton button, final String artist, final String song) {
        final boolean enabled = (artist != null && artist.length() != 0) || (song != null && song.length() != 0);
        if (button != null) {
            button.setEnabled(enabled);
        }
        if (button != null) {
            // Example: artist "" and song null give a disabled button at alpha 0.45; either value
            // being non-empty restores alpha 1.0.
            button.setAlpha(enabled ? 1.0F : 0.45F);
        }
    }
}
