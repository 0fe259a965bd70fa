package unnamed;

/**
 * What a MultiRoleAdapter holds as its delegate when a SpeedUpdateRunnable runs on it: the
 * playback controller whose speed it updates.
 */
public final class ControllerHolder {
    public PlaybackController controller;
}
