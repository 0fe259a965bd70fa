package unnamed;

import android.content.Context;

import java.util.List;

/**
 * A request handed to the media engine: for a codec, what to configure it with (codec info,
 * format, output surface, crypto, lifecycle listener and params); for the player's listeners, the
 * state and available commands to report.
 */
public final class MediaEngineRequest {
    public Object codecInfo;
    public Object format;
    public Object surface;
    public Object crypto;
    public Object listener;
    public Object params;
    public Object playerState;
    public Object commands;
    /** For a track lookup (CoroutineTask kind 0): the context whose media store is asked. */
    public Context context;

    /** The song ids that params holds, as the media store lookup takes them. */
    public List buildRequest() {
        return (List) params;
    }
}
