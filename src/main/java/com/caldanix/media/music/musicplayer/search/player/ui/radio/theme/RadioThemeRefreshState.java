/*
 * Tracks what was last applied, so that theme refreshes can be skipped or merged: the last UI
 * signature, the last background-on-main flag, and one pending background apply with its
 * accumulated tabs-notify request. Each call to requestBackgroundApply that returns true is meant
 * to be followed by consumePendingTabsNotify once the apply has run.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.theme;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RadioThemeRefreshState {
    private Boolean lastBackgroundOnMainEnabled;
    private String lastThemeUiSignature;
    private boolean pendingBackgroundApply;
    private boolean pendingTabsNotify;

    public final Boolean getLastBackgroundOnMainEnabled() {
        return this.lastBackgroundOnMainEnabled;
    }

    public final void clearSignature() {
        this.lastThemeUiSignature = null;
    }

    public final void updateBackgroundOnMainEnabled(@Nullable Boolean enabled) {
        this.lastBackgroundOnMainEnabled = enabled;
    }

    public final void updateThemeSignature(@NotNull String signature) {
        Intrinsics.checkNotNullParameter(signature, "signature");
        this.lastThemeUiSignature = signature;
    }

    /**
     * Returns true only when a signature is stored and equals this one; after clearSignature the
     * stored value is null, so the next check returns false.
     */
    public final boolean shouldSkipThemeSignature(@NotNull String signature) {
        Intrinsics.checkNotNullParameter(signature, "signature");
        return Intrinsics.areEqual(this.lastThemeUiSignature, signature);
    }

    /**
     * Only the first request since the last consume returns true, so callers schedule a single
     * apply. Later requests still OR in their notifyTabs: a request with false and then one with
     * true gives one scheduled apply that does notify tabs.
     */
    public final boolean requestBackgroundApply(boolean notifyTabs) {
        this.pendingTabsNotify |= notifyTabs;
        if (this.pendingBackgroundApply) {
            return false;
        }
        this.pendingBackgroundApply = true;
        return true;
    }

    public final boolean consumePendingTabsNotify() {
        // The pending flag is cleared before the notify flag is read, so a request made after this
        // point schedules a new apply.
        this.pendingBackgroundApply = false;
        boolean tabsNotify = this.pendingTabsNotify;
        this.pendingTabsNotify = false;
        return tabsNotify;
    }
}
