/*
 * Static helpers for the player screens. They cover device-class checks, theme colour resolution
 * and contrast picking, startup analytics, retry dialogs, the podcast media cache, one horizontal
 * and one vertical constraint-layout placement pass, and UTF-8 byte decoding. Many of the colour
 * getters call buildThemePalette, which turns the loaded theme settings into a ThemeColors, and
 * then pick a readable colour with pickTextColor or pickContrastColor. The layout methods recurse
 * through anchor dependents, each placement handing back to layoutVerticalDependents (left/right
 * anchors) or layoutVerticalChildren (top, bottom and baseline anchors) one level deeper. Shared
 * state is the lazily filled device-check fields, the dialog key in lastErrorMessage and one
 * SimpleCache created under lock.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Ref;
import androidx.core.text.PrecomputedTextCompat;
import androidx.core.widget.TextViewCompat;
import androidx.constraintlayout.core.widgets.ConstraintAnchor;
import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer;
import androidx.constraintlayout.core.widgets.Guideline;
import androidx.constraintlayout.core.widgets.analyzer.BasicMeasure;
import kotlinx.coroutines.channels.BufferedChannel;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ConflatedBufferedChannel;

import kotlinx.coroutines.channels.BufferOverflow;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobImpl;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.ActionMode;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.media3.common.PlaybackException;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.datasource.cache.CacheKeyFactory;
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor;
import androidx.media3.datasource.cache.SimpleCache;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.google.android.gms.internal.ads.zzgyn;
import com.privelor.jukebox.model.Station;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.io.File;
import java.util.AbstractList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;

/**
 * Abstract only for check and reset; every other member is static and is called without an
 * instance.
 */
public abstract class PlaybackUiHelper {
    /**
     * Set once by createPlaybackCacheConfig while holding lock and reused after that. Media3 lets
     * only one SimpleCache own a directory at a time, which is why a single shared instance is
     * kept instead of one per player. It is volatile so a thread that reads it sees a fully built
     * cache.
     */
    public static volatile SimpleCache mediaCache;
    public static Boolean isFeatureOneCached;
    /**
     * These device-check fields stay null until their check first runs, then hold that first
     * answer. Later calls return it even if the configuration or Context has changed.
     */
    public static Boolean isTabletCached;
    public static Boolean isFeatureTwoCached;
    public static Boolean isWideScreenCached;
    public static Boolean isFeatureThreeCached;
    public static Boolean isAutomotiveCached;
    public static Boolean isTelevisionCached;
    public static volatile boolean isInitialized;
    /**
     * Key of the last retry dialog shown by showRetryDialog. A later call with an equal dialogKey
     * shows nothing and still reports success. Nothing in this class clears it.
     */
    public static String lastErrorMessage;
    public static final EmptyCallback noOpListener = new EmptyCallback();
    /**
     * Monitor that guards the check-and-create of mediaCache, so two threads cannot each build a
     * SimpleCache on the same directory.
     */
    public static final Object lock = new Object();

    /** Whether a reset is due (CoroutineTask kind 1 asks after a yield). */
    public abstract Object check();

    /** Resets the helper's state (CoroutineTask kind 1). */
    public abstract void reset(boolean z);

    /**
     * Reloads the theme settings on every call and reports the theme's isAmoledTheme() answer.
     * context.getClass() throws NullPointerException for a null Context before any settings are
     * read.
     */
    public static boolean isStationCacheEnabled(Context context) {
        context.getClass();
        return StationPlaybackUtils.loadThemeSettings(context).theme.isAmoledTheme();
    }

    /**
     * isShown() is false when this view or any ancestor is not VISIBLE. The attached check rules
     * out a view that is visible in a detached tree.
     */
    public static boolean isViewVisible(View view) {
        return view != null && view.isShown() && view.isAttachedToWindow();
    }

    public static boolean isAutomotive(Context context) {
        // The PackageManager is fetched on every call, even when the cached answer is already set.
        PackageManager pm = context.getPackageManager();
        if (isAutomotiveCached == null) {
            // Before API 26 the feature is not queried and the cached answer is false.
            isAutomotiveCached = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && pm.hasSystemFeature("android.hardware.type.automotive");
        }
        return isAutomotiveCached;
    }

    public static boolean isCarouselEnabled(Context context) {
        context.getClass();
        // Reads isNeonPreset() from freshly loaded theme settings; nothing is cached.
        return StationPlaybackUtils.loadThemeSettings(context).theme.isNeonPreset();
    }

    public static boolean isWideScreen(Resources resources) {
        if (resources == null) {
            return false;
        }
        if (isWideScreenCached == null) {
            Configuration config = resources.getConfiguration();
            // screenLayout & 15 is the screen-size class (1 small, 2 normal, 3 large, 4 xlarge). A
            // device counts as wide when its class is at most large but its smallest width is at
            // least 600dp. Example: large with sw 600 gives true; xlarge gives false here, and
            // isTablet catches it instead.
            isWideScreenCached = (config.screenLayout & 15) <= 3 && config.smallestScreenWidthDp >= 600;
        }
        return isWideScreenCached;
    }

    public static boolean isImageBackgroundOptionEnabled(Context context) {
        context.getClass();
        AppThemeState theme = StationPlaybackUtils.loadThemeSettings(context).theme;
        // Both checks are needed: the theme must have an image background and also be set to
        // render it.
        return theme.hasImageBackground() && theme.renderImageBackground;
    }

    public static boolean isTablet(Context context) {
        Resources resources = context.getResources();
        if (resources == null) {
            return false;
        }
        if (isTabletCached == null) {
            // True for the xlarge size class (above 3) or when isWideScreen holds. isWideScreen
            // fills its own cache as a side effect.
            isTabletCached = (resources.getConfiguration().screenLayout & 15) > 3 || isWideScreen(resources);
        }
        return isTabletCached;
    }

    public static boolean isTelevision(Context context) {
        PackageManager pm = context.getPackageManager();
        if (isTelevisionCached == null) {
            // Any one of the three features marks the device as a TV. The first hit short-circuits
            // the other lookups.
            isTelevisionCached = pm.hasSystemFeature("com.google.android.tv")
                    || pm.hasSystemFeature("android.hardware.type.television")
                    || pm.hasSystemFeature("android.software.leanback");
        }
        return isTelevisionCached;
    }

    // Reports how a stream startup ended and resets the tracker.
    public static void logStartupResult(StartupTracker tracker, String result, PlaybackException error, String reason) {
        // Clamped at zero so a start time in the future gives 0 ms and never a negative duration.
        long elapsedMs = Math.max(0L, SystemClock.elapsedRealtime() - tracker.startTimeMs);
        String sourceType = tracker.sourceType;
        String networkType = tracker.networkType;
        String streamHost = tracker.streamHostBucket;
        String streamFormat = tracker.streamFormat;
        int retryCount = tracker.retryCount;
        int variantIndex = tracker.variantIndex;
        String stationCountry = tracker.stationCountry;
        String stationShortName = tracker.stationShortName;
        String mediaType = tracker.mediaType;
        String playbackType = tracker.playbackType;
        // These getClass() calls make a null host or format fail with NullPointerException before
        // any event is built.
        streamHost.getClass();
        streamFormat.getClass();
        // playbackType chooses the event name: "audiobook" and "podcast" get their own events, and
        // any other value, including an empty one, is logged as a radio event. A null playbackType
        // throws here.
        String eventName = playbackType.equals("audiobook") ? "audiobook_startup_result"
                : playbackType.equals("podcast") ? "podcast_startup_result" : "radio_startup_result";
        Bundle bundle = new Bundle();
        bundle.putString("result", result);
        bundle.putLong("startup_ms", elapsedMs);
        // Example: 2500 ms is not under 1000 but is under 3000, so it lands in "1_3s"; exactly
        // 8000 ms gives "8s_plus".
        bundle.putString("startup_bucket",
                elapsedMs < 1000L ? "under_1s" : elapsedMs < 3000L ? "1_3s" : elapsedMs < 8000L ? "3_8s" : "8s_plus");
        bundle.putString("source_type", sourceType);
        bundle.putString("network_type", networkType);
        bundle.putString("stream_host_bucket", streamHost);
        bundle.putString("stream_format", streamFormat);
        bundle.putString("retry_count_bucket",
                retryCount <= 0 ? "0" : retryCount == 1 ? "1" : retryCount == 2 ? "2" : "3_plus");
        bundle.putString("variant_bucket",
                variantIndex <= 0 ? "primary" : variantIndex == 1 ? "fallback_1" : "fallback_2_plus");
        bundle.putString("station_country", stationCountry);
        bundle.putString("station_short_name", stationShortName);
        bundle.putString("media_type", mediaType);
        bundle.putString("playback_type", playbackType);
        // The reason key is added only for a non-empty reason, and the text goes through
        // AnalyticsText.clean first.
        if (!TextUtils.isEmpty(reason)) {
            bundle.putString("reason", AnalyticsText.clean(reason));
        }
        if (error != null) {
            // The error fields are added only when an error is passed.
            // RadioStationUtils.classifyError receives the raw reason, not the cleaned one.
            bundle.putString("error_type", RadioStationUtils.classifyError(error, reason));
            bundle.putInt("error_code", error.errorCode);
            int httpCode = PlaybackErrorUtils.httpStatusCode(error);
            // http_code is left out when PlaybackErrorUtils.httpStatusCode gives 0 or less.
            if (httpCode > 0) {
                bundle.putInt("http_code", httpCode);
            }
        }
        AnalyticsLogger.logEvent(bundle, eventName);
        // These values are read again after the event is logged but before reset, so the debug
        // line shows the same run.
        String stationName = tracker.stationName;
        int retries = tracker.retryCount;
        String host = tracker.streamHostBucket;
        String format = tracker.streamFormat;
        AppLog.d("RADIO_CONTEXT",
                TextJoiner.builder("STARTUP_RESULT result=", result, " event=", eventName, " station=").append(stationName)
                .append(" elapsedMs=").append(elapsedMs).append(" retries=").append(retries).append(" host=")
                .append(host).append(" format=").append(format).toString());
        // finished is set before reset(), and every tracker field above is read before reset().
        // Reading a field after this line could see the cleared state.
        tracker.finished = true;
        tracker.reset();
    }

    // Returns the list index of the given occurrence of a playlist entry that is the member, counted from
    // the end as PlaybackUtils.countSimilarEpisodes numbers a row's copies (1 is the last), or -1; an
    // entry is the member when its song id or its path is the member's, as countSimilarEpisodes matches.
    public static final int indexOfNthMatch(java.util.List list, LocalPlaylistMemberInput member, int occurrence) {
        int matches = 0;
        // Walks from the last element back to the first, so occurrence 1 is the match nearest the
        // end. Example: matches at indices 2, 5 and 7 with occurrence 2 return 5. Occurrence 0 or
        // a negative value never equals the pre-incremented count, so the result is -1.
        for (int index = list.size() - 1; index >= 0; index--) {
            StationEntry entry = (StationEntry) list.get(index);
            // A non-empty path is required, so two entries that both have null or empty paths
            // match only by song id.
            boolean same = entry.songId == member.songId || entry.songPath != null && !entry.songPath.isEmpty() && entry.songPath.equals(member.songPath);
            if (same && ++matches == occurrence) {
                return index;
            }
        }
        return -1;
    }

    // Returns the list index of the given occurrence of an item matching the key by id or normalized title.
    public static final int indexOfMatchingItem(AbstractList list, QueueItemKey key, int occurrence) {
        list.getClass();
        // Unlike indexOfNthMatch, occurrence is zero-based here and counted from the front.
        // Example: matches at indices 1, 4 and 6 with occurrence 1 return 4. A negative occurrence
        // skips the loop and returns -1.
        if (occurrence >= 0) {
            Iterator iterator = list.iterator();
            int index = 0;
            int matches = 0;
            while (iterator.hasNext()) {
                Object next = iterator.next();
                int nextIndex = index + 1;
                String normalizedKeyTitle = null;
                // Guards the running index against int overflow on lists with more than
                // Integer.MAX_VALUE elements.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                QueueItem item = (QueueItem) next;
                String title = item.title;
                check: {
                    // An equal id matches at once. Otherwise the item needs a non-blank title
                    // whose normalized form equals the key's normalized title. A null key title
                    // leaves normalizedKeyTitle null, so no title match is possible.
                    if (!Checks.areEqual(item.id, key.id)) {
                        if (title == null || StringUtils.isBlank(title)) {
                            break check;
                        }
                        String normalizedTitle = TitleNormalizer.normalize(title);
                        String keyTitle = key.title;
                        if (keyTitle != null) {
                            normalizedKeyTitle = TitleNormalizer.normalize(keyTitle);
                        }
                        if (!normalizedTitle.equals(normalizedKeyTitle)) {
                            break check;
                        }
                    }
                    int nextMatches = matches + 1;
                    // matches still holds the count before this hit, which makes the first match
                    // occurrence 0.
                    if (matches == occurrence) {
                        return index;
                    }
                    matches = nextMatches;
                }
                index = nextIndex;
            }
        }
        return -1;
    }

