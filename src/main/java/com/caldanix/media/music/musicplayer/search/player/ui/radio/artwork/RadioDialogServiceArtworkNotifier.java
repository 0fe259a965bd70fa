/*
 * Callback that passes a station id and its artwork URL on.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.artwork;

public interface RadioDialogServiceArtworkNotifier {
    void notify(String str, String str2);
}
