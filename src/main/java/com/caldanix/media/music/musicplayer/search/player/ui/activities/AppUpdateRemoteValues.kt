/*
 * Groups an update policy mode, the minimum supported version code, and grace and reminder
 * durations in milliseconds.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.activities

internal data class AppUpdateRemoteValues(
    val policyMode: AppUpdatePolicyMode,
    val minimumSupportedVersionCode: Int,
    val graceDurationMs: Long,
    val reminderDurationMs: Long,
)
