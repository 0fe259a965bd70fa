/*
 * Creates the Now Playing dialog through DialogBuilder and shows it with a custom view and window
 * styling.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import unnamed.AppAlertDialog;
import unnamed.DialogBuilder;
import unnamed.RadioStationUtils;

public final class RadioNowPlayingDialogShowCoordinator {

    public static final RadioNowPlayingDialogShowCoordinator INSTANCE = new RadioNowPlayingDialogShowCoordinator();

    private RadioNowPlayingDialogShowCoordinator() {}

    @NonNull
    public static final AppAlertDialog create(@NonNull Context context) {
        return new DialogBuilder(context).create();
    }

    public static final void show(
            @NonNull Context context,
            @NonNull AppAlertDialog dialog,
            @NonNull View view
    ) {
        // show() runs first. The content view is set afterwards, then RadioStationUtils styling is
        // applied, and finally RadioNowPlayingDialogWindow.apply runs, which therefore sees the
        // view already in place.
        dialog.show();
        dialog.setContentView(view);
        RadioStationUtils.applyDialogWindowStyle(dialog);
        RadioNowPlayingDialogWindow.apply(
                context,
                dialog,
                view
        );
    }
}
