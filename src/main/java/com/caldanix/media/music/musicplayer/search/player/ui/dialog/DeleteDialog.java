package com.caldanix.media.music.musicplayer.search.player.ui.dialog;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.io.File;
import java.util.Collections;
import java.util.List;

import unnamed.DeleteDialogAction;
import unnamed.ErrorReportTask;
import unnamed.Song2;

/**
 * Asks whether to delete the songs of a list, then deletes them one after another off the main
 * thread: each from the media store and its file from storage. The dialog stays open while it
 * works, shows how far it got, and closes when the last song is done.
 */
public final class DeleteDialog extends DialogFragment {
    private static final String TAG = "DeleteDialog";

    /**
     * The songs (Song2) that the dialog deletes.
     */
    public interface ListSongsRef {
        List get();
    }

    public ListSongsRef songs;
    public List toDelete = Collections.emptyList();
    public Handler mainHandler;

    public static DeleteDialog newInstance(ListSongsRef songs) {
        DeleteDialog dialog = new DeleteDialog();
        dialog.songs = songs;
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A dialog restored without its list (its process was restarted) has nothing to delete.
        toDelete = songs != null ? songs.get() : Collections.emptyList();
        String name = toDelete.size() == 1 ? ((Song2) toDelete.get(0)).title : String.valueOf(toDelete.size());
        AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setMessage(getString(R.string.delete_file_confirmation_dialog, name))
                .setPositiveButton(R.string.delete_item, null)
                .setNegativeButton(R.string.cancel, null)
                .create();
        // The delete button starts the work instead of closing the dialog.
        dialog.setOnShowListener(shown -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(view -> startDelete(dialog)));
        return dialog;
    }

    private void startDelete(AlertDialog dialog) {
        Button positive = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        Button negative = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        positive.setEnabled(false);
        negative.setEnabled(false);
        setCancelable(false);
        List list = toDelete;
        ContentResolver resolver = requireContext().getApplicationContext().getContentResolver();
        mainHandler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            int deleted = 0;
            try {
                for (int position = 0; position < list.size(); position++) {
                    Song2 song = (Song2) list.get(position);
                    try {
                        resolver.delete(ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, song.audioId), null, null);
                        if (song.path != null) {
                            File file = new File(song.path);
                            if (file.exists() && !file.delete()) {
                                throw new IllegalStateException("Could not delete " + song.path);
                            }
                        }
                        deleted++;
                    } catch (Exception e) {
                        // One song that can't go (another app's file, a read-only card) leaves the rest.
                        mainHandler.post(new ErrorReportTask(e, 0));
                    }
                    mainHandler.post(new DeleteDialogAction(this, position, 0));
                }
            } catch (Exception e) {
                mainHandler.post(new ErrorReportTask(e, 1));
            }
            mainHandler.post(new DeleteDialogAction(this, deleted, 1));
        }, TAG).start();
    }

    /**
     * Shows how many of the songs are done once the song at position was handled.
     */
    public static void updateAfterDelete(DeleteDialog dialog, int position) {
        AlertDialog shown = (AlertDialog) dialog.getDialog();
        if (shown != null) {
            shown.setMessage((position + 1) + "/" + dialog.toDelete.size());
        }
    }

    /**
     * Closes the dialog when the work is done; count songs were deleted.
     */
    public static void finishAfterDelete(DeleteDialog dialog, int count) {
        Log.i(TAG, "Deleted " + count + " of " + dialog.toDelete.size() + " songs");
        if (dialog.getDialog() != null) {
            dialog.dismissAllowingStateLoss();
        }
    }

    /**
     * One song could not be deleted.
     */
    public static void handleDeleteError(Exception error) {
        Log.w(TAG, "A song could not be deleted", error);
    }

    /**
     * The delete run stopped before its end.
     */
    public static void handleDeleteFailure(Exception error) {
        Log.e(TAG, "Deleting the songs failed", error);
    }
}
