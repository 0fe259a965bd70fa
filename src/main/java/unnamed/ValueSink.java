package unnamed;

/**
 * The ValueSink contract that RadioStations and StationRanker call: only those members.
 */
public interface ValueSink {
}
