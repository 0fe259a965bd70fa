package unnamed;

import android.content.Context;

/**
 * One audio-cutter run, opened before a clip is exported.
 */
public final class AudioCutterSession {
    public final Context appContext;

    public AudioCutterSession(Context context) {
        appContext = context.getApplicationContext();
    }
}
