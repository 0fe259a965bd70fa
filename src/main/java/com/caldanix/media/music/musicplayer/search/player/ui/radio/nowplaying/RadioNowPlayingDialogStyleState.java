/*
 * Keeps the current dialog colours so other code, such as the recording repeat update in the
 * refresh coordinator, can read them between style passes.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying;

import android.graphics.Color;

import androidx.annotation.NonNull;

public final class RadioNowPlayingDialogStyleState {
    /**
     * Content and accent start white, and surface starts at 0 until the first update. Each update
     * replaces all three from one result.
     */
    private int contentColor = Color.WHITE;
    private int accentColor = Color.WHITE;
    private int surfaceColor;

    public final int getContentColor() {
        return contentColor;
    }

    public final int getAccentColor() {
        return accentColor;
    }

    public final int getSurfaceColor() {
        return surfaceColor;
    }

    public final void update(@NonNull RadioNowPlayingDialogStyleCoordinator.Result result) {
        this.surfaceColor = result.getSurfaceColor();
        this.contentColor = result.getContentColor();
        this.accentColor = result.getAccentColor();
    }
}
