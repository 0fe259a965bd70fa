package unnamed;

/**
 * Volume provider that also keeps the PlaybackToLocalSync it belongs to. The four values after the
 * owner go unchanged to the VolumeProviderCompat constructor.
 */
public final class OwnedSpan extends androidx.media.VolumeProviderCompat {
    public final PlaybackToLocalSync owner;

    public OwnedSpan(PlaybackToLocalSync playbackToLocalSync, int i, int i2, int i3, String str) {
        super(i, i2, i3, str);
        this.owner = playbackToLocalSync;
    }
}
