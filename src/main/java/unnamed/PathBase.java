package unnamed;

/**
 * The values of PathBase that StationPlaybackUtils reads.
 */
public class PathBase {
    public Object segments;
}
