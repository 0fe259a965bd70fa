/*
 * Mixes static helpers with an abstract base whose subclasses supply typeface creation and view
 * hooks. The largest part gates a rate prompt. maybeShowRatePrompt first calls
 * resetRateStateIfFreshStart and hasInstallAgeElapsed, then reads counters and a pending trigger
 * from the "finance_promo" preferences. It shares AppHandlers.instance and AppHandlers.mainHandler
 * with cancelPendingRateTrigger under a lock on AppHandlers.class. Text helpers
 * (normalizeLowerCase, trimToEmpty, cleanTrackTitle, isLanguageOrCountryName) feed the station
 * checks, buildDisplayTitle and the lowercase-and-underscore key builders. The rest are separate
 * utilities: a blocking coroutine runner, lifecycle-bound repeats, a cached JSON element-name
 * lookup, closest-font matching and frame-length arithmetic over the static tables.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.StructureKind;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonConfiguration;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.privelor.jukebox.model.Station;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.util.concurrent.ConcurrentHashMap;

import java.io.File;
import java.util.AbstractList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.RandomAccess;
import java.util.concurrent.locks.LockSupport;
import java.util.regex.Pattern;

import androidx.core.content.res.FontResourcesParserCompat;
import androidx.core.graphics.TypefaceCompatUtil;
import androidx.core.provider.FontsContractCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.RepeatOnLifecycleKt;
import com.google.common.base.Function;
import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.coroutines.ContinuationInterceptor;
import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.EventLoop;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.JobSupportKt;
import kotlinx.coroutines.ThreadLocalEventLoop;

/**
 * Most members are static and need no instance; the abstract hooks and the two concrete typeface
 * methods are the only instance members.
 */
public abstract class FontLoader {
    public static final int[] MPEG_LAYER_SAMPLE_COUNTS = {1, 2, 3, 6};
    /**
     * mp3FrameLength chooses its formula by the value read here, so index 1 (44100) reads
     * MPEG2_BITRATES and indices 0 and 2 read MPEG1_BITRATES.
     */
    public static final int[] MPEG1_SAMPLE_RATES = {48000, 44100, 32000};
    public static final int[] MPEG2_SAMPLE_RATES = {24000, 22050, 16000};
    public static final int[] CHANNEL_COUNTS = {2, 1, 2, 3, 3, 4, 4, 5};
    /**
     * Both bitrate tables have 19 entries, which is why mp3FrameLength requires frameSize / 2 to
     * be below 19.
     */
    public static final int[] MPEG1_BITRATES = {32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320, 384, 448, 512, 576, 640};
    public static final int[] MPEG2_BITRATES = {69, 87, 104, 121, 139, 174, 208, 243, 278, 348, 417, 487, 557, 696, 835, 975, 1114, 1253, 1393};
    /**
     * A plain identity object, used as the inner key under which getIntCached stores each
     * descriptor's name map inside NAME_MAPS.
     */
    public static final Object CACHE_KEY = new Object();
    /** Per-descriptor caches of the JSON name maps, keyed by CACHE_KEY. */
    public static final ConcurrentHashMap NAME_MAPS = new ConcurrentHashMap(16);
    public static final int[] BACKGROUND_RESOURCE_IDS = {R.raw.cyber_punk2, R.raw.amoled_02, R.raw.amoled_03, 
        R.raw.dark_nature1, R.raw.dark_nature2, R.raw.dark_nature3, R.raw.cyber_punk3, R.raw.dark_nature4, 
        R.raw.cyber_punk1, R.raw.neon1, R.raw.neon_abstract_2, R.raw.a5, R.raw.abstract_01, R.raw.abstract_03, 
        R.raw.abstract_04, R.raw.abstract_05, R.raw.abstract_05_2, R.raw.aerial_01, R.raw.aerial_03, 
        R.raw.aerial_04, R.raw.aerial_04_2, R.raw.aerial_05, R.raw.amoled_04, R.raw.amoled_04_2, 
        R.raw.amoled_05, R.raw.animals_02, R.raw.animals_04, R.raw.animals_04_2, R.raw.animals_05, 
        R.raw.animals_05_2, R.raw.architecture_01, R.raw.architecture_03, R.raw.architecture_04, 
        R.raw.architecture_05, R.raw.architecture_05_2, R.raw.art_01, R.raw.art_02, R.raw.art_03, 
        R.raw.art_05, R.raw.art_05_2, R.raw.babies_01, R.raw.babies_02, R.raw.babies_03, R.raw.w_4k_landscapes_01, 
        R.raw.w_4k_landscapes_03, R.raw.w_4k_landscapes_04, R.raw.w_4k_landscapes_04_2, R.raw.w_4k_landscapes_05};

    public FontLoader() {
        new ConcurrentHashMap<>();
    }

    public static final boolean isActiveNetworkMetered(Context context) {
        ConnectivityManager connectivityManager;
        try {
            // Any failure here or in the metered query falls through to the catch and then to the
            // final return.
            Object systemService2 = context.getApplicationContext().getSystemService("connectivity");
            if (systemService2 instanceof ConnectivityManager) {
                connectivityManager = (ConnectivityManager) systemService2;
            } else {
                connectivityManager = null;
            }
            ConnectivityManager cm = connectivityManager;
            if (cm != null) {
                return cm.isActiveNetworkMetered();
            }
        } catch (Throwable th) {
        }
        // Reached when the service is missing or the query threw, so an unknown network is treated
        // as metered.
        return true;
    }

