/*
 * Holds a single DelegateTarget reference that is fixed at construction.
 */
package unnamed;

public final class DelegateHolder {
    public final DelegateTarget delegate;

    public DelegateHolder(DelegateTarget delegate) {
        this.delegate = delegate;
    }
}
