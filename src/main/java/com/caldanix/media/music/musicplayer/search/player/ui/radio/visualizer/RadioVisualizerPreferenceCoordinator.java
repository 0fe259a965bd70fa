/*
 * Keeps a SharedPreferences listener that forwards visualizer mode changes. register creates and
 * registers a listener only when presentation is enabled, preferences exist and no listener is
 * held yet, returning the listener the caller should store. The listener ignores keys other than
 * the mode key and rereads the mode index from preferences with the default. syncMode pushes the
 * current mode once; unregister detaches the listener and returns null so the caller's field is
 * cleared.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.visualizer;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class RadioVisualizerPreferenceCoordinator {
    public static final RadioVisualizerPreferenceCoordinator INSTANCE = new RadioVisualizerPreferenceCoordinator();

    private RadioVisualizerPreferenceCoordinator() {
    }

    /**
     * Registers the mode preference listener when presentation is enabled and not yet registered.
     */
    public static final SharedPreferences.OnSharedPreferenceChangeListener register(boolean presentationEnabled, @Nullable SharedPreferences preferences, @Nullable SharedPreferences.OnSharedPreferenceChangeListener existingListener, int defaultModeIndex, @NonNull RadioVisualizerModeChanged onModeChanged) {
        if (presentationEnabled && preferences != null) {
            if (existingListener != null)
                return existingListener;
            else {
                // The lambda captures onModeChanged and defaultModeIndex here; later register
                // calls return the existing listener, so these captured values persist until
                // unregister.
                SharedPreferences.OnSharedPreferenceChangeListener listener = (prefs, key) -> {
                    INSTANCE.onPreferenceChanged(onModeChanged, defaultModeIndex, prefs, key);
                };
                // SharedPreferences keeps listeners only weakly, so the caller must hold the
                // returned reference for callbacks to keep arriving.
                preferences.registerOnSharedPreferenceChangeListener(listener);
                return listener;
            }
        } else {
            // When disabled, an existing listener is returned as is and stays registered.
            return existingListener;
        }
    }

    private static final void onPreferenceChanged(@NonNull RadioVisualizerModeChanged callback, int defaultModeIndex, @NonNull SharedPreferences prefs, @Nullable String key) {
        // The index comes from prefs, not from the change event, so it always matches the stored
        // value.
        if (RadioVisualizerPreferenceStore.isModePreferenceKey(key))
            callback.onModeChanged(RadioVisualizerPreferenceStore.modeIndex(prefs, defaultModeIndex));
    }

    /**
     * Reapplies the current mode from preferences. No-op without preferences.
     */
    public static final boolean syncMode(boolean presentationEnabled, @Nullable SharedPreferences preferences, int defaultModeIndex, @NonNull RadioVisualizerModeChanged callback) {
        // Returns true only when the callback actually ran.
        if (presentationEnabled && preferences != null) {
            callback.onModeChanged(RadioVisualizerPreferenceStore.modeIndex(preferences, defaultModeIndex));
            return true;
        } else {
            return false;
        }
    }

    /**
     * Unregisters listener if present. Always returns {@code null} so callers can assign the result.
     */
    @Nullable
    public static final SharedPreferences.OnSharedPreferenceChangeListener unregister(@Nullable SharedPreferences preferences, @Nullable SharedPreferences.OnSharedPreferenceChangeListener listener) {
        if (preferences != null && listener != null)
            preferences.unregisterOnSharedPreferenceChangeListener(listener);

        return null;
    }
}
