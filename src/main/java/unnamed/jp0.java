package unnamed;

/**
 * A one-argument function whose result the caller takes as it comes.
 */
public interface jp0 {
    Object e(Object obj);
}
