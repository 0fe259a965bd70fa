/*
 * IntFunction that builds the pager fragment for a position. Kind 0 asks the
 * RadioPagerChromeFragmentController held in target. Any other kind calls
 * RadioFragmentBaseLegacy.createPagerFragment with target. target must match the type its kind
 * expects, or the cast throws ClassCastException.
 */
package unnamed;

import com.caldanix.media.music.musicplayer.search.player.ui.fragments.RadioFragmentBaseLegacy;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.pager.RadioPagerChromeFragmentController;

import java.util.function.IntFunction;

public final class PagerFragmentFactory implements IntFunction {

    public final int kind;
    public final Object target;

    public PagerFragmentFactory(int i, Object o) {
        kind = i;
        target = o;
    }

    @Override
    public final Object apply(int i) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                return ((RadioPagerChromeFragmentController) target).getPagerFragment(i);
            default:
                return RadioFragmentBaseLegacy.createPagerFragment((RadioFragmentBaseLegacy) target, i);
        }
    }
}
