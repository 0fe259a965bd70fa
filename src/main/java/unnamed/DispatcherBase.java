package unnamed;

/**
 * The base of MainThreadDispatcher, which keeps its own handler, service and active flag.
 */
public abstract class DispatcherBase {
}
