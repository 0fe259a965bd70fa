package unnamed;

/**
 * The moods the radio browse screen shows, as rendered last.
 */
public final class MoodSnapshot {
}
