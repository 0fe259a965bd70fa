package unnamed;

/**
 * Adds no members of its own to FlowBase.
 */
public interface RadioSharedCallback extends FlowBase {
}
