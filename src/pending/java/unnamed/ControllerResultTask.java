package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

/**
 * Runs once a controller listener's custom-layout future is done and settles the result of that
 * request (sequence number): a cancelled future is skipped (1), a failed one is an unknown error
 * (-1). The session that connected (ResponseInfo) holds no binder to send it back through yet.
 */
public final class ControllerResultTask implements Runnable {
    public final ResponseInfo info;
    public final ListenableFuture future;
    public final int sequence;
    public SessionError result;

    public ControllerResultTask(ResponseInfo info, ListenableFuture future, int sequence) {
        this.info = info;
        this.future = future;
        this.sequence = sequence;
    }

    @Override
    public void run() {
        try {
            result = (SessionError) future.get();
            CodeUtils.checkNotNullMessage(result, "SessionResult must not be null");
        } catch (CancellationException cancelled) {
            AppLogger.warn("Session operation cancelled", cancelled);
            result = new SessionError(1);
        } catch (ExecutionException | InterruptedException failure) {
            AppLogger.warn("Session operation failed", failure);
            result = new SessionError(-1);
        }
    }
}
