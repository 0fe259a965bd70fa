package unnamed;

/**
 * A resource that does its remaining setup, such as preparing a bitmap, off the main thread before use.
 */
public interface Initializable {
    void initialize();
}
