/*
 * Picks and stores a random color theme, derives readable text and accent colors, and tells
 * registered listeners when the theme changes. applyRandomTheme chooses a preset and an accent,
 * writes the colors and flags through SettingsManager, applies the base theme and status bar, then
 * calls requestThemeRefresh. requestThemeRefresh stamps each event with the next value of a shared
 * counter and hands it to every listener in the shared set. The luminance and contrast helpers
 * feed createSurfaceColors, pickSafeAccent and ensureReadableAccent, which replaces a hard-to-read
 * accent on a dark theme and can trigger the same refresh.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;

import androidx.annotation.NonNull;

import com.caldanix.media.music.musicplayer.search.player.ui.activities.BaseActivity;
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicLong;

public abstract class ThemeManager {

    public static final HashSet<String> lightWarmPresets = new HashSet<>(Arrays.asList(new String[]{"preset_light_warm"}));

    public static final String[] themePresets = {
            "preset_amoled",
            "preset_neon_green",
            "preset_light_soft_neutral"
    };
    /**
     * Shared by all callers; incrementAndGet gives each refresh a unique, increasing id, starting
     * at 1, even when refreshes come from several threads.
     */
    public static final AtomicLong refreshCounter = new AtomicLong(0);
    /**
     * A copy-on-write set keeps a listener registered twice only once, and dispatch walks a
     * snapshot, so a listener may add or remove listeners while an event is being delivered.
     */
    public static final CopyOnWriteArraySet<ThemeRefreshListener> refreshListeners = new CopyOnWriteArraySet<>();

    public static void addListener(ThemeRefreshListener listener) {
        if (listener != null) refreshListeners.add(listener);
    }

    public static void applyRandomTheme(BaseActivity activity, String reason) {
        // Seeded from System.nanoTime; each later pick builds its own Random the same way instead
        // of reusing this one.
        Random rnd = new Random(System.nanoTime());
        String selectedPreset = themePresets[rnd.nextInt(themePresets.length)];

        // Any preset other than the three with color branches below falls back to the soft neutral
        // one.
        if ("preset_amoled".equals(selectedPreset) || "preset_neon_green".equals(selectedPreset)
                || "preset_light_soft_neutral".equals(selectedPreset)) {
            // ok
        } else {
            selectedPreset = "preset_light_soft_neutral";
        }

        int mainColor;
        int cardColor;
        int accentColor;
        int fontColor;

        // Only read by describeState in the final log line.
        SettingsManager settingsManager = SettingsManager.getInstance();

        if ("preset_amoled".equals(selectedPreset)) {
            mainColor = activity.getColor(R.color.amoled_background_main);
            cardColor = activity.getColor(R.color.amoled_background_card);

            int[] amoledAccents = {
                    activity.getColor(R.color.amoled_accent),
                    0xFF42A5F5,
                    0xFFEF5350,
                    0xFFAB47BC,
                    0xFF26A69A
            };
            // Picks one of five accents with equal chance: the resource accent or one of four
            // fixed ARGB values.
            accentColor = amoledAccents[new Random(System.nanoTime()).nextInt(amoledAccents.length)];

            fontColor = activity.getColor(R.color.amoled_text_primary);
        } else if ("preset_light_soft_neutral".equals(selectedPreset)) {
            mainColor = activity.getColor(R.color.theme_soft_neutral_background_main);
            cardColor = activity.getColor(R.color.theme_soft_neutral_background_card);

            int[] lightSoftNeutralAccents = {
                    activity.getColor(R.color.theme_soft_neutral_accent),
                    0xFF2E7D32,
                    0xFFD32F2F,
                    0xFF7B1FA2,
                    0xFF00838F
            };
            accentColor = lightSoftNeutralAccents[new Random(System.nanoTime()).nextInt(lightSoftNeutralAccents.length)];

            fontColor = activity.getColor(R.color.theme_soft_neutral_text_primary);
        } else {
            int[] neonAccents = {
                    activity.getColor(R.color.neon_pink_accent),
                    activity.getColor(R.color.neon_cyan_accent),
                    activity.getColor(R.color.neon_green_accent),
                    activity.getColor(R.color.neon_amber_accent)
            };
            accentColor = neonAccents[new Random(System.nanoTime()).nextInt(neonAccents.length)];

            // The neon preset id is narrowed to match the accent, so the stored preset names the
            // color actually chosen; a green accent keeps preset_neon_green, and if two resources
            // resolve to the same value, the first matching check wins.
            if (accentColor == activity.getColor(R.color.neon_pink_accent)) {
                selectedPreset = "preset_neon_pink";
            } else if (accentColor == activity.getColor(R.color.neon_cyan_accent)) {
                selectedPreset = "preset_neon_cyan";
            } else if (accentColor == activity.getColor(R.color.neon_amber_accent)) {
                selectedPreset = "preset_neon_amber";
            }

            mainColor = activity.getColor(R.color.neon_background_main);
            cardColor = activity.getColor(R.color.neon_background_card);
            fontColor = activity.getColor(R.color.neon_text_primary);
        }

        // Every value is stored before the base theme is applied and the refresh is sent, so
        // anything reading SettingsManager in response sees the new preset. The card color is
        // stored as surface, primary and skin sample color alike, and the image, gradient and
        // dynamic-image settings are cleared or turned off.
        SettingsManager.setMaterialDynamicImage(false);
        SettingsManager.setGradientThemeId("");
        SettingsManager.setThemePresetId(selectedPreset);
        SettingsManager.setImagePresetId("image_preset_natural");
        SettingsManager.putString("pref_theme_image_background", "");
        SettingsManager.setFontColor(fontColor);
        SettingsManager.setFontColorEnabled(false);
        SettingsManager.setSkinRenderMode(false);
        SettingsManager.setMainBackgroundShown(false);
        SettingsManager.setBackgroundColor(mainColor);
        SettingsManager.setSurfaceColor(cardColor);
        SettingsManager.setPrimaryColor(cardColor);
        SettingsManager.setAccentColor(accentColor);
        SettingsManager.setSkinSampleColor(cardColor);
        SettingsManager.setUseSecondaryBackground(true);

        CommonUtils.setAlphaValues(fontColor, fontColor);

        // Only a main color with luminance above 0.5 selects "light"; exactly 0.5 or less gives
        // "black".
        String direction = ColorUtils.luminance(mainColor) > 0.5 ? "light" : "black";
        CommonUtils.applyBaseTheme(activity, direction);
        applyStatusBarColor(activity);
        requestThemeRefresh(reason);
        AppLog.d("ThemeManager", "applySupportedTheme reason=" + reason
                + " preset=" + selectedPreset
                + " accent=" + Integer.toHexString(accentColor)
                + " state=" + describeState(activity, settingsManager));
    }

    // sRGB relative luminance of an opaque color
    public static double relativeLuminance(int color) {
        // Alpha bits are masked away, so only RGB counts; opaque white gives 0.2126 + 0.7152 +
        // 0.0722 = 1.0, and black gives 0.
        double r = linearizeChannel((color >> 16) & 0xFF);
        double g = linearizeChannel((color >> 8) & 0xFF);
        double b = linearizeChannel(color & 0xFF);
        return (0.2126 * r) + (0.7152 * g) + (0.0722 * b);
    }

    @NonNull
    public static SurfaceTextColors createSurfaceColors(int base) {
        SettingsManager settingsManager = SettingsManager.getInstance();
        // With the skin font override on, the passed base is ignored, and the stored font color
        // sets both shades.
        if (settingsManager.isSkinFontColorEnabled()) {
            base = settingsManager.getFontColor();
            base = ColorUtils.withAlpha(base, 255);
            int fontColor = ColorUtils.withAlpha(base, 255);
            int secondaryColor = ColorUtils.withAlpha(base, 180);
            return new SurfaceTextColors(fontColor, secondaryColor);
        }

        // Otherwise the background decides: luminance above 0.5 gets black text, anything else
        // white. The secondary shade is the same color built with alpha 180 instead of 255.
        int baseColor = ColorUtils.luminance(base) > 0.5 ? Color.BLACK : Color.WHITE;
        int fontColor = ColorUtils.withAlpha(baseColor, 255);
        int secondaryColor = ColorUtils.withAlpha(baseColor, 180);
        return new SurfaceTextColors(fontColor, secondaryColor);
    }

    @NonNull
    public static String describeState(BaseActivity activity, SettingsManager settingsManager) {
        // Loads the theme settings twice and builds the palette twice below; the string only feeds
        // log lines and changes no state.
        AppThemeState state = StationPlaybackUtils.loadThemeSettings(activity).themeState;
        ColorScheme colors = StationPlaybackUtils.loadThemeSettings(activity).colorScheme;
        return "{imageTheme=" + state.hasImageBackground()
                + ",imageBg=" + state.imageBackground
                + ",bgOnMain=" + state.renderImageBackground
                + ",lightActivityTheme=" + state.isLightTheme()
                + ",themePreset=" + settingsManager.getThemePresetId()
                + ",imagePreset=" + settingsManager.getImagePresetId()
                + ",gradient=" + settingsManager.getGradientThemeId()
                + ",materialDynamic=" + settingsManager.isMaterialDynamicImage()
                + ",fontOverride=" + settingsManager.isFontColorEnabled()
                + ",fontColor=" + Integer.toHexString(settingsManager.getFontColor())
                + ",colorBackground=" + Integer.toHexString(colors.backgroundColor)
                + ",colorPrimary=" + Integer.toHexString(colors.primaryColor)
                + ",colorSurface=" + Integer.toHexString(colors.surfaceColor)
                + ",colorAccent=" + Integer.toHexString(colors.accentColor)
                + ",skinSample=" + Integer.toHexString(colors.skinSampleColor)
                + ",resolvedMain=" + Integer.toHexString(PlaybackUiHelper.buildThemePalette(activity).mainColor)
                + ",resolvedCard=" + Integer.toHexString(PlaybackUiHelper.buildThemePalette(activity).cardColor)
                + "}";
    }

    /**
     * Decodes one sRGB channel (0 to 255) to linear light. 10 gives 10/255 = 0.0392, which is
     * below 0.04045, so the result is 0.0392/12.92 ≈ 0.0030. 128 gives ((0.502 + 0.055)/1.055)^2.4
     * ≈ 0.216.
     */
    public static double linearizeChannel(int channel) {
        double value = channel / 255.0;
        return value <= 0.04045 ? value / 12.92 : Math.pow((value + 0.055) / 1.055, 2.4);
    }

    public static void applyStatusBarColor(@NonNull Context context) {
        // The opaque on-surface color is passed as both arguments, as applyRandomTheme does with
        // the font color.
        int statusBarColor = ColorUtils.withAlpha(PlaybackUiHelper.getOnSurfaceColor(context), 255);
        PlaybackUiHelper.getBackgroundTextColor(context);
        CommonUtils.setAlphaValues(statusBarColor, statusBarColor);
    }

    public static void removeListener(ThemeRefreshListener listener) {
        if (listener != null) refreshListeners.remove(listener);
    }

    public static void requestThemeRefresh(String reason) {
        // The id is taken before dispatch, so the log line and the event carry the same number.
        long version = refreshCounter.incrementAndGet();
        AppLog.d("ThemeManager", "requestThemeRefresh id=" + version + " reason=" + reason);
        PlaybackEvent event = new PlaybackEvent(version, reason);
        for (ThemeRefreshListener listener : refreshListeners) {
            // A failing listener is logged and skipped, so the rest still get the event, and no
            // exception reaches the caller.
            try {
                listener.onEvent(event);
            } catch (Exception e) {
                AudioUtil.logError("ThemeManager", "theme refresh listener error", e);
            }
        }
    }

    // Scores candidates by contrast against both backgrounds; readable ones get a large bonus
    public static int pickSafeAccent(@NonNull Context context, int source, int bg, int card) {
        // The source accent comes first; because only a strictly higher score replaces the best,
        // it is kept when another candidate only ties it.
        int[] candidates = new int[]{
                source,
                context.getColor(R.color.amoled_accent),
                context.getColor(R.color.neon_cyan_accent),
                context.getColor(R.color.neon_pink_accent),
                context.getColor(R.color.neon_green_accent),
                context.getColor(R.color.neon_amber_accent),
                context.getColor(R.color.colorAccent)
        };
        // Returned only if no candidate scores above -1.
        int bestColor = ColorUtils.withAlpha(context.getColor(R.color.amoled_accent), 255);
        double bestScore = -1.0;
        for (int candidate : candidates) {
            candidate = ColorUtils.withAlpha(candidate, 255);
            // The weaker of the two contrasts counts, so an accent must work on both the main and
            // the card background.
            double contrast = Math.min(ColorUtils.contrastRatio(candidate, bg), ColorUtils.contrastRatio(candidate, card));
            double score = contrast + (ColorUtils.luminance(candidate) * 0.35);
            // Worked example: contrasts of 3.0 and 4.0 with luminance 0.2 score 3.0 + 0.07 = 3.07,
            // and passing every readability threshold raises this to 103.07. The bonus puts a
            // readable candidate above unreadable ones unless their base scores differ by more
            // than 100.
            if (isReadableAccent(candidate, bg, card)) score += 100;
            if (score > bestScore) {
                bestScore = score;
                bestColor = candidate;
            }
        }
        return bestColor;
    }

    /**
     * All three must hold: luminance of at least 0.16, and contrast of at least 2.6 against both
     * the main and the card color.
     */
    public static boolean isReadableAccent(int accent, int bg, int card) {
        return ColorUtils.luminance(accent) >= 0.16
                && ColorUtils.contrastRatio(accent, bg) >= 2.6
                && ColorUtils.contrastRatio(accent, card) >= 2.6;
    }

    /**
     * Returns true only when it stores a new accent; false means nothing was written.
     */
    public static boolean ensureReadableAccent(@NonNull Context context, @NonNull String reason, boolean requestRefresh) {
        ColorScheme colors = StationPlaybackUtils.getThemeColors(context);
        ThemeColors palette = PlaybackUiHelper.buildThemePalette(context);
        int bg = ColorUtils.withAlpha(palette.mainColor, 255);
        int card = ColorUtils.withAlpha(palette.cardColor, 255);
        int old = ColorUtils.withAlpha(colors.accentColor, 255);
        // Nothing changes when both backgrounds are light (luminance above 0.28 each) or when the
        // current accent already passes isReadableAccent.
        if ((relativeLuminance(bg) > 0.28 && relativeLuminance(card) > 0.28) || isReadableAccent(old, bg, card)) return false;

        int safe = pickSafeAccent(context, old, bg, card);
        // The picker can return the current accent when it scores best, and then nothing is
        // written.
        if (old == safe) return false;
        SettingsManager.getInstance().setAccentColor(safe);
        AppLog.d("ThemeManager", "ensureReadableAccentForCurrentTheme/adjusted reason=" + reason
                + " old=" + Integer.toHexString(old)
                + " safe=" + Integer.toHexString(safe)
                + " main=" + Integer.toHexString(bg)
                + " card=" + Integer.toHexString(card)
                + " oldContrastMain=" + ColorUtils.contrastRatio(old, bg)
                + " oldContrastCard=" + ColorUtils.contrastRatio(old, card)
                + " safeContrastMain=" + ColorUtils.contrastRatio(safe, bg)
                + " safeContrastCard=" + ColorUtils.contrastRatio(safe, card));
        // The refresh reason gets a prefix, so a reason of "resume" becomes
        // "safe_dark_accent_resume".
        if (requestRefresh) requestThemeRefresh("safe_dark_accent_".concat(reason));
        return true;
    }
}
