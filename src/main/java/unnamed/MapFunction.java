package unnamed;

/**
 * A function from one value to another.
 */
public interface MapFunction {
    Object apply(Object input);
}
