/*
 * Implements several popup menu handlers in one listener. kind selects the behaviour, and first,
 * second and third are cast to the types that kind expects. Kind 0 adds lazily supplied songs to a
 * new or chosen playlist. Kind 1 handles the "add to" menu for one song. Kind 2 delegates to the
 * player fragment's overflow handler, and every other kind handles selection of a library item.
 * The three objects must be passed in the order and with the types that kind casts to, or the
 * click fails with a ClassCastException. The return value tells the menu whether the click was
 * consumed.
 */
package unnamed;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.caldanix.media.music.musicplayer.search.player.MusicPlayerApplication;
import com.caldanix.media.music.musicplayer.search.player.playback.LegacyPlaybackModelMapper;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackClient;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackClients;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackQueuePlacement;
import com.caldanix.media.music.musicplayer.search.player.ui.fragments.PlayerFragment;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class MenuItemClickHandler implements MenuItemClickListener {
   public final int kind;
   public final Object first;
   public final Object second;
   public final Object third;

   public MenuItemClickHandler(Object first, Object second, Object third, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
   }

   @Override
   public final boolean onMenuItemClick(MenuItem item) {
      // Handled starts as true; only explicit unmatched branches set it false.
      boolean handled = true;
      PlaylistRecord playlist = null;
      switch (this.kind) {
         case 0: {
            Context context = (Context) this.first;
            Callable callable = (Callable) this.second;
            Runnable onDone = (Runnable) this.third;
            MediaActions.logMenuItemClick(context, item, "playlist_selection_popup");
            List songs;
            // The song list is resolved at click time. If the supplier throws, the error is logged
            // and the click is reported unhandled.
            try {
               songs = (List) callable.call();
            } catch (Exception e) {
               AudioUtil.logError("MenuUtils", "Failed to resolve menu songs", e);
               songs = null;
            }

            if (songs != null) {
               // Item id 2 opens the create-playlist dialog with the resolved songs.
               if (item.getItemId() == 2) {
                  PlaylistSyncUtils.showCreatePlaylistDialog(context, songs, onDone);
                  return handled;
               }

               // Item id 1 carries the target playlist as a serializable "playlist" intent extra.
               // If the intent or extra is missing, nothing is added but the click still counts as
               // handled.
               if (item.getItemId() == 1) {
                  if (item.getIntent() != null) {
                     playlist = (PlaylistRecord) item.getIntent().getSerializableExtra("playlist");
                  }

                  if (playlist != null) {
                     PlaylistSyncUtils.addTracksToPlaylistAsync(context, playlist, songs, onDone);
                  }

                  return handled;
               }
            }

            // Reached when songs could not be resolved or the id is neither 1 nor 2.
            return false;
         }
         case 1: {
            Context context = (Context) this.first;
            View view = (View) this.second;
            Song2 song = (Song2) this.third;
            MediaActions.logMenuItemClick(context, item, "song_popup_add_to");
            // This item id runs a background action for the song through SongCallback and the
            // anchor view.
            if (item.getItemId() == 5308418) {
               MediaActions.runInBackground(view, context, new SongCallback(0, song), null);
            } else if (item.getItemId() == R.id.addToQueue) {
               List songs = Collections.singletonList(song);
               LocalPlaybackClient client = LocalPlaybackClients.getActive();
               // Enqueueing and the toast happen only when the active local client is available,
               // yet the click is reported handled either way.
               if (client.isAvailable()) {
                  client.enqueue(LegacyPlaybackModelMapper.fromSongs(songs), LocalPlaybackQueuePlacement.LAST);
                  // The song list always holds one song, so the plural string is formatted with a
                  // count of 1.
                  RadioStreamUtils.makeStyledToast(context,
                        MusicPlayerApplication.getInstance().getResources()
                              .getQuantityString(R.plurals.NNNtrackstoqueue, songs.size(),
                                    Integer.valueOf(songs.size())), 0).show();
               }
            } else {
               handled = false;
            }

            return handled;
         }
         case 2:
            // The fragment's handler decides both the action and the returned result.
            return PlayerFragment.dispatchPlayerOverflowMenuItemClick((PlayerFragment) this.first, (Menu) this.second, (View) this.third, item);
         default: {
            LibraryAdapter adapter = (LibraryAdapter) this.first;
            LibraryItem libraryItem = (LibraryItem) this.second;
            View view = (View) this.third;
            // Item id 1 passes the library item's id to the owner's selection callback; any other
            // id is left unhandled.
            if (item.getItemId() == 1) {
               ClickHandler clickHandler = adapter.clickHandler;
               String id = libraryItem.id;
               clickHandler.owner.onItemSelected.invoke(id);
            } else {
               handled = false;
            }

            return handled;
         }
      }
   }
}
