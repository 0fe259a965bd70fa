/*
 * Flow collector that re-renders the holder's mini player each time a value arrives; mode only
 * decides which value type is expected.
 */
package unnamed;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import com.caldanix.media.music.musicplayer.search.player.ui.fragments.MiniPlayerAndroidHostFragment;

public final class MiniPlayerCollector implements FlowCollector {

    public final int mode;

    public final MiniPlayerHolder holder;

    public MiniPlayerCollector(MiniPlayerHolder holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        // Mode 0 expects a Number and any other mode a Boolean; the value itself is unused, but a
        // null or wrongly typed value throws before rendering. Each emission returns Unit
        // directly.
        switch (mode) {
            case 0:
                ((Number) value).longValue();
                MiniPlayerAndroidHostFragment.renderMiniPlayerNow(this.holder.fragment);
                break;
            default:
                ((Boolean) value).getClass();
                MiniPlayerAndroidHostFragment.renderMiniPlayerNow(this.holder.fragment);
                break;
        }
        return unit;
    }
}
