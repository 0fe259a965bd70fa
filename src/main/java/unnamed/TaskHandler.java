package unnamed;

/**
 * The TaskHandler contract that StationPlaybackUtils calls: only those members.
 */
public interface TaskHandler {
}
