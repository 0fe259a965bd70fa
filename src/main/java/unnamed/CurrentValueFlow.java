package unnamed;

/**
 * A flow with one current value that can be read, set and collected.
 */
public interface CurrentValueFlow {
    Object getValue();
}
