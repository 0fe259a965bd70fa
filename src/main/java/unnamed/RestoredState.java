package unnamed;

/**
 * The RestoredState contract that DispatchRunnable5 and LibraryActionCoroutine call: only those members.
 */
public interface RestoredState {
}
