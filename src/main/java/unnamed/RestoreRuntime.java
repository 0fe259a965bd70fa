package unnamed;

/**
 * The runtime state of the radio service when its state was last restored.
 */
public final class RestoreRuntime {
}