    public static boolean isPodcastEpisode(Station station) {
        boolean v2;
        // normalizeLowerCase turns a null id or type into "", so missing fields just fail every
        // prefix test; station itself must not be null.
        String sid = normalizeLowerCase(station.getStationIdProperty());
        String type = normalizeLowerCase(station.mt);
        // Either the normalized type matches exactly or the id starts with one of the prefixes,
        // e.g. an id of "PE_123" normalizes to "pe_123" and counts as an episode.
        if (type.equals("podcast_episode") || type.equals("audiobook_episode") || StringsKt.startsWith(sid, "podcast_episode_", false) || StringsKt.startsWith(sid, "audiobook_episode_", false) || StringsKt.startsWith(sid, "episode_", false) || StringsKt.startsWith(sid, "pe_", false) || StringsKt.startsWith(sid, "ae_", false)) {
            v2 = true;
        } else {
            v2 = false;
        }
        return v2;
    }

    public static boolean isPodcastStation(Station station) {
        String sid = normalizeLowerCase(station.getStationIdProperty());
        String type = normalizeLowerCase(station.mt);
        String bitrate = normalizeLowerCase(station.brbitrate);
        // Any id prefix or any podcast/audiobook type returns true at once; only when none match
        // do the feed URL and bitrate field get a say.
        if (!StringsKt.startsWith(sid, "podcast_", false) && !StringsKt.startsWith(sid, "pod_", false) && !StringsKt.startsWith(sid, "pe_", false) && !StringsKt.startsWith(sid, "episode_", false) && !StringsKt.startsWith(sid, "ae_", false) && !StringsKt.startsWith(sid, "ab_", false) && !StringsKt.startsWith(sid, "audiobook_", false) && !type.equals("podcast") && !type.equals("podcast_episode") && !type.equals("audiobook") && !type.equals("audiobook_episode")) {
            String podcastFeedUrl = station.podcastFeedUrl;
            // A non-blank podcastFeedUrl, or a bitrate text containing "podcast" or "audiobook",
            // still marks the station as a podcast.
            if ((podcastFeedUrl == null || StringsKt.isBlank(podcastFeedUrl)) && !bitrate.equals("podcast") && !bitrate.equals("audiobook") && !StringsKt.contains(bitrate, "podcast", false) && !StringsKt.contains(bitrate, "audiobook", false)) {
                return false;
            }
        }
        return true;
    }

    public static boolean hasInstallAgeElapsed(Context context, long elapsedTime) {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences("finance_promo", Context.MODE_PRIVATE);
        // On the first call no marker exists, so it is set to elapsedTime and the age comes out as
        // 0, which blocks.
        long installTime = getOrInitInstallTime(prefs, elapsedTime);
        // Clamped at 0 so a clock earlier than the stored marker cannot give a negative age.
        long ageMs = Math.max(0L, elapsedTime - installTime);
        Handler handler = AppHandlers.mainHandler;
        // 86400000 ms is 24 hours, e.g. an install marker set 23 hours earlier gives ok == false.
        boolean ok = ageMs >= 86400000L;
        if (!ok) {
            AppLog.d("RATE_PROMPT", "install_age_block ageMs=" + ageMs + " minAgeMs=86400000");
        }
        return ok;
    }

    public static final boolean isLanguageOrCountryName(String value) {
        String cleanTrackTitle = cleanTrackTitle(value);
        // A value that cleans to the empty string counts as a match and returns true, so empty
        // titles are rejected by isDisplayableTitle.
        if (cleanTrackTitle.length() != 0) {
            Locale locale = Locale.US;
            String lower = AppUtils2.toLowerCaseLocale(locale, cleanTrackTitle, locale);
            // Words like "radio" or "english" match anywhere in the text, e.g. "Radio One" returns
            // true, while the country names must equal the whole lowercased text.
            if (!StringsKt.contains(lower, "english", false) && !StringsKt.contains(lower, "hindi", false) && !StringsKt.contains(lower, "punjabi", false) && !StringsKt.contains(lower, "spanish", false) && !StringsKt.contains(lower, "portuguese", false) && !StringsKt.contains(lower, "french", false) && !StringsKt.contains(lower, "german", false) && !StringsKt.contains(lower, "italian", false) && !StringsKt.contains(lower, "russian", false) && !StringsKt.contains(lower, "session", false) && !StringsKt.contains(lower, "station", false) && !StringsKt.contains(lower, "radio", false) && !StringsKt.contains(lower, "listen live", false) && !lower.equals("united states") && !lower.equals("united kingdom") && !lower.equals("greece") && !lower.equals("india") && !lower.equals("brazil") && !lower.equals("canada") && !lower.equals("australia")) {
                return false;
            }
        }
        return true;
    }

    public static boolean isDisplayableTitle(String title) {
        // "Loading..." and "Opening..." are refused in any case; a null title throws at length().
        return title.length() > 0 && !isLanguageOrCountryName(title) && !title.equalsIgnoreCase("loading...") && !title.equalsIgnoreCase("opening...");
    }

