package unnamed;

/**
 * The screen a local music browser sits in; it can close the browser or open another target.
 */
public interface LocalMusicHost {
    void closeLocalMusic();

    void openLocalMusic(BrowseTarget target, String title);
}
