/*
 * Adapts the legacy radio fragment's static enabled check to a BooleanSupplier, reading it again
 * on every getAsBoolean call.
 */
package unnamed;

import com.caldanix.media.music.musicplayer.search.player.ui.fragments.RadioFragmentBaseLegacy;

import java.util.function.BooleanSupplier;

public final class RadioLegacyBooleanSupplier implements BooleanSupplier {
    @Override // java.util.function.BooleanSupplier
    public final boolean getAsBoolean() {
        return RadioFragmentBaseLegacy.isRadioEnabled();
    }
}