    /**
     * Gates run in a fixed order, and each early exit except the favorite checks also drops the
     * stored trigger. The order is: first-day block, launch count above one, a trigger or happy
     * moment, already rated, trigger older than AppHandlers.START_TIME_MS, a 7-day cooldown
     * (604800000 ms), then the favorite rules. Counters are written only when requestRatePrompt
     * reports true.
     */
    public static boolean maybeShowRatePrompt(Context context, Activity activity) {
        // Runs first so a fresh-start wipe happens before any counter or trigger is read below.
        resetRateStateIfFreshStart(context);
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences("finance_promo", Context.MODE_PRIVATE);
        String trigger = prefs.getString("pendingRateTrigger", "");
        // Guards against a null stored string so the later startsWith and isEmpty checks never see
        // null.
        String pendingTrigger = trigger == null ? "" : trigger;
        long pendingTime = prefs.getLong("pendingRateTriggerTime", 0L);
        long now = System.currentTimeMillis();
        if (!hasInstallAgeElapsed(context, now)) {
            cancelPendingRateTrigger();
            prefs.edit().remove("pendingRateTrigger").remove("pendingRateTriggerTime").apply();
            AppLog.d("RATE_PROMPT", "skip first_install_day");
            return false;
        }
        int shownCount = prefs.getInt("ratePromptShownCount", 0);
        long lastShown = prefs.getLong("ratePromptLastShownTime", 0L);
        boolean noPendingTrigger = TextUtils.isEmpty(pendingTrigger);
        int sessionCount = prefs.getInt("financePromoSessionCount", 0);
        long today = currentDayKey();
        long dailyListeningSec;
        // Listening seconds count only when stored for the same day key as currentDayKey, so
        // yesterday's total reads as 0.
        if (prefs.getLong("financePromoDailyListeningDay", -1L) != today) {
            dailyListeningSec = 0L;
        } else {
            dailyListeningSec = Math.max(0L, prefs.getLong("financePromoDailyListeningSec", 0L));
        }
        SettingsManager.getInstance();
        int launchCount = SettingsManager.getLaunchCount();
        SettingsManager.getInstance();
        boolean ratedBefore = SettingsManager.hasRated();
        if (launchCount > 1) {
            // A long enough listening session counts as a trigger of its own
            boolean happyMoment = sessionCount >= 3 && dailyListeningSec >= 1200L;
            if (!noPendingTrigger || happyMoment) {
                // The synthesized trigger is stamped with now, so it is not taken as stale by the
                // next check.
                if (noPendingTrigger && happyMoment) {
                    pendingTrigger = "session_happy_moment";
                    pendingTime = now;
                }
                if (ratedBefore) {
                    cancelPendingRateTrigger();
                    prefs.edit().remove("pendingRateTrigger").remove("pendingRateTriggerTime").apply();
                    return false;
                }
                // A trigger stamped before AppHandlers.START_TIME_MS is dropped rather than
                // shown late.
                if (pendingTime > 0L && pendingTime < AppHandlers.START_TIME_MS) {
                    // Each of the following rejections clears both the scheduled task and the
                    // stored trigger, so the same trigger is not retried.
                    cancelPendingRateTrigger();
                    prefs.edit().remove("pendingRateTrigger").remove("pendingRateTriggerTime").apply();
                    AppLog.d("RATE_PROMPT", "ignored stale trigger from previous launch");
                    return false;
                }
                Handler handler = AppHandlers.mainHandler;
                if (lastShown > 0L && now - lastShown < 604800000L) {
                    cancelPendingRateTrigger();
                    prefs.edit().remove("pendingRateTrigger").remove("pendingRateTriggerTime").apply();
                    AppLog.d("RATE_PROMPT", "cooldown active ratedBefore=" + ratedBefore + " cooldownMs=604800000 trigger=" + pendingTrigger);
                    return false;
                }
                if (StringsKt.startsWith(pendingTrigger, "favorite_station_added", false)) {
                    int favCount = prefs.getInt("rateFavoriteAddCount", 0);
                    // Returns without clearing the trigger, so it stays stored until enough
                    // favorites accumulate or another gate drops it.
                    if (favCount < 2) {
                        AppLog.d("RATE_PROMPT", "favorite trigger ignored: addCount=" + favCount + " minRequired=2");
                        return false;
                    }
                    if (pendingTime > 0L) {
                        long elapsed = Math.max(0L, now - pendingTime);
                        // For example a trigger stamped 500 ms ago gives delay 1500, and the task
                        // is posted to run after 1500 ms.
                        if (elapsed < 2000L) {
                            long delay = 2000L - elapsed;
                            long delayMs = Math.max(0L, delay);
                            // Holds the same lock as cancelPendingRateTrigger, so replacing the
                            // pending task and cancelling it cannot interleave.
                            synchronized (AppHandlers.class) {
                                ActivityRecreateTask current = AppHandlers.instance;
                                if (current != null) {
                                    AppHandlers.mainHandler.removeCallbacks(current);
                                }
                                ActivityRecreateTask task = AppHandlers.instance = new ActivityRecreateTask(activity, 1);
                                AppHandlers.mainHandler.postDelayed(task, delayMs);
                            }
                            AppLog.d("RATE_PROMPT", "favorite trigger delayed remainingMs=" + delay);
                            return false;
                        }
                    }
                }
                AppLog.d("RATE_PROMPT", "conditions satisfied trigger=" + pendingTrigger + " sessionCount=" + sessionCount + " dailyListeningSec=" + dailyListeningSec + " ratedBefore=" + ratedBefore);
                // If the request reports false, nothing is cleared and the trigger remains for a
                // later call.
                if (RatingPrompts.getInstance(activity).requestRatePrompt(activity)) {
                    cancelPendingRateTrigger();
                    // Resetting rateFavoriteAddCount means favorite triggers need two new
                    // additions before they can pass again.
                    prefs.edit().putInt("ratePromptShownCount", shownCount + 1).putLong("ratePromptLastShownTime", now).putInt("rateFavoriteAddCount", 0).remove("pendingRateTrigger").remove("pendingRateTriggerTime").apply();
                    AppLog.d("RATE_PROMPT", "shown");
                    return true;
                }
            }
        }
        return false;
    }

    public static String interleaveStrings(String interleaveStrings, String lowerSecondHalf) {
        int diff = interleaveStrings.length() - lowerSecondHalf.length();
        // The first string must be as long as the second or one longer; any other pair logs and
        // returns null.
        if (diff < 0 || diff > 1) {
            CoroutineErrors.logError("Invalid input received");
            return null;
        }
        StringBuilder interleaveIndex = new StringBuilder(interleaveStrings.length() + lowerSecondHalf.length());
        int interleaveIndexCpueCycles = 0;
        // Characters alternate from each string, e.g. ("abc", "xy") gives "axbyc"; the extra last
        // character of the first string is appended alone.
        while (interleaveIndexCpueCycles < interleaveStrings.length()) {
            interleaveIndex.append(interleaveStrings.charAt(interleaveIndexCpueCycles));
            if (lowerSecondHalf.length() > interleaveIndexCpueCycles) {
                interleaveIndex.append(lowerSecondHalf.charAt(interleaveIndexCpueCycles));
            }
            ++interleaveIndexCpueCycles;
        }
        return interleaveIndex.toString();
    }

