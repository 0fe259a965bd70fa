package unnamed;

/**
 * A process-wide shared instance, made once.
 */
public final class SharedInstance {
}
