package unnamed;

/**
 * The host of an ExecutorBundle; the bundle's logger is named after this class.
 */
public interface ExecutorHost {
}
