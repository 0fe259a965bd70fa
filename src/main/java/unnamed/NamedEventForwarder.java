/*
 * Both volume calls pass the session id along with the value, and are dropped without error when
 * either the id or the listener is null.
 */
package unnamed;

/**
 * Forwards volume changes for a session to a {@link MediaRouteControllerSession}.
 */
public final class NamedEventForwarder extends BaseRouteController {
    public final MediaRouteControllerSession listener;
    public final String sessionId;

    public NamedEventForwarder(String sessionId, MediaRouteControllerSession listener) {
        this.sessionId = sessionId;
        this.listener = listener;
    }

    @Override
    public final void setVolume(int volume) {
        if (sessionId != null && listener != null) {
            listener.sendVolumeChange(volume, sessionId);
        }
    }

    @Override
    public final void adjustVolume(int direction) {
        // adjustVolume sends a direction, not an absolute level, through sendVolumeRequest.
        if (sessionId != null && listener != null) {
            listener.sendVolumeRequest(direction, sessionId);
        }
    }
}
