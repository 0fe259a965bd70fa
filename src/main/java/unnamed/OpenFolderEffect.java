package unnamed;

/**
 * Opens a folder inside the local music screen; the screen shown before goes on its back stack.
 */
public final class OpenFolderEffect implements LocalMusicEffect {
    public final FolderId folder;

    public OpenFolderEffect(FolderId folder) {
        folder.getClass();
        this.folder = folder;
    }
}
