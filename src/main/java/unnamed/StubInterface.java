package unnamed;

/**
 * The local side of a binder interface.
 */
public interface StubInterface {
}
