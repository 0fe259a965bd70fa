package unnamed;

/**
 * The media controller callback that a MediaControllerCallbackStub passes the session's events
 * on to: each event by its number (2 playback state, 9 repeat mode, 11 captioning, 12 shuffle
 * mode, 13 session ready) with its value.
 */
public interface MediaControllerCallbackOwner {
    void postEvent(int what, Object value);
}
