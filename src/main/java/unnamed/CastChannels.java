package unnamed;

/**
 * The CastChannels contract that MessageDispatchTask calls: only those members.
 */
public interface CastChannels {
}
