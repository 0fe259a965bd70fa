package unnamed;

/**
 * Takes each value that FlowEmitter kind 3 collects, with the target to deliver it to.
 */
public interface FlowEmitter2 {
    void deliver(EmitTarget target, EmitPayload payload);
}
