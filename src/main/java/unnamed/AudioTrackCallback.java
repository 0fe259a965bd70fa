package unnamed;

/**
 * The values of AudioTrackCallback that VersionCompat reads.
 */
public class AudioTrackCallback {
    public AudioOutputSink sink;
}
