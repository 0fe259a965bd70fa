/*
 * Runs one of the controller's four Function0 callbacks, picked by kind, and discards its result.
 * Any kind other than 0, 1 or 2 calls onPrevious, so an unknown kind acts as previous.
 */
package unnamed;

/**
 * One transport callback of the radio media session: play (0), pause (1), next (2) or
 * previous (3).
 */
public final class SessionAction implements Runnable {
    public final MediaSessionController controller;
    public final int kind;

    public SessionAction(MediaSessionController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.controller.onPlay.invoke();
                return;
            case 1:
                this.controller.onPause.invoke();
                return;
            case 2:
                this.controller.onNext.invoke();
                return;
            default:
                this.controller.onPrevious.invoke();
        }
    }
}
