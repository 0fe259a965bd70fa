/*
 * Runnable that performs one lifecycle step on an AppComponent, chosen by kind. The steps are
 * cancelling the idle timer, entering idle mode, releasing resources, moving to the SHUTDOWN
 * state, or starting termination.
 */
package unnamed;

public final class LifecycleTask implements Runnable {
    public final int kind;
    public final AppComponent owner;

    public LifecycleTask(final AppComponent owner, final int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Any kind outside 0 to 4 enters idle mode, and only when a helper exists.
        switch (this.kind) {
            default:
                if (this.owner.helper != null) {
                    this.owner.enterIdleMode();
                    return;
                }
                return;

            case 0:
                this.owner.cancelIdleTimer(true);
                return;

            case 1: {
                final AppComponent owner = this.owner;
                // Skipped once shutdown is set; otherwise the idle timer is cancelled with false
                // before idle mode is entered.
                if (!owner.shutdown.get()) {
                    if (owner.helper != null) {
                        owner.cancelIdleTimer(false);
                        owner.enterIdleMode();
                        return;
                    }
                }
                return;
            }

            case 2:
                this.owner.releaseResources();
                final AudioCapabilities audioCapabilities = this.owner.capabilities;
                if (audioCapabilities != null) {
                    audioCapabilities.getClass();
                }
                // After resources are released, an existing helper has its subchannel's target
                // refreshed.
                final ChannelHelperImpl helper = this.owner.helper;
                if (helper != null) {
                    ((AtomFormatter) helper.subchannelRef.target).refresh();
                }
                return;

            case 3: {
                final AppComponent owner2 = this.owner;
                owner2.channelLogger.log(2, "Entering SHUTDOWN state");
                owner2.stateManager.gotoState(ConnectivityState.SHUTDOWN);
                return;
            }

            case 4: {
                final AppComponent owner3 = this.owner;
                // The flag makes termination start at most once, however many times a kind-4 task
                // runs.
                if (!owner3.terminationStarted) {
                    owner3.terminationStarted = true;
                    owner3.maybeTerminate();
                    return;
                }
                return;
            }
        }
    }
}
