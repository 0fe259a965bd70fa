package unnamed;

/**
 * Base of AbstractPlayerSource; keeps the mode it is built with.
 */
public abstract class BaseSource {
    public final int mode;

    protected BaseSource(int mode) {
        this.mode = mode;
    }
}