    /**
     * Keeps a name only if, after trimming, it is exactly one of the six image presets. Example: "
     * image_preset_teal " gives "image_preset_teal", while null, blank or "image_preset_other"
     * give "". This narrowed set is what presetStyle switches on.
     */
    public static String normalizePresetName(String presetName) {
        String trimmed;
        if (presetName != null) {
            trimmed = StringUtils.trim(presetName).toString();
        } else {
            trimmed = null;
        }
        if (trimmed == null) {
            trimmed = "";
        }
        switch (trimmed) {
            case "image_preset_deep":
                return "image_preset_deep";
            case "image_preset_teal":
                return "image_preset_teal";
            case "image_preset_purple":
                return "image_preset_purple";
            case "image_preset_immersive":
                return "image_preset_immersive";
            case "image_preset_natural":
                return "image_preset_natural";
            case "image_preset_vivid":
                return "image_preset_vivid";
            default:
                break;
        }
        return "";
    }

    /**
     * A colour that is already fully opaque is returned untouched.
     */
    public static int ensureOpaqueColor(int color, Context context) {
        context.getClass();
        if (Color.alpha(color) >= 255) {
            return color;
        }
        int background = buildThemePalette(context).background;
        // A translucent colour is composited over the palette background. If that background is
        // itself translucent, white (-1) is used as the base instead, so the result does not
        // depend on what lies behind the view.
        return ColorUtils.compositeColors(color, Color.alpha(background) < 255 ? -1 : background);
    }

    /**
     * Forces full alpha and uses fallback only when ColorUtils.setAlpha returns 0.
     */
    public static int orDefaultAlpha(int color, int fallback) {
        int opaque = ColorUtils.setAlpha(color, 255);
        if (opaque == 0) {
            return fallback;
        }
        return opaque;
    }

    public static int zeroIfSoftStyle(int value, Context context) {
        context.getClass();
        AppThemeState theme = StationPlaybackUtils.loadThemeSettings(context).theme;
        // The value becomes 0 only when an image background exists, is set to render, and names a
        // non-empty image. Every other case passes value through.
        return theme.hasImageBackground() && theme.renderImageBackground && theme.imageBackground.length() > 0 ? 0 : value;
    }

    /**
     * Builds a storage key of the form "<radio|podcast>_<slug>". Example: transientIdentityKey "
     * jazz fm! " is trimmed to "jazz fm!", runs of characters outside [a-z0-9_] become "_" giving
     * "jazz_fm_", repeated underscores are collapsed, the edge underscores are stripped, and the
     * result is "radio_jazz_fm". Returns "" when no candidate gives text.
     */
    public static String buildCacheKey(Station station, String stationUuid, boolean isPodcast) {
        String rawKey;
        found: {
            if (station != null) {
                // Candidates are tried in this order and the first one non-empty after trimming
                // wins. stationUuid is the last resort.
                String[] candidates = {station.transientIdentityKey, station.getStationIdProperty(), station.uriString, stationUuid};
                for (int i = 0; i < 4; i++) {
                    rawKey = trimOrEmpty(candidates[i]);
                    if (!TextUtils.isEmpty(rawKey)) {
                        break found;
                    }
                }
            }
            rawKey = "";
        }
        // With a null station the loop is skipped, so stationUuid is the only source.
        if (TextUtils.isEmpty(rawKey)) {
            rawKey = trimOrEmpty(stationUuid);
        }
        if (TextUtils.isEmpty(rawKey)) {
            return "";
        }
        Locale locale = Locale.US;
        // Three passes in order: characters outside [a-z0-9_] become "_", runs of "_" shrink to
        // one, and a leading or trailing "_" is removed.
        String sanitized = CommonUtils2.replaceRegex("^_|_$",
                CommonUtils2.replaceRegex("_+",
                        CommonUtils2.replaceRegex("[^a-z0-9_]+", CommonUtils.toLowerCase(locale, rawKey, locale), "_"),
                        "_"),
                "");
        // A raw key made only of characters that fall outside [a-z0-9_] sanitizes to "". The hex
        // form of its String.hashCode is used instead, so different such keys usually still get
        // different slugs.
        if (TextUtils.isEmpty(sanitized)) {
            int hashCode = rawKey.hashCode();
            RadioStationUtils.checkRadix(16);
            sanitized = Integer.toString(hashCode, 16);
            sanitized.getClass();
        }
        // The slug is cut to at most 120 characters before the prefix is added, so the key stays
        // bounded for any input length.
        return CommonUtils.concat(getContentTypeLabel(isPodcast), "_", sanitized.substring(0, Math.min(120, sanitized.length())));
    }

    /**
     * Resolves the theme into one ThemeColors in priority order. First comes a palette for the
     * stored presetId. Next, the scheme colours are matched against known preset colour sets. Then
     * come Material dynamic colours, then AMOLED, and finally the scheme colours with neon and
     * image-background adjustments. Every return goes through applyTextAlphaOverride, so a custom
     * font colour replaces the text colours whichever branch wins.
     */
    public static ThemeColors buildThemePalette(Context context) {
        context.getClass();
        SettingsManager settings = SettingsManager.getInstance();
        ThemeState themeState = StationPlaybackUtils.loadThemeSettings(context);
        AppThemeState theme = themeState.theme;
        ColorScheme scheme = themeState.colors;
        String presetId = theme.presetId;
        settings.getClass();
        String imagePresetId = normalizePresetName(SettingsManager.getImagePresetId());
        boolean isNeonPreset = theme.isNeonPreset();
        boolean isAmoledTheme = theme.isAmoledTheme();
        boolean materialDynamicColorsEnabled = theme.materialDynamicEnabled;
        int accentColor = scheme.accentColor;
        int backgroundMain = scheme.backgroundColor;
        int backgroundColor = scheme.backgroundColor;
        int backgroundCardColor = scheme.surfaceColor;
        // presetPalette returns null for an unknown presetId, which lets the colour-matching steps
        // below run.
        ThemeColors resolvedPresetColors = presetPalette(context, accentColor, presetId);
        if (resolvedPresetColors != null) {
            return applyTextAlphaOverride(settings, resolvedPresetColors);
        }
        int accentColor2 = scheme.accentColor;
        int softColor = context.getColor(R.color.theme_soft_neutral_background_main);
        ArtworkPalette noPalette = null;
        ThemeColors matchedPreset;
        // Recognises a preset from its colours alone. Main, card and accent must all equal that
        // preset's resource colours, or the match fails and matchedPreset stays null.
        if (backgroundColor == softColor) {
            if (backgroundCardColor == context.getColor(R.color.theme_soft_neutral_background_card)
                    && accentColor2 == context.getColor(R.color.theme_soft_neutral_accent)) {
                matchedPreset = presetPalette(context, accentColor2, "preset_light_soft_neutral");
            } else {
                matchedPreset = null;
            }
        } else if (backgroundColor == context.getColor(R.color.theme_warm_background_main)) {
            if (backgroundCardColor == context.getColor(R.color.theme_warm_background_card)
                    && accentColor2 == context.getColor(R.color.theme_warm_accent)) {
                matchedPreset = presetPalette(context, accentColor2, "preset_light_warm");
            } else {
                matchedPreset = null;
            }
        } else if (backgroundColor != context.getColor(R.color.theme_glass_main_fallback)
                && backgroundColor != context.getColor(R.color.theme_glass_main_dark)
                && backgroundColor != context.getColor(R.color.theme_glass_main_light)) {
            if (backgroundColor == context.getColor(R.color.amoled_background_main)) {
                // AMOLED is accepted with its resource accent or one of four extra fixed accents,
                // as long as the card colour is also the AMOLED card.
                Set trustedColors = kotlin.collections.ArraysKt.toSet(new Integer[]{context.getColor(R.color.amoled_accent), -12409355,
                        -1092784, -5552196, -14244198});
                if (backgroundCardColor == context.getColor(R.color.amoled_background_card)
                        && trustedColors.contains(accentColor2)) {
                    matchedPreset = presetPalette(context, accentColor2, "preset_amoled");
                } else {
                    matchedPreset = null;
                }
            } else if (backgroundColor == context.getColor(R.color.neon_background_main)
                    && backgroundCardColor == context.getColor(R.color.neon_background_card)) {
                // A neon match needs the neon main and card colours plus one of the four neon
                // accents. Any other accent falls through to the generic path.
                if (accentColor2 == context.getColor(R.color.neon_pink_accent)) {
                    matchedPreset = presetPalette(context, accentColor2, "preset_neon_pink");
                } else if (accentColor2 == context.getColor(R.color.neon_cyan_accent)) {
                    matchedPreset = presetPalette(context, accentColor2, "preset_neon_cyan");
                } else if (accentColor2 == context.getColor(R.color.neon_green_accent)) {
                    matchedPreset = presetPalette(context, accentColor2, "preset_neon_green");
                } else if (accentColor2 == context.getColor(R.color.neon_amber_accent)) {
                    matchedPreset = presetPalette(context, accentColor2, "preset_neon_amber");
                } else {
                    matchedPreset = null;
                }
            } else {
                matchedPreset = null;
            }
        } else if ((backgroundCardColor == context.getColor(R.color.theme_glass_card)
                || backgroundCardColor == context.getColor(R.color.theme_glass_card_dark)
                || backgroundCardColor == context.getColor(R.color.theme_glass_card_light))
                && accentColor2 == context.getColor(R.color.theme_glass_accent)) {
            matchedPreset = presetPalette(context, accentColor2, "preset_glass_frosted");
        } else {
            matchedPreset = null;
        }
        if (matchedPreset != null) {
            return applyTextAlphaOverride(settings, matchedPreset);
        }
        int textPrimary = scheme.textPrimary;
        int textSecondary = scheme.textSecondary;
        // Dynamic colours come from the pending artwork bitmap when one is held, and from the
        // scheme colours otherwise. Each input is forced opaque and given the settings fallback if
        // setAlpha yields 0.
        if (materialDynamicColorsEnabled) {
            int surfaceDark = context.getColor(R.color.settings_bg_dark);
            int fallbackSurface = context.getColor(R.color.settings_surface_dark);
            int fallbackAccent = context.getColor(R.color.colorAccent);
            Bitmap artworkBitmap = (Bitmap) ShuttleUtils.pendingArtworkRef.get();
            // ImageStore.samplePalette also receives the scheme background; a null result keeps
            // the scheme colours.
            ArtworkPalette artworkPalette = artworkBitmap != null ? ImageStore.samplePalette(artworkBitmap, backgroundMain) : noPalette;
            int accentSource = artworkPalette != null ? artworkPalette.accent : accentColor;
            int backgroundSource = artworkPalette != null ? artworkPalette.background : backgroundMain;
            int cardSource = artworkPalette != null ? artworkPalette.card : backgroundCardColor;
            int dynamicAccent = adjustForDarkBackground(accentSource, fallbackAccent);
            int dynamicBackground = adjustForContrast(orDefaultAlpha(backgroundSource, surfaceDark), surfaceDark);
            int dynamicCard = adjustForContrast(orDefaultAlpha(cardSource, fallbackSurface), fallbackSurface);
            // The base is a fixed 0.6 blend of the contrast-adjusted background and card, and its
            // luminance picks the next step.
            int dynamicBase = ColorUtils.blend(dynamicBackground, 0.6F, dynamicCard);
            double baseLuma = ColorUtils.luminance(dynamicBase);
            // Light bases are pulled toward black harder the lighter they are, and very dark ones
            // are lifted toward white. Example: luminance 0.5 falls in the 0.42 to 0.62 band, so
            // the base gets a 0.16 blend with black. Luminance 0.05 gets a 0.1 blend with white.
            // The result is forced opaque.
            int dynamicBase2 = ColorUtils.setAlpha(orDefaultAlpha(baseLuma > 0.62 ? ColorUtils.blend(dynamicBase, 0.24F, -16777216)
                    : baseLuma > 0.42 ? ColorUtils.blend(dynamicBase, 0.16F, -16777216)
                    : baseLuma < 0.1 ? ColorUtils.blend(dynamicBase, 0.1F, -1)
                    : ColorUtils.blend(dynamicBase, 0.08F, -16777216), surfaceDark), 255);
            // The card is the dynamic card pulled 0.36 toward the base, lifted 0.07 toward white
            // and tinted 0.08 toward the accent. The luminance check below then keeps it out of
            // the extremes.
            int dynamicCardSurface = ColorUtils.blend(ColorUtils.blend(ColorUtils.blend(dynamicCard, 0.36F, dynamicBase2), 0.07F, -1),
                    0.08F, dynamicAccent);
            double cardLuma = ColorUtils.luminance(dynamicCardSurface);
            if (cardLuma > 0.68) {
                dynamicCardSurface = ColorUtils.blend(dynamicCardSurface, 0.2F, -16777216);
            } else if (cardLuma < 0.1) {
                dynamicCardSurface = ColorUtils.blend(dynamicCardSurface, 0.12F, -1);
            }
            int dynamicCardSurface2 = ColorUtils.setAlpha(orDefaultAlpha(dynamicCardSurface, fallbackSurface), 255);
            int dynamicPrimaryText;
            // Primary text is one fixed colour when the base luminance is above 0.34 and another
            // otherwise. Secondary text is that colour with alpha 192 when its own luminance
            // exceeds 0.5, and 210 when it does not.
            if (ColorUtils.luminance(dynamicBase2) > 0.34) {
                dynamicPrimaryText = -15394272;
            } else {
                dynamicPrimaryText = -722949;
            }
            return applyTextAlphaOverride(settings, new ThemeColors(dynamicPrimaryText,
                    ColorUtils.setAlpha(dynamicPrimaryText, ColorUtils.luminance(dynamicPrimaryText) > 0.5 ? 192 : 210),
                    dynamicAccent, dynamicBase2, dynamicCardSurface2,
                    computeShadowAlpha(imagePresetId, true, false, dynamicBase2)));
        }
        // The AMOLED branch keeps the scheme accent but swaps in the AMOLED resource text,
        // background and card colours, with a fixed black shadow at alpha 120.
        if (isAmoledTheme) {
            int amoledMain = context.getColor(R.color.amoled_background_main);
            int amoledCard = context.getColor(R.color.amoled_background_card);
            return applyTextAlphaOverride(settings,
                    new ThemeColors(context.getColor(R.color.amoled_text_primary),
                    context.getColor(R.color.amoled_text_secondary), accentColor, amoledMain, amoledCard,
                    ColorUtils.setAlpha(-16777216, 120)));
        }
        // Neon replaces the background, card and both text colours with neon resources; only the
        // accent is kept from the scheme.
        if (isNeonPreset) {
            backgroundColor = context.getColor(R.color.neon_background_main);
        }
        int cardColor = isNeonPreset ? context.getColor(R.color.neon_background_card) : backgroundCardColor;
        boolean hasImageBackground = theme.hasImageBackground();
        // With an image background, the main colour is tinted and lifted by the current image
        // preset's ratios and forced opaque. The card colour is not changed here.
        if (hasImageBackground) {
            SettingsManager.getInstance().getClass();
            ImageThemePresetStyle presetStyle = presetStyle(normalizePresetName(SettingsManager.getImagePresetId()));
            int tint = presetStyle.cardTintColor;
            backgroundColor = ColorUtils.setAlpha(ColorUtils.blend(ColorUtils.blend(backgroundColor, presetStyle.cardTintRatio, tint),
                    presetStyle.cardLiftRatio, -1), 255);
        }
        return applyTextAlphaOverride(settings,
                new ThemeColors(isNeonPreset ? context.getColor(R.color.neon_text_primary) : textPrimary,
                isNeonPreset ? context.getColor(R.color.neon_text_secondary) : textSecondary, accentColor,
                backgroundColor, cardColor,
                computeShadowAlpha(imagePresetId, hasImageBackground, isNeonPreset, backgroundColor)));
    }

