/*
 * Moves a StreamController between phases: kind 0 ends a backoff by resetting to Initial and
 * restarting, and any other kind promotes the stream to Healthy if it reports itself healthy.
 */
package unnamed;

public final class StreamStateRunnable implements Runnable {
    public final int kind;
    public final StreamController stream;

    public StreamStateRunnable(StreamController streamController, int i) {
        this.kind = i;
        this.stream = streamController;
    }

    @Override
    public final void run() {
        int i = this.kind;
        StreamController streamController = this.stream;
        switch (i) {
            case 0:
                StreamPhase streamState = streamController.state;
                // Checks the stream is still in Backoff before resetting it, and afterwards that
                // start actually started it.
                MutationFactory.checkState(streamState == StreamPhase.Backoff, "State should still be backoff but was %s", streamState);
                streamController.state = StreamPhase.Initial;
                streamController.start();
                MutationFactory.checkState(streamController.isStarted(), "Stream should have started", new Object[0]);
                return;
            default:
                // An unhealthy stream keeps its current state.
                if (streamController.isHealthy()) {
                    streamController.state = StreamPhase.Healthy;
                    return;
                }
                return;
        }
    }
}
