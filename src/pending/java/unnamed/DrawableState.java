/*
 * Constant state for a drawable that reports its stored configuration flags and creates a zah
 * drawable backed by this state.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.google.android.gms.internal.base.zah;

public final class DrawableState extends Drawable.ConstantState {
    public int changingConfigs;
    public int cacheFlags;

    @Override
    public final int getChangingConfigurations() {
        return this.changingConfigs;
    }

    @Override
    public final Drawable newDrawable() {
        return new zah(this);
    }
}
