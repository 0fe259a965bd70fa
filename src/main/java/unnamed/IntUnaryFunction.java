/*
 * Turns one int into another by forwarding it to a method chosen by kind, so one class can serve
 * several int-to-int mappings. Kinds 0 to 3 cast target to RadioPagerChromeFragmentController and
 * any other kind casts it to RadioFragmentBaseLegacy, so a target of the wrong type fails with
 * ClassCastException on the first call, not at construction.
 */
package unnamed;

import com.caldanix.media.music.musicplayer.search.player.ui.fragments.RadioFragmentBaseLegacy;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.pager.RadioPagerChromeFragmentController;


import java.util.function.IntUnaryOperator;

public final class IntUnaryFunction implements IntUnaryOperator {
    public final int kind;
    public final Object target;

    public IntUnaryFunction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final int applyAsInt(int dbPosition) {
        // Kinds 0 and 2 call the same method, as do kinds 1 and 3, so each pair behaves
        // identically for the same target and input.
        switch (kind) {
            case 0:
                return ((RadioPagerChromeFragmentController) target).resolvePagerPositionForLogicalTab(dbPosition);
            case 1:
                return ((RadioPagerChromeFragmentController) target).resolveLogicalTabForPagerPosition(dbPosition);
            case 2:
                return ((RadioPagerChromeFragmentController) target).resolvePagerPositionForLogicalTab(dbPosition);
            case 3:
                return ((RadioPagerChromeFragmentController) target).resolveLogicalTabForPagerPosition(dbPosition);
            default:
                // Every kind above 3, and any negative kind, reaches this static helper, which
                // receives the target explicitly.
                return RadioFragmentBaseLegacy.resolveTabPosition((RadioFragmentBaseLegacy) target, dbPosition);
        }
    }

    @Override
    public IntUnaryOperator andThen(IntUnaryOperator intUnaryOperator) {
        // andThen and compose use the interface's default methods.
        return IntUnaryOperator.super.andThen(intUnaryOperator);
    }

    @Override
    public IntUnaryOperator compose(IntUnaryOperator intUnaryOperator) {
        return IntUnaryOperator.super.compose(intUnaryOperator);
    }
}