    /**
     * Keeps a very dark or very light accent readable first, mixes it 0.33 into the AMOLED card
     * colour, and leaves the result slightly translucent at alpha 236.
     */
    public static int getAmoledTintedCard(int accent, Context context) {
        context.getClass();
        int adjusted = adjustForDarkBackground(accent, accent);
        return ColorUtils.setAlpha(ColorUtils.blend(context.getColor(R.color.amoled_background_card), 0.33F, adjusted), 236);
    }

    /**
     * Returns a black shadow colour whose alpha grows with background luminance. Neon always gets
     * alpha 56, and no image background gives 0.
     */
    public static int computeShadowAlpha(String presetName, boolean hasImageBackground, boolean isNeon, int background) {
        if (isNeon) {
            return ColorUtils.setAlpha(-16777216, 56);
        }
        if (!hasImageBackground) {
            return 0;
        }
        double luma = ColorUtils.luminance(background);
        // Example: luminance 0.6 is above 0.56 but not above 0.72, so the base alpha is 92;
        // luminance 0.1 gives 28.
        int baseAlpha = luma > 0.72 ? 110 : luma > 0.56 ? 92 : luma > 0.4 ? 74 : luma > 0.24 ? 52 : 28;
        SettingsManager.getInstance().getClass();
        // The scale is the inverse of the card surface alpha setting. That setting is clamped to
        // 10..200 percent, and the scale to 0.45..1.85. Example: setting 100 gives 1.0, setting
        // 200 gives 0.5, and setting 50 gives 2.0, which is clamped to 1.85.
        float alphaScale = kotlin.ranges.RangesKt.coerceIn(1.0F
                / (CommonUtils.coerceInInt(SettingsManager.getInt("pref_image_theme_card_surface_alpha_scale_percent", 100), 10, 200) / 100.0F),
                0.45F, 1.85F);
        // Base plus the preset boost, times the scale, truncated and capped at 220. Example: the
        // "" preset has no boost, so luminance 0.6 with setting 50 gives 92 × 1.85 = 170.2, which
        // becomes 170.
        return ColorUtils.setAlpha(-16777216,
                CommonUtils.coerceInInt((int) ((baseAlpha + presetStyle(presetName).scrimBoostAlpha) * alphaScale), 0, 220));
    }

    public static ThemeColors glassPalette(Context context) {
        context.getClass();
        // uiMode & 48 keeps the night-mode bits, and 32 means night mode is on. Every other value,
        // including "undefined", gives the light glass colours.
        boolean isDark = (context.getResources().getConfiguration().uiMode & 48) == 32;
        int background = context.getColor(isDark ? R.color.theme_glass_main_dark : R.color.theme_glass_main_light);
        int card = context.getColor(isDark ? R.color.theme_glass_card_dark : R.color.theme_glass_card_light);
        int primary = context.getColor(isDark ? R.color.theme_glass_text_primary_dark
                : R.color.theme_glass_text_primary_light);
        int secondary = context.getColor(isDark ? R.color.theme_glass_text_secondary_dark
                : R.color.theme_glass_text_secondary_light);
        return new ThemeColors(primary, secondary, context.getColor(R.color.theme_glass_accent), background, card,
                ColorUtils.setAlpha(-16777216, isDark ? 26 : 18));
    }

    public static ImageThemePresetStyle presetStyle(String presetName) {
        // The name is normalized first, so a blank or unknown name gets the all-zero style for ""
        // instead of an error.
        String normalized = normalizePresetName(presetName);
        switch (normalized) {
            case "image_preset_vivid":
                return new ImageThemePresetStyle(0.1F, 0.12F, -1, 0, ColorUtils.setAlpha(-16777216, 28));
            case "":
                return new ImageThemePresetStyle(0.0F, 0.0F, 0, 0, 0);
            case "image_preset_immersive":
                return new ImageThemePresetStyle(0.0F, 0.0F, -1, 2, ColorUtils.setAlpha(-16777216, 14));
            case "image_preset_purple":
                return new ImageThemePresetStyle(0.04F, 0.26F, -11851163, 24, -1170992563);
            case "image_preset_teal":
                return new ImageThemePresetStyle(0.04F, 0.24F, -15840427, 22, -1274397884);
            case "image_preset_deep":
                return new ImageThemePresetStyle(0.02F, 0.18F, -16777216, 34, ColorUtils.setAlpha(-16777216, 150));
            default:
                return new ImageThemePresetStyle(0.08F, 0.0F, -1, 8, ColorUtils.setAlpha(-16777216, 68));
        }
    }

    /**
     * Returns the palette of a named preset, or null for any other id. Soft neutral and AMOLED
     * keep the passed accent, light warm uses its own resource accent, and the four neon presets
     * are finished after the first switch.
     */
    public static ThemeColors presetPalette(Context context, int accent, String presetId) {
        switch (presetId) {
            case "preset_glass_frosted":
                // Each field is read from a freshly built glassPalette, so the frosted preset
                // follows the current night mode.
                return new ThemeColors(glassPalette(context).textPrimary, glassPalette(context).textSecondary,
                        glassPalette(context).accent, glassPalette(context).background, glassPalette(context).card,
                        glassPalette(context).scrim);
            case "preset_light_soft_neutral":
                {
                    int background = context.getColor(R.color.theme_soft_neutral_background_main);
                    int card = context.getColor(R.color.theme_soft_neutral_background_card);
                    return new ThemeColors(context.getColor(R.color.theme_soft_neutral_text_primary),
                            context.getColor(R.color.theme_soft_neutral_text_secondary), accent, background, card,
                            ColorUtils.setAlpha(-16777216, 20));
                }
            case "preset_amoled":
                return new ThemeColors(context.getColor(R.color.amoled_text_primary),
                        context.getColor(R.color.amoled_text_secondary), accent,
                        context.getColor(R.color.amoled_background_main),
                        context.getColor(R.color.amoled_background_card), ColorUtils.setAlpha(-16777216, 120));
            // The neon presets only break out of this switch. The second switch below picks their
            // accent, and all four share the neon background, card, text colours and a black
            // shadow at alpha 56.
            case "preset_neon_amber":
                break;
            case "preset_neon_green":
                break;
            case "preset_light_warm":
                {
                    int background = context.getColor(R.color.theme_warm_background_main);
                    int card = context.getColor(R.color.theme_warm_background_card);
                    return new ThemeColors(context.getColor(R.color.theme_warm_text_primary),
                            context.getColor(R.color.theme_warm_text_secondary),
                            context.getColor(R.color.theme_warm_accent), background, card,
                            ColorUtils.setAlpha(-16777216, 20));
                }
            case "preset_neon_cyan":
                break;
            case "preset_neon_pink":
                break;
            default:
                return null;
        }
        int neonAccent;
        switch (presetId) {
            case "preset_neon_amber":
                neonAccent = context.getColor(R.color.neon_amber_accent);
                break;
            case "preset_neon_green":
                neonAccent = context.getColor(R.color.neon_green_accent);
                break;
            case "preset_neon_cyan":
                neonAccent = context.getColor(R.color.neon_cyan_accent);
                break;
            case "preset_neon_pink":
                neonAccent = context.getColor(R.color.neon_pink_accent);
                break;
            default:
                neonAccent = context.getColor(R.color.colorAccent);
                break;
        }
        int neonMain = context.getColor(R.color.neon_background_main);
        int neonCard = context.getColor(R.color.neon_background_card);
        return new ThemeColors(context.getColor(R.color.neon_text_primary), context.getColor(R.color.neon_text_secondary),
                neonAccent, neonMain, neonCard, ColorUtils.setAlpha(-16777216, 56));
    }

