package unnamed;

/**
 * The phase of a local library action session (LocalMusicLibrarySession): resolving the target's
 * songs, waiting for the user to choose artwork, to confirm, or to grant the system's write
 * consent, and changing the library.
 */
public enum MutationState {
    RESOLVING,
    CHOOSING_ARTWORK,
    AWAITING_CONFIRMATION,
    AWAITING_CONSENT,
    MUTATING
}
