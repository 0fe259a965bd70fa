/*
 * Defers one call. run() reads owner.r and owner.q, casts them to x22 and kj3, and passes them
 * with the stored callback and timeUs to c. owner's fields are read when run() executes, not at
 * construction.
 */
package unnamed;

public final class ForwardRunnable implements zo6 {

    public final ch6 owner;

    public final y22 callback;

    public final long timeUs;

    public ForwardRunnable(ch6 owner, y22 callback, long timeUs) {
        this.owner = owner;
        this.callback = callback;
        this.timeUs = timeUs;
    }

    @Override
    public final void run() {
        x22 resource = (x22) owner.r;
        kj3 holder = (kj3) owner.q;
        y22 callback = this.callback;
        long timeUs = this.timeUs;
        resource.c(holder, callback, timeUs);
    }
}
