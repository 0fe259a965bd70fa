package unnamed;

/**
 * The WebSourceRequest contract that MeasurementApi calls: only those members.
 */
public interface WebSourceRequest {
}
