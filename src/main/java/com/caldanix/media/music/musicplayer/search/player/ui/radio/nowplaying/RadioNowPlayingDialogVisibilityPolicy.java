/*
 * Null-safe checks for whether the now-playing dialog is on screen, optionally also requiring a
 * root view and the host's added flag.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying;

import android.view.View;

import unnamed.AppAlertDialog;

public final class RadioNowPlayingDialogVisibilityPolicy {
    public static final RadioNowPlayingDialogVisibilityPolicy INSTANCE = new RadioNowPlayingDialogVisibilityPolicy();

    private RadioNowPlayingDialogVisibilityPolicy() {
    }

    public static final boolean isShowing(AppAlertDialog dialog) {
        return dialog != null && dialog.isShowing();
    }

    /**
     * Each wider check builds on a narrower one with &&, so a null dialog returns false before
     * isShowing is called.
     */
    public static final boolean isShowingWithView(AppAlertDialog dialog, View view) {
        return isShowing(dialog) && view != null;
    }

    /**
     * Example: isAdded true, dialog showing and view null gives false; isAdded false gives false
     * without touching the dialog.
     */
    public static final boolean isAddedShowingWithView(boolean isAdded, AppAlertDialog dialog, View view) {
        return isAdded && isShowingWithView(dialog, view);
    }

    public static final boolean isAddedShowing(boolean isAdded, AppAlertDialog dialog) {
        return isAdded && isShowing(dialog);
    }
}
