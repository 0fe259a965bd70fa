package unnamed;

/**
 * An event that PlayerReducer.reduce folds into a browse screen state.
 */
public interface BrowseEvent {
}
