package unnamed;

/**
 * The MeasurementComponent contract that ActionTask calls: only those members.
 */
public interface MeasurementComponent {
}
