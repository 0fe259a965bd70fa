/*
 * Runs one action against a non-null view.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying;

import android.view.View;

import androidx.annotation.NonNull;

public interface RadioDialogViewAction {

    void run(@NonNull View view);
}
