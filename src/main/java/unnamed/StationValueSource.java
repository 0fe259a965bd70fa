package unnamed;

/**
 * The StationValueSource contract that StationRanker calls: only those members.
 */
public interface StationValueSource {
}
