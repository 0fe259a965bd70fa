package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Hands a change of the visible radio catalog on: to the screens that registered in
 * catalogListeners (on the main thread) and to the home-screen widgets.
 */
public final class WidgetUpdater {
    public static final WidgetUpdater instance = new WidgetUpdater();
    public static final CopyOnWriteArraySet<CatalogVisibilityListener> catalogListeners = new CopyOnWriteArraySet<>();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private WidgetUpdater() {
    }

    public static void update(Context context) {
        Context appContext = context.getApplicationContext();
        mainHandler.post(() -> {
            for (CatalogVisibilityListener listener : catalogListeners) {
                listener.onCatalogVisibilityChanged();
            }
            RadioStreamUtils.refreshWidgets(appContext, null, null);
        });
    }
}
