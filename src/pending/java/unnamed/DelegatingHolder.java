/*
 * Listener implementation that only stores the DelegateTarget it is given.
 */
package unnamed;

public final class DelegatingHolder implements Listener {
    public final DelegateTarget delegate;

    public DelegatingHolder(DelegateTarget delegate) {
        this.delegate = delegate;
    }
}
