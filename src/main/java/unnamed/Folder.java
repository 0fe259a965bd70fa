package unnamed;

import java.util.List;

/**
 * A folder of the local library: its path as id, its display name, how many child folders and
 * songs it holds directly, and the ids of those songs.
 */
public final class Folder {
    public final String id;
    public final String name;
    public final int folderCount;
    public final int songCount;
    public final List songIds;

    public Folder(String id, String name, int folderCount, int songCount, List songIds) {
        this.id = id;
        this.name = name;
        this.folderCount = folderCount;
        this.songCount = songCount;
        this.songIds = songIds;
    }
}
