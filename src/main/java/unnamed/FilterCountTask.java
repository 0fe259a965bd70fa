/*
 * Callable that adds songs to a LocalPlaylistStore and returns a count as an Integer.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.Callable;

public final class FilterCountTask implements Callable {
    public final PlaylistRecord request;
    public final ArrayList items;
    public final int mode;

    public FilterCountTask(PlaylistRecord request, ArrayList items, int mode) {
        this.request = request;
        this.items = items;
        this.mode = mode;
    }

    public final Object call() {
        LocalPlaylistStore localPlaylistStore = LocalPlaylistStore.getInstance();
        // For any request type other than 4, all items are inserted in one call and their full
        // size is returned, e.g. 3 for 3 items. Type 4 adds each song through addFavorite and
        // counts only the calls that return true, so 2 successes out of 3 songs return 2.
        if (this.request.type != 4) {
            localPlaylistStore.insertPlaylistItems(this.request.id, this.items, this.mode);
            return Integer.valueOf(this.items.size());
        }
        Iterator it = this.items.iterator();
        int i = 0;
        while (it.hasNext()) {
            Song2 song = (Song2) it.next();
            if (localPlaylistStore.addFavorite(song)) {
                i++;
            }
        }
        return Integer.valueOf(i);
    }
}