    public static CoroutineContext filterOutByKey(CoroutineContext.Element minusKey, CoroutineContext.Key key) {
        // Works like minusKey for a single element: a matching key yields the empty context,
        // anything else leaves the element untouched.
        return Intrinsics.areEqual(minusKey.getKey(), key) ? EmptyCoroutineContext.INSTANCE : minusKey;
    }

    public static final void requireKeyMatch(Json fontResolveContext, SerialDescriptor serialDescriptor) {
        // Only CLASS descriptors touch the configuration; the call returns nothing and changes no
        // state.
        if (Intrinsics.areEqual(serialDescriptor.getKind(), StructureKind.CLASS.INSTANCE)) {
            fontResolveContext.getConfiguration().getClass();
        }
    }

    public static String normalizeLowerCase(String value) {
        // Null becomes "" before trimming, so callers get a non-null string they can compare
        // without checks.
        String value2 = StringsKt.trim(value != null ? value : "").toString();
        Locale locale = Locale.US;
        // The trimmed text is passed to AppUtils2.toLowerCaseLocale together with Locale.US,
        // keeping results independent of the device locale.
        return AppUtils2.toLowerCaseLocale(locale, value2, locale);
    }

    /**
     * When context is empty, plus is returned as is without folding.
     */
    public static CoroutineContext combineContexts(CoroutineContext.Element plus, CoroutineContext context) {
        return context == EmptyCoroutineContext.INSTANCE ? plus : plus.plus(context);
    }

    public static SharedPreferences getRatePromptPrefs(Context context) {
        // Uses the given context rather than its application context, but opens the same
        // "finance_promo" file as the rate methods.
        return context.getSharedPreferences("finance_promo", Context.MODE_PRIVATE);
    }

