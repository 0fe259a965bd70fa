package unnamed;

import java.util.concurrent.ScheduledFuture;

/**
 * The posted tasks of library classes that the app takes from the served libraries instead: media3's analytics
 * collector release (kind 27), media3's audio-sink listener told of a released track (8; its only maker is
 * TaskRunnable4's audio-track release copy, which nothing builds) and Firestore's stream open (0) and delayed-task run (4). These decompiled copies read
 * the libraries' private members and no code of the program builds them, so they stay out of the build; they were
 * kinds of TaskDispatcher and keep their numbers.
 */
public final class TaskDispatcherLibraryCopies implements Runnable {
    public final int kind;
    public final Object target;

    public TaskDispatcherLibraryCopies(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 8:
                ((ResultDispatcher) this.target).deliver(-1, new CoroutineErrors(0));
                return;
            case 27:
                EventReporter reporter = (EventReporter) this.target;
                // The event is reported before the listener set is released, so listeners still
                // receive it.
                reporter.report(reporter.currentEventTime(), 1028, new SwitchConsumer(4));
                reporter.listenerSet.release();
                return;
            case 0:
                ManagedStream stream = (ManagedStream) ((ColorResource) this.target).stream;
                String simpleName = stream.getClass().getSimpleName();
                int i2 = System.identityHashCode(stream);
                StreamLog.log(1, simpleName, "(%x) Stream is open", i2);
                // Opening resets backoff. The health-check timer (10000 ms = 10 s) is scheduled
                // only if none exists yet.
                stream.state = StreamPhase.Open;
                stream.backoff.reset();
                if (stream.healthCheck == null) {
                    stream.healthCheck = stream.queue.schedule(TimerKind.HEALTH_CHECK_TIMEOUT, 10000L, new StreamStateRunnable(stream, 1));
                    return;
                }
                return;
            case 4:
                AudioProcessorChain audioProcessorChain = (AudioProcessorChain) this.target;
                ((TaskQueue) audioProcessorChain.queue).verifyIsCurrentThread();
                if ((ScheduledFuture) audioProcessorChain.pendingTask != null) {
                    audioProcessorChain.clearPendingTask();
                    ((Runnable) audioProcessorChain.action).run();
                    return;
                }
                return;
        }
    }
}
