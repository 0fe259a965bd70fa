/*
 * Prompt outcomes that AppUpdatePolicy.evaluate wraps in its decision.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.activities;

public enum AppUpdatePromptMode {
    NONE,
    OPTIONAL,
    GRACE,
    REQUIRED
}
