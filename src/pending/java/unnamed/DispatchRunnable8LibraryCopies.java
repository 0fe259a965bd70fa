package unnamed;

import java.util.concurrent.CountDownLatch;

/**
 * The tasks of library classes that the app takes from the served libraries instead: Firestore's remote store
 * restarting its streams on a reachability change (task 16) and the data-transport uploader's high-priority
 * dispatch (17). These decompiled copies read the libraries' private members and no code of the program builds
 * them, so they stay out of the build; they were tasks of DispatchRunnable8 and keep their numbers.
 */
public final class DispatchRunnable8LibraryCopies implements Runnable {
    public final int taskId;
    public final Object target;
    public final Object payload;

    public DispatchRunnable8LibraryCopies(Object target, Object payload, int taskId) {
        this.taskId = taskId;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void run() {
        switch (taskId) {
            case 16: {
                RemoteStreamController secondary = (RemoteStreamController) target;
                ReachabilityStatus context = (ReachabilityStatus) payload;
                ConnectionStateTracker tracker = (ConnectionStateTracker) secondary.tracker;
                // 이미 같은 상태이거나 시작되지 않았으면 재시작하지 않습니다.
                if (context.equals(ReachabilityStatus.REACHABLE) && StateChecks.matches(tracker.onlineState, 2) || context.equals(ReachabilityStatus.UNREACHABLE) && StateChecks.matches(tracker.onlineState, 3) || !secondary.started) {
                    return;
                }
                Delays.log(1, "RemoteStore", "Restarting streams for network reachability change.");
                secondary.restartStreams();
                break;
            }
            case 17: {
                BatchCountDownLatch b = (BatchCountDownLatch) target;
                CountDownLatch latch = (CountDownLatch) payload;
                try {
                    JobQueue queue = ((JobQueue) b.sender.queueHolder).getQueue(DispatchPriority.HIGHEST);
                    ServiceLocator.getInstance().dispatcher.enqueue(queue, 1);
                } catch (Exception e) {
                    // 예외는 무시합니다.
                }
                // The latch is counted down even when the enqueue throws, so a thread waiting on
                // it is always released.
                latch.countDown();
                break;
            }
        }
    }
}
