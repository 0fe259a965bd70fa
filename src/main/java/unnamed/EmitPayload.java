package unnamed;

/**
 * A value that FlowEmitter kind 3 hands to a FlowEmitter2.
 */
public interface EmitPayload {
}
