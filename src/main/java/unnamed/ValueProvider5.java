/*
 * A single-method source of a value, returned as an untyped Object.
 */
package unnamed;

public interface ValueProvider5 {

    Object provide();
}
