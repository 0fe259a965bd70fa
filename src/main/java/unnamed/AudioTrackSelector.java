package unnamed;

/**
 * The AudioTrackSelector contract that SpatializerHelper calls: only those members.
 */
public interface AudioTrackSelector extends SpatialAudioSelector {
}
