/*
 * Carries one complete theme configuration as twenty-three final public fields, filled once by the
 * constructor in declaration order; nothing validates, clamps or copies the values, so null
 * strings and out-of-range numbers are kept exactly as passed.
 */
package unnamed;

/**
 * A full set of theme settings, as CommonUtils.applyThemeSettings writes them into preferences.
 */
public final class ThemeSettings {
    public final String baseTheme;
    public final String presetId;
    public final String imagePresetId;
    public final String imageCardStyle;
    /**
     * Kept as given: no range is enforced here, so a value above 100 or below 0 reaches readers
     * unchanged.
     */
    public final int imageThemeCardSurfaceAlphaScalePercent;
    public final String gradientThemeId;
    public final String gradientOrientation;
    public final boolean materialDynamicImage;
    public final boolean skinRenderMode;
    public final boolean showBackgroundOnMain;
    public final int backgroundColor;
    public final int surfaceColor;
    public final int primaryColor;
    public final int accentColor;
    public final int fontColor;
    public final boolean fontColorEnabled;
    public final String imageBackground;
    public final int blurStrength;
    public final int textContrast;
    public final int imageOverlayColor;
    public final int skinSampleColor;
    public final int legacyOverlayColor;
    public final boolean useSecondaryBackground;

    /**
     * Parameters follow the field order one to one, and many neighbours share a type (seven
     * Strings, plus runs of ints and booleans). Passing two of them swapped still compiles and
     * silently stores each value under the other's name.
     */
    public ThemeSettings(String baseTheme, String presetId, String imagePresetId, String imageCardStyle,
            int imageThemeCardSurfaceAlphaScalePercent, String gradientThemeId, String gradientOrientation,
            boolean materialDynamicImage, boolean skinRenderMode, boolean showBackgroundOnMain, int backgroundColor,
            int surfaceColor, int primaryColor, int accentColor, int fontColor, boolean fontColorEnabled,
            String imageBackground, int blurStrength, int textContrast, int imageOverlayColor, int skinSampleColor,
            int legacyOverlayColor, boolean useSecondaryBackground) {
        this.baseTheme = baseTheme;
        this.presetId = presetId;
        this.imagePresetId = imagePresetId;
        this.imageCardStyle = imageCardStyle;
        this.imageThemeCardSurfaceAlphaScalePercent = imageThemeCardSurfaceAlphaScalePercent;
        this.gradientThemeId = gradientThemeId;
        this.gradientOrientation = gradientOrientation;
        this.materialDynamicImage = materialDynamicImage;
        this.skinRenderMode = skinRenderMode;
        this.showBackgroundOnMain = showBackgroundOnMain;
        this.backgroundColor = backgroundColor;
        this.surfaceColor = surfaceColor;
        this.primaryColor = primaryColor;
        this.accentColor = accentColor;
        this.fontColor = fontColor;
        this.fontColorEnabled = fontColorEnabled;
        this.imageBackground = imageBackground;
        this.blurStrength = blurStrength;
        this.textContrast = textContrast;
        this.imageOverlayColor = imageOverlayColor;
        this.skinSampleColor = skinSampleColor;
        this.legacyOverlayColor = legacyOverlayColor;
        // Each field is final, so a new setting needs a matching parameter and an assignment in
        // this constructor or compilation fails; every caller then has to pass it too.
        this.useSecondaryBackground = useSecondaryBackground;
    }
}
