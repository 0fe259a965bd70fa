package unnamed;

/**
 * A step of the podcast player's overflow menu bound to the player fragment (DispatchingClickListener
 * 13 makes kinds 1 and 2 and hands them to OverflowActionHandler); like the menu's other helpers
 * (OverflowMenuCallback, OverflowMenuAction) its body is missing.
 */
public final class ProgressUpdater {
    public final PodcastPlayerFragment fragment;
    public final int kind;

    public ProgressUpdater(PodcastPlayerFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }
}
