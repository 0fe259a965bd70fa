package unnamed;

/**
 * An event delivered to each listener of a set.
 */
public interface Invoker {
    void invoke(Object listener);
}
