package unnamed;

/**
 * Opens a radio playlist (or, with recently, the recently played list under id -1) in the genre
 * screen's library, through the screen's playlist opener (GenreSelectionHandler mode 1). sourceTab
 * and sourceOffset tell where the request came from; the playlist opens at its top.
 */
public final class RadioPlaylistOpenAction {
    public final RadioGenreFragment fragment;

    public RadioPlaylistOpenAction(RadioGenreFragment fragment) {
        this.fragment = fragment;
    }

    public final void open(long playlistId, String title, Boolean recently, String sourceTab, int sourceOffset) {
        new GenreSelectionHandler(fragment, 1).invoke(playlistId, title, recently);
    }
}
