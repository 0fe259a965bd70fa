package unnamed;

/** An action on radio playback; StartPlaybackAction is the one that starts a request. */
public interface RadioPlaybackAction {
}
