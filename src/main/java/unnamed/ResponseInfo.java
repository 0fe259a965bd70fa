package unnamed;

import java.util.List;

/**
 * What a media session sent its controller when it connected: the session's service, the
 * custom layout and the media button preferences.
 */
public final class ResponseInfo {
    public final PlaybackService controller;
    public final MediaController service;
    public final List customLayout;
    public final List mediaButtonPreferences;

    public ResponseInfo(PlaybackService controller, MediaController service, List customLayout, List mediaButtonPreferences) {
        this.controller = controller;
        this.service = service;
        this.customLayout = customLayout;
        this.mediaButtonPreferences = mediaButtonPreferences;
    }
}
