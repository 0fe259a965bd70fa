package com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying;

/** Provides the active Now Playing particle mode. */
public interface RadioNowPlayingDialogEffectModeProvider {
    /**
     * Nothing here limits the value to 1 or 2. RadioNowPlayingDialogEffectMode.from maps any other
     * value to SNOWFALL.
     */
    int get();
}