    /**
     * INITIALIZED is rejected with a logged error and null. A DESTROYED owner returns Unit.INSTANCE
     * without running observe. COROUTINE_SUSPENDED is passed through to the caller.
     */
    public static final Object repeatOnLifecycle(Lifecycle lifecycleOwner, Lifecycle.State state, Function2 observe, SuspendLambda suspendLambda) {
        if (state != Lifecycle.State.INITIALIZED) {
            if (lifecycleOwner.getCurrentState() != Lifecycle.State.DESTROYED) {
                // Any result other than COROUTINE_SUSPENDED falls through and is reported to the
                // caller as Unit.INSTANCE.
                Object result = RepeatOnLifecycleKt.repeatOnLifecycle(lifecycleOwner, state, observe, suspendLambda);
                if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return result;
                }
            }
            return Unit.INSTANCE;
        }
        CoroutineErrors.logError("repeatOnLifecycle cannot start work with the INITIALIZED lifecycle state.");
        return null;
    }

    public static final Object repeatOnStartedLifecycle(LifecycleOwner lifecycleOwner, Function2 block, SuspendLambda suspendLambda) {
        Lifecycle.State state = Lifecycle.State.STARTED;
        // STARTED is never INITIALIZED, so the null branch of repeatOnLifecycle cannot occur
        // through this path.
        Object result = FontLoader.repeatOnLifecycle(lifecycleOwner.getLifecycle(), state, block, suspendLambda);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public static void resetRateStateIfFreshStart(Context context) {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences("finance_promo", Context.MODE_PRIVATE);
        // The marker short-circuits all later calls; an absent marker reads as -1 and triggers the
        // wipe once.
        if (prefs.getInt("rateFreshStartVersion", -1) == 8060) {
            return;
        }
        // Writing the marker in the same edit as the removals keeps the wipe from repeating;
        // apply() persists asynchronously.
        prefs.edit().putInt("rateFreshStartVersion", 8060).remove("rateAppBannerLastShownTime").remove("rateAppBannerClicked").remove("ratePromptShownCount").remove("ratePromptLastShownTime").remove("rateFavoriteAddCount").remove("pendingRateTrigger").remove("pendingRateTriggerTime").apply();
        SettingsManager.getInstance();
        SettingsManager.putBooleanPref("has_rated", false);
        SettingsManager.getInstance();
        // Clearing has_rated together with the banner and prompt keys lets a user who rated before
        // be prompted again.
        SettingsManager.setRateItShown(true);
        AppLog.d("RATE_PROMPT", "fresh start for version=8060");
    }

    public static final String buildDisplayTitle(String str, String str2, String primaryTitle, String primaryArtist, String str3, String str4, boolean movedToScrap) {
        if (movedToScrap) {
            // In this mode both parts are joined with " - " even when blank, with null parts
            // replaced by "".
            return AppUtils2.concatThree(str != null ? str : "", " - ", str2 != null ? str2 : "");
        }
        // When both str and str2 are null or blank, the method skips all candidates and returns
        // "".
        if (!(str == null || StringsKt.isBlank(str)) || !(str2 == null || StringsKt.isBlank(str2))) {
            String selected;
            // str3 is considered only when the trimmed primary title and artist are equal;
            // otherwise the empty candidate fails isDisplayableTitle.
            if (trimToEmpty(primaryTitle).equals(trimToEmpty(primaryArtist))) {
                selected = trimToEmpty(str3);
            } else {
                selected = "";
            }
            if (isDisplayableTitle(selected)) {
                return selected;
            }
            // Candidates are tried in order and the first displayable one wins, e.g. a str4
            // reading "Loading..." can only pass if cleanTitle changes it.
            String displayTitle2 = MediaUtils3.normalizeTitle(trimToEmpty(str4));
            if (isDisplayableTitle(displayTitle2)) {
                return displayTitle2;
            }
            String cleanTitle = StationTitleCleaner.cleanTitle(str4);
            if (isDisplayableTitle(cleanTitle)) {
                return cleanTitle;
            }
        }
        return "";
    }

    /**
     * Runs the block on the calling thread until it completes. Without an interceptor in worker, the
     * thread's event loop is added to the context. With one, worker is used as given and the loop
     * is the thread's current one, if any. Every Throwable is rethrown unchecked.
     */
    public static final Object runBlocking(CoroutineContext worker, Function2 context) {
        try {
            Thread currentThread = Thread.currentThread();
            ContinuationInterceptor.Key interceptorKey = ContinuationInterceptor.Key;
            ContinuationInterceptor contextInterceptor = (ContinuationInterceptor) worker.get(interceptorKey);
            GlobalScope emptyContext = GlobalScope.INSTANCE;
            EventLoop eventLoopToUse;
            CoroutineContext combined;
            if (contextInterceptor == null) {
                // Without an interceptor the thread's own event loop is added to the context, so
                // the coroutine runs on this thread.
                eventLoopToUse = ThreadLocalEventLoop.INSTANCE.getEventLoop$kotlinx_coroutines_core();
                combined = CoroutineContextKt.newCoroutineContext(emptyContext, worker.plus(eventLoopToUse));
                CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                // Dispatchers.Default is added only when the combined context still has no
                // interceptor.
                if (combined != defaultDispatcher && combined.get(interceptorKey) == null) {
                    combined = combined.plus(defaultDispatcher);
                }
            } else {
                eventLoopToUse = ThreadLocalEventLoop.INSTANCE.currentOrNull$kotlinx_coroutines_core();
                combined = CoroutineContextKt.newCoroutineContext(emptyContext, worker);
                CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                if (combined != defaultDispatcher && combined.get(interceptorKey) == null) {
                    combined = combined.plus(defaultDispatcher);
                }
            }
            BlockingCoroutine blockingCoroutine = new BlockingCoroutine(combined, currentThread, eventLoopToUse);
            // Starting with DEFAULT dispatches the block; the loop below drives it until it
            // completes.
            blockingCoroutine.start(CoroutineStart.DEFAULT, blockingCoroutine, context);
            EventLoop eventLoop = blockingCoroutine.s;
            if (eventLoop != null) {
                // The use count is raised before the loop and lowered in the finally, so the pair
                // stays balanced even when the loop throws.
                eventLoop.incrementUseCount(false);
            }
            try {
                while (true) {
                    // An interrupt cancels the coroutine before throwing, and the outer catch
                    // rethrows the InterruptedException unchanged.
                    if (Thread.interrupted()) {
                        InterruptedException interruptedException = new InterruptedException();
                        blockingCoroutine.cancelCoroutine(interruptedException);
                        throw interruptedException;
                    }
                    // processNextEvent returns how long to wait for the next event; with no loop
                    // the thread parks until unparked.
                    long parkNanos = eventLoop != null ? eventLoop.processNextEvent() : Long.MAX_VALUE;
                    // Completion is checked after processing and before parking, so a block that
                    // finishes during processing does not cause an extra park.
                    if (blockingCoroutine.isCompleted()) {
                        break;
                    }
                    LockSupport.parkNanos(blockingCoroutine, parkNanos);
                }
            } finally {
                if (eventLoop != null) {
                    eventLoop.decrementUseCount(false);
                }
            }
            // The final state is unboxed before inspection so a plain result value can be returned
            // directly.
            Object unwrapValue = JobSupportKt.unboxState(blockingCoroutine.getState$kotlinx_coroutines_core());
            CompletedExceptionally it;
            if (unwrapValue instanceof CompletedExceptionally) {
                it = (CompletedExceptionally) unwrapValue;
            } else {
                it = null;
            }
            // A failed result arrives wrapped in CompletedExceptionally, and its exception is thrown
            // instead of returned.
            if (it != null) {
                throw it.cause;
            }
            return unwrapValue;
        } catch (Throwable th) {
            // Checked exceptions from the block escape without being wrapped or declared.
            throw rethrowUnchecked(th);
        }
    }

    public static final String cleanTrackTitle(String raw) {
        if (raw == null) {
            return "";
        }
        String value = StringsKt.trim(raw).toString();
        // Compiled on every call; only a leading "now playing" label with an optional colon is
        // removed, in any letter case.
        Pattern compile = Pattern.compile("(?i)^now playing\\s*:?\\s*");
        String replaced = compile.matcher(value).replaceAll("");
        // Bracketed tags starting with words like official or live are dropped, e.g. "Song
        // (Official Video)" becomes "Song".
        String regex1 = CommonUtils2.replaceRegex("(?i)\\s*\\((official|audio|video|lyrics?|hd|hq|live|visualizer)[^)]*\\)", replaced, "");
        String regex2 = CommonUtils2.replaceRegex("(?i)\\s*\\[(official|audio|video|lyrics?|hd|hq|live|visualizer)[^]]*\\]", regex1, "");
        // Removes the last "| ..." segment, e.g. "Song | Radio X" becomes "Song"; only text after
        // the final bar goes.
        String regex3 = CommonUtils2.replaceRegex("\\s*\\|\\s*[^|]+$", regex2, "");
        // Runs of whitespace collapse to one space as the final step, after the removals may have
        // left gaps.
        return CommonUtils2.replaceRegexTrimmed("\\s+", regex3, " ");
    }

    public static dr createEntry(String str, int i, int i2, int i3, int i4, String str2) {
        dr entry = new dr();
        entry.q = i;
        entry.t = true;
        entry.r = i2;
        entry.u = true;
        entry.v = i2;
        entry.y = i3;
        entry.w = str;
        entry.x = true;
        entry.z = str2;
        return entry;
    }

    public static final String toHexString(int identityToHexString) {
        // Prints the value as unsigned hex, e.g. -1 gives "ffffffff" and 255 gives "ff".
        return Integer.toHexString(identityToHexString);
    }

    /**
     * Guava picks the wrapper so that RandomAccess on the input is kept on the result.
     */
    public static AbstractList wrapList(Function wrapList, List list) {
        // The result is a lazy view: the function runs on each read, and later changes to list
        // show through.
        return (AbstractList) Lists.transform(list, wrapList);
    }

    public static String trimToEmpty(String trim) {
        String trimmedModelIndex;
        if (trim != null) {
            // Null maps to "" and any other value is trimmed, so callers can compare results with
            // equals directly.
            trimmedModelIndex = StringsKt.trim(trim).toString();
        } else {
            trimmedModelIndex = null;
        }
        String noinspection819 = trimmedModelIndex;
        return noinspection819 == null ? "" : noinspection819;
    }

    public static TextStyle mergeNodes(TextStyle mergeNodes, String[] nodes, Map map) {
        int varargsIterator = 0;
        // With no base style, null nodes give null and an empty array also falls through to return
        // null.
        if (mergeNodes == null) {
            if (nodes == null) {
                return null;
            }
            if (nodes.length == 1) {
                // A single node returns the map's own TextStyle object, not a merged copy, and is
                // null when the key is absent.
                return (TextStyle) map.get(nodes[0]);
            }
            if (nodes.length > 1) {
                // Several nodes merge into a fresh style in array order, so the map entries
                // themselves are not modified.
                TextStyle style = new TextStyle();
                while (varargsIterator < nodes.length) {
                    style.inheritFrom((TextStyle) map.get(nodes[varargsIterator]));
                    varargsIterator++;
                }
                return style;
            }
        } else if (nodes != null && nodes.length == 1) {
            // With a base style, each node is merged into that same object, which is then
            // returned; an empty or null array leaves it unchanged.
            mergeNodes.inheritFrom((TextStyle) map.get(nodes[0]));
            return mergeNodes;
        } else {
            if (nodes != null && nodes.length > 1) {
                while (varargsIterator < nodes.length) {
                    mergeNodes.inheritFrom((TextStyle) map.get(nodes[varargsIterator]));
                    varargsIterator++;
                }
            }
        }
        return mergeNodes;
    }

    public static final String describeNetworkTransport(Context context) {
        ConnectivityManager connectivityManager;
        try {
            Object systemService2 = context.getApplicationContext().getSystemService("connectivity");
            if (systemService2 instanceof ConnectivityManager) {
                connectivityManager = (ConnectivityManager) systemService2;
            } else {
                connectivityManager = null;
            }
            ConnectivityManager cm = connectivityManager;
            if (cm == null) {
                // No connectivity service reports metered=true, in line with
                // isActiveNetworkMetered.
                return "transport=none metered=true";
            }
            boolean metered = cm.isActiveNetworkMetered();
            Network activeNetwork = cm.getActiveNetwork();
            if (activeNetwork == null) {
                return "transport=none metered=" + metered;
            }
            NetworkCapabilities capabilities = cm.getNetworkCapabilities(activeNetwork);
            if (capabilities == null) {
                return "transport=unknown metered=" + metered;
            }
            // Transport checks run in order and the first match wins, so a network reporting both
            // Wi-Fi and VPN is described as "wifi".
            String transport = capabilities.hasTransport(1) ? "wifi" : capabilities.hasTransport(0) ? "cellular" : capabilities.hasTransport(3) ? "ethernet" : capabilities.hasTransport(4) ? "vpn" : "other";
            return "transport=" + transport + " metered=" + metered;
        } catch (Throwable th) {
            // Any failure from the service calls is reported as unknown and metered.
            return "transport=unknown metered=true";
        }
    }

    public static final String buildLocaleKey(String language, String country) {
        String lang = trimToEmpty(language);
        Locale locale = Locale.US;
        String normalizedLanguage = AppUtils2.toLowerCaseLocale(locale, lang, locale);
        String normalizedCountry = trimToEmpty(country).toLowerCase(locale);
        // For example ("EN", " US ") gives "en|us", while a country of "india" is rejected by
        // isLanguageOrCountryName and yields "".
        if (normalizedLanguage.length() > 0 && normalizedCountry.length() > 0 && !isLanguageOrCountryName(normalizedCountry)) {
            return AppUtils2.concatThree(normalizedLanguage, "|", normalizedCountry);
        }
        // The country alone is used when the language is blank; a blank country always yields "".
        if (normalizedCountry.length() > 0 && !isLanguageOrCountryName(normalizedCountry)) {
            return normalizedCountry;
        }
        return "";
    }

    public static String buildCountryKey(String country, String str) {
        String prefix = FontLoader.countryPrefix(country);
        // Only spaces become underscores, e.g. (" us ", " Top Hits ") gives
        // "country_US__top_hits".
        String replace = StringsKt.trim(str).toString().replace(' ', '_');
        Locale locale = Locale.US;
        return AppUtils2.concatThree(prefix, "__", AppUtils2.toLowerCaseLocale(locale, replace, locale));
    }

    public static String countryPrefix(String countryPrefix) {
        // The code is trimmed and uppercased with Locale.US after the "country_" prefix, so "us"
        // and " US " give the same key.
        String strUpperCase = StringsKt.trim(countryPrefix).toString();
        Locale locale = Locale.US;
        String strUpperCase2 = strUpperCase.toUpperCase(locale);
        return "country_".concat(strUpperCase2);
    }

    public static String genreKey(int subgenreId, int columnIndex) {
        return AppUtils2.concatWithInts(subgenreId, columnIndex, "genre_", "_");
    }

    public static String genreSubKey(int genreId) {
        return StringFormatter.format(genreId, "genre_", "_sub");
    }

    public static String languageCountryKey(String country, String str, String str2) {
        // The first argument becomes the language part and str2 the country suffix of the prefix.
        String prefix = FontLoader.languageKey(country, str2);
        String replace = StringsKt.trim(str).toString().replace(' ', '_');
        Locale locale = Locale.US;
        // For example ("EN", "Top Hits", "us") gives "language_en__US__top_hits".
        return AppUtils2.concatThree(prefix, "__", AppUtils2.toLowerCaseLocale(locale, replace, locale));
    }

    public static String languageKey(String languageKey, String countryKey) {
        String strLowerCase = StringsKt.trim(languageKey).toString();
        Locale locale = Locale.US;
        String strLowerCase2 = strLowerCase.toLowerCase(locale);
        String base = "language_".concat(strLowerCase2);
        String suffix = null;
        // A null or blank country adds no suffix, so ("EN", null) gives just "language_en".
        if (countryKey != null) {
            String trimmed = StringsKt.trim(countryKey).toString();
            if (trimmed != null) {
                String strUpperCase = trimmed.toUpperCase(locale);
                if (!(strUpperCase.length() == 0)) {
                    suffix = strUpperCase;
                }
            }
        }
        if (suffix == null) {
            return base;
        }
        return AppUtils2.concatThree(base, "__", suffix);
    }

    public static String languageBlendKey(String languageBlendKey, String primaryScore, String str) {
        String prefix = FontLoader.languageBlendPrefix(languageBlendKey, str);
        // Follows the same shape as languageCountryKey but with the "languageblend_v2_" prefix.
        String replace = StringsKt.trim(primaryScore).toString().replace(' ', '_');
        Locale locale = Locale.US;
        return AppUtils2.concatThree(prefix, "__", AppUtils2.toLowerCaseLocale(locale, replace, locale));
    }

    public static String languageBlendPrefix(String languageBlendPrefix, String str) {
        String strLowerCase = StringsKt.trim(languageBlendPrefix).toString();
        Locale locale = Locale.US;
        String strLowerCase2 = strLowerCase.toLowerCase(locale);
        // The country suffix is uppercased and joined with "__", e.g. ("EN", "us") gives
        // "languageblend_v2_en__US".
        String base = "languageblend_v2_".concat(strLowerCase2);
        String suffix = null;
        if (str != null) {
            String trimmed = StringsKt.trim(str).toString();
            if (trimmed != null) {
                String upperCased = trimmed.toUpperCase(locale);
                if (!(upperCased.length() == 0)) {
                    suffix = upperCased;
                }
            }
        }
        if (suffix == null) {
            return base;
        }
        return AppUtils2.concatThree(base, "__", suffix);
    }

    public static void cancelPendingRateTrigger() {
        // Locks on AppHandlers.class like the scheduling in maybeShowRatePrompt, and clears
        // instance so a later cancel finds nothing to remove.
        synchronized (AppHandlers.class) {
            ActivityRecreateTask current = AppHandlers.instance;
            if (current != null) {
                AppHandlers.mainHandler.removeCallbacks(current);
                AppHandlers.instance = null;
            }
        }
    }

    public static long[] concatLongArrays(long[]... arraysToConcat) {
        // Lengths are summed as a long so an oversized total is detected before any allocation.
        long length = 0L;
        for (long[] castedArray : arraysToConcat) {
            length += (long) castedArray.length;
        }
        int totalLength = (int) length;
        // A total above Integer.MAX_VALUE fails the cast round trip and throws
        // IllegalArgumentException.
        Preconditions.checkArgument(length == totalLength, "the total number of elements (%s) in the arrays must fit in an int", length);
        long[] result = new long[totalLength];
        int endOffset = 0;
        long[][] varargsToArray = arraysToConcat;
        for (long[] array : varargsToArray) {
            // Arrays are copied in argument order, e.g. {1,2} and {3} give {1,2,3}; with no
            // arguments the result is empty, and a null array throws.
            System.arraycopy(array, 0, result, endOffset, array.length);
            endOffset += array.length;
        }
        return result;
    }

    public static long currentDayKey() {
        Calendar calendar = Calendar.getInstance();
        // Year times 1000 plus day of year in the default time zone, so each day gets its own key
        // and later days in a year give larger keys.
        return (calendar.get(1) * 1000L) + calendar.get(6);
    }

    public static long getOrInitInstallTime(SharedPreferences prefs, long now) {
        long installTime = prefs.getLong("rateDataInstallTime", 0L);
        // A missing marker or one later than now (clock moved back) is replaced by now, which
        // restarts the install-age count.
        if (installTime <= 0L || installTime > now) {
            prefs.edit().putLong("rateDataInstallTime", now).apply();
            AppLog.d("RATE_PROMPT", "rate data install marker initialized time=" + now);
            return now;
        }
        return installTime;
    }

    public static FontsContractCompat.FontInfo pickClosestFont(FontsContractCompat.FontInfo[] fonts, int style) {
        // Bit 0 of style asks for bold (weight 700 instead of 400) and bit 1 for italic.
        int targetWeight = (style & 1) == 0 ? 400 : 700;
        boolean wantItalic = (style & 2) != 0;
        FontsContractCompat.FontInfo best = null;
        int bestMetric = Integer.MAX_VALUE;
        for (FontsContractCompat.FontInfo font : fonts) {
            // Weight distance counts double and an italic mismatch adds 1, e.g. for style 3 a
            // weight-600 italic font scores 200 and a weight-700 upright font scores 1.
            int metric = Math.abs(font.getWeight() - targetWeight) * 2 + (font.isItalic() == wantItalic ? 0 : 1);
            // Strict comparison keeps the earliest font on ties; an empty array returns null.
            if (best == null || bestMetric > metric) {
                best = font;
                bestMetric = metric;
            }
        }
        return best;
    }

    public static CoroutineContext.Element findByKey(CoroutineContext.Element findByKey, CoroutineContext.Key key) {
        // Works like get for a single element: the element itself on a key match, otherwise null.
        return Intrinsics.areEqual(findByKey.getKey(), key) ? findByKey : null;
    }

    public static int mp3FrameLength(int sampleRateIndex, int frameSize) {
        int getIdx0 = frameSize / 2;
        // Out-of-range sample rate indices, negative frameSize, or frameSize / 2 of 19 or more
        // return -1.
        if (sampleRateIndex >= 0 && sampleRateIndex < 3 && frameSize >= 0 && getIdx0 < 19) {
            int i2 = MPEG1_SAMPLE_RATES[sampleRateIndex];
            if (i2 == 44100) {
                // Index 1 adds the low bit of frameSize, e.g. frameSize 5 gives (1 +
                // MPEG2_BITRATES[2] = 104) * 2 = 210.
                return ((frameSize % 2) + MPEG2_BITRATES[getIdx0]) * 2;
            }
            int MPEG1_BITRATES_offset = MPEG1_BITRATES[getIdx0];
            if (i2 == 32000) {
                // Index 2 multiplies by 6, e.g. frameSize 8 gives MPEG1_BITRATES[4] = 64 times 6 =
                // 384, while index 0 would give 64 * 4 = 256.
                return MPEG1_BITRATES_offset * 6;
            }
            return MPEG1_BITRATES_offset * 4;
        }
        return -1;
    }

    /**
     * Returns serialDescriptor.getElementIndex(name) unless that is -3 and useAlternativeNames is set; only then is the
     * per-descriptor name map consulted, and -3 remains the answer when the name is absent there
     * too.
     */
    public static final int getIntCached(SerialDescriptor serialDescriptor, Json resolver, String name) {
        JsonConfiguration config = resolver.getConfiguration();
        // Called before the lookup, so a CLASS descriptor reads the resolver's configuration
        // first.
        requireKeyMatch(resolver, serialDescriptor);
        int index = serialDescriptor.getElementIndex(name);
        if (index != -3 || !config.getUseAlternativeNames()) {
            return index;
        }
        // The factory is created on every call, but it runs only when no cached map exists.
        DispatchLambda factory = new DispatchLambda(serialDescriptor, resolver, 10);
        ConcurrentHashMap entries = NAME_MAPS;
        Map map = (Map) entries.get(serialDescriptor);
        Object cacheKey = FontLoader.CACHE_KEY;
        Object obj = null;
        Object found;
        if (map != null) {
            found = map.get(cacheKey);
        } else {
            found = null;
        }
        if (found != null) {
            obj = found;
        }
        // The map is built once per descriptor by DispatchLambda and stored under CACHE_KEY. Later calls for
        // the same descriptor reuse it.
        if (obj == null) {
            obj = factory.invoke();
            Object descriptorEntries = entries.get(serialDescriptor);
            if (descriptorEntries == null) {
                descriptorEntries = new ConcurrentHashMap<>(2);
                entries.put(serialDescriptor, descriptorEntries);
            }
            ((Map) descriptorEntries).put(cacheKey, obj);
        }
        // The cached map holds Integer indices keyed by alternative names; a name missing there
        // still yields -3.
        Integer noinspection819 = (Integer) ((Map) obj).get(name);
        if (noinspection819 != null) {
            return noinspection819;
        }
        return -3;
    }

    public static int hashLong(long bitStorageBits) {
        // Folds the high and low 32 bits with XOR, matching Long.hashCode, e.g. 0x100000001L gives
        // 0.
        return (int) (bitStorageBits ^ (bitStorageBits >>> 32));
    }

    public Typeface createFromFontInfoWithFallback(Context context, List list, int i) {
        // The base version always throws IllegalStateException, so callers reach working code only
        // through an override.
        throw new IllegalStateException("createFromFontInfoWithFallback must only be called on API 29+");
    }

    public Typeface createFromResourceFile(Context context, Resources resources, int i, String str, int i2) {
        File tempFile = TypefaceCompatUtil.getTempFile(context);
        if (tempFile == null) {
            return null;
        }
        // The temporary copy is removed on every path
        try {
            // Resource i is copied to a temporary file first; a failed copy returns null before
            // any Typeface is built.
            if (!TypefaceCompatUtil.copyToFile(tempFile, resources, i)) {
                return null;
            }
            return Typeface.createFromFile(tempFile.getPath());
        } catch (RuntimeException e) {
            // A RuntimeException from building the Typeface also yields null rather than
            // propagating.
            return null;
        } finally {
            // The delete in finally runs after the Typeface has been created from the path.
            tempFile.delete();
        }
    }

    public abstract Typeface createFromFamilyXml(Context context, FontResourcesParserCompat.FontFamilyFilesResourceEntry fontFamily, Resources resources, int i);

    public abstract Typeface createFromFontInfo(Context context, FontsContractCompat.FontInfo[] infos, int i);

    public abstract int applyMargins(View view, ViewGroup.MarginLayoutParams marginLayoutParams);

    public abstract int getFallbackStyle();

    public abstract ViewPropertyAnimator animateFadeTo(int i, View view);

    /**
     * Does no work, unlike the no-argument constructor, which creates a map it does not keep.
     */
    public FontLoader(int i) {
    }

    /**
     * At each call site T is taken as RuntimeException, and the erased cast lets the original
     * Throwable pass through unchanged; it never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }
}
