package unnamed;

/**
 * One row of folders.db's folders table (MusicUtils.loadFolderList): the row id and the folder
 * path.
 */
public final class FolderEntry {
    public long id;
    public String path;
}
