/*
 * Holds two callbacks: one that maps a logical tab to a pager position and one that focuses a
 * radio section by logical tab.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.navigation;

import java.util.function.IntConsumer;
import java.util.function.IntUnaryOperator;

public final class RadioBackPressNavigationActions {
    private final IntConsumer focusRadioSection;
    private final IntUnaryOperator resolvePagerPositionForLogicalTab;

    /**
     * The resolver comes first and the focus callback second, matching neither the field order nor
     * the getter order.
     */
    public RadioBackPressNavigationActions(IntUnaryOperator resolvePagerPositionForLogicalTab, IntConsumer focusRadioSection) {
        this.resolvePagerPositionForLogicalTab = resolvePagerPositionForLogicalTab;
        this.focusRadioSection = focusRadioSection;
    }

    public final IntConsumer getFocusRadioSection() {
        return this.focusRadioSection;
    }

    public final IntUnaryOperator getResolvePagerPositionForLogicalTab() {
        return this.resolvePagerPositionForLogicalTab;
    }
}
