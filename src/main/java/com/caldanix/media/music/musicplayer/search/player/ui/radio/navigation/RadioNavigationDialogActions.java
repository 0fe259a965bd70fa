/*
 * Holds two dialog callbacks: one that dismisses the current radio dialog and one that refreshes
 * it when visible.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.navigation;

public final class RadioNavigationDialogActions {
    private final Runnable dismissCurrentRadioDialog;
    private final Runnable refreshRadioDialogIfVisible;

    public RadioNavigationDialogActions(Runnable dismissCurrentRadioDialog, Runnable refreshRadioDialogIfVisible) {
        this.dismissCurrentRadioDialog = dismissCurrentRadioDialog;
        this.refreshRadioDialogIfVisible = refreshRadioDialogIfVisible;
    }

    public final Runnable getDismissCurrentRadioDialog() {
        return this.dismissCurrentRadioDialog;
    }

    public final Runnable getRefreshRadioDialogIfVisible() {
        return this.refreshRadioDialogIfVisible;
    }
}
