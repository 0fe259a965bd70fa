/*
 * Requests a dismissal, with a flag to force it.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying;

public interface RadioDialogDismissRequestAction {

    void dismiss(boolean force);
}