    /**
     * Moves the text so the first baseline sits topPadding pixels below the view's top. API 28 and
     * up delegates to the platform. Older versions adjust the top padding by hand.
     */
    public static void setFontTopPadding(TextView textView, int topPadding) {
        if (topPadding >= 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                CompatApi.setFirstBaselineToTopHeight(textView, topPadding);
                return;
            }
            Paint.FontMetricsInt fm = textView.getPaint().getFontMetricsInt();
            int fontPadding;
            if (textView.getIncludeFontPadding()) {
                // Font top and ascent are negative offsets above the baseline. includeFontPadding
                // decides which one bounds the first line.
                fontPadding = fm.top;
            } else {
                fontPadding = fm.ascent;
            }
            // Example: ascent -30 and topPadding 40 set the top padding to 40 + (-30) = 10. A
            // topPadding of 30 or less leaves the padding unchanged, because that spacing cannot
            // be reached by adding padding.
            if (topPadding > Math.abs(fontPadding)) {
                textView.setPadding(textView.getPaddingLeft(), topPadding + fontPadding, textView.getPaddingRight(),
                        textView.getPaddingBottom());
            }
            return;
        }
        // A negative size is rejected through Preconditions2.throwIllegalArgument.
        Preconditions2.throwIllegalArgument();
    }

    /**
     * Sets the distance from the last baseline to the view's bottom. It uses the font bottom with
     * font padding and the descent without; both are positive below the baseline.
     */
    public static void setFontBottomPadding(TextView textView, int bottomPadding) {
        if (bottomPadding >= 0) {
            Paint.FontMetricsInt fm = textView.getPaint().getFontMetricsInt();
            int fontPadding;
            if (textView.getIncludeFontPadding()) {
                fontPadding = fm.bottom;
            } else {
                fontPadding = fm.descent;
            }
            // Example: descent 8 and bottomPadding 20 give a bottom padding of 12. Values of 8 or
            // less leave the padding unchanged.
            if (bottomPadding > Math.abs(fontPadding)) {
                textView.setPadding(textView.getPaddingLeft(), textView.getPaddingTop(), textView.getPaddingRight(),
                        bottomPadding - fontPadding);
            }
            return;
        }
        Preconditions2.throwIllegalArgument();
    }

    public static void setFontLineSpacing(TextView textView, int lineSpacing) {
        if (lineSpacing >= 0) {
            // getFontMetricsInt(null) returns the font's recommended line spacing in pixels. The
            // difference is applied as extra spacing with multiplier 1. Example: font spacing 24
            // and lineSpacing 30 add 6. A negative difference tightens the lines.
            int fmInt = textView.getPaint().getFontMetricsInt(null);
            if (lineSpacing != fmInt) {
                textView.setLineSpacing(lineSpacing - fmInt, 1.0F);
            }
            return;
        }
        Preconditions2.throwIllegalArgument();
    }

    public static boolean isSoftCardStyle(Context context) {
        context.getClass();
        // Soft card style counts only when an image background exists. Without one the stored card
        // style is ignored.
        if (!StationPlaybackUtils.loadThemeSettings(context).theme.hasImageBackground()) {
            return false;
        }
        SettingsManager.getInstance().getClass();
        return PlaybackUtils.objectsEqual(SettingsManager.getImageCardStyle(), "image_card_style_soft");
    }

    /**
     * Builds a channel from the kotlinx special capacities: -2 buffered (default size), -1
     * conflated, 0 rendezvous and Integer.MAX_VALUE unlimited. Any other value is taken as a fixed
     * buffer size. Bit 2 of defaultsMask forces SUSPEND whatever onBufferOverflow was passed.
     */
    public static BufferedChannel createChannel(int capacity, int defaultsMask, BufferOverflow onBufferOverflow) {
        BufferOverflow suspend = BufferOverflow.SUSPEND;
        if ((defaultsMask & 2) != 0) {
            onBufferOverflow = suspend;
        }
        if (capacity != -2) {
            if (capacity != -1) {
                if (capacity != 0) {
                    if (capacity != Integer.MAX_VALUE) {
                        // A fixed size with SUSPEND gives a plain buffered channel; any other
                        // overflow policy gives a conflated buffered channel of that size.
                        if (onBufferOverflow == suspend) {
                            return new BufferedChannel(capacity, null);
                        }
                        return new ConflatedBufferedChannel(capacity, onBufferOverflow, null);
                    }
                    return new BufferedChannel(Integer.MAX_VALUE, null);
                }
                // A rendezvous channel cannot drop items, so a non-SUSPEND policy turns it into a
                // one-slot channel with that policy.
                if (onBufferOverflow == suspend) {
                    return new BufferedChannel(0, null);
                }
                return new ConflatedBufferedChannel(1, onBufferOverflow, null);
            }
            // Conflated is a one-slot channel that drops its oldest item. It accepts only the
            // SUSPEND default; any other policy logs a warning and returns null.
            if (onBufferOverflow == suspend) {
                BufferOverflow dropOldest = BufferOverflow.DROP_OLDEST;
                return new ConflatedBufferedChannel(1, dropOldest, null);
            }
            CoroutineErrors.logWarning("CONFLATED capacity cannot be used with non-default onBufferOverflow");
            return null;
        }
        // BUFFERED uses the library's default capacity with SUSPEND, and one slot with any other
        // policy.
        if (onBufferOverflow == suspend) {
            int defaultCapacity = Channel.Factory.getCHANNEL_DEFAULT_CAPACITY$kotlinx_coroutines_core();
            return new BufferedChannel(defaultCapacity, null);
        }
        return new ConflatedBufferedChannel(1, onBufferOverflow, null);
    }

    /**
     * Returns false, showing nothing, when the activity is null or finishing or onCancel is null.
     * Otherwise it returns true, whether a dialog is shown or suppressed as a duplicate.
     */
    public static boolean showRetryDialog(Activity activity, int messageRes, Runnable onRetry, Runnable onCancel, String dialogKey) {
        if (activity != null && !activity.isFinishing() && onCancel != null) {
            // A repeat of the same dialogKey while lastErrorMessage still holds it shows no second
            // dialog. A null key never suppresses.
            if (dialogKey != null && dialogKey.equals(PlaybackUiHelper.lastErrorMessage)) {
                return true;
            }
            // The key is recorded before the dialog is shown, so a call arriving while this dialog
            // is open is suppressed.
            PlaybackUiHelper.lastErrorMessage = dialogKey;
            DialogBuilder builder = new DialogBuilder(activity);
            builder.setMessageResource(messageRes);
            AppAlertDialog dialog = builder.setPositiveButton(R.string.radio_stream_retry_action, new ClearSuppressionClickListener(() -> onRetry.run(), 0))
                    .setNegativeButton(android.R.string.cancel, new ClearSuppressionClickListener(() -> onCancel.run(), 2)).create();
            dialog.getClass();
            dialog.setOnShowListener(new DialogShowListener4(dialog, 29));
            dialog.setOnDismissListener(new DialogDismissListener(3, new Ref.BooleanRef()));
            dialog.show();
            return true;
        }
        return false;
    }

    /**
     * Returns a new Job with no parent. It stays active until it is completed or cancelled.
     */
    public static JobImpl createEmptyHolder() {
        return new JobImpl(null);
    }

    /**
     * Shows nothing when the activity is null or finishing or onHidden is null. The cancel button
     * has no listener and only dismisses the dialog.
     */
    public static void showRepeatedFailureDialog(Activity activity, String stationKey, Runnable onRetry, Runnable onHidden) {
        if (activity != null && !activity.isFinishing() && onHidden != null) {
            // Set to true only when the hide button is pressed. The same reference is handed to
            // the dismiss listener so it can tell hiding apart from retry or cancel.
            Ref.BooleanRef choice = new Ref.BooleanRef();
            DialogBuilder builder = new DialogBuilder(activity);
            builder.setTitleResource(R.string.radio_stream_repeated_failure_title);
            builder.setMessageResource(R.string.radio_stream_repeated_failure_message);
            AppAlertDialog dialog = builder.setPositiveButton(R.string.radio_stream_retry_action, new ClearSuppressionClickListener(() -> onRetry.run(), 1))
                    .setNegativeButton(R.string.radio_blacklist_hide_action,
                            (hideDialog, which) -> {
                                choice.element = true;
                                onHidden.run();
                            })
                    .setNeutralButtonResource(android.R.string.cancel, null).create();
            dialog.getClass();
            dialog.setOnShowListener(new DialogShowListener4(dialog, 27));
            dialog.setOnDismissListener(new DialogDismissListener(3, choice));
            dialog.show();
        }
    }

    /**
     * With the skin font colour on, both text colours are replaced: primary is the font colour
     * forced opaque, and secondary is that colour at alpha 200. Accent, background, card and
     * shadow pass through. With the setting off the input object is returned as is.
     */
    public static ThemeColors applyTextAlphaOverride(SettingsManager settings, ThemeColors colors) {
        if (!SettingsManager.isSkinFontColorEnabled()) {
            return colors;
        }
        int textPrimary = ColorUtils.setAlpha(SettingsManager.getFontColor(), 255);
        int textSecondary = ColorUtils.setAlpha(textPrimary, 200);
        int accent = colors.accent;
        int background = colors.background;
        int card = colors.card;
        int scrim = colors.scrim;
        return new ThemeColors(textPrimary, textSecondary, accent, background, card, scrim);
    }

    /**
     * Places a widget whose left and right anchors both have final positions, using its horizontal
     * bias, then continues the horizontal pass into its dependents one level deeper.
     */
    public static void positionCenteredChild(int level, ConstraintWidget widget, BasicMeasure.Measurer measurer, boolean isRtl) {
        float bias = widget.getHorizontalBiasPercent();
        ConstraintAnchor startAnchor = widget.mLeft;
        int start = startAnchor.mTarget.getFinalValue();
        ConstraintAnchor endAnchor = widget.mRight;
        int end = endAnchor.mTarget.getFinalValue();
        int startWithMargin = startAnchor.getMargin() + start;
        int endWithMargin = end - endAnchor.getMargin();
        // When both targets resolve to the same x, margins are ignored and the widget is centred
        // there at bias 0.5.
        if (start == end) {
            bias = 0.5F;
        } else {
            start = startWithMargin;
            end = endWithMargin;
        }
        int width = widget.getWidth();
        int space = end - start - width;
        // An inverted span (start past end) is measured the other way, and the widget is then laid
        // out leftward from start.
        if (start > end) {
            space = start - end - width;
        }
        // Example: start 10, end 190, width 80 and bias 0.5 give space 100 and left 10 + (int)(50
        // + 0.5) = 60, so the widget spans 60..140. Rounding is added only for positive space; a
        // widget wider than its span is offset by a truncated negative amount.
        int left = (int) (space > 0 ? bias * space + 0.5F : bias * space) + start;
        widget.setFinalHorizontal(left, start > end ? left - width : left + width);
        layoutVerticalDependents(level + 1, widget, measurer, isRtl);
    }

    public static int getCardColor(Context context) {
        context.getClass();
        return buildThemePalette(context).card;
    }

    /**
     * Sizes and places a match-constraint widget horizontally between its resolved anchors
     * (margins included), and only when the span is not inverted.
     */
    public static void positionMatchConstraintHorizontal(int level, ConstraintWidget layout, BasicMeasure.Measurer measurer, ConstraintWidget widget, boolean isRtl) {
        float bias = widget.getHorizontalBiasPercent();
        ConstraintAnchor startAnchor = widget.mLeft;
        int startTarget = startAnchor.mTarget.getFinalValue();
        int start = startAnchor.getMargin() + startTarget;
        ConstraintAnchor endAnchor = widget.mRight;
        int end = endAnchor.mTarget.getFinalValue() - endAnchor.getMargin();
        if (end >= start) {
            int width = widget.getWidth();
            if (widget.getVisibility() != ConstraintWidget.GONE) {
                int behaviour = widget.mMatchConstraintDefaultWidth;
                // Behaviour 2 sizes from the parent width times half the horizontal bias.
                // Behaviour 0 fills the whole span. Others keep the current width. A GONE widget
                // keeps its width and skips the min/max clamp.
                if (behaviour == 2) {
                    int parentWidth = layout instanceof ConstraintWidgetContainer ? layout.getWidth() : layout.mParent.getWidth();
                    width = (int) (widget.getHorizontalBiasPercent() * 0.5F * parentWidth);
                } else if (behaviour == 0) {
                    width = end - start;
                }
                // The minimum always applies. The maximum applies only when it is positive, so 0
                // means no maximum.
                width = Math.max(widget.mMatchConstraintMinWidth, width);
                int maxWidth = widget.mMatchConstraintMaxWidth;
                if (maxWidth > 0) {
                    width = Math.min(maxWidth, width);
                }
            }
            // Example: start 0, end 100, width 60 and bias 0.25 give left (int)(0.25 × 40 + 0.5) =
            // 10, so the widget spans 10..70.
            int left = start + (int) (bias * (end - start - width) + 0.5F);
            widget.setFinalHorizontal(left, width + left);
            layoutVerticalDependents(level + 1, widget, measurer, isRtl);
        }
    }

    public static int getBackgroundColor(Context context) {
        context.getClass();
        return buildThemePalette(context).background;
    }

    /**
     * The vertical counterpart of positionCenteredChild: places a widget between resolved top and
     * bottom anchors using its vertical bias, then continues the vertical pass into its
     * dependents.
     */
    public static void positionLeftAlignedChild(int level, ConstraintWidget widget, BasicMeasure.Measurer measurer) {
        float bias = widget.getVerticalBiasPercent();
        ConstraintAnchor topAnchor = widget.mTop;
        int top = topAnchor.mTarget.getFinalValue();
        ConstraintAnchor bottomAnchor = widget.mBottom;
        int bottom = bottomAnchor.mTarget.getFinalValue();
        int topWithMargin = topAnchor.getMargin() + top;
        int bottomWithMargin = bottom - bottomAnchor.getMargin();
        // Equal top and bottom targets centre the widget at bias 0.5 and ignore the margins.
        if (top == bottom) {
            bias = 0.5F;
        } else {
            top = topWithMargin;
            bottom = bottomWithMargin;
        }
        int height = widget.getHeight();
        int space = bottom - top - height;
        if (top > bottom) {
            space = top - bottom - height;
        }
        int offset = (int) (space > 0 ? bias * space + 0.5F : bias * space);
        int y0 = top + offset;
        int y1 = y0 + height;
        // For an inverted span the offset is taken upward from top, so y1 ends up above y0.
        if (top > bottom) {
            y0 = top - offset;
            y1 = y0 - height;
        }
        widget.setFinalVertical(y0, y1);
        layoutVerticalChildren(level + 1, widget, measurer);
    }

    /**
     * Applies the preset tint and white lift, forces the colour opaque, darkens it toward black by
     * the overlay amount, and finally sets the overlay alpha. Out-of-range values are clamped:
     * darkenAmount 1.4 acts as 1.0, and alpha 300 acts as 255.
     */
    public static int applyCardOverlay(int color, ImageThemePresetStyle preset, CardOverlayStyle overlay) {
        int tint = preset.cardTintColor;
        return ColorUtils.setAlpha(ColorUtils.blend(
                ColorUtils.setAlpha(ColorUtils.blend(ColorUtils.blend(color, preset.cardTintRatio, tint), preset.cardLiftRatio, -1), 255),
                kotlin.ranges.RangesKt.coerceIn(overlay.darkenAmount, 0.0F, 1.0F), -16777216),
                CommonUtils.coerceInInt(overlay.alpha, 0, 255));
    }

    /**
     * The vertical counterpart of positionMatchConstraintHorizontal. It sizes a match-constraint
     * height between resolved anchors (behaviour 2 from the parent height times half the vertical
     * bias, 0 to fill the span), clamps it to min and positive max, and places it by bias.
     */
    public static void positionEndChild(int level, ConstraintWidget layout, BasicMeasure.Measurer measurer, ConstraintWidget widget) {
        float bias = widget.getVerticalBiasPercent();
        ConstraintAnchor topAnchor = widget.mTop;
        int topTarget = topAnchor.mTarget.getFinalValue();
        int top = topAnchor.getMargin() + topTarget;
        ConstraintAnchor bottomAnchor = widget.mBottom;
        int bottom = bottomAnchor.mTarget.getFinalValue() - bottomAnchor.getMargin();
        if (bottom >= top) {
            int height = widget.getHeight();
            if (widget.getVisibility() != ConstraintWidget.GONE) {
                int behaviour = widget.mMatchConstraintDefaultHeight;
                if (behaviour == 2) {
                    height = (int) (bias * 0.5F * (layout instanceof ConstraintWidgetContainer ? layout.getHeight() : layout.mParent.getHeight()));
                } else if (behaviour == 0) {
                    height = bottom - top;
                }
                height = Math.max(widget.mMatchConstraintMinHeight, height);
                int maxHeight = widget.mMatchConstraintMaxHeight;
                if (maxHeight > 0) {
                    height = Math.min(maxHeight, height);
                }
            }
            int y0 = top + (int) (bias * (bottom - top - height) + 0.5F);
            widget.setFinalVertical(y0, height + y0);
            layoutVerticalChildren(level + 1, widget, measurer);
        }
    }

    /**
     * True when the widget's size can be measured on its own now: both axes are resolved, or a
     * dimension ratio is set and one axis is resolved. layoutVerticalChildren and
     * layoutVerticalDependents call it before measuring a dependent.
     */
    public static boolean needsMeasure(ConstraintWidget widget) {
        // Behaviour codes are the DimensionBehaviour ordinals plus one: 1 fixed, 2 wrap content,
        // 3 match constraint.
        ConstraintWidget.DimensionBehaviour[] behaviours = widget.mListDimensionBehaviors;
        int horizontal = behaviours[0].ordinal() + 1;
        int vertical = behaviours[1].ordinal() + 1;
        ConstraintWidget parent = widget.mParent;
        if (parent == null) {
            parent = null;
        }
        if (parent != null) {
            int parentHorizontal = (parent.mListDimensionBehaviors[0].ordinal() + 1);
        }
        if (parent != null) {
            int parentVertical = (parent.mListDimensionBehaviors[1].ordinal() + 1);
        }
        // An axis counts as resolved if it is fixed or wrap content, or already resolved. A
        // match-constraint axis also counts when it spreads with no ratio and a dangling
        // dimension, or wraps with resolved targets for its current size.
        boolean horizontalResolved = horizontal == 1 || widget.isResolvedHorizontally() || horizontal == 2
                || (horizontal == 3 && widget.mMatchConstraintDefaultWidth == 0 && widget.mDimensionRatio == 0.0F && widget.hasDanglingDimension(0))
                || (horizontal == 3 && widget.mMatchConstraintDefaultWidth == 1 && widget.hasResolvedTargets(0, widget.getWidth()));
        boolean verticalResolved = vertical == 1 || widget.isResolvedVertically() || vertical == 2
                || (vertical == 3 && widget.mMatchConstraintDefaultHeight == 0 && widget.mDimensionRatio == 0.0F && widget.hasDanglingDimension(1))
                || (vertical == 3 && widget.mMatchConstraintDefaultHeight == 1 && widget.hasResolvedTargets(1, widget.getHeight()));
        return widget.mDimensionRatio > 0.0F && (horizontalResolved || verticalResolved) || horizontalResolved && verticalResolved;
    }

    /**
     * Opaque colours with luminance under 0.1 are lifted 0.28 toward white, and those above 0.88
     * are darkened 0.2 toward black. Anything in between is returned opaque and unchanged.
     */
    public static int adjustForDarkBackground(int color, int fallback) {
        int opaque = orDefaultAlpha(color, fallback);
        double luma = ColorUtils.luminance(opaque);
        if (luma < 0.1) {
            return ColorUtils.blend(opaque, 0.28F, -1);
        }
        return luma > 0.88 ? ColorUtils.blend(opaque, 0.2F, -16777216) : opaque;
    }


    /**
     * Returns a text colour for the accent fill. It keeps the palette primary text colour when its
     * contrast reaches 4.5, and otherwise uses black or white.
     */
    public static int getReadableTextColor(Context context) {
        ThemeColors palette = buildThemePalette(context);
        int primary = palette.textPrimary;
        int bg = palette.accent;
        int textColor = pickTextColor(primary, bg, 4.5);
        if (ColorUtils.contrastRatio(textColor, bg) >= 4.5) {
            return textColor;
        }
        // Black wins a tie here, while pickTextColor gives a tie to white. This second check
        // matters only when neither pick reached 4.5.
        if (ColorUtils.contrastRatio(-16777216, bg) >= ColorUtils.contrastRatio(-1, bg)) {
            return -16777216;
        }
        return -1;
    }

    /**
     * Four luminance bands, all with the input forced opaque first. Example: 0.9 is darkened 0.38
     * toward black, 0.7 is darkened 0.28, 0.04 is lifted 0.12 toward white, and 0.1 is lifted
     * 0.06. Luminance from 0.14 to 0.62 passes through.
     */
    public static int adjustForContrast(int color, int fallback) {
        int opaque = orDefaultAlpha(color, fallback);
        double luma = ColorUtils.luminance(opaque);
        if (luma > 0.8) {
            return ColorUtils.blend(opaque, 0.38F, -16777216);
        }
        if (luma > 0.62) {
            return ColorUtils.blend(opaque, 0.28F, -16777216);
        }
        if (luma < 0.06) {
            return ColorUtils.blend(opaque, 0.12F, -1);
        }
        return luma < 0.14 ? ColorUtils.blend(opaque, 0.06F, -1) : opaque;
    }

    /**
     * Picks a primary text colour for fillColor along one of three paths. A rendered image
     * background without a custom font gives white. A custom font colour is kept at ratio 4.5 or
     * replaced by black or white. Otherwise the palette primary goes through pickTextColor at 4.5.
     */
    public static int getContrastTextColor(int fillColor, Context context) {
        context.getClass();
        SettingsManager.getInstance().getClass();
        if (!SettingsManager.isSkinFontColorEnabled()) {
            AppThemeState theme = StationPlaybackUtils.loadThemeSettings(context).theme;
            if (theme.hasImageBackground() && theme.renderImageBackground) {
                return -1;
            }
        }
        ThemeColors palette = buildThemePalette(context);
        SettingsManager.getInstance().getClass();
        Number number;
        if (!SettingsManager.isSkinFontColorEnabled()) {
            number = null;
        } else {
            number = ColorUtils.setAlpha(SettingsManager.getFontColor(), 255);
        }
        // number is non-null only when the custom font colour setting is on.
        if (number != null) {
            int finalPrimary = number.intValue();
            int bg = ColorUtils.setAlpha(fillColor, 255);
            int fg = ColorUtils.setAlpha(finalPrimary, 255);
            if (ColorUtils.contrastRatio(fg, bg) >= 4.5) {
                return fg;
            }
            double contrastBlack = ColorUtils.contrastRatio(-16777216, bg);
            // White is chosen on a tie with black.
            if (ColorUtils.contrastRatio(-1, bg) >= contrastBlack) {
                return -1;
            }
            return -16777216;
        }
        return pickTextColor(palette.textPrimary, fillColor, 4.5);
    }

    public static String trimOrEmpty(String text) {
        String res;
        if (text != null) {
            res = StringUtils.trim(text).toString();
        } else {
            res = null;
        }
        return res == null ? "" : res;
    }

    public static int getSurfaceTextColor(Context context) {
        context.getClass();
        return getContrastTextColor(buildThemePalette(context).card, context);
    }

    /**
     * Removes the five suffixed preferences for one key in a single apply(). Example: key
     * "radio_jazz_fm" removes "radio_jazz_fm_url", "_source", "_saved_at", "_expires_at" and
     * "_failures". Keys that are absent are ignored.
     */
    public static void clearCachedStream(SharedPreferences preferences, String key) {
        preferences.edit().remove(key.concat("_url")).remove(key.concat("_source")).remove(key.concat("_saved_at"))
                .remove(key.concat("_expires_at")).remove(key.concat("_failures")).apply();
    }

    public static int getBackgroundTextColor(Context context) {
        context.getClass();
        return getContrastTextColor(buildThemePalette(context).background, context);
    }

    /**
     * Returns COROUTINE_SUSPENDED when collectLatest suspends, and Unit in every other case,
     * whatever collectLatest returned.
     */
    public static final Object collectOnce(Flow flowBase, Function2 action, SuspendLambda continuation) {
        // The latest-value transform, unbuffered, collected into nothing.
        Object collect = kotlinx.coroutines.flow.FlowKt.collectLatest(flowBase, action, continuation);
        Unit unit = Unit.INSTANCE;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (collect != suspended) {
            collect = unit;
        }
        if (collect == suspended) {
            return collect;
        }
        return unit;
    }

    /**
     * Picks a secondary text colour for fillColor. A rendered image background without a custom
     * font gives white at alpha 200. Otherwise the custom font colour at alpha 200 (or the palette
     * secondary) is checked at the lower ratio 3.0 and given alpha 200.
     */
    public static int getSecondaryTextColor(int fillColor, Context context) {
        context.getClass();
        SettingsManager.getInstance().getClass();
        if (!SettingsManager.isSkinFontColorEnabled()) {
            AppThemeState theme = StationPlaybackUtils.loadThemeSettings(context).theme;
            if (theme.hasImageBackground() && theme.renderImageBackground) {
                return ColorUtils.setAlpha(-1, 200);
            }
        }
        ThemeColors palette = buildThemePalette(context);
        int primary = getContrastTextColor(fillColor, context);
        SettingsManager.getInstance().getClass();
        boolean customFont = SettingsManager.isSkinFontColorEnabled();
        Integer secondary = null;
        Integer baseSecondary;
        if (!customFont) {
            baseSecondary = null;
        } else {
            baseSecondary = ColorUtils.setAlpha(SettingsManager.getFontColor(), 255);
        }
        if (baseSecondary != null) {
            secondary = ColorUtils.setAlpha(baseSecondary, 200);
        }
        int finalSecondary = pickTextColor(secondary != null ? secondary.intValue() : palette.textSecondary, fillColor, 3.0);
        // When the secondary pick equals the primary pick, for example both fell back to white on
        // a mid-tone fill, it is dimmed to alpha 190 so the two stay apart.
        if (finalSecondary == primary) {
            return ColorUtils.setAlpha(primary, 190);
        }
        return ColorUtils.setAlpha(finalSecondary, 200);
    }

    /**
     * The button starts GONE with no background, so the caller has to make it visible.
     */
    public static final ImageButton createOverflowButton(Context context) {
        ImageButton button = new ImageButton(context);
        button.setImageResource(R.drawable.ic_overflow_20dp);
        button.setBackground(null);
        button.setContentDescription(context.getString(R.string.heading_more));
        button.setVisibility(View.GONE);
        button.setScaleType(ImageView.ScaleType.CENTER);
        return button;
    }

    public static int getSecondaryOnSurface(Context context) {
        context.getClass();
        return getSecondaryTextColor(buildThemePalette(context).card, context);
    }

    /**
     * Returns a cache-backed data source factory. Reads go to the shared SimpleCache, and misses
     * go upstream through a DefaultDataSource built on the given factory. The application context
     * is used throughout, so the long-lived cache does not keep the caller's Context.
     */
    public static final CacheDataSource.Factory createPlaybackCacheConfig(Context context, DataSource.Factory playbackOptions) {
        context.getClass();
        Context applicationContext = context.getApplicationContext();
        DefaultDataSource.Factory factory = new DefaultDataSource.Factory(applicationContext, playbackOptions);
        CacheDataSource.Factory config = new CacheDataSource.Factory();
        config.setCacheKeyFactory(CacheKeyFactory.DEFAULT);
        SimpleCache cache;
        // Creation happens under lock, so concurrent first calls get one cache. Every later call
        // reuses it.
        synchronized (lock) {
            cache = PlaybackUiHelper.mediaCache;
            if (cache == null) {
                File cacheDir = new File(applicationContext.getCacheDir(), "podcast_media_cache");
                // The cache evicts least recently used content beyond 367001600 bytes, which is
                // 350 MiB.
                cache = PlaybackUiHelper.mediaCache = new SimpleCache(cacheDir, new LeastRecentlyUsedCacheEvictor(367001600L),
                        new MusicDatabaseHelper(applicationContext.getApplicationContext(), "exoplayer_internal.db", null, 1, 6));
                AppLog.d("PodcastPlaybackCache", "created dir=" + cacheDir.getAbsolutePath() + " maxBytes=367001600");
            }
        }
        config.setCache(cache);
        config.setUpstreamDataSourceFactory(factory);
        // With this flag, a cache read error makes the rest of that request bypass the cache.
        config.setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR);
        return config;
    }

    public static int getSecondaryOnBackground(Context context) {
        context.getClass();
        return getSecondaryTextColor(buildThemePalette(context).background, context);
    }

    /**
     * Maps the stored card style to fixed overlay values. "image_card_style_soft" and
     * "image_card_style_solid" each get their own pair, and any other value gets the middle pair.
     * A null style throws at getClass().
     */
    public static CardOverlayStyle getCardOverlayStyle() {
        SettingsManager.getInstance().getClass();
        String cardStyle = SettingsManager.getImageCardStyle();
        cardStyle.getClass();
        if (cardStyle.equals("image_card_style_soft")) {
            return new CardOverlayStyle(58, 0.08F);
        }
        if (cardStyle.equals("image_card_style_solid")) {
            return new CardOverlayStyle(255, 0.34F);
        }
        return new CardOverlayStyle(148, 0.16F);
    }

    /**
     * Gives a readable name for a token code in parse error messages. Codes without a case,
     * including 0 and 3, all read "valid token".
     */
    public static final String describeJsonToken(byte b) {
        if (b == 1) {
            return "quotation mark '\"'";
        }
        if (b == 2) {
            return "string escape sequence '\\'";
        }
        if (b == 4) {
            return "comma ','";
        }
        if (b == 5) {
            return "colon ':'";
        }
        if (b == 6) {
            return "start of the object '{'";
        }
        if (b == 7) {
            return "end of the object '}'";
        }
        if (b == 8) {
            return "start of the array '['";
        }
        if (b == 9) {
            return "end of the array ']'";
        }
        if (b == 10) {
            return "end of the input";
        }
        if (b == 127) {
            return "invalid token";
        }
        return "valid token";
    }

    public static final Object collectCatching(FlowCollector flow, Flow flowBase, SuspendLambda suspendLambda) {
        try {
            // A ThrowingFlowCollector never collects; its stored error is thrown at once.
            if (flow instanceof ThrowingFlowCollector) {
                throw ((ThrowingFlowCollector) flow).error;
            }
            Object collect = flowBase.collect(flow, suspendLambda);
            if (collect == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return collect;
            }
            return Unit.INSTANCE;
        } catch (Throwable th) {
            // Any failure, checked or not, leaves through rethrow, so callers see the original
            // throwable unwrapped.
            throw rethrow(th);
        }
    }

    /** Drops a stored playback receipt: its url, source, times and failure count. */
    public static void clearCacheEntry(SharedPreferences preferences, String key) {
        // The same five suffixed keys as clearCachedStream, removed in one apply().
        preferences.edit().remove(key.concat("_url")).remove(key.concat("_source")).remove(key.concat("_saved_at"))
                .remove(key.concat("_expires_at")).remove(key.concat("_failures")).apply();
    }

    public static String getContentTypeLabel(boolean isPodcast) {
        if (isPodcast) {
            return "podcast";
        }
        return "radio";
    }

    /**
     * Throws the Job's cancellation exception when the context holds a Job that is no longer
     * active. A context without a Job passes.
     */
    public static final void ensureActive(CoroutineContext context) {
        Job job = (Job) context.get(Job.Key);
        if (job != null && !job.isActive()) {
            throw job.getCancellationException();
        }
    }

    /**
     * Undoes wrapActionCallback and gives back the callback that was wrapped.
     */
    public static ActionMode.Callback unwrapActionCallback(ActionMode.Callback callback) {
        return TextViewCompat.unwrapCustomSelectionActionModeCallback(callback);
    }

    /**
     * Uses pickContrastColor at ratio 2.8, below the 4.5 used for text, so translucent colours are
     * composited over the theme background before comparing.
     */
    public static int getContrastColor(Context context, int fillColor, int bgColor) {
        context.getClass();
        return pickContrastColor(context, fillColor, bgColor, 2.8);
    }

    /**
     * Vertical pass: resolves each widget hanging off this widget's top, bottom and baseline
     * anchors, then recurses into each one at level + 1. A widget already marked done is skipped,
     * which stops repeat visits through shared dependents.
     */
    public static void layoutVerticalChildren(int level, ConstraintWidget layout, BasicMeasure.Measurer measurer) {
        if (!layout.isVerticalSolvingPassDone()) {
            // Containers are measured elsewhere. A plain widget is measured first when it requests
            // it and its size can be computed, so the anchor values read below reflect its size.
            if (!(layout instanceof ConstraintWidgetContainer) && layout.isMeasureRequested() && needsMeasure(layout)) {
                ConstraintWidgetContainer.measure(level + 1, layout, measurer, new BasicMeasure.Measure(),
                        BasicMeasure.Measure.SELF_DIMENSIONS);
            }
            ConstraintAnchor topAnchor = layout.getAnchor(ConstraintAnchor.Type.TOP);
            ConstraintAnchor bottomAnchor = layout.getAnchor(ConstraintAnchor.Type.BOTTOM);
            int topValue = topAnchor.getFinalValue();
            int bottomValue = bottomAnchor.getFinalValue();
            HashSet topDependents = topAnchor.getDependents();
            if (topDependents != null && topAnchor.hasFinalValue()) {
                for (ConstraintAnchor anchor : (HashSet<ConstraintAnchor>) topDependents) {
                    ConstraintWidget owner = anchor.mOwner;
                    int nextLevel = level + 1;
                    boolean canMeasure = needsMeasure(owner);
                    ConstraintAnchor ownerTop = owner.mTop;
                    ConstraintAnchor ownerBottom = owner.mBottom;
                    if (owner.isMeasureRequested() && canMeasure) {
                        ConstraintWidgetContainer.measure(level + 1, owner, measurer, new BasicMeasure.Measure(),
                        BasicMeasure.Measure.SELF_DIMENSIONS);
                    }
                    ConstraintAnchor target;
                    boolean bothSidesResolved;
                    // bothSidesResolved is true when the dependent is also held by its opposite
                    // anchor and that anchor's target already has a final position.
                    if (anchor != ownerTop || (target = ownerBottom.mTarget) == null || !target.hasFinalValue()) {
                        if (anchor == ownerBottom) {
                            ConstraintAnchor topTarget = ownerTop.mTarget;
                            bothSidesResolved = topTarget != null && topTarget.hasFinalValue();
                        } else {
                            bothSidesResolved = false;
                        }
                    } else {
                        bothSidesResolved = true;
                    }
                    int heightBehaviour = (owner.mListDimensionBehaviors[1].ordinal() + 1);
                    // A match-constraint height that cannot be measured is placed by
                    // positionEndChild only if it is not in a chain or virtual layout, is held on
                    // both sides, and spreads with no ratio (or is GONE). It is skipped in every
                    // other case.
                    if (heightBehaviour == 3 && !canMeasure) {
                        if (heightBehaviour == 3 && owner.mMatchConstraintMaxHeight >= 0 && owner.mMatchConstraintMinHeight >= 0
                                && (owner.getVisibility() == ConstraintWidget.GONE || owner.mMatchConstraintDefaultHeight == 0 && owner.mDimensionRatio == 0.0F)
                                && !owner.isInVerticalChain() && !owner.isInVirtualLayout() && bothSidesResolved
                                && !owner.isInVerticalChain()) {
                            positionEndChild(nextLevel, layout, measurer, owner);
                        }
                        continue;
                    }
                    // A widget still awaiting measurement is left for a later pass.
                    if (owner.isMeasureRequested()) {
                        continue;
                    }
                    if (anchor == ownerTop && ownerBottom.mTarget == null) {
                        // Held only by its top: the widget is placed below this widget's top plus
                        // its margin. Example: top 100, margin 8 and height 40 give 108..148.
                        int y = ownerTop.getMargin() + topValue;
                        owner.setFinalVertical(y, owner.getHeight() + y);
                        layoutVerticalChildren(nextLevel, owner, measurer);
                        continue;
                    }
                    if (anchor == ownerBottom && ownerTop.mTarget == null) {
                        // Held only by its bottom, which points at this top: the widget ends
                        // margin pixels above topValue.
                        int y = topValue - ownerBottom.getMargin();
                        owner.setFinalVertical(y - owner.getHeight(), y);
                        layoutVerticalChildren(nextLevel, owner, measurer);
                        continue;
                    }
                    // Widgets in a vertical chain are left alone here; only free two-sided widgets
                    // are centred by bias.
                    if (bothSidesResolved && !owner.isInVerticalChain()) {
                        positionLeftAlignedChild(nextLevel, owner, measurer);
                    }
                }
            }
            // A Guideline passes only its top dependents. Its bottom and baseline are not visited,
            // and it is not marked done by this method.
            if (!(layout instanceof Guideline)) {
                HashSet bottomDependents = bottomAnchor.getDependents();
                if (bottomDependents != null && bottomAnchor.hasFinalValue()) {
                    for (ConstraintAnchor anchor : (HashSet<ConstraintAnchor>) bottomDependents) {
                        ConstraintWidget owner = anchor.mOwner;
                        int nextLevel = level + 1;
                        boolean canMeasure = needsMeasure(owner);
                        ConstraintAnchor ownerTop = owner.mTop;
                        ConstraintAnchor ownerBottom = owner.mBottom;
                        if (owner.isMeasureRequested() && canMeasure) {
                            ConstraintWidgetContainer.measure(level + 1, owner, measurer, new BasicMeasure.Measure(),
                        BasicMeasure.Measure.SELF_DIMENSIONS);
                        }
                        ConstraintAnchor target;
                        boolean bothSidesResolved;
                        if (anchor != ownerTop || (target = ownerBottom.mTarget) == null || !target.hasFinalValue()) {
                            if (anchor == ownerBottom) {
                                ConstraintAnchor topTarget = ownerTop.mTarget;
                                bothSidesResolved = topTarget != null && topTarget.hasFinalValue();
                            } else {
                                bothSidesResolved = false;
                            }
                        } else {
                            bothSidesResolved = true;
                        }
                        int heightBehaviour = (owner.mListDimensionBehaviors[1].ordinal() + 1);
                        if (heightBehaviour == 3 && !canMeasure) {
                            if (heightBehaviour == 3 && owner.mMatchConstraintMaxHeight >= 0 && owner.mMatchConstraintMinHeight >= 0
                                    && (owner.getVisibility() == ConstraintWidget.GONE || owner.mMatchConstraintDefaultHeight == 0 && owner.mDimensionRatio == 0.0F)
                                    && !owner.isInVerticalChain() && !owner.isInVirtualLayout() && bothSidesResolved
                                    && !owner.isInVerticalChain()) {
                                positionEndChild(nextLevel, layout, measurer, owner);
                            }
                            continue;
                        }
                        if (owner.isMeasureRequested()) {
                            continue;
                        }
                        if (anchor == ownerTop && ownerBottom.mTarget == null) {
                            int y = ownerTop.getMargin() + bottomValue;
                            owner.setFinalVertical(y, owner.getHeight() + y);
                            layoutVerticalChildren(nextLevel, owner, measurer);
                            continue;
                        }
                        if (anchor == ownerBottom && ownerTop.mTarget == null) {
                            int y = bottomValue - ownerBottom.getMargin();
                            owner.setFinalVertical(y - owner.getHeight(), y);
                            layoutVerticalChildren(nextLevel, owner, measurer);
                            continue;
                        }
                        if (bothSidesResolved && !owner.isInVerticalChain()) {
                            positionLeftAlignedChild(nextLevel, owner, measurer);
                        }
                    }
                }
                ConstraintAnchor baselineAnchor = layout.getAnchor(ConstraintAnchor.Type.BASELINE);
                if (baselineAnchor.getDependents() != null && baselineAnchor.hasFinalValue()) {
                    int baselineValue = baselineAnchor.getFinalValue();
                    for (ConstraintAnchor anchor : (HashSet<ConstraintAnchor>) baselineAnchor.getDependents()) {
                        ConstraintWidget owner = anchor.mOwner;
                        int nextLevel = level + 1;
                        boolean canMeasure = needsMeasure(owner);
                        ConstraintAnchor ownerBaseline = owner.mBaseline;
                        if (owner.isMeasureRequested() && canMeasure) {
                            ConstraintWidgetContainer.measure(level + 1, owner, measurer, new BasicMeasure.Measure(),
                        BasicMeasure.Measure.SELF_DIMENSIONS);
                        }
                        // Only widgets attached by their own baseline are moved. Unmeasurable
                        // match-constraint heights and pending measurements are skipped.
                        if ((owner.mListDimensionBehaviors[1].ordinal() + 1) == 3 && !canMeasure || owner.isMeasureRequested() || anchor != ownerBaseline) {
                            continue;
                        }
                        int baselinePosition = anchor.getMargin() + baselineValue;
                        // The baseline position is stored only when the widget has a baseline, but
                        // its dependents are still visited.
                        if (owner.hasBaseline()) {
                            owner.setFinalBaseline(baselinePosition);
                        }
                        try {
                            layoutVerticalChildren(nextLevel, owner, measurer);
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                }
                // Marked done only after the top, bottom and baseline dependents are all handled.
                layout.markVerticalSolvingPassDone();
                return;
            }
        }
    }

    /**
     * Composites both colours over the theme background first (see ensureOpaqueColor), then keeps
     * the candidate if it reaches minContrast and otherwise picks black or white, with white
     * winning a tie.
     */
    public static int pickContrastColor(Context context, int candidateColor, int bgColor, double minContrast) {
        context.getClass();
        int background = ensureOpaqueColor(bgColor, context);
        int candidate = ensureOpaqueColor(candidateColor, context);
        if (ColorUtils.contrastRatio(candidate, background) >= minContrast) {
            return candidate;
        }
        double blackRatio = ColorUtils.contrastRatio(-16777216, background);
        if (ColorUtils.contrastRatio(-1, background) >= blackRatio) {
            return -1;
        }
        return -16777216;
    }

    /**
     * Wraps the selection action mode callback through TextViewCompat for this view;
     * unwrapActionCallback reverses it.
     */
    public static ActionMode.Callback wrapActionCallback(ActionMode.Callback callback, TextView view) {
        return TextViewCompat.wrapCustomSelectionActionModeCallback(view, callback);
    }

    /**
     * Forces both colours opaque (translucency is dropped, not composited) and keeps the candidate
     * when it reaches minContrast. Otherwise it returns whichever of white or black contrasts more
     * with the background, white winning a tie.
     */
    public static int pickTextColor(int candidateColor, int bgColor, double minContrast) {
        int background = ColorUtils.setAlpha(bgColor, 255);
        int candidate = ColorUtils.setAlpha(candidateColor, 255);
        if (ColorUtils.contrastRatio(candidate, background) >= minContrast) {
            return candidate;
        }
        double blackRatio = ColorUtils.contrastRatio(-16777216, background);
        if (ColorUtils.contrastRatio(-1, background) >= blackRatio) {
            return -1;
        }
        return -16777216;
    }

    /**
     * Decodes a 4-byte UTF-8 sequence into a UTF-16 surrogate pair at out[outIndex] and
     * out[outIndex + 1]. Invalid input throws the zzgyn returned by zzgyn.c().
     */
    public static void decodeUtf8FourByte(byte b0, byte b1, byte b2, byte b3, char[] out, int outIndex) throws zzgyn {
        // Besides the continuation checks, the shift test combines the lead's low bits with the
        // second byte. It rejects overlong forms and code points above U+10FFFF.
        if (isMalformedContinuation(b1) || b1 + 112 + (b0 << 28) >> 30 != 0 || isMalformedContinuation(b2)
                || isMalformedContinuation(b3)) {
            throw zzgyn.c();
        }
        int code = (b0 & 7) << 18 | (b1 & 0x3f) << 12 | (b2 & 0x3f) << 6 | b3 & 0x3f;
        // The high surrogate adds 55232 (0xD7C0) to code >>> 10, which folds in the usual 0x10000
        // subtraction. Example: F0 9F 98 80 gives code 0x1F600, so high 125 + 55232 = 0xD83D and
        // low 0x200 + 56320 = 0xDE00.
        out[outIndex] = (char) ((code >>> 10) + 55232);
        out[outIndex + 1] = (char) ((code & 0x3ff) + 56320);
    }

    /**
     * Makes the view VISIBLE first so the 250 ms alpha animation from 0 to 1 can be seen.
     */
    public static final void fadeIn(View view) {
        view.getClass();
        view.setVisibility(View.VISIBLE);
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.ALPHA, new float[]{0.0F, 1.0F});
        animator.setDuration(250L);
        animator.addListener(new FadeInListener());
        animator.start();
    }

    /**
     * Decodes a 3-byte UTF-8 sequence into one char. Example: E2 82 AC gives 0x2000 | 0x80 | 0x2C
     * = 0x20AC.
     */
    public static void decodeUtf8ThreeByte(byte b0, byte b1, byte b2, char[] out, int outIndex) throws zzgyn {
        if (!isMalformedContinuation(b1)) {
            // Lead 0xE0 (-32) needs a second byte of at least 0xA0 (-96). Lower values encode an
            // overlong form.
            if (b0 == -32) {
                if (b1 < -96) {
                    throw zzgyn.c();
                }
                b0 = -32;
            }
            // Lead 0xED (-19) needs a second byte below 0xA0. Higher values would encode UTF-16
            // surrogates, which UTF-8 forbids.
            if (b0 == -19) {
                if (b1 >= -96) {
                    throw zzgyn.c();
                }
                b0 = -19;
            }
            if (!isMalformedContinuation(b2)) {
                out[outIndex] = (char) ((b0 & 0xf) << 12 | (b1 & 0x3f) << 6 | b2 & 0x3f);
                return;
            }
        }
        throw zzgyn.c();
    }

    /**
     * Runs the 250 ms fade from 1 to 0. The view, animator and runnable go to FadeOutListener for
     * the end of the animation.
     */
    public static final void fadeOut(View view, Runnable runnable) {
        view.getClass();
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.ALPHA, new float[]{1.0F, 0.0F});
        animator.setDuration(250L);
        animator.addListener(new FadeOutListener(view, animator, runnable));
        animator.start();
    }

    /**
     * Leads below 0xC2 (-62) are rejected because they are continuation bytes or overlong forms.
     * Example: C3 A9 gives (3 << 6) | 0x29 = 0xE9.
     */
    public static void decodeUtf8TwoByte(byte b0, byte b1, char[] out, int outIndex) throws zzgyn {
        if (b0 < -62 || isMalformedContinuation(b1)) {
            throw zzgyn.c();
        }
        out[outIndex] = (char) ((b0 & 0x1f) << 6 | b1 & 0x3f);
    }

    /**
     * Reads the fixed dialog width dimension for the current orientation (minor in portrait, major
     * otherwise). A dimension value is converted with the display metrics, and a fraction is taken
     * of the screen width.
     */
    public static int getDialogWidth(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        boolean isPortrait = displayMetrics.widthPixels < displayMetrics.heightPixels;
        TypedValue value = new TypedValue();
        context.getResources()
                .getValue(isPortrait ? R.dimen.mr_dialog_fixed_width_minor : R.dimen.mr_dialog_fixed_width_major, value,
                true);
        int type = value.type;
        float dimension;
        if (type == 5) {
            dimension = value.getDimension(displayMetrics);
        } else {
            if (type != 6) {
                // A resource of any other value type returns -2 instead of a pixel size.
                return -2;
            }
            int widthPixels = displayMetrics.widthPixels;
            dimension = value.getFraction(widthPixels, widthPixels);
        }
        return (int) dimension;
    }

    /**
     * Bytes are signed, so the continuation range 0x80–0xBF is -128..-65. Anything above -65
     * cannot be a continuation byte.
     */
    public static boolean isMalformedContinuation(byte b) {
        return b > -65;
    }

    /**
     * Builds precomputed-text params that match how the view lays out text. API 28 and up reads
     * them from the platform. Older versions rebuild them from a copy of the view's paint and its
     * break, hyphenation and direction settings.
     */
    public static PrecomputedTextCompat.Params buildTextLayoutParams(AppCompatTextView textView) {
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 28) {
            return new PrecomputedTextCompat.Params(CompatApi.getTextMetricsParams(textView));
        }
        // A TextPaint copy is used, so later changes to the view's paint do not reach the params.
        TextPaint textPaint = new TextPaint(textView.getPaint());
        TextDirectionHeuristic textDirection = TextDirectionHeuristics.FIRSTSTRONG_LTR;
        int breakStrategy = textView.getBreakStrategy();
        int hyphenationFrequency = textView.getHyphenationFrequency();
        // Password fields are always treated as left-to-right.
        if (textView.getTransformationMethod() instanceof PasswordTransformationMethod) {
            textDirection = TextDirectionHeuristics.LTR;
        } else {
            int isRtlLayout = 1;
            if (sdk >= 28 && (textView.getInputType() & 0xf) == 3) {
                byte directionality = Character.getDirectionality(
                        CompatApi.getDigitStrings(LocaleUtils.getDecimalFormatSymbols(textView.getTextLocale()))[0].codePointAt(0));
                textDirection = directionality != 1 && directionality != 2 ? TextDirectionHeuristics.LTR
                        : TextDirectionHeuristics.RTL;
            } else {
                if (textView.getLayoutDirection() != 1) {
                    isRtlLayout = 0;
                }
                // The view's text direction codes map to heuristics. Code 6 keeps the
                // first-strong-LTR default. Any unlisted code uses first-strong-RTL when the
                // layout direction is RTL, and first-strong-LTR otherwise.
                switch (textView.getTextDirection()) {
                    case 2:
                        textDirection = TextDirectionHeuristics.ANYRTL_LTR;
                        break;
                    case 3:
                        textDirection = TextDirectionHeuristics.LTR;
                        break;
                    case 4:
                        textDirection = TextDirectionHeuristics.RTL;
                        break;
                    case 5:
                        textDirection = TextDirectionHeuristics.LOCALE;
                        break;
                    case 6:
                        break;
                    case 7:
                        textDirection = TextDirectionHeuristics.FIRSTSTRONG_RTL;
                        break;
                    default:
                        if (isRtlLayout != 0) {
                            textDirection = TextDirectionHeuristics.FIRSTSTRONG_RTL;
                        }
                        break;
                }
            }
        }
        return new PrecomputedTextCompat.Params.Builder(textPaint).setTextDirection(textDirection)
                .setBreakStrategy(breakStrategy).setHyphenationFrequency(hyphenationFrequency).build();
    }

    /**
     * Horizontal pass mirroring layoutVerticalChildren over the left and right anchors. Each
     * dependent is measured if needed, then placed from one side, centred by
     * positionCenteredChild, or sized by positionMatchConstraintHorizontal, and then recursed into
     * at level + 1.
     */
    public static void layoutVerticalDependents(int level, ConstraintWidget layout, BasicMeasure.Measurer measurer, boolean isRtl) {
        if (!layout.isHorizontalSolvingPassDone()) {
            if (!(layout instanceof ConstraintWidgetContainer) && layout.isMeasureRequested() && needsMeasure(layout)) {
                ConstraintWidgetContainer.measure(level + 1, layout, measurer, new BasicMeasure.Measure(),
                        BasicMeasure.Measure.SELF_DIMENSIONS);
            }
            ConstraintAnchor leftAnchor = layout.getAnchor(ConstraintAnchor.Type.LEFT);
            ConstraintAnchor rightAnchor = layout.getAnchor(ConstraintAnchor.Type.RIGHT);
            int leftValue = leftAnchor.getFinalValue();
            int rightValue = rightAnchor.getFinalValue();
            HashSet leftDependents = leftAnchor.getDependents();
            if (leftDependents != null && leftAnchor.hasFinalValue()) {
                for (ConstraintAnchor anchor : (HashSet<ConstraintAnchor>) leftDependents) {
                    ConstraintWidget owner = anchor.mOwner;
                    int nextLevel = level + 1;
                    boolean canMeasure = needsMeasure(owner);
                    ConstraintAnchor ownerLeft = owner.mLeft;
                    ConstraintAnchor ownerRight = owner.mRight;
                    if (owner.isMeasureRequested() && canMeasure) {
                        ConstraintWidgetContainer.measure(level + 1, owner, measurer, new BasicMeasure.Measure(),
                        BasicMeasure.Measure.SELF_DIMENSIONS);
                    }
                    ConstraintAnchor target;
                    boolean bothSidesResolved;
                    if (anchor != ownerLeft || (target = ownerRight.mTarget) == null || !target.hasFinalValue()) {
                        if (anchor == ownerRight) {
                            ConstraintAnchor leftTarget = ownerLeft.mTarget;
                            bothSidesResolved = leftTarget != null && leftTarget.hasFinalValue();
                        } else {
                            bothSidesResolved = false;
                        }
                    } else {
                        bothSidesResolved = true;
                    }
                    int widthBehaviour = (owner.mListDimensionBehaviors[0].ordinal() + 1);
                    // An unmeasurable match-constraint width is sized by
                    // positionMatchConstraintHorizontal only outside chains and virtual layouts,
                    // held on both sides, spreading with no ratio or GONE.
                    if (widthBehaviour == 3 && !canMeasure) {
                        if (widthBehaviour == 3 && owner.mMatchConstraintMaxWidth >= 0 && owner.mMatchConstraintMinWidth >= 0
                                && (owner.getVisibility() == ConstraintWidget.GONE || owner.mMatchConstraintDefaultWidth == 0 && owner.mDimensionRatio == 0.0F)
                                && !owner.isInHorizontalChain() && !owner.isInVirtualLayout() && bothSidesResolved
                                && !owner.isInHorizontalChain()) {
                            positionMatchConstraintHorizontal(nextLevel, layout, measurer, owner, isRtl);
                        }
                        continue;
                    }
                    if (owner.isMeasureRequested()) {
                        continue;
                    }
                    if (anchor == ownerLeft && ownerRight.mTarget == null) {
                        // Held only by its left anchor: x starts at the left value plus margin.
                        // Example: left 20, margin 4 and width 50 give 24..74.
                        int x = ownerLeft.getMargin() + leftValue;
                        owner.setFinalHorizontal(x, owner.getWidth() + x);
                        layoutVerticalDependents(nextLevel, owner, measurer, isRtl);
                        continue;
                    }
                    if (anchor == ownerRight && ownerLeft.mTarget == null) {
                        // Held only by its right anchor, which points at this left edge: the
                        // widget ends margin pixels before leftValue.
                        int x = leftValue - ownerRight.getMargin();
                        owner.setFinalHorizontal(x - owner.getWidth(), x);
                        layoutVerticalDependents(nextLevel, owner, measurer, isRtl);
                        continue;
                    }
                    if (bothSidesResolved && !owner.isInHorizontalChain()) {
                        positionCenteredChild(nextLevel, owner, measurer, isRtl);
                    }
                }
            }
            // As in the vertical pass, a Guideline passes only its first anchor's dependents and
            // is not marked done here.
            if (!(layout instanceof Guideline)) {
                HashSet rightDependents = rightAnchor.getDependents();
                if (rightDependents != null && rightAnchor.hasFinalValue()) {
                    for (ConstraintAnchor anchor : (HashSet<ConstraintAnchor>) rightDependents) {
                        ConstraintWidget owner = anchor.mOwner;
                        int nextLevel = level + 1;
                        boolean canMeasure = needsMeasure(owner);
                        ConstraintAnchor ownerLeft = owner.mLeft;
                        ConstraintAnchor ownerRight = owner.mRight;
                        if (owner.isMeasureRequested() && canMeasure) {
                            ConstraintWidgetContainer.measure(level + 1, owner, measurer, new BasicMeasure.Measure(),
                        BasicMeasure.Measure.SELF_DIMENSIONS);
                        }
                        ConstraintAnchor target;
                        boolean bothSidesResolved;
                        if (anchor != ownerLeft || (target = ownerRight.mTarget) == null || !target.hasFinalValue()) {
                            if (anchor == ownerRight) {
                                ConstraintAnchor leftTarget = ownerLeft.mTarget;
                                bothSidesResolved = leftTarget != null && leftTarget.hasFinalValue();
                            } else {
                                bothSidesResolved = false;
                            }
                        } else {
                            bothSidesResolved = true;
                        }
                        int widthBehaviour = (owner.mListDimensionBehaviors[0].ordinal() + 1);
                        if (widthBehaviour == 3 && !canMeasure) {
                            if (widthBehaviour == 3 && owner.mMatchConstraintMaxWidth >= 0 && owner.mMatchConstraintMinWidth >= 0
                                    && ((owner.getVisibility() == ConstraintWidget.GONE || owner.mMatchConstraintDefaultWidth == 0 && owner.mDimensionRatio == 0.0F)
                                    && !owner.isInHorizontalChain() && !owner.isInVirtualLayout() && bothSidesResolved
                                    && !owner.isInHorizontalChain())) {
                                positionMatchConstraintHorizontal(nextLevel, layout, measurer, owner, isRtl);
                            }
                            continue;
                        }
                        if (owner.isMeasureRequested()) {
                            continue;
                        }
                        if (anchor == ownerLeft && ownerRight.mTarget == null) {
                            int x = ownerLeft.getMargin() + rightValue;
                            owner.setFinalHorizontal(x, owner.getWidth() + x);
                            layoutVerticalDependents(nextLevel, owner, measurer, isRtl);
                            continue;
                        }
                        if (anchor == ownerRight && ownerLeft.mTarget == null) {
                            int x = rightValue - ownerRight.getMargin();
                            owner.setFinalHorizontal(x - owner.getWidth(), x);
                            layoutVerticalDependents(nextLevel, owner, measurer, isRtl);
                            continue;
                        }
                        if (bothSidesResolved && !owner.isInHorizontalChain()) {
                            positionCenteredChild(nextLevel, owner, measurer, isRtl);
                        }
                    }
                }
                // Marked done only after both the left and right dependents are placed.
                layout.markHorizontalSolvingPassDone();
                return;
            }
        }
    }

    /**
     * Reads the current image preset and card style and applies both to the colour through
     * applyCardOverlay.
     */
    public static int applyCardOverlayToColor(int color) {
        SettingsManager.getInstance().getClass();
        return applyCardOverlay(color, presetStyle(normalizePresetName(SettingsManager.getImagePresetId())), getCardOverlayStyle());
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // The theme colour lookups under the names their other callers use.

    public static ThemeColors getThemePalette(Context context) {
        // buildThemePalette runs in full on each call; this class keeps no palette between calls.
        return buildThemePalette(context);
    }

    /**
     * The opaque chip tone of a selected chip on the given base colour.
     */
    public static int toSelectedTone(int color) {
        return ColorUtils.withAlpha(color, 255);
    }

    /**
     * The opaque chip tone of an unselected chip: the base colour with 0.06 of black mixed in.
     */
    public static int toUnselectedTone(int color) {
        return ColorUtils.withAlpha(ColorUtils.blend(color, 0.06F, -16777216), 255);
    }

    public static ThemeColors colors(Context context) {
        return buildThemePalette(context);
    }

    public static int getSurfaceColor(Context context) {
        return getCardColor(context);
    }

    public static int getOnSurfaceColor(Context context) {
        return getSurfaceTextColor(context);
    }

    public static int primaryTextColor(Context context) {
        return buildThemePalette(context).textPrimary;
    }

    public static int getPrimaryTextColor(Context context) {
        return primaryTextColor(context);
    }

    public static int getTextColor(Context context) {
        return primaryTextColor(context);
    }

    public static int secondaryTextColor(Context context) {
        return buildThemePalette(context).textSecondary;
    }

    /**
     * Same composite-then-compare rule as pickContrastColor, with the caller choosing the ratio.
     */
    public static int ensureContrast(Context context, int candidateColor, int bgColor, double minContrast) {
        return pickContrastColor(context, candidateColor, bgColor, minContrast);
    }

    public static boolean isSoftCardEnabled(Context context) {
        return isSoftCardStyle(context);
    }

    /** True for a view that is there and set visible. */
    public static boolean isVisible(View view) {
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    /**
     * Returns getDialogWidth's pixel width, or -2 when the resource is neither a dimension nor a
     * fraction.
     */
    public static int getDialogFixedWidth(Context context) {
        return getDialogWidth(context);
    }
}
