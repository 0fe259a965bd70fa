package unnamed;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

/**
 * The styleable attribute arrays read by index: the app's views' (declared in res/values/attrs.xml)
 * and ConstraintLayout's property set.
 */
public final class StyleableAttrs {
    public static final int[] squareFrameLayout = R.styleable.SquareFrameLayout;
    public static final int[] drawableSizeAttrs = R.styleable.TextViewDrawableSize;
    /** ConstraintLayout's PropertySet: visibility, alpha, constraint tag, motion progress, visibility mode. */
    public static final int[] ATTRIBUTES = androidx.constraintlayout.widget.R.styleable.PropertySet;

    private StyleableAttrs() {
    }
}
