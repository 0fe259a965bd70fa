package unnamed;

/**
 * The InitialPlaybackState contract that PlayerReducer calls: only those members.
 */
public interface InitialPlaybackState {
}
