/*
 * Request stage whose overrides branch on kind: kind 0 expects an AppLogger payload and wraps
 * tagged results, kind 1 expects a PendingRequest and reacts to connectivity changes, and other
 * branches defer to BaseRequestStage. source needs an AppLogger for kind 0 and a PendingRequest
 * for every other kind.
 */
package unnamed;

public final class ForwardingStage extends BaseRequestStage {

    public final int kind;
    public final Object payload;

    public ForwardingStage(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final AppLogger source() {
        return switch (kind) {
            case 0 -> (AppLogger) payload;
            default -> ((PendingRequest) payload).queue.logger;
        };
    }

    @Override
    public void onStateChanged(ConnectivityState state, SubchannelPicker error) {
        switch (kind) {
            case 1 -> {
                PendingRequest req = (PendingRequest) payload;
                RequestQueue queue = req.queue;
                // Updates for a key no longer in pendingMap are dropped.
                if (!queue.pendingMap.containsKey(req.key)) {
                    return;
                }
                // State is recorded before the cancelled or shutdown check, so a stopped request
                // still keeps its last state but triggers nothing further.
                req.state = state;
                req.event = error;
                if (req.cancelled || queue.shutdown) {
                    return;
                }
                if (state == ConnectivityState.IDLE) {
                    req.stage.requestConnection();
                }
                queue.drain();
            }
            default -> super.onStateChanged(state, error);
        }
    }

    @Override
    public AnimatorAttributes wrapResult(RequestContext cp) {
        return switch (kind) {
            case 0 -> {
                RequestTag tag = (RequestTag) cp.getTag();
                AnimatorAttributes result = super.wrapResult(cp);
                if (tag == null) {
                    yield result;
                }
                ResultMetadata meta = result.getMetadata();
                // Results already holding a value under AtomFormatter.KEY, like untagged ones, are
                // returned unwrapped.
                if (meta.values.get(AtomFormatter.KEY) != null) {
                    yield result;
                }
                yield new HealthMonitoredDelegate(result, tag);
            }
            default -> super.wrapResult(cp);
        };
    }
}
