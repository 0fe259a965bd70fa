package unnamed;

/**
 * The TrackSink contract that MultiRoleAdapter calls: only those members.
 */
public interface TrackSink {
}
