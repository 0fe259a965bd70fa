package unnamed;

/**
 * The state of the player's toggles: whether shuffle is off, the icons, the repeat mode, and
 * whether the like button and the queue show.
 */
public final class ToggleSnapshot {
    public final boolean shuffleOff;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int mode;
    public final boolean likeButtonVisible;
    public final boolean queueEnabled;

    public ToggleSnapshot(boolean shuffleOff, Object first, Object second, Object third, int mode, boolean likeButtonVisible, boolean queueEnabled) {
        this.shuffleOff = shuffleOff;
        this.first = first;
        this.second = second;
        this.third = third;
        this.mode = mode;
        this.likeButtonVisible = likeButtonVisible;
        this.queueEnabled = queueEnabled;
    }
}
