package unnamed;

import android.os.IBinder;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * A small holder that several classes share, each kind using its own fields: the controllers
 * connected to a media session with the commands each may send, a channel's state with its
 * listeners and the streams still in use, a remote config's update listeners, the emoji metadata
 * table, a browse list's paging store (kind 0) and the scroll actions of the genre screen (kind 11).
 */
public final class ConnectionManager {
    public final int kind;

    /** Guards the listeners, the active set and the status. */
    public final Object lock = new Object();
    /** The channel or config listeners. */
    public Object listeners = new HashSet();
    /** What owns this holder (the channel). */
    public Object owner;
    /** The streams or calls still in use. */
    public Object active = new HashSet();
    /** The status to shut down with once nothing is in use; null until a shutdown is asked. */
    public Object pendingStatus;
    /** The last status set. */
    public Object status;
    /** Where listeners are told. */
    public Object executor;
    /** Builds the update that listeners are told. */
    public Object updateBuilder;
    /** The emoji metadata table. */
    public Object metadata;

    /** The browse entry, dao, repository and dispatchers of a paging store. */
    public Object key;
    public Object dao;
    public Object source;
    public Object dispatchers;

    /** The genre screen's scroll actions. */
    public Object callback;
    public Object argProvider;
    public Object fragmentManagerProvider;
    public Object cleanupProvider;

    /** Each connected controller with its allowed session commands and player command codes. */
    public final HashMap<ControllerRequest, Set<Object>> sessionCommands = new HashMap<>();
    public final HashMap<ControllerRequest, Set<Integer>> playerCommands = new HashMap<>();
    /** The sequence numbers of each connected controller's requests. */
    public final HashMap<ControllerRequest, SequenceTracker> sequenceTrackers = new HashMap<>();

    public ConnectionManager(int kind) {
        this.kind = kind;
    }

    /** A paging store for one browse entry. */
    public ConnectionManager(Object key, Object dao, Object source, Object dispatchers) {
        this.kind = 0;
        this.key = key;
        this.dao = dao;
        this.source = source;
        this.dispatchers = dispatchers;
    }

    /** The scroll actions: the accept check, its argument, the fragment manager and the cleanup. */
    public ConnectionManager(Object callback, Object argProvider, Object fragmentManagerProvider, Object cleanupProvider,
            int kind) {
        this.kind = kind;
        this.callback = callback;
        this.argProvider = argProvider;
        this.fragmentManagerProvider = fragmentManagerProvider;
        this.cleanupProvider = cleanupProvider;
    }

    /** Records the channel's status. */
    public final void setStatus(Status status) {
        synchronized (lock) {
            this.status = status;
        }
    }

    /** The connected controller that identity belongs to, or null. */
    public final synchronized ControllerRequest getController(ServiceIdentity identity) {
        for (ControllerRequest controller : sessionCommands.keySet()) {
            if (controller.remoteUserInfo.equals(identity)) {
                return controller;
            }
        }
        return null;
    }

    public final synchronized boolean isRegistered(ControllerRequest controller) {
        return controller != null && sessionCommands.containsKey(controller);
    }

    /** Forgets a controller. */
    public final synchronized void release(ControllerRequest controller) {
        sessionCommands.remove(controller);
        playerCommands.remove(controller);
        sequenceTrackers.remove(controller);
    }

    /** The connected controller whose callback is that binder, or null. */
    public final synchronized ControllerRequest getController(IBinder binder) {
        for (ControllerRequest controller : sessionCommands.keySet()) {
            if (controller.callback != null && controller.callback.asBinder() == binder) {
                return controller;
            }
        }
        return null;
    }

    public final synchronized SequenceTracker getSequenceTracker(ControllerRequest controller) {
        return sequenceTrackers.get(controller);
    }

    /** Drops a controller whose process has gone. */
    public final void removeController(ControllerRequest controller) {
        release(controller);
    }

    /** Drops a controller that disconnected. */
    public final void disconnectController(ControllerRequest controller) {
        release(controller);
    }

    /** Drops a controller once its last request was answered. */
    public final void releaseController(ControllerRequest controller) {
        release(controller);
    }

    /** Forgets every controller. */
    public final synchronized void release() {
        sessionCommands.clear();
        playerCommands.clear();
        sequenceTrackers.clear();
    }

    /** Whether the controller may send the custom session command. */
    public final synchronized boolean isCustomCommandAllowed(ControllerRequest controller, Object command) {
        Set<Object> commands = controller == null ? null : sessionCommands.get(controller);
        return commands != null && commands.contains(command);
    }

    /** Whether the controller may send the session command with that code. */
    public final synchronized boolean isCommandAllowed(ControllerRequest controller, int code) {
        Set<Object> commands = controller == null ? null : sessionCommands.get(controller);
        return commands != null && commands.contains(new CustomCommand(code));
    }

    /** Whether the controller may send the player command with that code. */
    public final synchronized boolean isPlayerCommandAvailable(ControllerRequest controller, int code) {
        Set<Integer> commands = controller == null ? null : playerCommands.get(controller);
        return commands != null && commands.contains(code);
    }
}
