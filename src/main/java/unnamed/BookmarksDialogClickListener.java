/*
 * Turns a dialog button click into a call to LocalPlaybackBookmarksDialog.clearAllBookmarks,
 * supplying the bookmark store, bookmark id, callback, fragment and playback client captured at
 * construction, together with the dialog and the pressed button index.
 */
package unnamed;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackBookmarkStore;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackClient;
import com.caldanix.media.music.musicplayer.search.player.ui.dialog.LocalPlaybackBookmarksDialog;

public final class BookmarksDialogClickListener implements DialogInterface.OnClickListener {
	public final LocalPlaybackBookmarkStore bookmarkStore;
	public final long bookmarkId;
	public final DialogCallback dialogCallback;

	public final Fragment fragment;
	public final LocalPlaybackClient playbackClient;

	public BookmarksDialogClickListener(Fragment fragment, LocalPlaybackClient playbackClient, LocalPlaybackBookmarkStore bookmarkStore, long bookmarkId, DialogCallback dialogCallback) {
		this.bookmarkStore = bookmarkStore;
		this.bookmarkId = bookmarkId;
		this.dialogCallback = dialogCallback;
		this.fragment = fragment;
		this.playbackClient = playbackClient;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Fragment fragment = this.fragment;
		LocalPlaybackClient playbackClient = this.playbackClient;
		// The argument order differs from the constructor's: store, id, callback, fragment,
		// client, then dialog and which; keep it in step with clearAllBookmarks if either changes.
		LocalPlaybackBookmarksDialog.clearAllBookmarks(this.bookmarkStore, bookmarkId, this.dialogCallback, fragment, playbackClient, dialog, which);
	}

}
