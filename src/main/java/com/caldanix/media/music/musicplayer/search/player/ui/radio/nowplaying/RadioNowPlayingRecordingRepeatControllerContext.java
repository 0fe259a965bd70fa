/*
 * Empty type passed to the repeat controller's constructor, which stores nothing.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying;

public final class RadioNowPlayingRecordingRepeatControllerContext {
}
