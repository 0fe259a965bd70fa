package unnamed;

/**
 * The playback speed that was saved, and whether it was applied to the player (so the session
 * and notification need refreshing).
 */
public final class SpeedState {
    public final float speed;
    public final boolean changed;

    public SpeedState(float speed, boolean changed) {
        this.speed = speed;
        this.changed = changed;
    }
}
