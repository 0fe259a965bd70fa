package com.caldanix.media.music.musicplayer.search.player.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;

import unnamed.Song2;

/**
 * The share dialog of a song.
 */
public final class ShareDialog {

    /**
     * Closes the dialog and opens the share sheet with the song.
     */
    public static void onDialogClick(Context context, Song2 song, DialogInterface dialog, int which) {
        dialog.dismiss();
        song.share(context);
    }
}
