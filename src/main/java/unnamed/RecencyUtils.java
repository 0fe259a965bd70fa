package unnamed;

/**
 * Whether a wall-clock time lies within a window before now; an unset time (0 or less) never does.
 */
public final class RecencyUtils {
    public static boolean isRecent(long time, long now, long windowMs) {
        return time > 0L && now - time <= windowMs;
    }
}
