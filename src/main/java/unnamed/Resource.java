package unnamed;

/**
 * A loaded image resource with its size in bytes, returned to its pool or freed by recycle.
 */
public interface Resource {
    Class getResourceClass();

    Object get();

    int getSize();

    void recycle();
}
