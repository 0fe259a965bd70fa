/*
 * Immutable snapshot of the app's theme settings: base mode, preset ids, image background, blur
 * and contrast levels, and several display flags. The query methods derive theme facts from these
 * fields, and an image background overrides the preset for the AMOLED and neon checks. equals,
 * hashCode and toString cover all eleven instance fields, so two snapshots built from the same
 * settings compare equal and hash alike. The string fields are dereferenced without null checks,
 * so they must be non-null.
 */
package unnamed;

import java.util.Set;

public final class AppThemeState {
    /**
     * Preset ids treated as neon; isNeonPreset tests membership here.
     */
    public static final Set NEON_PRESET_IDS = kotlin.collections.SetsKt.setOf(new String[]{"preset_neon_pink", "preset_neon_cyan", "preset_neon_green", "preset_neon_amber"});
    public final String baseThemeMode;
    public final boolean isSystemDark;
    public final boolean materialDynamicEnabled;
    public final int blurStrength;
    public final String presetId;
    public final String imagePresetId;
    public final String imageBackground;
    public final boolean skinPaletteEnabled;
    public final boolean renderImageBackground;
    public final int textContrast;
    public final boolean showBackgroundOnMain;

    public AppThemeState(String baseThemeMode, String presetId, String imagePresetId, String imageBackground, boolean materialDynamicEnabled, boolean skinPaletteEnabled, boolean renderImageBackground, int blurStrength, int textContrast, boolean isSystemDark, boolean showBackgroundOnMain) {
        this.baseThemeMode = baseThemeMode;
        this.presetId = presetId;
        this.imagePresetId = imagePresetId;
        this.imageBackground = imageBackground;
        this.materialDynamicEnabled = materialDynamicEnabled;
        this.skinPaletteEnabled = skinPaletteEnabled;
        this.renderImageBackground = renderImageBackground;
        this.blurStrength = blurStrength;
        this.textContrast = textContrast;
        this.isSystemDark = isSystemDark;
        this.showBackgroundOnMain = showBackgroundOnMain;
    }

    /**
     * The switch on hashCode followed by equals is how a Java string switch compiles: "dark" and
     * "black" give false and "light" gives true. "auto" and any other mode fall back to the
     * preset, so for example mode "auto" with preset "preset_light_warm" is light whatever
     * isSystemDark says.
     */
    public final boolean isLightTheme() {
        String mode = this.baseThemeMode;
        switch (mode.hashCode()) {
            case 3075958:
                if (!mode.equals("dark")) {
                    return this.presetId.equals("preset_light_soft_neutral") || this.presetId.equals("preset_light_warm");
                }
                return false;
            case 93818879:
                if (!mode.equals("black")) {
                    return this.presetId.equals("preset_light_soft_neutral") || this.presetId.equals("preset_light_warm");
                }
                return false;
            case 102970646:
                if (!mode.equals("light")) {
                    return this.presetId.equals("preset_light_soft_neutral") || this.presetId.equals("preset_light_warm");
                }
                return true;
            default:
                return this.presetId.equals("preset_light_soft_neutral") || this.presetId.equals("preset_light_warm");
        }
    }

    /**
     * An image background cancels the AMOLED preset even when presetId is "preset_amoled".
     */
    public final boolean isAmoledTheme() {
        return !hasImageBackground() && this.presetId.equals("preset_amoled");
    }

    /** The "auto" base mode follows the system's light or dark setting. */
    public final boolean followsSystem() {
        return "auto".equals(this.baseThemeMode);
    }

    /**
     * A null, empty or blank background string counts as no image.
     */
    public final boolean hasImageBackground() {
        return !StringUtils.isBlank(this.imageBackground);
    }

    /**
     * As with AMOLED, a set image background disables the neon look.
     */
    public final boolean isNeonPreset() {
        return !hasImageBackground() && NEON_PRESET_IDS.contains(this.presetId);
    }

    @Override
    public final boolean equals(Object other) {
        // Compares all eleven fields; the string fields use equals, so they must not be null in
        // either object.
        if (this != other) {
            return (other instanceof AppThemeState) && this.baseThemeMode.equals(((AppThemeState) other).baseThemeMode) && this.presetId.equals(((AppThemeState) other).presetId) && this.imagePresetId.equals(((AppThemeState) other).imagePresetId) && this.imageBackground.equals(((AppThemeState) other).imageBackground) && this.materialDynamicEnabled == ((AppThemeState) other).materialDynamicEnabled && this.skinPaletteEnabled == ((AppThemeState) other).skinPaletteEnabled && this.renderImageBackground == ((AppThemeState) other).renderImageBackground && this.blurStrength == ((AppThemeState) other).blurStrength && this.textContrast == ((AppThemeState) other).textContrast && this.isSystemDark == ((AppThemeState) other).isSystemDark && this.showBackgroundOnMain == ((AppThemeState) other).showBackgroundOnMain;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31, so it agrees with equals. 1231
        // and 1237 are the values Boolean.hashCode gives for true and false.
        return ((((((Logger2.mixHash(Logger2.mixHash(Logger2.mixHash(this.baseThemeMode.hashCode() * 31, 31, this.presetId), 31, this.imagePresetId), 31, this.imageBackground) + (this.materialDynamicEnabled ? 1231 : 1237)) * 31 + (this.skinPaletteEnabled ? 1231 : 1237)) * 31 + (this.renderImageBackground ? 1231 : 1237)) * 31 + this.blurStrength) * 31 + this.textContrast) * 31 + (this.isSystemDark ? 1231 : 1237)) * 31 + (this.showBackgroundOnMain ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        // Builds "AppThemeState(field=value, ...)" with the fields in constructor order.
        StringBuilder builder = LogMessageBuilder.concat("AppThemeState(baseThemeMode=", this.baseThemeMode, ", presetId=", this.presetId, ", imagePresetId=");
        Logger2.appendFields(builder, this.imagePresetId, ", imageBackground=", this.imageBackground, ", materialDynamicEnabled=");
        AppUtils2.appendFlags(builder, this.materialDynamicEnabled, ", skinPaletteEnabled=", this.skinPaletteEnabled, ", renderImageBackground=");
        builder.append(this.renderImageBackground);
        builder.append(", blurStrength=");
        builder.append(this.blurStrength);
        builder.append(", textContrast=");
        builder.append(this.textContrast);
        builder.append(", isSystemDark=");
        builder.append(this.isSystemDark);
        builder.append(", showBackgroundOnMain=");
        return AppUtils2.appendAndGet(builder, this.showBackgroundOnMain, ")");
    }
}
