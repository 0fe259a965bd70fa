package unnamed;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * One folder page of the local library: the folder itself, the folders on the path to it, its
 * parent (null for the root), its child folders, the songs directly in it, and the ids of every
 * song in its subtree. getKeys lists the keys of the songs shown.
 */
public final class LibraryPage implements KeySetProvider {
    public final Folder rootItem;
    public final List nestedFolders;
    public final FolderId parentId;
    public final List folders;
    public final List songs;
    public final List songIds;

    public LibraryPage(Folder rootItem, List nestedFolders, FolderId parentId, List folders, List songs, List songIds) {
        this.rootItem = rootItem;
        this.nestedFolders = nestedFolders;
        this.parentId = parentId;
        this.folders = folders;
        this.songs = songs;
        this.songIds = songIds;
    }

    @Override
    public final Set getKeys() {
        LinkedHashSet keys = new LinkedHashSet();
        for (Song song : (List<Song>) songs) {
            keys.add(song.getKey());
        }
        return keys;
    }
}
