package unnamed;

/**
 * Marks a flow: what FusibleFlow.fuse returns, what AudioUtil.wrapIfNeeded wraps and what combine takes.
 */
public interface FlowMarker {
}
