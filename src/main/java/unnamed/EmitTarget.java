package unnamed;

/**
 * Where a FlowEmitter2 delivers a payload.
 */
public interface EmitTarget {
}
