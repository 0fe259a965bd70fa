package unnamed;

/**
 * The ItemParser contract that RadioStations calls: only those members.
 */
public interface ItemParser {
}
