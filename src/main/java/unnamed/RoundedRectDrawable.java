/*
 * MaterialShapeDrawable subclass that keeps its bounds rectangle in a RoundedRectState and
 * invalidates itself only when that rectangle actually changes.
 */
package unnamed;

import com.google.android.material.shape.MaterialShapeDrawable;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public abstract class RoundedRectDrawable extends MaterialShapeDrawable {
    public static final int DEFAULT_FLAGS = 0;
    public RoundedRectState state;

    public RoundedRectDrawable(MaterialShapeDrawable.MaterialShapeDrawableState state) {
        super(state);
    }

    @Override
    public final Drawable mutate() {
        // Swaps in a new state built from the current one and returns this same drawable.
        this.state = new RoundedRectState(this.state);
        return this;
    }

    public final void setRect(float left, float top, float right, float bottom) {
        RectF rect = this.state.rect;
        // An unchanged rectangle returns early without invalidating, which avoids a redraw; state
        // must be assigned before this is called.
        if (left == rect.left && top == rect.top && right == rect.right && bottom == rect.bottom) {
            return;
        }

        rect.set(left, top, right, bottom);
        this.invalidateSelf();
    }
}
