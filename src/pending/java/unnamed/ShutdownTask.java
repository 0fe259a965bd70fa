/*
 * Runs one of two jobs against a session controller with a status token. Action 0 shuts the
 * controller down: it records the token, clears and later unregisters the active, pending and
 * replaced wrappers, and cancels any retry or replace handlers. Any other action passes the token
 * to attach on each registered callback.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class ShutdownTask implements Runnable {
    public final int action;
    public final SessionController controller;
    public final Status token;

    public ShutdownTask(SessionController sessionController, Status connectionToken, int action) {
        this.action = action;
        this.controller = sessionController;
        this.token = connectionToken;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                // An already shut-down controller is left untouched, so running this twice has no
                // further effect.
                if (this.controller.stateInfo.state != ConnectivityState.SHUTDOWN) {
                    SessionController sessionController = this.controller;
                    sessionController.shutdownToken = this.token;
                    // Wrappers are copied to locals and the fields cleared before the state change
                    // and drain, so work run by drain sees no active or pending wrapper while the
                    // locals still let them be unregistered at the end.
                    DelegatingWrapper activeWrapper = sessionController.activeWrapper;
                    DelegatingWrapper pendingWrapper = this.controller.pendingWrapper;
                    SessionController current = this.controller;
                    current.activeWrapper = null;
                    current.pendingWrapper = null;
                    current.setState(ConnectivityState.SHUTDOWN);
                    this.controller.backoffPolicy.reset();
                    // With no callbacks registered, a SessionTask with code 2 is queued before the
                    // executor is drained.
                    if (this.controller.callbacks.isEmpty()) {
                        SessionController target = this.controller;
                        target.executor.execute(new SessionTask(target, 2));
                    }
                    this.controller.executor.drain();
                    CallbackHandler2 retryHandler = this.controller.retryHandler;
                    if (retryHandler != null) {
                        retryHandler.cancelFuture();
                        sessionController.retryHandler = null;
                        sessionController.retryState = null;
                    }
                    CallbackHandler2 replaceHandler = this.controller.replaceHandler;
                    if (replaceHandler != null) {
                        replaceHandler.cancelFuture();
                        // The replaced wrapper is unregistered with the same token as the other
                        // wrappers before its field is cleared.
                        this.controller.replacedWrapper.unregister(this.token);
                        sessionController.replaceHandler = null;
                        sessionController.replacedWrapper = null;
                    }
                    if (activeWrapper != null) {
                        activeWrapper.unregister(this.token);
                    }
                    if (pendingWrapper != null) {
                        pendingWrapper.unregister(this.token);
                        break;
                    }
                }
                break;
            default:
                // Iterate over a copy so callbacks may modify the original collection
                Iterator it = new ArrayList(this.controller.callbacks).iterator();
                while (it.hasNext()) {
                    ((SongSourceCallback) it.next()).attach(this.token);
                }
                break;
        }
    }
}
