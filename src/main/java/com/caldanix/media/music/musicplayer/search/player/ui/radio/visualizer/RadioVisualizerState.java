/*
 * Mutable holder for the visualizer's visibility flag, mode index, current spectrum view and
 * overlay, preferences and registered listener. apply copies visibility and mode from a preference
 * snapshot, while show and hide flip only the flag and never touch the views. Views, preferences
 * and listener are stored separately so each can be replaced or cleared at its own point in the
 * lifecycle.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.visualizer;

import android.content.SharedPreferences;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caldanix.media.music.musicplayer.search.player.ui.views.AudioSpectrumView;

public final class RadioVisualizerState {
    /**
     * Changed only through apply, show and hide; there is no direct setter.
     */
    private boolean visible;
    private int modeIndex;
    @Nullable
    private com.caldanix.media.music.musicplayer.search.player.ui.views.AudioSpectrumView view;
    @Nullable
    private View overlay;
    @Nullable
    private SharedPreferences preferences;
    @Nullable
    private SharedPreferences.OnSharedPreferenceChangeListener preferenceListener;

    public final boolean getVisible() {
        return this.visible;
    }

    public final int getModeIndex() {
        return this.modeIndex;
    }

    public final void setModeIndex(int modeIndex) {
        this.modeIndex = modeIndex;
    }

    @Nullable
    public final com.caldanix.media.music.musicplayer.search.player.ui.views.AudioSpectrumView getView() {
        return this.view;
    }

    @Nullable
    public final View getOverlay() {
        return this.overlay;
    }

    @Nullable
    public final SharedPreferences getPreferences() {
        return this.preferences;
    }

    @Nullable
    public final SharedPreferences.OnSharedPreferenceChangeListener getPreferenceListener() {
        return this.preferenceListener;
    }

    public final void apply(@NonNull RadioVisualizerPreferenceStore.State state) {
        this.visible = state.getVisible();
        this.modeIndex = state.getModeIndex();
    }

    public final void show() {
        this.visible = true;
    }

    public final void hide() {
        this.visible = false;
    }

    /**
     * Both references are replaced together; passing null for one clears it.
     */
    public final void updateViews(@Nullable com.caldanix.media.music.musicplayer.search.player.ui.views.AudioSpectrumView view, @Nullable View overlay) {
        this.view = view;
        this.overlay = overlay;
    }

    /**
     * Only the view references are cleared; preferences and listener remain, so the listener stays
     * registered until explicitly unregistered.
     */
    public final void clearViews() {
        this.view = null;
        this.overlay = null;
    }

    public final void updatePreferences(@Nullable SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * Store the result of register or unregister here; unregister returns null, so storing it
     * clears the field.
     */
    public final void updatePreferenceListener(@Nullable SharedPreferences.OnSharedPreferenceChangeListener listener) {
        this.preferenceListener = listener;
    }
}
