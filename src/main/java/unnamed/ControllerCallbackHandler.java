package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;

import androidx.media3.common.Player;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.lang.ref.WeakReference;

/**
 * The session copy's binder side (media3-session's session stub): the controllers connected
 * through it, the session it serves, the surface a controller set, and the results it sends back.
 */
public final class ControllerCallbackHandler {
    /**
     * A controller's request as the stub runs it: the future of its result, which is sent back to
     * the controller once done.
     */
    public interface ResultTask {
        ListenableFuture<SessionError> run(MediaSessionServiceImpl session, ControllerRequest controller, int sequence);
    }

    public final WeakReference<MediaSessionServiceImpl> serviceRef;
    /** The controllers connected through this stub; callers read it under both names. */
    public final ConnectionManager connections;
    public final ConnectionManager controllers;
    /** The holder of the surface a controller handed the player, or null. */
    public FakeSurfaceHolder surfaceHolder;

    public ControllerCallbackHandler(MediaSessionServiceImpl session) {
        this.serviceRef = new WeakReference<>(session);
        this.connections = new ConnectionManager(1);
        this.controllers = connections;
    }

    /**
     * The item index a controller asked for, as the player knows it. The copy hands controllers
     * the player's own timeline, so the index stands as asked.
     */
    public int resolveItemIndex(ControllerRequest controller, WrappedPlayer player, int index) {
        return index;
    }

    /** An item count or position a controller gave, resolved like an item index. */
    public int resolveSize(ControllerRequest controller, WrappedPlayer player, int value) {
        return resolveItemIndex(controller, player, value);
    }

    /** Sends a controller an error for its request; a controller that has gone is dropped. */
    public static void sendError(MediaSessionServiceImpl session, ControllerRequest controller, int sequence, SessionError error) {
        dispatchResult(session, controller, sequence, error);
    }

    /** Sends a controller the result of its request. */
    public static void dispatchResult(MediaSessionServiceImpl session, ControllerRequest controller, int sequence, SessionError result) {
        ControllerCallback callback = controller.callback;
        if (callback == null) {
            return;
        }
        try {
            callback.onSessionResult(sequence, result);
        } catch (DeadObjectException e) {
            if (session != null && session.callbackHandler != null) {
                session.callbackHandler.connections.release(controller);
            }
        } catch (RemoteException e) {
            AppLogger.warn("Failed to send result to controller " + controller, e);
        }
    }

    /** Runs the default of a play command: the session plays and reports the command used. */
    public void performDefault(ControllerRequest controller, int sequence) {
        MediaSessionServiceImpl session = serviceRef.get();
        if (session == null || session.isReleased()) {
            return;
        }
        session.dispatchRequest(controller, true);
        dispatchResult(session, controller, sequence, new SessionError(0));
    }

    /** Runs a controller's request when it may send that player command. */
    public void sendResult(ControllerRequest controller, int sequence, int commandCode, ResultTask task) {
        MediaSessionServiceImpl session = serviceRef.get();
        if (session == null || session.isReleased()) {
            return;
        }
        if (!connections.isPlayerCommandAvailable(controller, commandCode)) {
            dispatchResult(session, controller, sequence, new SessionError(-4));
            return;
        }
        task.run(session, controller, sequence);
    }

    /** Runs a request from the controller behind caller's binder; an unknown caller is ignored. */
    public void dispatchCommand(ServiceCallback caller, int sequence, CustomCommand command, int commandCode, ResultTask task) {
        ControllerRequest controller = connections.getController(caller.asBinder());
        if (controller != null) {
            sendResult(controller, sequence, commandCode, task);
        }
    }

    /** A task that sends its result to the controller once its future is done. */
    public static ResultTask toCallback(ResultTask task) {
        return (session, controller, sequence) -> {
            ListenableFuture<SessionError> future = task.run(session, controller, sequence);
            // SessionTask's accept turns the finished future into the result code the controller gets.
            future.addListener(() -> new SessionTask(session, controller, sequence).accept(future), MoreExecutors.directExecutor());
            return future;
        };
    }
}
