package unnamed;

/**
 * The WebTriggerRequest contract that MeasurementApi calls: only those members.
 */
public interface WebTriggerRequest {
}
