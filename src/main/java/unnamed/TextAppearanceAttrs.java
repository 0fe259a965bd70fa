package unnamed;

/**
 * The AppCompat styleable attribute arrays the theme helpers read.
 */
public final class TextAppearanceAttrs {
    public static final int[] THEME = androidx.appcompat.R.styleable.AppCompatTheme;

    private TextAppearanceAttrs() {
    }
}
