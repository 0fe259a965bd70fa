package unnamed;

/**
 * A request to delete measurement registrations.
 */
public final class DeletionParams {
}
