package unnamed;

/**
 * The view LyricsPresenter binds: it hides the lyrics it shows when the playing song changes.
 */
public interface LyricsView {
    void hideLyrics();
}
