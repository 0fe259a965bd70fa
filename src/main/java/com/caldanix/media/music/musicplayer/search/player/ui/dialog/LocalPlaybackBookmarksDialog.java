/*
 * Shows the bookmarks saved for the current song and acts on the chosen one. show reads the
 * current item from the client's snapshot, loads that song's bookmarks, and builds one time label
 * per bookmark. A tapped bookmark only stores its seek in a holder, and the dismiss listener runs
 * it through runStoredCallback after the list has closed. clearAllBookmarks clears the song's
 * bookmarks in the store and calls show again while the fragment is still added.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackBookmark;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackBookmarkStore;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackClient;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackItem;

import java.util.List;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;
import kotlin.Unit;
import unnamed.BookmarksDialogClickListener;
import unnamed.DataHolder2;
import unnamed.DialogCallback;
import unnamed.DurationFormat;

/**
 * The bookmarks of the song the local player is on. Tapping one seeks to it once the list has
 * closed, Add keeps the current position, and Clear all removes the song's bookmarks.
 */
public final class LocalPlaybackBookmarksDialog {

    private LocalPlaybackBookmarksDialog() {
    }

    public static void show(Fragment fragment, LocalPlaybackClient playbackClient) {
        Context context = fragment.getContext();
        // A fragment that is detached, or has no context, gets no dialog.
        if (context == null || !fragment.isAdded()) {
            return;
        }
        LocalPlaybackItem item = playbackClient.snapshot().getCurrentItem();
        // With no current song there is no song id to look up, so nothing is shown.
        if (item == null) {
            return;
        }
        long songId = item.getId();
        LocalPlaybackBookmarkStore bookmarkStore = new LocalPlaybackBookmarkStore(context, null, 2, null);
        List<LocalPlaybackBookmark> bookmarks = bookmarkStore.bookmarks(songId);
        CharSequence[] labels = new CharSequence[bookmarks.size()];
        for (int i = 0; i < labels.length; i++) {
            LocalPlaybackBookmark bookmark = bookmarks.get(i);
            // Milliseconds become whole seconds, for example 95,500 ms becomes 95 s. Integer
            // division drops the fraction.
            String time = DurationFormat.formatMediaDuration(fragment.requireActivity(), bookmark.getPositionMs() / 1000L);
            // Two spaces separate the time from the note, and a bookmark with an empty note shows
            // only its time.
            labels[i] = bookmark.getNote().isEmpty() ? time : time + "  " + bookmark.getNote();
        }
        // The seek waits in the holder until the list has closed.
        DataHolder2<Runnable> pendingSeek = new DataHolder2<>();
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(R.string.bookmarks_notes)
                .setPositiveButton(R.string.bookmarks_add, (dialog, which) -> bookmarkStore.add(songId,
                        playbackClient.snapshot().getPositionMs(), ""))
                .setNegativeButton(R.string.close, null)
                .setOnDismissListener(dialog -> runStoredCallback(pendingSeek));
        // An empty list shows a message instead, and has no items and no Clear all button.
        if (labels.length == 0) {
            builder.setMessage(R.string.bookmarks_empty);
        } else {
            builder.setItems(labels, (dialog, which) -> {
                long positionMs = bookmarks.get(which).getPositionMs();
                // Only the latest tap is kept. The seek waits until the dismiss listener runs it.
                pendingSeek.value = () -> playbackClient.seekTo(positionMs);
            });
            builder.setNeutralButton(R.string.bookmarks_clear_all,
                    new BookmarksDialogClickListener(fragment, playbackClient, bookmarkStore, songId, null));
        }
        builder.show();
    }

    /** Runs the action the dialog left in the holder, once. */
    public static Object runStoredCallback(DataHolder2 holder) {
        // The holder is cleared before the action runs, so a second call runs nothing.
        Runnable action = (Runnable) holder.value;
        holder.value = null;
        if (action != null) {
            action.run();
        }
        // Returns Unit so this method can serve as a Kotlin function value.
        return Unit.INSTANCE;
    }

    /** Clear all: the song's bookmarks go, and the dialog shows again, empty, while the screen stays. */
    public static void clearAllBookmarks(LocalPlaybackBookmarkStore bookmarkStore, long songId, DialogCallback dialogCallback,
            Fragment fragment, LocalPlaybackClient playbackClient, DialogInterface dialog, int which) {
        // The bookmarks are cleared first, so show reads an empty list from the store and shows
        // the empty message.
        bookmarkStore.clear(songId);
        if (fragment.isAdded()) {
            show(fragment, playbackClient);
        }
    }
}
