package unnamed;

import androidx.media3.common.VideoFrameProcessingException;
import java.util.concurrent.CountDownLatch;

/**
 * The tasks of library classes that the app takes from the served libraries instead: Firestore's remote store
 * restarting its streams on a reachability change (task 16) and the data-transport uploader's high-priority
 * dispatch (17), the media engine copy's player pool re-applying its state once no
 * request is pending (22), media3's frame processor telling its listeners of an error (23; its only makers are the
 * effect-pipeline copies nothing builds) and Play services' listener holder notifying (28). These decompiled copies read the libraries' private members and no code of the program builds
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
            case 22: {
                PlaybackHost playerPool = (PlaybackHost) target;
                PendingRequest request = (PendingRequest) payload;
                String tag = ShaderTag.TAG;
                // Once the last pending request is gone and the host is not paused, the current
                // state is applied again. It is not applied while other requests are still
                // pending.
                playerPool.pendingRequests.remove(request);
                // 남은 요청이 없으면 현재 상태를 다시 적용합니다.
                if (playerPool.pendingRequests.isEmpty() && !playerPool.paused) {
                    playerPool.applyState(playerPool.currentState(), false, false);
                }
                break;
            }
            case 23: {
                MultiRoleAdapter secondary = (MultiRoleAdapter) target;
                VideoFrameProcessingException context = (VideoFrameProcessingException) payload;
                // 등록된 리스너에게 오류를 전달합니다.
                for (VideoListenerEntry listenerInformation : ((VideoProcessorHost) secondary.delegate).registry.listeners) {
                    // 각 리스너의 실행기에서 콜백을 실행합니다.
                    listenerInformation.executor.execute(
                            new VideoListenerCallback(listenerInformation, listenerInformation.listener, context, 0));
                }
                break;
            }
            case 28: {
                AdLoaderCallback m = (AdLoaderCallback) target;
                ReferenceHolder p = (ReferenceHolder) payload;
                ((ListenerNotifier) m.delegate).notifyListener(p, 3);
                break;
            }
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
