/*
 * ZeroArgAction that returns a value chosen by kind: the active duration from
 * RadioPlaybackService2's companion, Unit, a default slider page, settings defaults, or
 * Boolean.TRUE.
 */
package unnamed;

import kotlin.Unit;
import com.caldanix.media.music.musicplayer.search.player.ui.fragments.ScreenSliderPagerFragment;
import com.caldanix.media.music.musicplayer.search.player.ui.settings.SettingsParentFragment;
import com.privelor.jukebox.RadioPlaybackService2;

public final class ValueSupplier2 implements ZeroArgAction {

    public final int kind;

    public ValueSupplier2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return switch (this.kind) {
            case 0 -> {
                // Kinds 0 and 1 behave the same; getClass only throws if the companion is null.
                RadioPlaybackService2.Companion.getClass();
                yield RadioPlaybackService2.Companion.baseGetActiveDurationMs();
            }
            case 1 -> {
                RadioPlaybackService2.Companion.getClass();
                yield RadioPlaybackService2.Companion.baseGetActiveDurationMs();
            }
            case 2 -> Unit.INSTANCE;
            case 3 -> ScreenSliderPagerFragment.Companion.createDefaultPage();
            case 4 -> SettingsParentFragment.SettingsFragment.getDefaults();
            // Kind 5 and any value outside 0 to 4 return TRUE.
            default -> Boolean.TRUE;
        };
    }
}
