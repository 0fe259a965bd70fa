package unnamed;

/**
 * An action on one song chosen from a multi-selection menu: open it in the audio cutter
 * (PlaybackTransferController handles it).
 */
public final class ShareAction implements RadioSourceMarker {
    public final Song song;

    public ShareAction(Song song) {
        song.getClass();
        this.song = song;
    }

    @Override
    public final boolean equals(Object o) {
        return this == o || (o instanceof ShareAction && ObjectUtils.areEqual(song, ((ShareAction) o).song));
    }

    @Override
    public final int hashCode() {
        return song.hashCode();
    }

    @Override
    public final String toString() {
        return "ShareAction(song=" + song + ")";
    }
}
