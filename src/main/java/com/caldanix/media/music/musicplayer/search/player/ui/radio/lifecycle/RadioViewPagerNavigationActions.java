/*
 * Carries the integer callbacks that pager code uses to convert between logical tab numbers and
 * pager positions, to pick a starting tab, and to report a tab for persistence and to a swipe
 * owner. The holder is immutable and null-checks each callback at construction, so callers can
 * invoke any getter's result without a null test.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.lifecycle;

import java.util.Objects;
import java.util.function.IntConsumer;
import java.util.function.IntSupplier;
import java.util.function.IntUnaryOperator;

/** Logical-tab navigation and persistence callbacks for the radio pager. */
public final class RadioViewPagerNavigationActions {
    private final IntSupplier resolveInitialLogicalTab;
    /**
     * The two operators are separate functions, and this class does not check that they are
     * inverses. A caller that converts a logical tab to a position and back relies on the supplied
     * implementations agreeing.
     */
    private final IntUnaryOperator resolvePagerPositionForLogicalTab;
    private final IntUnaryOperator resolveLogicalTabForPagerPosition;
    /**
     * Both consumers take the int and return nothing, so any outcome of persisting or notifying is
     * invisible to callers of this holder.
     */
    private final IntConsumer persistCurrentLogicalTab;
    private final IntConsumer notifyUnifiedPagerSwipeOwner;

    public RadioViewPagerNavigationActions(IntSupplier resolveInitialLogicalTab,
                                           IntUnaryOperator resolvePagerPositionForLogicalTab,
                                           IntUnaryOperator resolveLogicalTabForPagerPosition,
                                           IntConsumer persistCurrentLogicalTab,
                                           IntConsumer notifyUnifiedPagerSwipeOwner) {
        this.resolveInitialLogicalTab = Objects.requireNonNull(resolveInitialLogicalTab);
        this.resolvePagerPositionForLogicalTab =
                Objects.requireNonNull(resolvePagerPositionForLogicalTab);
        this.resolveLogicalTabForPagerPosition =
                Objects.requireNonNull(resolveLogicalTabForPagerPosition);
        this.persistCurrentLogicalTab = Objects.requireNonNull(persistCurrentLogicalTab);
        this.notifyUnifiedPagerSwipeOwner = Objects.requireNonNull(notifyUnifiedPagerSwipeOwner);
    }

    public IntSupplier getResolveInitialLogicalTab() {
        return resolveInitialLogicalTab;
    }

    public IntUnaryOperator getResolvePagerPositionForLogicalTab() {
        return resolvePagerPositionForLogicalTab;
    }

    public IntUnaryOperator getResolveLogicalTabForPagerPosition() {
        return resolveLogicalTabForPagerPosition;
    }

    public IntConsumer getPersistCurrentLogicalTab() {
        return persistCurrentLogicalTab;
    }

    public IntConsumer getNotifyUnifiedPagerSwipeOwner() {
        return notifyUnifiedPagerSwipeOwner;
    }
}
