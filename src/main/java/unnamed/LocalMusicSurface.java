package unnamed;

/**
 * A local music screen that the library's toolbar and back handling can drive.
 */
public interface LocalMusicSurface {
    /**
     * Returns true when the screen used the back press itself.
     */
    boolean handleBackPress();

    void onTabSelected(int index);

    void onFilterSelected(ViewMode filter);

    void refreshContent();
}
