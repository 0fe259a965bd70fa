package com.caldanix.media.music.musicplayer.search.player.ui.radio.theme

import android.content.Context
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import unnamed.ThemeState
import unnamed.ThemeStateFlow
import unnamed.ThemeStateProducer
import unnamed.lg2
import unnamed.ry7

internal object RadioThemeFlows {

    /**
     * Chains the theme state source into a flow that emits one RadioThemeSnapshot per ThemeState
     * it receives.
     */
    fun theme(context: Context): Flow<RadioThemeSnapshot> {
        val themeSource = lg2.j(ThemeStateProducer(context, null, 3))
        val themeStates: Flow<ThemeState> = ry7.d(ThemeStateFlow(0, themeSource))
        return ry7.d(ThemeFlow(themeStates))
    }

    private class ThemeFlow(
        private val upstream: Flow<ThemeState>,
    ) : Flow<RadioThemeSnapshot> {
        /**
         * Every collect call subscribes upstream again with a fresh ThemeCollector, so separate
         * collectors share no state.
         */
        override suspend fun collect(collector: FlowCollector<RadioThemeSnapshot>) {
            upstream
                .collect(ThemeCollector(collector))
        }
    }

    private class ThemeCollector(
        private val downstream: FlowCollector<RadioThemeSnapshot>,
    ) : FlowCollector<ThemeState> {
        /**
         * Emits exactly one snapshot per upstream state, in order, with no deduplication here.
         * Equal states therefore produce equal snapshots.
         */
        override suspend fun emit(value: ThemeState) {
            downstream.emit(
                RadioThemeSnapshot(
                    imageBackground = value.app.imageBackground,
                    blur = value.app.blurStrength,
                    textContrast = value.app.textContrast,
                    primary = value.colors.primary,
                    accent = value.colors.accent,
                    backgroundMain = value.colors.backgroundMain,
                    backgroundCard = value.colors.backgroundCard,
                    textPrimary = value.colors.textPrimary,
                    textSecondary = value.colors.textSecondary,
                    showBackgroundOnMain = value.app.showBackgroundOnMain,
                    renderImageBackground = value.app.renderImageBackground,
                ),
            )
        }
    }
}
