package unnamed;

/**
 * The SampleSink contract that SampleWriter calls: only those members.
 */
public interface SampleSink {
    void writeSampleMetadata(long p0, int p1, int p2, int p3, Object p4);
}
