/*
 * Holds one mutable flag, openedFromSharedMini, which starts false. It has a getter, a setter, and
 * a clear method that resets it to false. Access is not synchronized.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.shared;

public final class RadioSharedMiniDialogState {
    private boolean openedFromSharedMini;

    public final void clearOpenedFromSharedMini() {
        this.openedFromSharedMini = false;
    }

    public final boolean getOpenedFromSharedMini() {
        return this.openedFromSharedMini;
    }

    public final void setOpenedFromSharedMini(boolean value) {
        this.openedFromSharedMini = value;
    }
}
