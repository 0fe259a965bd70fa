/*
 * Provides an untyped value on request through a single getValue method.
 */
package unnamed;

public interface ValueSupplier {
    Object getValue();
}
