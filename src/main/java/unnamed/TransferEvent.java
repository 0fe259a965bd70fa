package unnamed;

/**
 * The local music screen's intent when the artwork chooser has saved new artwork for target, the
 * item of the library action session that opened it.
 */
public final class TransferEvent {
    public final LocalMusicLibraryActionTarget target;

    public TransferEvent(LocalMusicLibraryActionTarget target) {
        this.target = target;
    }
}
