package unnamed;

/**
 * Tells whether a generated message class of the measurement copy is supported and makes its
 * message info.
 */
public interface yu0 {
    boolean a(Class type);

    Object b_4(Class type);
}
