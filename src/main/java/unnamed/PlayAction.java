package unnamed;

/**
 * An intent of the local music screen that the playback and playlist reducers take
 * (PlayerUtils.resolvePlayback, PlaybackHelpers.reducePlaylistIntent).
 */
public interface PlayAction {
}
