package unnamed;

/**
 * The values of StreamDurationSource that SongStatsHolder reads.
 */
public class StreamDurationSource {
    public long duration;
}
