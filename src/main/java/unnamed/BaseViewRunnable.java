/*
 * Runs with the loaded playlists and builds a themed popup menu anchored at the view. Item 0 is
 * the create entry, and items 1 onward are the playlists in list order. A click first loads the
 * songs from songsTask, then either opens the create-playlist dialog or adds the songs to the
 * picked playlist in the background.
 */
package unnamed;

import android.content.Context;
import android.view.Menu;
import android.view.View;
import androidx.appcompat.widget.PopupMenu;

import com.caldanix.media.music.musicplayer.search.player.ui.dialog.PopupMenuCreator;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Takes the loaded playlists and shows them in a popup at the view: "New playlist" first, then
 * each playlist. The songs to add come from the task when one is picked.
 */
public final class BaseViewRunnable implements Consumer2 {
    public final View anchor;
    public final Context context;
    public final Callable songsTask;
    public final TaskCallback callback;

    public BaseViewRunnable(View anchor, Context context, Callable songsTask, TaskCallback callback) {
        this.anchor = anchor;
        this.context = context;
        this.songsTask = songsTask;
        this.callback = callback;
    }

    @Override
    public void accept(Object value) {
        List playlists = (List) value;
        PopupMenu popupMenu = PopupMenuCreator.newInstance(this.anchor);
        Menu menu = popupMenu.getMenu();
        menu.add(0, 0, 0, this.context.getString(R.string.local_music_create_playlist));
        for (int i = 0; i < playlists.size(); i++) {
            // Ids are shifted by one so that id 0 stays free for the create entry; the third
            // playlist (index 2) gets id 3, which the click handler maps back with id - 1.
            menu.add(0, i + 1, i + 1, ((PlaylistRecord) playlists.get(i)).name);
        }
        PopupMenuCreator.applyTheme(popupMenu, this.context);
        popupMenu.setOnMenuItemClickListener(item -> {
            List songs;
            try {
                // The songs are loaded only when an item is clicked. If loading fails, the error
                // is logged, nothing is added, and the click is still reported as handled.
                songs = (List) this.songsTask.call();
            } catch (Exception e) {
                AudioUtil.logError("MenuUtils", "Failed to load the songs for the playlist", e);
                return true;
            }
            int id = item.getItemId();
            if (id == 0) {
                PlaylistSyncUtils.showCreatePlaylistDialog(this.context, songs, null);
            } else {
                PlaylistSyncUtils.addTracksToPlaylistAsync(this.context, (PlaylistRecord) playlists.get(id - 1), songs, null);
            }
            return true;
        });
        PopupMenuCreator.showThemed(popupMenu, this.anchor);
    }
}
