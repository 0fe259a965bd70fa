package unnamed;

/**
 * The TrackSummary contract that PlayerStateSnapshot calls: only those members.
 */
public interface TrackSummary {
}
