package com.caldanix.media.music.musicplayer.search.player.ui.radio.playback;

/**
 * Which way a transport step in the now-playing dialog goes.
 */
public enum RadioDialogTransportDirection {
    NEXT,
    PREVIOUS
}
