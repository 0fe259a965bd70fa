package unnamed;

/**
 * Whether a search query can start, is already running, or should start now.
 */
public enum ActivationState {
    CannotStart,
    AlreadyActive,
    Activate
}
