package unnamed;

/**
 * The RegistrationDeletion contract that MeasurementApi calls: only those members.
 */
public interface RegistrationDeletion {
}
