/*
 * Implements RequestTag.onStateChanged for three uses selected by kind. target and delegate are
 * cast to different types in each branch. Kind 0 forwards the update to the delegate listener,
 * then to the target's healthListener. Kind 1 stores the update on a DeferredStateHolder and
 * forwards it only while not deferred. Any other kind drives a ConnectionTracker: it picks a
 * picker for the new state and reports it through the tracker's AppLogger.
 */
package unnamed;

public final class ForwardingStateListener implements RequestTag {
    /**
     * The casts in each branch throw ClassCastException if target and delegate do not match the
     * types that kind expects.
     */
    public final int kind;
    public final Object delegate;
    public final Object target;

    public ForwardingStateListener(final Object target, final Object delegate, final int kind) {
        this.kind = kind;
        this.target = target;
        this.delegate = delegate;
    }

    @Override
    public final void onStateChanged(ConnectivityStateInfo update) {
        switch (this.kind) {
            case 0:
                RequestTag listener = (RequestTag) this.delegate;
                listener.onStateChanged(update);
                RpcProtocolVersions delegate = (RpcProtocolVersions) this.target;
                delegate.healthListener.onStateChanged(update);
                return;
            case 1:
                DeferredStateHolder subchannelPicker = (DeferredStateHolder) this.target;
                // Stored before the deferred check, so latestState holds the newest update whether
                // or not it is forwarded.
                subchannelPicker.latestState = update;

                if (!subchannelPicker.deferred) {
                    final RequestTag listener2 = (RequestTag) this.delegate;
                    listener2.onStateChanged(update);
                }
                return;
            default: {
                ConnectionTracker tracker = (ConnectionTracker) this.target;
                AppLogger appLogger = tracker.appLogger;
                AnimatorAttributes listenerDelegate = (AnimatorAttributes) this.delegate;
                ConnectivityState newState = update.state;

                // SHUTDOWN updates are dropped entirely: no resolution refresh, no state change,
                // no picker.
                if (newState != ConnectivityState.SHUTDOWN) {
                    if (newState == ConnectivityState.TRANSIENT_FAILURE || newState == ConnectivityState.IDLE) {
                        // The refresh runs before the sticky-failure check, so an IDLE after a
                        // failure both refreshes and requests a connection.
                        appLogger.refreshNameResolution();
                    }

                    // After a failure, stay in TRANSIENT_FAILURE until the subchannel becomes ready
                    if (tracker.state == ConnectivityState.TRANSIENT_FAILURE) {
                        // Example: a tracker in TRANSIENT_FAILURE receiving CONNECTING returns
                        // here, keeping TRANSIENT_FAILURE and publishing nothing. Receiving READY
                        // falls through and publishes a picker.
                        if (newState == ConnectivityState.CONNECTING) {
                            return;
                        }
                        if (newState == ConnectivityState.IDLE) {
                            tracker.requestConnection();
                            return;
                        }
                    }

                    ConnectionGateway picker;
                    // Relies on ConnectivityState declaration order. Ordinal 0 gets an empty
                    // result, 1 a result holding the subchannel, 2 the update's error status, and
                    // 3 a OncePicker. Any later ordinal goes to the assertion helper and returns
                    // without updating the tracker.
                    switch (newState.ordinal()) {
                        case 0:
                            picker = new DelegatingResult(PickOutcome.EMPTY);
                            break;
                        case 1:
                            picker = new DelegatingResult(PickOutcome.ofSubchannel(listenerDelegate, null));
                            break;
                        case 2:
                            picker = new DelegatingResult(PickOutcome.ofError(update.status));
                            break;
                        case 3:
                            picker = new OncePicker(tracker, listenerDelegate);
                            break;
                        default:
                            Assertions.throwIllegalArgumentWithValue(newState, "Unsupported state:");
                            return;
                    }

                    // tracker.state changes only once a picker exists, so it always matches the
                    // last state reported to appLogger.
                    tracker.state = newState;
                    appLogger.updateBalancingState(newState, picker);
                }
                return;
            }
        }
    }
}
