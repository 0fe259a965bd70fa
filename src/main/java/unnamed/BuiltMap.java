package unnamed;

/**
 * The values of BuiltMap that MusicUtils reads.
 */
public class BuiltMap {
    public int size;
}
