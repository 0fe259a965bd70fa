/*
 * Runnable that performs one command on an AudioOutputController, chosen by action at
 * construction.
 */
package unnamed;

public final class PlayerCommandRunnable implements Runnable {
    public final int action;
    public final AudioOutputController target;

    public PlayerCommandRunnable(AudioOutputController target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Action 0 plays, 1 pauses, 2 reconfigures the controller, 3 flushes, and any other value
        // resets the sink.
        switch (this.action) {
            case 0:
                this.target.sink.play();
                return;
            case 1:
                this.target.sink.pause();
                return;
            case 2:
                this.target.reconfigure();
                return;
            case 3:
                this.target.sink.flush();
                return;
            default:
                this.target.sink.reset();
                return;
        }
    }
}
