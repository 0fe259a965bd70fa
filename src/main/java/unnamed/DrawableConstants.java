/*
 * Abstract Drawable base holding shared constants, with cos 45° ≈ 0.7071.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public abstract class DrawableConstants extends Drawable {
    public static final int DEFAULT_VALUE = 0;
    public static final double COS_45_DEGREES = Math.cos(Math.toRadians(45D));
}
