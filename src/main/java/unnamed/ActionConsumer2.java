/*
 * Dispatches on id to one of two callbacks, reading the three constructor arguments as different
 * types in each branch. With id 0 the accepted value is a list of files, and each file becomes an
 * item in the artwork chooser adapter. Any other id takes a count of tracks added to a playlist,
 * logs an analytics event, shows a plural toast and then runs an optional callback. Callers must
 * pass arguments whose types and order match the chosen branch, or the casts fail.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import com.caldanix.media.music.musicplayer.search.player.ui.adapters.ArtworkChooserAdapter;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.io.File;
import java.util.List;

public final class ActionConsumer2 implements Consumer2 {
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    /**
     * Chooses the branch in accept: 0 selects the artwork branch, and every other value selects
     * the playlist branch.
     */
    public final int id;

    public ActionConsumer2(Object first, Object second, Object third,
            int i) {
        this.id = i;
        this.arg0 = first;
        this.arg1 = second;
        this.arg2 = third;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.id;
        Object third = this.arg2;
        Object second = this.arg1;
        Object first = this.arg0;
        if (i == 0) {
            CustomArtworkRecord userArtwork = (CustomArtworkRecord) first;
            final ArtworkChooserAdapter artworkChooserAdapter = (ArtworkChooserAdapter) second;
            final ArtworkRequest artworkRequest = (ArtworkRequest) third;
            final List<File> list = (List<File>) obj;
            // A null list adds nothing. A null current artwork lets every file through.
            if (list != null) {
                for (File file : list) {
                    // Skip the file that is already the current artwork.
                    if (userArtwork == null || !file.getPath().equals(userArtwork.path)) {
                        // Only the file whose path equals the current custom artwork path is left
                        // out, so the existing choice is not listed twice.
                        artworkChooserAdapter.addItem(new ArtworkChooserAdapter.Item(2, artworkRequest, file, false, false));
                    }
                }
            }
        } else {
            PlaylistRecord playlistRecord = (PlaylistRecord) first;
            Context context = (Context) second;
            Runnable runnable = (Runnable) third;
            Integer count = (Integer) obj;
            // A count of zero or less does nothing: no analytics, no toast and no callback.
            if (count.intValue() > 0) {
                // Records of type 4 are logged as a favorite add, and all other types as a
                // playlist add.
                if (playlistRecord.type == 4) {
                    BehaviorAnalytics.logFavoriteAdd();
                } else {
                    BehaviorAnalytics.logPlaylistAdd();
                }
                // The count picks the plural form and also fills the format argument, so 3 uses
                // the plural string with 3 inserted.
                Toast.makeText(context, context.getResources().getQuantityString(R.plurals.NNNtrackstoplaylist, count.intValue(), new Object[]{count}), Toast.LENGTH_SHORT).show();
                if (runnable != null) {
                    runnable.run();
                }
            }
        }
    }
}
