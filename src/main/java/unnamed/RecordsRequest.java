package unnamed;

/**
 * The RecordsRequest contract that MeasurementApi calls: only those members.
 */
public interface RecordsRequest {
}
