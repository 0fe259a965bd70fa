/*
 * Compares a new theme snapshot with the one before it and reports two separate flags: whether the
 * text colors changed and whether the show-background-on-main setting changed. A null previous
 * snapshot counts as a change for both.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.theme;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RadioThemeFlowsKt {
    @NotNull
    public static final RadioThemeChange changeFrom(@NotNull RadioThemeSnapshot current, @Nullable RadioThemeSnapshot previous) {
        Intrinsics.checkNotNullParameter(current, "<this>");
        // One differing text value is enough to mark the UI as changed; for example, if only
        // getTextSecondary differs, uiChanged is true.
        boolean uiChanged = previous == null || previous.getTextContrast() != current.getTextContrast() || previous.getTextPrimary() != current.getTextPrimary() || previous.getTextSecondary() != current.getTextSecondary();
        boolean backgroundOnMainChanged = previous == null || previous.getShowBackgroundOnMain() != current.getShowBackgroundOnMain();
        return new RadioThemeChange(uiChanged, backgroundOnMainChanged);
    }
}
