/*
 * Keeps a registry of TrackListeners and a cache of cut results by id, both guarded by one lock.
 * publish caches a result and posts one DeferredCall per listener to the main thread;
 * notifyIfRegistered later delivers it only after rechecking under the lock. logAudioCutCompleted
 * is separate and only records an analytics event.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.caldanix.media.music.musicplayer.search.player.ui.activities.MainActivity;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;

public abstract class TrackListeners {
    public static final CoroutineScope scope = LazyUtils.createScope(FontLoader.combineContexts(CodeUtils.createEmptyBuilder(), DispatcherHolder.defaultDispatcher));
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static final Object lock = new Object();
    public static final LinkedHashSet<TrackListener> listeners = new LinkedHashSet<>();
    public static final LinkedHashMap<String, CutResult> cache = new LinkedHashMap<>();

    public static void publish(final CutResult result) {
        final List<TrackListener> snapshot;
        synchronized (lock) {
            // A result with an existing id replaces the old one but keeps its insertion position
            // in the LinkedHashMap.
            cache.put(result.id, result);
            // The listeners are copied under the lock and posted outside it, so registrations can
            // change meanwhile without blocking or disturbing the loop.
            snapshot = CollectionUtils.toList(listeners);
        }
        for (final TrackListener listener : snapshot) {
            mainHandler.post(new DeferredCall(listener, result, 1));
        }
    }

    /**
     * Shows the outcome only if the listener is still registered and the result is still cached,
     * so removeEntry drops it. The listener is a CutterSaveListener or a MainActivityHolder.
     */
    public static void notifyIfRegistered(final TrackListener listener, final CutResult result) {
        final boolean shouldNotify;
        synchronized (lock) {
            // Both checks happen under the lock, but the callback runs after the lock is released.
            shouldNotify = listeners.contains(listener) && cache.containsKey(result.id);
        }
        if (shouldNotify) {
            if (listener instanceof CutterSaveListener) {
                // MainActivity registers its CutterSaveListener, not a MainActivityHolder.
                ((CutterSaveListener) listener).onCutterSaveResult(result);
                return;
            }
            MainActivity.showCutterSaveOutcome(((MainActivityHolder) listener).activity, result);
        }
    }

    public static final void removeEntry(final String id) {
        synchronized (lock) {
            cache.remove(id);
        }
    }

    public static void logAudioCutCompleted(long durationMs, String sourceLabel) {
        Bundle params = new Bundle();
        params.putString("source_type", sourceLabel);
        params.putString("format", "mp3");
        // Floors at one second: 500 ms gives 0 and then 1, and 61,500 ms gives 61.
        long seconds = Math.max(1, durationMs / 1000);
        params.putLong("duration_seconds", seconds);
        AnalyticsLogger.log(params, "audio_cut_completed");
    }
}
