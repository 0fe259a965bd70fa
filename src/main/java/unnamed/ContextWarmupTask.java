package unnamed;

import android.content.Context;

/**
 * Loads a startup preference cache in the background: kind 7 the playback source, 12 the browse
 * locale overrides.
 */
public final class ContextWarmupTask implements Runnable {
    public final Context context;
    public final int kind;

    public ContextWarmupTask(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 7) {
            PlaybackSourceCache.loadSourceFromPrefs(context);
        } else {
            LocaleUtils.loadPreferences(context);
        }
    }
}
