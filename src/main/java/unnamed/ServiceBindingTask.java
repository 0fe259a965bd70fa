package unnamed;

/**
 * The base that ServiceBindingReporter extends: only the members they use.
 */
public abstract class ServiceBindingTask {
}
