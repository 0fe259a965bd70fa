/*
 * Turns theme settings into a stream of flat RadioThemeSnapshot values. theme() seeds the settings
 * change flow with one Unit so the first collector gets the current theme at once, then reloads a
 * ThemeState on each signal. ThemeFlow hands each state to a ThemeCollector, which copies its
 * fields into a snapshot, and repeated snapshots are dropped. No state is shared between
 * collections, so each collect reruns the whole chain.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.theme

import android.content.Context
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import unnamed.StationPlaybackUtils
import unnamed.ThemeState
import unnamed.createThemeSettingsChangeFlow

internal object RadioThemeFlows {

    /**
     * The theme loaded from the settings at once and again on every settings change, as one
     * RadioThemeSnapshot per ThemeState; a snapshot equal to the previous one is not repeated.
     */
    fun theme(context: Context): Flow<RadioThemeSnapshot> {
        // The change flow's elements only act as triggers: map ignores them and rereads every
        // setting on each signal.
        val themeStates: Flow<ThemeState> = context.createThemeSettingsChangeFlow()
            .onStart { emit(Unit) }
            .map { StationPlaybackUtils.loadThemeSettings(context) }
        // Equality is data class equality, so a change that leaves all eleven fields equal emits
        // nothing.
        return ThemeFlow(themeStates).distinctUntilChanged()
    }

    private class ThemeFlow(
        private val upstream: Flow<ThemeState>,
    ) : Flow<RadioThemeSnapshot> {
        override suspend fun collect(collector: FlowCollector<RadioThemeSnapshot>) {
            upstream
                .collect(ThemeCollector(collector))
        }
    }

    private class ThemeCollector(
        private val downstream: FlowCollector<RadioThemeSnapshot>,
    ) : FlowCollector<ThemeState> {
        override suspend fun emit(value: ThemeState) {
            downstream.emit(
                RadioThemeSnapshot(
                    imageBackground = value.themeState.imageBackground,
                    blur = value.themeState.blurStrength,
                    textContrast = value.themeState.textContrast,
                    primary = value.colorScheme.primaryColor,
                    accent = value.colorScheme.accentColor,
                    backgroundMain = value.colorScheme.backgroundColor,
                    backgroundCard = value.colorScheme.surfaceColor,
                    textPrimary = value.colorScheme.textPrimary,
                    textSecondary = value.colorScheme.textSecondary,
                    showBackgroundOnMain = value.themeState.showBackgroundOnMain,
                    renderImageBackground = value.themeState.renderImageBackground,
                ),
            )
        }
    }
}
