package unnamed;

import kotlin.text.StringsKt;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import okhttp3.Headers;
import java.util.NoSuchElementException;
import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;

import androidx.media3.common.ParserException;
import androidx.media3.exoplayer.ExoPlayer;

import com.caldanix.media.music.musicplayer.search.player.ui.activities.BaseActivity;
import com.google.android.gms.internal.cast.zzxk;
import com.privelor.jukebox.model.Station;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class StationPlaybackUtils {

    public static final int[] samplingFrequencies = {96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050,
        16000, 12000, 11025, 8000, 7350};
    public static final int[] channelConfigurations = {0, 1, 2, 3, 4, 5, 6, 8, -1, -1, -1, 7, 8, -1, 8, -1};
    public static final AttributeKey securityLevelKey = new AttributeKey("io.grpc.internal.GrpcAttributes.securityLevel");
    public static final AttributeKey clientEagAttrsKey = new AttributeKey("io.grpc.internal.GrpcAttributes.clientEagAttrs");
    public static final StackTraceElement[] emptyStackTrace = new StackTraceElement[0];

    public static final void checkParallelism(int parallelism) {
        if (parallelism >= 1) {
            return;
        }
        ArgumentErrors.requireFailed(StringConcat.appendInt(parallelism, "Expected positive parallelism level, but got "));
    }

    public static final boolean isLandscape(android.content.Context context) {
        context.getClass();
        return context.getResources().getConfiguration().orientation == 2;
    }

    public static int resolveThemeColor(android.content.Context context, int attr, int fallback) {
        android.content.res.TypedArray a = context.obtainStyledAttributes(new int[]{attr});
        a.getClass();
        try {
            android.content.res.ColorStateList csl = a.getColorStateList(0);
            return csl != null ? csl.getDefaultColor() : a.getColor(0, fallback);
        } finally {
            a.recycle();
        }
    }

    public static final ColorScheme getThemeColors(android.content.Context context) {
        context.getClass();
        return loadThemeSettings(context).colors;
    }

    public static final AppThemeState getThemeConfig(android.content.Context context) {
        context.getClass();
        return loadThemeSettings(context).flags;
    }

    public static final ThemeState loadThemeSettings(android.content.Context context) {
        context.getClass();
        android.content.Context appContext = context.getApplicationContext();
        SettingsManager prefs = SettingsManager.getInstance();

        appContext.getClass();
        prefs.getClass();
        android.content.SharedPreferences advancedPrefs = appContext.getSharedPreferences("[aesthetic-prefs]", Context.MODE_PRIVATE);

        // One-time migration of the legacy theme preferences into the current settings store
        if (!advancedPrefs.getBoolean("app_theme_migration_complete_v1", false)) {
            String currentMode = prefs.getThemeMode();
            String inferredMode = PlaybackUtils.objectsEqual(currentMode, "auto") ? "auto" : currentMode;

            if (PlaybackUtils.objectsEqual(currentMode, "auto") && advancedPrefs.contains("activity_theme_default")) {
                int oldTheme = advancedPrefs.getInt("activity_theme_default", 0);
                if (oldTheme == R.style.AppTheme_Light)
                    inferredMode = "light";
                else if (oldTheme == R.style.AppTheme)
                    inferredMode = "dark";
                else if (oldTheme == R.style.AppTheme_Black)
                    inferredMode = "black";
                prefs.setThemeMode(inferredMode);
            }
            if (advancedPrefs.contains("primary_color_default")) {
                int oldPrimary = advancedPrefs.getInt("primary_color_default", prefs.getPrimaryColor());
                if (prefs.getPrimaryColor() != oldPrimary) {
                    prefs.setPrimaryColor(oldPrimary);
                }
            }
            if (advancedPrefs.contains("accent_color_default")) {
                int oldAccent = advancedPrefs.getInt("accent_color_default", prefs.getIntPref(prefs.accentColorKey, -1));
                if (prefs.getIntPref(prefs.accentColorKey, -1) != oldAccent) {
                    prefs.setAccentColor(oldAccent);
                }
            }
            if (advancedPrefs.contains("background_color_default")) {
                int oldBg = advancedPrefs.getInt("background_color_default", prefs.getIntPref(prefs.backgroundColorKey, -1));
                if (prefs.getIntPref(prefs.backgroundColorKey, -1) != oldBg) {
                    prefs.setBackgroundColor(oldBg);
                }
            }

            boolean hasSecondaryBg = advancedPrefs.getBoolean("use_background_color_second", false);
            String oldSurfaceKey = hasSecondaryBg ? "background_color_second" : "key_surface_color";
            if (advancedPrefs.contains(oldSurfaceKey)) {
                int oldSurface = advancedPrefs.getInt(oldSurfaceKey, prefs.getIntPref("pref_theme_surface_color", -1));
                if (prefs.getIntPref("pref_theme_surface_color", -1) != oldSurface) {
                    prefs.setSurfaceColor(oldSurface);
                }
            }
            if (advancedPrefs.contains("use_background_color_second")) {
                boolean oldUseSecondary = advancedPrefs.getBoolean("use_background_color_second", prefs.getBooleanPref("pref_theme_use_secondary_background", false));
                prefs.setUseSecondaryBackground(oldUseSecondary);
            }
            if (advancedPrefs.contains("bg_image_color")) {
                String oldImageColor = advancedPrefs.getString("bg_image_color", "");
                String resolvedNewColor = (oldImageColor == null) ? "" : oldImageColor;
                String currentImageColor = prefs.getStringPref("pref_theme_image_background", "");
                if (!PlaybackUtils.objectsEqual(currentImageColor, resolvedNewColor)) {
                    prefs.putStringPref("pref_theme_image_background", resolvedNewColor);
                }
            }
            if (advancedPrefs.contains("key_blur")) {
                int oldBlur = advancedPrefs.getInt("key_blur", prefs.getIntPref("pref_theme_blur_strength", 1));
                if (prefs.getIntPref("pref_theme_blur_strength", 1) != oldBlur) {
                    prefs.putIntPref(oldBlur, "pref_theme_blur_strength");
                }
            }
            if (advancedPrefs.contains("key_text_contrast")) {
                int oldTextContrast = advancedPrefs.getInt("key_text_contrast", prefs.getIntPref("pref_theme_text_contrast", 70));
                if (prefs.getIntPref("pref_theme_text_contrast", 70) != oldTextContrast) {
                    prefs.putIntPref(oldTextContrast, "pref_theme_text_contrast");
                }
            }
            if (advancedPrefs.contains("key_alpha")) {
                int oldAlpha = advancedPrefs.getInt("key_alpha", prefs.getIntPref("pref_theme_image_overlay_color", 0x4E000000));
                prefs.putIntPref(oldAlpha, "pref_theme_image_overlay_color");
            }
            advancedPrefs.edit().putBoolean("app_theme_migration_complete_v1", true).apply();
        }

        int currentUiMode = context.getResources().getConfiguration().uiMode;
        boolean isNight = (currentUiMode & 0x30) == 0x20;
        int settingsSurface = context.getColor(R.color.settings_bg_dark);
        Integer resolvedBg = SearchKeyUtils.resolveIntAttr(android.R.attr.colorBackground, context);
        if (resolvedBg != null)
            settingsSurface = resolvedBg;
        int settingsCardColor = context.getColor(R.color.settings_surface_dark);
        Integer resolvedCardColor = SearchKeyUtils.resolveIntAttr(R.attr.colorSurface, context);
        if (resolvedCardColor != null)
            settingsCardColor = resolvedCardColor;
        int settingsPrimaryColor = settingsCardColor;
        Integer resolvedPrimary = SearchKeyUtils.resolveIntAttr(R.attr.colorPrimary, context);
        if (resolvedPrimary != null)
            settingsPrimaryColor = resolvedPrimary;
        int settingsAccentColor = context.getColor(R.color.colorAccent);
        Integer resolvedAccent = SearchKeyUtils.resolveIntAttr(R.attr.colorSecondary, context);
        if (resolvedAccent != null)
            settingsAccentColor = resolvedAccent;

        int settingsTextPrimary = resolveThemeColor(context, android.R.attr.textColorPrimary, (ColorUtils.luminance(settingsSurface) > 0.5) ? -16777216 : -1);

        int settingsTextSecondary = resolveThemeColor(context, android.R.attr.textColorSecondary, ColorUtils.withAlpha(settingsTextPrimary, 190));
        int finalBg = prefs.getIntPref(prefs.backgroundColorKey, -1);
        if (finalBg == -1)
            finalBg = settingsSurface;
        int rawSurface = prefs.getIntPref("pref_theme_surface_color", -1);
        if (rawSurface == -1)
            rawSurface = settingsCardColor;
        AppThemeState extraState = new AppThemeState(Objects.requireNonNull(prefs.getThemeMode()), Objects.requireNonNull(prefs.getThemePresetId()), Objects.requireNonNull(prefs.getImagePresetId()), Objects.requireNonNull(prefs.getStringPref("pref_theme_image_background", "")), prefs.isMaterialDynamicImage(), prefs.isPaletteSkinMode(), prefs.isMainBackgroundShown(), prefs.getIntPref("pref_theme_blur_strength", 1), prefs.getIntPref("pref_theme_text_contrast", 70), isNight, prefs.getBooleanPref("pref_show_bg_main", true));
        int storedPrimary = prefs.getPrimaryColor();
        int storedAccent = prefs.getIntPref(prefs.accentColorKey, -1);
        return new ThemeState(extraState, new ColorScheme(
                storedPrimary == -1 ? settingsPrimaryColor : storedPrimary,
                storedAccent == -1 ? settingsAccentColor : storedAccent,
                finalBg, rawSurface, settingsTextPrimary, settingsTextSecondary,
                rawSurface));
    }

    public static final boolean isThemeCustomized(android.content.Context context) {
        AppThemeState config = loadThemeSettings(context).flags;
        if (config.hasImageBackground() && config.renderImageBackground && config.imageBackground.length() > 0) {
            return loadThemeSettings(context).flags.hasImageBackground();
        }
        return false;
    }

    public static Cursor queryCursor(QueryParams params, Context context) {
        System.currentTimeMillis();
        Cursor cursor = context.getContentResolver()
                .query((Uri) params.uri, (String[]) params.projection, (String) params.selection, null, (String) params.sortOrder);
        if (PlaybackUtils.objectsEqual(Thread.currentThread(), Looper.getMainLooper().getThread())) {
            CrashReporter.getInstance().log("ThreadUtils ensureNotOnMainThread() failed");
        }
        return cursor;
    }

    public static final void playStation(
            ExoPlayer player,
            androidx.media3.common.MediaItem mediaItem,
            Station station,
            StreamRequestFactory factory,
            Runnable onPodcastFallback) {
        player.getClass();
        factory.getClass();
        androidx.media3.exoplayer.source.MediaSource.Factory cache = factory.responseCache;
        if (FontLoader.isPodcastStation(station) && cache != null) {
            // Podcasts with a cache play through a cached media source
            androidx.media3.exoplayer.source.MediaSource source = cache.createMediaSource(mediaItem);
            ExoPlayer playerImpl = player;
            List list = Collections.singletonList(source);
            playerImpl.setMediaSources(list);
            String uriText = null;
            String stationIdProperty;
            if (station != null) {
                stationIdProperty = station.getStationIdProperty();
            } else {
                stationIdProperty = null;
            }
            String empty = "";
            String stationId = StringUtils.trim(stationIdProperty == null ? "" : stationIdProperty).toString();
            androidx.media3.common.MediaItem.LocalConfiguration config = mediaItem.localConfiguration;
            if (config != null) {
                Uri uri = config.uri;
                if (uri != null) {
                    uriText = uri.toString();
                }
            }
            HashUtil.logConcat("PODCAST_MEDIA_CACHE_APPLIED station=", stationId, " uri=", uriText != null ? uriText : empty, "RADIO_CONTEXT");
            return;
        }
        if (FontLoader.isPodcastStation(station)) {
            onPodcastFallback.run();
        }
        player.setMediaItem(mediaItem);
    }

    public static final int createThemeState(BaseActivity activity) {
        AppThemeState config = loadThemeSettings(activity).flags;
        String mode = config.baseThemeMode;
        if (mode.equals("dark")) {
            return R.style.AppTheme;
        }
        if (mode.equals("black") || !config.isLightTheme()) {
            return R.style.AppTheme_Black;
        }
        return R.style.AppTheme_Light;
    }

    public static final Drawable getThemeIcon(int i, android.content.Context context) {
        if (isThemeCustomized(context)) {
            return RadioStationUtils.createCardDrawable(i, context);
        }
        return RadioStationUtils.createFilledCardBackground(i, context);
    }

    public static final String buildPodcastCacheKey(android.net.Uri uri, Station station) {
        uri.getClass();
        String id = station != null ? RoomTransactionRunner.orDefault(station.transientIdentityKey, RoomTransactionRunner.orDefault(station.getStationIdProperty(), station.uriString)) : null;
        if (id == null) {
            id = "";
        }

        if (id.length() == 0) {
            id = uri.toString();
            id.getClass();
        }
        return HashUtil.concat("podcast_", Integer.toHexString(id.hashCode()));
    }

    public static void checkHeaderValue(String str, String str2) {
        for (int i = 0; i < str.length(); i++) {
            char charAt = str.charAt(i);
            if (charAt != '\t' && (' ' > charAt || charAt >= (char) 127)) {
                ArgumentErrors.requireFailed(String.format(Locale.US, "Unexpected char %#04x at %d in %s value", (int) charAt, i, str2)
                        + (isSensitiveHeader(str2) ? "" : ": " + str));
                return;
            }
        }
    }

    public static void checkHeaderName(String str) {
        if (str.length() <= 0) {
            ArgumentErrors.illegalArgument("name is empty");
            return;
        }
        for (int i = 0; i < str.length(); i++) {
            char charAt = str.charAt(i);
            if ('!' > charAt || charAt >= (char) 127) {
                ArgumentErrors.requireFailed(String.format(Locale.US, "Unexpected char %#04x at %d in header name: %s", (int) charAt, i, str));
                return;
            }
        }
    }

    /** Header values of these names are left out of error messages. */
    private static boolean isSensitiveHeader(String name) {
        return name.equalsIgnoreCase("Authorization") || name.equalsIgnoreCase("Cookie")
                || name.equalsIgnoreCase("Proxy-Authorization") || name.equalsIgnoreCase("Set-Cookie");
    }

    public static final ValuePair newPair(Object first, Object second) {
        return new ValuePair(first, second);
    }

    public static Headers headersOf(String... strArr) {
        if (strArr.length % 2 != 0) {
            ArgumentErrors.illegalArgument("Expected alternating header names and values");
            return null;
        }
        String[] strArr2 = (String[]) strArr.clone();
        int length = strArr2.length;
        for (int i2 = 0; i2 < length; i2++) {
            String str = strArr2[i2];
            if (str == null) {
                ArgumentErrors.illegalArgument("Headers cannot be null");
                return null;
            }
            strArr2[i2] = StringUtils.trim(str).toString();
        }
        int p = kotlin.internal.ProgressionUtilKt.getProgressionLastElement(0, strArr2.length - 1, 2);
        if (p >= 0) {
            int i3 = 0;
            while (true) {
                String str2 = strArr2[i3];
                String str3 = strArr2[i3 + 1];
                checkHeaderName(str2);
                checkHeaderValue(str3, str2);
                if (i3 == p) {
                    break;
                }
                i3 += 2;
            }
        }
        return Headers.of(strArr2);
    }

    public static final boolean isRecording(Station station) {
        station.getClass();
        return startsWithRecordingPrefix(station.getStationIdProperty()) || trimOrEmpty(station.mt).equalsIgnoreCase("recording") || trimOrEmpty(station.brbitrate).equalsIgnoreCase("recording");
    }

    public static final boolean startsWithRecordingPrefix(String str) {
        String trimOrEmpty = trimOrEmpty(str);
        Locale locale = Locale.US;
        locale.getClass();
        return StringsKt.startsWith(trimOrEmpty.toLowerCase(locale), "recording_", false);
    }

    public static String trimOrEmpty(String str) {
        String obj = str != null ? StringUtils.trim(str).toString() : null;
        return obj == null ? "" : obj;
    }

    // Replaces underscores, collapses whitespace and strips leading/trailing separator characters
    public static final String normalizeText(String str) {
        String spaced = trimOrEmpty(str).replace('_', ' ');
        String text;
        for (text = spaced.replaceAll("\\s+", " "); text.length() > 0;
                text = StringUtils.trim(StringUtils.drop(1, text)).toString()) {
            if (text.length() == 0) {
                throw new NoSuchElementException("Char sequence is empty.");
            }
            if (!isSeparator(text.charAt(0))) {
                break;
            }
        }
        int keep;
        for (; text.length() > 0 && isSeparator(StringUtils.last(text));
                text = StringUtils.trim(StringUtils.take(keep, text)).toString()) {
            keep = text.length() - 1;
            if (keep < 0) {
                keep = 0;
            }
        }
        return text;
    }

    public static int parseAacSampleRate(BitReader bitReader) throws ParserException {
        int readBits = bitReader.readBits(4);
        if (readBits == 15) {
            if (bitReader.bitsLeft() < 24) {
                throw ParserException.createForMalformedContainer("AAC header insufficient data", null);
            }
            return bitReader.readBits(24);
        } else if (readBits < 13) {
            return samplingFrequencies[readBits];
        } else {
            throw ParserException.createForMalformedContainer("AAC header wrong Sampling Frequency Index", null);
        }
    }

    public static AudioConfig parseAudioSpecificConfig(BitReader bitReader, boolean parseConfig) throws ParserException {
        int audioObjectType = bitReader.readBits(5);
        if (audioObjectType == 31) {
            audioObjectType = bitReader.readBits(6) + 32;
        }
        int sampleRate = parseAacSampleRate(bitReader);
        int channelConfiguration = bitReader.readBits(4);
        String codecs = StringConcat.appendInt(audioObjectType, "mp4a.40.");
        if (audioObjectType == 5 || audioObjectType == 29) {
            sampleRate = parseAacSampleRate(bitReader);
            int extensionType = bitReader.readBits(5);
            audioObjectType = extensionType == 31 ? bitReader.readBits(6) + 32 : extensionType;
            if (audioObjectType == 22) {
                channelConfiguration = bitReader.readBits(4);
            }
        }
        if (parseConfig) {
            if (audioObjectType != 1 && audioObjectType != 2 && audioObjectType != 3 && audioObjectType != 4
                    && audioObjectType != 6 && audioObjectType != 7 && audioObjectType != 17) {
                switch (audioObjectType) {
                    case 19:
                    case 20:
                    case 21:
                    case 22:
                    case 23:
                        break;
                    default:
                        throw ParserException.createForUnsupportedContainerFeature("Unsupported audio object type: " + audioObjectType);
                }
            }
            if (bitReader.readBit()) {
                androidx.media3.common.util.Log.w("AacUtil", "Unexpected frameLengthFlag = 1");
            }
            if (bitReader.readBit()) {
                bitReader.skipBits(14);
            }
            boolean extensionFlag = bitReader.readBit();
            if (channelConfiguration == 0) {
                throw new UnsupportedOperationException();
            }
            if (audioObjectType == 6 || audioObjectType == 20) {
                bitReader.skipBits(3);
            }
            if (extensionFlag) {
                if (audioObjectType == 22) {
                    bitReader.skipBits(16);
                }
                if (audioObjectType == 17 || audioObjectType == 19 || audioObjectType == 20 || audioObjectType == 23) {
                    bitReader.skipBits(3);
                }
                bitReader.skipBits(1);
            }
            switch (audioObjectType) {
                case 17:
                case 19:
                case 20:
                case 21:
                case 22:
                case 23: {
                    int epConfig = bitReader.readBits(2);
                    if (epConfig == 2 || epConfig == 3) {
                        throw ParserException.createForUnsupportedContainerFeature("Unsupported epConfig: " + epConfig);
                    }
                    break;
                }
                default:
                    break;
            }
        }
        int channelCount = channelConfigurations[channelConfiguration];
        if (channelCount == -1) {
            throw ParserException.createForMalformedContainer(null, null);
        }
        AudioConfig config = new AudioConfig();
        config.sampleRate = sampleRate;
        config.channelCount = channelCount;
        config.codecs = codecs;
        return config;
    }

    public static final String buildRecordingSubtitle(Station station, String title, long durationMs) {
        station.getClass();
        ArrayList list = new ArrayList<>();
        if (title == null && durationMs <= 0L) {
            String stationName = normalizeText(station.name);
            Iterable candidates = (Iterable) ListFactory.listOf(new String[]{station.genre, station.ctqueryString, station.genre2});
            ArrayList normalized = new ArrayList<>(CollectionUtils.sizeOrDefault(candidates, 10));
            for (String candidate : (Iterable<String>) candidates) {
                normalized.add(normalizeText(candidate));
            }
            int size = normalized.size();
            int i = 0;
            String duration;
            Object match;
            // Pick the first genre-like value that is not a recording marker, a number or a duration
            while (true) {
                duration = null;
                if (i >= size) {
                    match = null;
                    break;
                }
                match = normalized.get(i);
                i++;
                String value = (String) match;
                if (value.length() <= 0) {
                    continue;
                }
                String trimmed = trimOrEmpty(value);
                Locale locale = Locale.US;
                String lower = CommonUtils.toLowerCase(locale, trimmed, locale);
                if (lower.length() == 0 || lower.equals("recording") || lower.equals("recordings")
                        || lower.equals("private recording") || lower.equals("private radio recording")
                        || lower.equals("private radio station") || StringsKt.startsWith(lower, "recording ", false)) {
                    continue;
                }
                Pattern pattern = Pattern.compile("^\\d{3,}$");
                if (!pattern.matcher(lower).matches() && extractDuration(value).length() == 0) {
                    break;
                }
            }
            String genre = (String) match;
            String empty = "";
            if (genre == null) {
                genre = "";
            }
            if (genre.length() > 0 && !genre.equalsIgnoreCase(stationName)) {
                addUnique(genre, list);
            }
            for (String field : (List<String>) ListFactory.listOf(new String[]{station.cst, station.genre3, station.ctqueryString})) {
                String found = extractDuration(field);
                if (found.length() <= 0) {
                    found = null;
                }
                if (found != null) {
                    duration = found;
                    break;
                }
            }
            addUnique(duration != null ? duration : empty, list);
            addUnique("Recording", list);
            if (list.isEmpty()) {
                return "Recording";
            }
            return CollectionUtils.joinToString(list, " \u2022 ", null, null, null, 62);
        }
        String normalizedTitle = normalizeText(title);
        String stationName = normalizeText(station.name);
        if (normalizedTitle.length() > 0 && !normalizedTitle.equalsIgnoreCase(stationName)) {
            addUnique(normalizedTitle, list);
        }
        addUnique(formatDuration(durationMs), list);
        addUnique("Recording", list);
        if (list.isEmpty()) {
            return "Recording";
        }
        return CollectionUtils.joinToString(list, " \u2022 ", null, null, null, 62);
    }

    // Escapes bytes as a C-style string literal, using octal escapes for non-printable bytes
    public static String escapeBytes(zzxk bytes) {
        StringBuilder builder = new StringBuilder(bytes.zzc());
        for (int i = 0; i < bytes.zzc(); i++) {
            byte value = bytes.zza(i);
            if (value != 34) {
                if (value != 39) {
                    if (value != 92) {
                        switch (value) {
                            case 7:
                                builder.append("\\a");
                                break;
                            case 8:
                                builder.append("\\b");
                                break;
                            case 9:
                                builder.append("\\t");
                                break;
                            case 10:
                                builder.append("\\n");
                                break;
                            case 11:
                                builder.append("\\v");
                                break;
                            case 12:
                                builder.append("\\f");
                                break;
                            case 13:
                                builder.append("\\r");
                                break;
                            default:
                                if (value >= 32 && value <= 126) {
                                    builder.append((char) value);
                                    break;
                                }
                                builder.append('\\');
                                builder.append((char) ((value >>> 6 & 3) + 48));
                                builder.append((char) ((value >>> 3 & 7) + 48));
                                builder.append((char) ((value & 7) + 48));
                                break;
                        }
                    } else {
                        builder.append("\\\\");
                    }
                } else {
                    builder.append("\\'");
                }
            } else {
                builder.append("\\\"");
            }
        }
        return builder.toString();
    }

    public static void addUnique(String value, ArrayList list) {
        String normalized = normalizeText(value);
        if (normalized.length() != 0) {
            if (!list.isEmpty()) {
                int size = list.size();
                int i = 0;
                Object existing;
                do {
                    if (i >= size) {
                        list.add(normalized);
                        return;
                    }
                    existing = list.get(i);
                    i++;
                } while (!normalized.equalsIgnoreCase((String) existing));
                return;
            }
            list.add(normalized);
        }
    }

    public static TaskHandler createHandler() {
        if (DefaultTaskHandler.sharedInstance == null) {
            return new DefaultTaskHandler();
        }
        return new IndexedTaskHandler(9);
    }

    // Segments are separated by \u0001\u0001; \u0001\u0010 encodes '\0' and \u0001\u0011 encodes '\u0001'
    public static FilePath decodeResourcePath(String encoded) {
        int length = encoded.length();
        Checks.hardCheck(length >= 2, "Invalid path \"%s\"", encoded);
        List segments;
        if (length == 2) {
            Checks.hardCheck(encoded.charAt(0) == '\u0001' && encoded.charAt(1) == '\u0001', "Non-empty path \"%s\" had length 2", encoded);
            segments = Collections.EMPTY_LIST;
        } else {
            int lastSeparator = encoded.length() - 2;
            ArrayList parsed = new ArrayList<>();
            StringBuilder builder = new StringBuilder();
            int separator;
            for (int start = 0; start < length; start = separator + 2) {
                separator = encoded.indexOf(1, start);
                if (separator < 0 || separator > lastSeparator) {
                    ArgumentErrors.illegalArgument(StringConcat.join3("Invalid encoded resource path: \"", encoded, "\""));
                    return null;
                }
                int markerIndex = separator + 1;
                char marker = encoded.charAt(markerIndex);
                if (marker != '\u0001') {
                    if (marker != '\u0010') {
                        if (marker != '\u0011') {
                            ArgumentErrors.illegalArgument(StringConcat.join3("Invalid encoded resource path: \"", encoded, "\""));
                            return null;
                        }
                        builder.append(encoded.substring(start, markerIndex));
                    } else {
                        builder.append(encoded.substring(start, separator));
                        builder.append('\0');
                    }
                } else {
                    String segment = encoded.substring(start, separator);
                    if (builder.length() != 0) {
                        builder.append(segment);
                        segment = builder.toString();
                        builder.setLength(0);
                    }
                    parsed.add(segment);
                }
            }
            segments = parsed;
        }
        if (segments.isEmpty()) {
            return FilePath.EMPTY_PATH;
        }
        return new FilePath(segments);
    }

    public static String encodeResourcePath(SegmentedPath path) {
        StringBuilder builder = new StringBuilder();
        int size = path.segments.size();
        for (int i = 0; i < size; i++) {
            if (builder.length() > 0) {
                builder.append('\u0001');
                builder.append('\u0001');
            }
            String segment = path.getSegment(i);
            int length = segment.length();
            for (int j = 0; j < length; j++) {
                char charAt = segment.charAt(j);
                if (charAt != '\0') {
                    if (charAt != '\u0001') {
                        builder.append(charAt);
                    } else {
                        builder.append('\u0001');
                        builder.append('\u0011');
                    }
                } else {
                    builder.append('\u0001');
                    builder.append('\u0010');
                }
            }
        }
        return builder.append('\u0001').append('\u0001').toString();
    }

    public static EpisodeInfo buildEpisodeListState(boolean audiobook, String primaryText, String secondaryText, Station station, String sourceId) {
        String ctqueryString = station.ctqueryString;
        String query = ctqueryString != null ? StringUtils.trim(ctqueryString).toString() : null;
        String uriString = station.uriString;
        String uri = uriString != null ? StringUtils.trim(uriString).toString() : null;
        return new EpisodeInfo(false, sourceId, primaryText, secondaryText,
                query == null ? "" : query,
                uri == null ? "" : uri,
                audiobook ? "audiobook" : "podcast", audiobook ? R.string.audiobook_episode_empty : R.string.podcast_episode_empty,
                EmptyList.INSTANCE, 0);
    }

    public static final MatchResult findMatch(Matcher matcher, int from, CharSequence input) {
        return new Regex(matcher.pattern()).find(input, from);
    }

    public static String formatDuration(long millis) {
        long totalSeconds = millis / 1000L;
        if (totalSeconds < 0L) {
            totalSeconds = 0L;
        }
        if (totalSeconds <= 0L) {
            return "";
        }
        long hours = totalSeconds / 3600L;
        long minutes = totalSeconds % 3600L / 60L;
        long seconds = totalSeconds % 60L;
        if (hours > 0L) {
            return String.format(Locale.US, "%d:%02d:%02d",
                    Arrays.copyOf(new Object[]{Long.valueOf(hours), Long.valueOf(minutes), Long.valueOf(seconds)}, 3));
        }
        return String.format(Locale.US, "%d:%02d", Arrays.copyOf(new Object[]{Long.valueOf(minutes), Long.valueOf(seconds)}, 2));
    }

    // Finds the first clock-style duration or millisecond count in a separator-delimited text
    public static String extractDuration(String text) {
        String trimmed = trimOrEmpty(text);
        if (trimmed.length() != 0) {
            Locale locale = Locale.US;
            int markerIndex = StringUtils.indexOf(CommonUtils.toLowerCase(locale, trimmed, locale), "recording_duration_ms=", 0, false, 6);
            if (markerIndex >= 0) {
                markerIndex += 22;
                trimmed = trimmed.substring(markerIndex);
            }
            Iterator iterator = ((Iterable) new Regex("\\s*[|\u2022\u00b7\u2027\u25aa\u25ab]+\\s*").split(trimmed, 0)).iterator();
            String duration;
            do {
                boolean hasNext = iterator.hasNext();
                duration = null;
                if (!hasNext) {
                    break;
                }
                String part = normalizeText((String) iterator.next());
                Pattern clockPattern = Pattern.compile("^\\d+:\\d{2}(:\\d{2})?$");
                if (clockPattern.matcher(part).matches()) {
                    duration = part;
                } else {
                    Pattern digitsPattern = Pattern.compile("^\\d{3,}$");
                    if (digitsPattern.matcher(part).matches()) {
                        Number number = StringsKt.toLongOrNull(part);
                        if (number != null) {
                            duration = formatDuration(number.longValue());
                        }
                    }
                }
            } while (duration == null);
            if (duration == null) {
                return "";
            }
            return duration;
        }
        return "";
    }

    public static boolean isSeparator(char c) {
        return c == '-' || c == '|' || c == ':' || c == '\u2022' || c == '\u00b7' || c == '\u2027' || c == '\u25aa'
                || c == '\u25ab';
    }

    public abstract void onStart();

    public abstract void onEvent(EventPayload event);

    public abstract void onPosition(PositionTarget target, float x, float y);

    public abstract String describe();

    public abstract void onStop();

    /** The array as a fixed-size list, or the empty list for an empty array. */
    public static final List asListOrEmpty(Object[] items) {
        return items.length > 0 ? Arrays.asList(items) : Collections.emptyList();
    }

    /** An immutable list holding only the given item. */
    public static final List singletonList(Object item) {
        return Collections.singletonList(item);
    }

    /** The activity theme's style resource. */
    public static int getThemeResId(BaseActivity activity) {
        return createThemeState(activity);
    }

    public static boolean isRecordingCurrentId(String stationId) {
        return startsWithRecordingPrefix(stationId);
    }

    public static EpisodeInfo buildEpisodeEntry(boolean audiobook, String primaryText, String secondaryText, Station station, String sourceId) {
        return buildEpisodeListState(audiobook, primaryText, secondaryText, station, sourceId);
    }
}
