/*
 * Declares an empty final class with no fields or methods.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer;

public final class RadioMiniPlayerNavigationControllerContext {
}
