/*
 * Holds one StationRanker and one CodecHelper, each built with 6 once at class initialization.
 */
package unnamed;

public final class SharedInstances2 {
    public static final StationRanker primaryInstance = new StationRanker(6);
    public static final CodecHelper secondaryInstance = new CodecHelper(6);
}
