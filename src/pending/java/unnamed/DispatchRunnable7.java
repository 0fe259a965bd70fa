/*
 * Runnable that applies a route change for one position: mode 0 calls select(position) and any
 * other mode calls unselect(position) on the owner's current MediaRoute.
 */
package unnamed;

public final class DispatchRunnable7 implements Runnable {
    public final int mode;
    public final OwnedSpan owner;
    public final int position;

    public DispatchRunnable7(OwnedSpan owner, int position, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void run() {
        final int mode = this.mode;
        final int position = this.position;
        final OwnedSpan owner = this.owner;
        switch (mode) {
            case 0: {
                // The route is looked up when the runnable runs, not when it is built, and a null
                // route makes the run do nothing.
                final MediaRoute mediaRoute2 = owner.owner.routeHolder.mediaRoute;
                if (mediaRoute2 != null) {
                    mediaRoute2.select(position);
                }
                return;
            }
            default: {
                final MediaRoute mediaRoute = owner.owner.routeHolder.mediaRoute;
                if (mediaRoute != null) {
                    mediaRoute.unselect(position);
                }
                return;
            }
        }
    }
}
