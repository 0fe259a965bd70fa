package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The values of HandlerFactory that PlaybackHelpers.handOffStationPlay reads (the controller told of the new audio
 * session id); MediaUtils.resolveStationAsync hands five of them on. No code of the program calls either method or
 * builds a HandlerFactory.
 */
public class HandlerFactory {
    public Controller controller;

    /** The controller whose onSessionId is told the playback session id. */
    public static class Controller {
        public Function1 onSessionId;
    }
}
