package unnamed;

/**
 * The PositionTarget contract that StationPlaybackUtils calls: only those members.
 */
public interface PositionTarget {
}
