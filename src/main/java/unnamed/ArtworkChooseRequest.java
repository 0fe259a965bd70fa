package unnamed;

/** Effect asking to open the artwork chooser for the target of the artwork session requestId. */
public final class ArtworkChooseRequest implements RadioSourceMarker {
    public final long requestId;
    public final LocalMusicLibraryActionTarget target;

    public ArtworkChooseRequest(long requestId, LocalMusicLibraryActionTarget target) {
        this.requestId = requestId;
        this.target = target;
    }
}
