package unnamed;

/**
 * Something that can be warmed up ahead of use.
 */
public interface WarmUpHandler {
    void warmUp();
}
