/*
 * Holds the currently shown dialog and its root view as a mutable pair; set replaces both and
 * clear empties both.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying;

import android.view.View;

import unnamed.AppAlertDialog;

public final class RadioNowPlayingDialogLifecycleState {

    private AppAlertDialog dialog;
    private View view;

    public final void clear() {
        this.dialog = null;
        this.view = null;
    }

    public final AppAlertDialog getDialog() {
        return this.dialog;
    }

    public final View getView() {
        return this.view;
    }

    /**
     * Compares by identity, so only the exact instance last passed to set matches; after clear,
     * only null counts as current.
     */
    public final boolean isCurrent(AppAlertDialog candidate) {
        return this.dialog == candidate;
    }

    public final void set(AppAlertDialog dialog, View view) {
        this.dialog = dialog;
        this.view = view;
    }
}
