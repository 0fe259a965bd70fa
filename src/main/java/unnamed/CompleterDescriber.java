/*
 * Supplies the pending-state text of a future from a completer held through a weak reference. It
 * reports the handle's tag while the handle is reachable, and otherwise a notice that the future
 * will fail soon.
 */
package unnamed;

public final class CompleterDescriber extends PendingFuture {
    public final WeakFutureWrapper completer;

    public CompleterDescriber(WeakFutureWrapper completer) {
        this.completer = completer;
    }

    @Override
    public final String describePending() {
        FutureCompleterHandle handle = (FutureCompleterHandle) this.completer.ownerRef.get();
        return (handle == null) ? "Completer object has been garbage collected, future will fail soon" :
               "tag=[" + handle.tag + "]";
    }
}
