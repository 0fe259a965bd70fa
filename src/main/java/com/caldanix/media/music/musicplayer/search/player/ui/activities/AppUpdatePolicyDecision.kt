/*
 * Pairs a prompt mode with a grace target and start time; @JvmOverloads lets Java callers omit
 * those zero defaults.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.activities

internal data class AppUpdatePolicyDecision @JvmOverloads constructor(
    val promptMode: AppUpdatePromptMode,
    val graceTargetVersionCode: Int = 0,
    val graceStartedAtMs: Long = 0,
)
