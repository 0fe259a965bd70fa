package unnamed;

import android.graphics.RectF;

/**
 * What a RoundedRectDrawable keeps across mutate: the rect it draws, shared with the state it was
 * copied from (a new empty rect when there was none).
 */
public final class RoundedRectState {
    public final RectF rect;

    public RoundedRectState(RoundedRectState state) {
        this.rect = state != null ? state.rect : new RectF();
    }
}
