package unnamed;

/**
 * The PlaybackSpeedSettings contract that PlayerStateSnapshot calls: only those members.
 */
public interface PlaybackSpeedSettings {
}
