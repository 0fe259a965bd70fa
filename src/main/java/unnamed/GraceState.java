package unnamed;

/**
 * State of the grace period before an empty source is shown as empty.
 */
public interface GraceState {
}
