/*
 * Handles dismissal of an alert dialog, given an optional action view that may be null.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.AppAlertDialog;

public interface RadioDialogDismissHandler {

    void onDismiss(@NonNull AppAlertDialog dialog, @Nullable View actionView);
}
