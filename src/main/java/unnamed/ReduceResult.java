package unnamed;

import java.util.List;

/**
 * What PlayerReducer.reduce returns: the next screen state and the effects to run, in order.
 */
public final class ReduceResult {
    public final BrowseScreenState state;
    public final List effects;

    public ReduceResult(BrowseScreenState state, List effects) {
        this.state = state;
        this.effects = effects;
    }
}
