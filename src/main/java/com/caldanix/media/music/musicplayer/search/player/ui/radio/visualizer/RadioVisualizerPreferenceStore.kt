/*
 * Stores and restores the radio visualizer's visibility and mode, but every read forces the
 * visualizer off. Visibility always reads as false, the enabled flag is only ever written as
 * false, and mode reads return the caller's default. Saved instance state keeps the given mode
 * index while recording visibility as false, and persistMode stores nothing.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.visualizer

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle

import unnamed.PreferenceAccess

/**
 * Reads and saves the Radio visualizer's visibility and mode; the visualizer is kept hidden.
 */
object RadioVisualizerPreferenceStore {
    private const val PREF_ENABLED = "ui.radio.visualizer.enabled"
    private const val PREF_MODE_INDEX = "ui.visualizer.mode.index"
    private const val STATE_VISIBLE = "state.radio.visualizer.visible"
    private const val STATE_MODE_INDEX = "state.radio.visualizer.mode.index"

    /** @property visible whether the visualizer is shown.
     * @property modeIndex index of the visualizer mode.
     */
    data class State(val visible: Boolean, val modeIndex: Int)

    @JvmStatic
    fun defaultPreferences(context: Context): SharedPreferences =
        PreferenceAccess.sharedPreferences(context.applicationContext)

    /** Clears a previously stored visualizer-enabled flag. */
    @JvmStatic
    fun disableIfFeatureUnavailable(prefs: SharedPreferences) {
        /**
         * Writes only when the flag is currently true, so an absent or already-false flag causes
         * no edit.
         */
        if (prefs.getBoolean(PREF_ENABLED, false)) {
            prefs.edit().putBoolean(PREF_ENABLED, false).apply()
        }
    }

    @JvmStatic
    fun readPreferences(prefs: SharedPreferences, defaultModeIndex: Int): State = State(
        visible = isVisible(prefs),
        modeIndex = modeIndex(prefs, defaultModeIndex)
    )

    /**
     * The saved bundle is ignored; restoring always starts hidden with defaultModeIndex.
     */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun initialState(savedInstanceState: Bundle?, defaultModeIndex: Int): State = State(
        visible = false,
        modeIndex = defaultModeIndex
    )

    @JvmStatic
    fun saveState(outState: Bundle, visible: Boolean, modeIndex: Int) {
        outState.putBoolean(STATE_VISIBLE, false)
        outState.putInt(STATE_MODE_INDEX, modeIndex)
    }

    @JvmStatic
    fun isVisible(prefs: SharedPreferences): Boolean = false

    @JvmStatic
    fun modeIndex(prefs: SharedPreferences, defaultModeIndex: Int): Int = defaultModeIndex

    /**
     * True only for an exact match of the mode preference key; a null key gives false.
     */
    @JvmStatic
    fun isModePreferenceKey(key: String?): Boolean = PREF_MODE_INDEX == key

    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun persistVisibility(prefs: SharedPreferences, visible: Boolean) {
        // Both arguments are ignored, so any call resets the stored enabled flag to false.
        prefs.edit().putBoolean(PREF_ENABLED, false).apply()
    }

    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun persistMode(prefs: SharedPreferences, modeIndex: Int) = Unit
}
