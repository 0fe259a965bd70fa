/*
 * Static helpers used across a media player: they turn browse targets into string keys and back,
 * clean and reorder song titles, parse and resolve URI references, read HTTP Cache-Control
 * headers, look up a country code, and build theme-wrapped contexts and ViewModel coroutine
 * scopes. URI resolution goes through resolveUrl, which splits strings with parseUriParts and then
 * normalizes the path with removeDotSegments. Title handling goes through normalizeTitle, which
 * calls cleanTitle and hasFeaturing. Shared static state includes a volatile country-code cache, a
 * session repository fetched lazily from Firebase, and a monitor object that serializes ViewModel
 * scope creation. The class also declares abstract node and compare-and-set operations for
 * subclasses to implement.
 */
package unnamed;

import androidx.appcompat.view.ContextThemeWrapper;
import kotlin.NotImplementedError;
import kotlin.Result;
import kotlin.coroutines.CoroutineContext;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.google.android.gms.internal.play_billing.zzcm;
import com.google.firebase.FirebaseApp;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.regex.Pattern;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.viewmodel.internal.CloseableCoroutineScope;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * Only static members have bodies here; the seven abstract operations near the end are left for
 * subclasses and are not called anywhere in this class.
 */
public abstract class MediaUtils3 {

    public static ExecutorService executorService;

    public static final Object lock = new Object();
    /**
     * Volatile so that getCountryCode can read a finished value outside its lock; it is written
     * only inside that lock.
     */
    public static volatile String countryCode;


    /**
     * Filled lazily by releaseSession from the default FirebaseApp's SessionsComponent and then
     * reused on later calls.
     */
    public static SharedSessionRepository sharedSessionRepository;

    /**
     * Index 0 is the platform android:theme and index 1 is the app's own theme attribute;
     * wrapThemeContextWithAttrs prefers index 0 when both are set.
     */
    public static final int[] THEME_ATTRS = {android.R.attr.theme, R.attr.theme};
    public static final int[] MATERIAL_THEME_OVERLAY_ATTRS = {R.attr.materialThemeOverlay};

    /**
     * In this class it serves only as the monitor in getViewModelScope, so two threads cannot each
     * create and register a scope for the same ViewModel.
     */
    public static final StationRanker viewModelScopeLock = new StationRanker(7);

    /**
     * Hands the message to CoroutineErrors.throwNullPointer when obj is null, and does nothing
     * otherwise.
     */
    public static void checkNotNull(Object obj, String str) {
        if (obj == null) {
            CoroutineErrors.throwNullPointer(str);
        }
    }

    /**
     * toIndex may equal size because it is an exclusive end; only i > i7 fails, for example (5, 3)
     * with the message "toIndex (5) is greater than size (3).".
     */
    public static final void checkToIndex(int i, int i7) {
        if (i > i7) {
            CharSequenceKt.throwIndexOutOfBounds(Logger2.format("toIndex (", i, ") is greater than size (", i7, ")."));
        }
    }

    /**
     * getClass() on a null argument throws NullPointerException before the Failure is built.
     */
    public static final Result.Failure asFailure(Throwable th) {
        th.getClass();
        return new Result.Failure(th);
    }

    /**
     * Parses keys made by toKey, where the text before ':' selects the type and the text after it
     * is the payload. "playlist:42" gives PlaylistRef(42). An unknown type, a non-numeric playlist
     * id such as "playlist:x", or a section name that MediaCategory does not define all fall back
     * to HomeTarget.
     */
    public static BrowseTarget fromKey(String key) {
        Object createFailure;
        Object browseTarget = HomeTarget.INSTANCE;
        key.getClass();
        String typeKey = StringUtils.substringBefore(key, ':');
        String removedTypeKey = StringUtils.substringAfter(key, ':', "");
        try {
            switch (typeKey) {
                case "artist":
                    createFailure = new ArtistRef(removedTypeKey);
                    break;
                case "folder":
                    createFailure = new FolderId(removedTypeKey);
                    break;
                case "album":
                    createFailure = new ArtistGroup(removedTypeKey);
                    break;
                case "genre":
                    createFailure = new GenreRef(removedTypeKey);
                    break;
                case "playlist":
                    createFailure = new PlaylistRef(Long.parseLong(removedTypeKey));
                    break;
                case "section":
                    createFailure = new SectionKey(MediaCategory.valueOf(removedTypeKey));
                    break;
                default:
                    createFailure = browseTarget;
                    break;
            }
        } catch (Throwable th2) {
            // The error is kept as a Result.Failure and mapped to HomeTarget below instead of being
            // thrown.
            createFailure = new Result.Failure(th2);
        }
        // A caught failure and the default case both return HomeTarget, so this method never
        // throws for a non-null key.
        return (BrowseTarget) (createFailure instanceof Result.Failure ? browseTarget : createFailure);
    }

    /**
     * Produces the inverse of fromKey. HomeTarget becomes "home", which has no ':' and so falls to
     * fromKey's default branch, giving HomeTarget back; "album:" pairs with ArtistGroup in both
     * methods.
     */
    public static String toKey(BrowseTarget target) {
        target.getClass();
        if (target.equals(HomeTarget.INSTANCE)) {
            return "home";
        }
        if (target instanceof SectionKey) {
            return Logger2.concat("section:", ((SectionKey) target).section.name());
        }
        if (target instanceof ArtistGroup) {
            return "album:".concat(((ArtistGroup) target).albumId);
        }
        if (target instanceof ArtistRef) {
            return "artist:".concat(((ArtistRef) target).artistId);
        }
        if (target instanceof GenreRef) {
            return Logger2.concat("genre:", ((GenreRef) target).id);
        }
        if (target instanceof PlaylistRef) {
            return DataUtils.appendLong(((PlaylistRef) target).playlistId, "playlist:");
        }
        if (target instanceof FolderId) {
            return Logger2.concat("folder:", ((FolderId) target).folderId);
        }
        // Any BrowseTarget subtype not listed above is handed to
        // Assertions.throwNoWhenBranchMatched.
        Assertions.throwNoWhenBranchMatched();
        return null;
    }

    /**
     * Reorders "left - right" titles based on featuring markers and returns cleanTitle's output
     * unchanged when there is no " - " separator or when either side is empty after cleaning.
     */
    public static final String normalizeTitle(String rawTitle) {
        String cleanedTitle = cleanTitle(rawTitle);
        if (cleanedTitle.length() == 0) {
            return "";
        }
        // Limit 2 splits only at the first spaced dash, so "A - B - C" gives the parts "A" and "B
        // - C".
        List parts = new kotlin.text.Regex("\\s+-\\s+").split(cleanedTitle, 2);
        if (parts.size() >= 2) {
            String artist = cleanTitle((String) parts.get(0));
            String track = cleanTitle((String) parts.get(1));
            if (artist.length() != 0 && track.length() != 0) {
                // The condition reduces to "artist has a marker or track has none", so the sides
                // stay as they are only when just the right side has a featuring marker. "X feat Y
                // - Song" becomes "Song - X feat Y", "Song - X feat Y" stays, and "A - B" becomes
                // "B - A".
                if (hasFeaturing(artist) && !hasFeaturing(track) || !hasFeaturing(track) || hasFeaturing(artist)) {
                    String previousArtist = artist;
                    artist = track;
                    track = previousArtist;
                }
                return AppUtils2.concatThree(artist, " - ", track);
            }
        }
        return cleanedTitle;
    }

    /**
     * Reuses the dispatcher held by an ExecutorWithDispatcher rather than wrapping it again; any
     * other executor is wrapped by ExecutorsKt.from.
     */
    public static final CoroutineDispatcher toDispatcher(Executor executor) {
        ExecutorWithDispatcher dispatcherExecutor = null;
        if (executor instanceof ExecutorWithDispatcher) {
            dispatcherExecutor = (ExecutorWithDispatcher) executor;
        }

        if (dispatcherExecutor != null) {
            CoroutineDispatcher dispatcher = dispatcherExecutor.dispatcher;
            if (dispatcher != null) {
                return dispatcher;
            }
        }
        return kotlinx.coroutines.ExecutorsKt.from(executor);
    }

    public static int[] parseUriParts(String uri) {
        int[] parts = new int[4];
        if (TextUtils.isEmpty(uri)) {
            parts[0] = -1;
            return parts;
        }

        int length = uri.length();
        // Character codes 35, 63, 47 and 58 are '#', '?', '/' and ':'. Each later boundary is
        // clamped to the earlier one, so a '?' inside the fragment is ignored.
        int fragmentIndex = uri.indexOf(35);
        if (fragmentIndex != -1) {
            length = fragmentIndex;
        }
        int queryIndex = uri.indexOf(63);
        if (queryIndex == -1 || queryIndex > length) {
            queryIndex = length;
        }
        int slashIndex = uri.indexOf(47);
        if (slashIndex == -1 || slashIndex > queryIndex) {
            slashIndex = queryIndex;
        }
        // A ':' after the first '/' belongs to the path, as in "a/b:c", so the scheme index
        // becomes -1.
        int scheme = uri.indexOf(58);
        if (scheme > slashIndex) {
            scheme = -1;
        }
        int authority = scheme + 2;
        int authorityIndex = scheme + 1;
        // When "//" follows the scheme (or starts a reference with no scheme), the path begins at
        // the next '/' after the authority, or at the query when the authority has no path.
        if (authority < queryIndex && uri.charAt(scheme + 1) == '/' && uri.charAt(authority) == '/') {
            int slashIndex2 = uri.indexOf(47, scheme + 3);
            if (slashIndex2 == -1 || slashIndex2 > queryIndex) {
                slashIndex2 = queryIndex;
            }
            authorityIndex = slashIndex2;
        }
        parts[0] = scheme;
        parts[1] = authorityIndex;
        parts[2] = queryIndex;
        parts[3] = length;
        return parts;
    }

    /**
     * Uses double-checked caching: the first non-empty read returns at once, and otherwise the
     * lookup runs under the class lock. Sources are tried in order: network country ISO, then SIM
     * country ISO, then the default locale's country.
     */
    public static String getCountryCode(Context context) {
        String iso;
        String networkCountry = countryCode;
        if (!TextUtils.isEmpty(networkCountry)) {
            return networkCountry;
        }
        // Locks on MediaUtils3.class, not on the lock field, and re-reads the cache because
        // another thread may have filled it while this one waited.
        synchronized (MediaUtils3.class) {
            String cached = countryCode;
            if (!TextUtils.isEmpty(cached)) {
                return countryCode;
            }
            Context ctx = context.getApplicationContext();
            try {
                TelephonyManager manager = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
                iso = manager != null ? manager.getNetworkCountryIso() : "";
            } catch (Exception ignored) {
                iso = "";
            }
            // The SIM value is consulted only when the network value is empty or its lookup threw.
            if (TextUtils.isEmpty(iso)) {
                try {
                    TelephonyManager manager = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
                    iso = manager != null ? manager.getSimCountryIso() : "";
                } catch (Exception ignored) {
                    iso = "";
                }
                if (TextUtils.isEmpty(iso)) {
                    iso = Locale.getDefault().getCountry();
                }
            }
            // The result is stored trimmed and upper-cased with Locale.US, so "us " becomes "US".
            // An empty result is stored too, but it fails the isEmpty checks, so each later call
            // repeats the lookup.
            countryCode = iso == null ? "" : iso.trim().toUpperCase(Locale.US);
            return countryCode;
        }
    }

    /**
     * Stores one scope per ViewModel under a fixed closeable key, so repeated calls return the
     * same scope.
     */
    public static final CloseableCoroutineScope getViewModelScope(ViewModel viewModel) {
        CloseableCoroutineScope coroutineScope;
        viewModel.getClass();
        synchronized (viewModelScopeLock) {
            coroutineScope = (CloseableCoroutineScope) viewModel.getCloseable("androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY");
            if (coroutineScope == null) {
                CoroutineContext dispatcher = EmptyContext.INSTANCE;
                try {
                    Dispatchers background = Dispatchers.INSTANCE;
                    // Dispatchers.Main.immediate runs work at once when already on the main
                    // thread. When no main dispatcher exists, the catch keeps EmptyContext, so the
                    // scope has no dispatcher of its own.
                    dispatcher = Dispatchers.getMain().getImmediate();
                } catch (NotImplementedError | IllegalStateException e) {
                    // No main dispatcher available; the empty context is used instead.
                }
                coroutineScope = new CloseableCoroutineScope(dispatcher.plus(CodeUtils.createEmptyBuilder()));
                // Registering the scope as a closeable makes the ViewModel close it when cleared,
                // and lets later calls find it under the same key.
                viewModel.addCloseable("androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY", coroutineScope);
            }
        }
        return coroutineScope;
    }

    /**
     * Empty input returns false. A comma, '&' or '/' counts anywhere in the original text, while
     * word markers must appear with spaces around them, so "Artist ft. X" matches but "Artist ft"
     * at the end does not.
     */
    public static boolean hasFeaturing(String artist) {
        String lower = AppUtils2.toLowerCaseLocale(Locale.US, artist, Locale.US);
        // Word markers are matched against the Locale.US copy from AppUtils2.toLowerCaseLocale, so
        // " FEAT " matches as well.
        return artist.length() > 0 && (StringUtils.contains(artist, ",", false) || StringUtils.contains(lower, " feat ", false) || StringUtils.contains(lower, " feat. ", false) || StringUtils.contains(lower, " ft ", false) || StringUtils.contains(lower, " ft. ", false) || StringUtils.contains(lower, " featuring ", false) || StringUtils.contains(artist, "&", false) || StringUtils.contains(lower, " x ", false) || StringUtils.contains(lower, " vs ", false) || StringUtils.contains(artist, "/", false));
    }

    /**
     * The repository is fetched from the Firebase app's components on first use and released only
     * while active. Every exception is swallowed, so a failed lookup or release has no visible effect.
     */
    public static final void releaseSession() {
        // The repository is cached in the static field after the first successful lookup, so later
        // calls skip the Firebase component lookup.
        try {
            if (sharedSessionRepository == null) {
                sharedSessionRepository = ((SessionsComponent) FirebaseApp.getInstance().get(SessionsComponent.class)).getSessionRepository();
            }

            SharedSessionRepository stationRepository2 = sharedSessionRepository;
            if (stationRepository2 == null) {
                PlaybackUtils.throwUninitialized("sharedSessionRepository");
                throw null;
            }
            if (stationRepository2.active) {
                if (stationRepository2 == null) {
                    PlaybackUtils.throwUninitialized("sharedSessionRepository");
                    throw null;
                }
                stationRepository2.release();
            }
        } catch (Exception ignored) {
        }
    }

    public static CacheDirectives parseCacheControl(okhttp3.Headers headers) {
        int size = headers.size();
        boolean canUseHeaderValue = true;
        String headerValue = null;
        boolean noCache = false;
        boolean noStore = false;
        int maxAgeSeconds = -1;
        int sMaxAgeSeconds = -1;
        boolean isPrivate = false;
        boolean isPublic = false;
        boolean mustRevalidate = false;
        int maxStaleSeconds = -1;
        int minFreshSeconds = -1;
        boolean onlyIfCached = false;
        boolean noTransform = false;
        boolean immutable = false;
        for (int index = 0; index < size; index++) {
            String name = headers.name(index);
            String value = headers.value(index);
            if (IntParser.equalsIgnoreCase(name, "Cache-Control")) {
                if (headerValue == null) {
                    headerValue = value;
                } else {
                    canUseHeaderValue = false;
                }
            } else {
                if (!IntParser.equalsIgnoreCase(name, "Pragma")) {
                    continue;
                }
                canUseHeaderValue = false;
            }
            int pos = 0;
            // Each pass reads one directive name up to '=', ',' or ';', then an optional
            // parameter, and leaves pos just past it.
            while (pos < value.length()) {
                int length = value.length();
                int tokenEnd = pos;
                while (true) {
                    if (tokenEnd >= length) {
                        tokenEnd = value.length();
                        break;
                    }
                    if (StringUtils.containsChar("=,;", value.charAt(tokenEnd))) {
                        break;
                    }
                    tokenEnd++;
                }
                String directive = StringUtils.trim(value.substring(pos, tokenEnd)).toString();
                String parameter;
                // An '=' after the name means a parameter follows. Spaces and tabs are skipped,
                // then the parameter is read either as a quoted string or as text up to the next
                // ',' or ';'.
                if (tokenEnd != value.length() && value.charAt(tokenEnd) != ',' && value.charAt(tokenEnd) != ';') {
                    tokenEnd++;
                    byte[] byteArray = okhttp3.internal.Util.EMPTY_BYTE_ARRAY;
                    int valueLength = value.length();
                    while (true) {
                        if (tokenEnd >= valueLength) {
                            tokenEnd = value.length();
                            break;
                        }
                        char charAt = value.charAt(tokenEnd);
                        if (charAt != ' ' && charAt != '\t') {
                            break;
                        }
                        tokenEnd++;
                    }
                    // For a quoted value the parameter is the text between the quotes, and
                    // scanning resumes after the closing quote, so a ',' inside the quotes does
                    // not split directives.
                    if (tokenEnd < value.length() && value.charAt(tokenEnd) == '"') {
                        tokenEnd++;
                        int closingQuote = StringUtils.indexOf(value, '"', tokenEnd, 4);
                        parameter = value.substring(tokenEnd, closingQuote);
                        pos = closingQuote + 1;
                    } else {
                        int parameterLimit = value.length();
                        pos = tokenEnd;
                        while (true) {
                            if (pos >= parameterLimit) {
                                pos = value.length();
                                break;
                            }
                            if (StringUtils.containsChar(",;", value.charAt(pos))) {
                                break;
                            }
                            pos++;
                        }
                        parameter = StringUtils.trim(value.substring(tokenEnd, pos)).toString();
                    }
                } else {
                    tokenEnd++;
                    pos = tokenEnd;
                    parameter = null;
                }
                // Directive names are compared case-insensitively, and names not listed below are
                // ignored.
                if ("no-cache".equalsIgnoreCase(directive)) {
                    noCache = true;
                } else if ("no-store".equalsIgnoreCase(directive)) {
                    noStore = true;
                } else if ("max-age".equalsIgnoreCase(directive)) {
                    maxAgeSeconds = StringFormatter.toIntOrDefault(-1, parameter);
                } else if ("s-maxage".equalsIgnoreCase(directive)) {
                    sMaxAgeSeconds = StringFormatter.toIntOrDefault(-1, parameter);
                } else if ("private".equalsIgnoreCase(directive)) {
                    isPrivate = true;
                } else if ("public".equalsIgnoreCase(directive)) {
                    isPublic = true;
                } else if ("must-revalidate".equalsIgnoreCase(directive)) {
                    mustRevalidate = true;
                } else if ("max-stale".equalsIgnoreCase(directive)) {
                    // max-stale passes Integer.MAX_VALUE rather than -1 as the fallback to
                    // toIntOrDefault, so a bare "max-stale" can be read as accepting any
                    // staleness.
                    maxStaleSeconds = StringFormatter.toIntOrDefault(Integer.MAX_VALUE, parameter);
                } else if ("min-fresh".equalsIgnoreCase(directive)) {
                    minFreshSeconds = StringFormatter.toIntOrDefault(-1, parameter);
                } else if ("only-if-cached".equalsIgnoreCase(directive)) {
                    onlyIfCached = true;
                } else if ("no-transform".equalsIgnoreCase(directive)) {
                    noTransform = true;
                } else if ("immutable".equalsIgnoreCase(directive)) {
                    immutable = true;
                }
            }
        }
        // Null here tells the caller that the directives were merged from several headers.
        String header = canUseHeaderValue ? headerValue : null;
        return new CacheDirectives(noCache, noStore, maxAgeSeconds, sMaxAgeSeconds, isPrivate, isPublic, mustRevalidate,
                maxStaleSeconds, minFreshSeconds, onlyIfCached, noTransform, immutable, header);
    }

    /**
     * Pairs with writeNullableParcelable: a leading 0 means null, and any other int means the
     * object follows, so both must use the same position in the parcel.
     */
    public static Object findDot(Parcel parcel, Parcelable.Creator creator) {
        if (parcel.readInt() != 0) {
            return creator.createFromParcel(parcel);
        }
        return null;
    }

    /**
     * Subclasses implement these operations on waiter nodes, listener nodes and future state; the
     * cas methods return a boolean.
     */
    public abstract void linkNodes(WaiterNode node, WaiterNode next);

    public abstract void setWaiter(WaiterNode node, Thread waiter);

    public abstract boolean casHead(zzcm future, ExecutionListNode expect, ExecutionListNode update);

    public abstract boolean casValue(FutureState future, Object expect, Object update);

    public abstract boolean casNext(FutureState node, WaiterNode expect, WaiterNode update);

    public abstract ExecutionListNode getHead(zzcm future);

    public abstract WaiterNode getTail(zzcm future);

    /**
     * Removes "." and ".." segments in place between offset and limit, shrinking limit as text is
     * deleted, and returns the whole buffer. For "/a/b/../c" with offset 0 and limit 9, the ".."
     * deletes "b/../" and the result is "/a/c".
     */
    public static String removeDotSegments(StringBuilder buf, int offset, int limit) {
        if (offset >= limit) {
            return buf.toString();
        }
        // A leading '/' is kept, so ".." can never remove the root slash.
        if (buf.charAt(offset) == '/') {
            offset++;
        }
        int index = offset;
        int segmentStart = index;
        while (index <= limit) {
            int nextSegmentStart;
            if (index == limit) {
                nextSegmentStart = index;
            } else {
                if (buf.charAt(index) != '/') {
                    index++;
                    continue;
                }
                nextSegmentStart = index + 1;
            }
            int afterSegmentStart = segmentStart + 1;
            // A one-character "." segment is deleted together with its trailing '/'. index then
            // returns to segmentStart to read whatever slid into that spot.
            if (index == afterSegmentStart && buf.charAt(segmentStart) == '.') {
                // "." segment
                buf.delete(segmentStart, nextSegmentStart);
                limit -= nextSegmentStart - segmentStart;
            } else {
                if (index == segmentStart + 2 && buf.charAt(segmentStart) == '.' && buf.charAt(afterSegmentStart) == '.') {
                    // ".." segment: drop it together with the previous one
                    index = buf.lastIndexOf("/", segmentStart - 2) + 1;
                    int removeFrom = index > offset ? index : offset;
                    buf.delete(removeFrom, nextSegmentStart);
                    limit -= nextSegmentStart - removeFrom;
                } else {
                    index++;
                }
                segmentStart = index;
            }
            // After any deletion the scan restarts at the current segment start, because the
            // buffer has shifted left.
            index = segmentStart;
        }
        return buf.toString();
    }


    public static String resolveUrl(String resolve, String base) {
        StringBuilder sb = new StringBuilder();
        if (resolve == null) {
            resolve = "";
        }
        if (base == null) {
            base = "";
        }
        int[] uriParts = parseUriParts(base);
        // A reference that has its own scheme is returned alone, with only its path normalized.
        if (uriParts[0] != -1) {
            sb.append(base);
            removeDotSegments(sb, uriParts[1], uriParts[2]);
            return sb.toString();
        }
        int[] resolveParts = parseUriParts(resolve);
        // An empty reference, or one that starts with '#', keeps the first argument up to its
        // fragment and appends the reference.
        if (uriParts[3] == 0) {
            return sb.append(resolve, 0, resolveParts[3]).append(base).toString();
        }
        // A reference that starts with '?' keeps the first argument's scheme, authority and path,
        // and replaces its query.
        if (uriParts[2] == 0) {
            return sb.append(resolve, 0, resolveParts[2]).append(base).toString();
        }
        // A reference that starts with "//" takes only the first argument's scheme and ':'. Its
        // offsets are then shifted by that prefix length for dot removal.
        if (uriParts[1] != 0) {
            int offset = resolveParts[0] + 1;
            sb.append(resolve, 0, offset).append(base);
            return removeDotSegments(sb, offset + uriParts[1], offset + uriParts[2]);
        }
        // A reference that starts with '/' replaces the whole path, keeping the first argument's
        // scheme and authority.
        if (base.charAt(uriParts[1]) == '/') {
            sb.append(resolve, 0, resolveParts[1]).append(base);
            int authorityStart = resolveParts[1];
            return removeDotSegments(sb, authorityStart, authorityStart + uriParts[2]);
        }
        if (resolveParts[0] + 2 < resolveParts[1] && resolveParts[1] == resolveParts[2]) {
            sb.append(resolve, 0, resolveParts[1]).append('/').append(base);
            int segment2 = resolveParts[1];
            return removeDotSegments(sb, segment2, segment2 + 1 + uriParts[2]);
        }
        // Otherwise the reference replaces everything after the last '/' in the first argument's
        // path, and dot removal runs from that path's start.
        int lastSlash = resolve.lastIndexOf('/', resolveParts[2] - 1);
        int pathEnd = lastSlash == -1 ? resolveParts[1] : lastSlash + 1;
        sb.append(resolve, 0, pathEnd).append(base);
        return removeDotSegments(sb, resolveParts[1], pathEnd + uriParts[2]);
    }

    public static Uri resolveUri(String resolve, String base) {
        return Uri.parse(resolveUrl(resolve, base));
    }

    // Drops a "now playing" prefix, tags such as "(Official Video)" or "[Lyrics]" and a trailing "| ..." part,
    // then collapses whitespace.
    public static String cleanTitle(String title) {
        // Null returns "" rather than throwing.
        if (title == null) {
            return "";
        }
        String trimmed = StringUtils.trim(title).toString();
        Pattern pattern = Pattern.compile("(?i)^now playing\\s*:?\\s*");
        String withoutPrefix = pattern.matcher(trimmed).replaceAll("");
        // Removal runs in this order: parenthesized tags, bracketed tags, a trailing "| ..." part,
        // then whitespace collapsed to single spaces. For example, "Now Playing: Artist - Song
        // (Official Video) | Label" becomes "Artist - Song".
        return CommonUtils2.replaceRegexTrimmed("\\s+",
                CommonUtils2.replaceRegex("\\s*\\|\\s*[^|]+$",
                CommonUtils2.replaceRegex("(?i)\\s*\\[(official|audio|video|lyrics?|hd|hq|live|visualizer)[^]]*\\]",
                CommonUtils2.replaceRegex("(?i)\\s*\\((official|audio|video|lyrics?|hd|hq|live|visualizer)[^)]*\\)", withoutPrefix, ""), ""), ""), " ");
    }

    // Opens the media output panel if a system app handles it.
    public static boolean showMediaOutputPanel(Context context) {
        // FLAG_ACTIVITY_NEW_TASK is needed when context is not an Activity. The extra names this
        // app's package as the one whose output is switched.
        Intent intent = new Intent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).setAction("com.android.settings.panel.action.MEDIA_OUTPUT")
                .putExtra("com.android.settings.panel.extra.PACKAGE_NAME", context.getPackageName());
        for (ResolveInfo info : context.getPackageManager().queryIntentActivities(intent, 0)) {
            ActivityInfo activityInfo = info.activityInfo;
            if (activityInfo != null) {
                ApplicationInfo applicationInfo = activityInfo.applicationInfo;
                // Handlers without application info, or that are neither system nor updated-system
                // apps, are skipped. The first system handler is pinned with setPackage and
                // started, and false means none was found.
                if (applicationInfo == null
                        || (applicationInfo.flags & (ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)) == 0) {
                    continue;
                }
                intent.setPackage(applicationInfo.packageName);
                context.startActivity(intent);
                return true;
            }
        }
        return false;
    }

    /**
     * The unchecked cast to a type variable lets any Throwable, checked ones included, leave
     * callers that declare no throws clause. This method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable exception) throws T {
        throw (T) exception;
    }

    /**
     * Returns normally unless result is a Result.Failure, whose exception is thrown unchanged, checked
     * or not.
     */
    public static final void rethrowFailure(Object result) {
        // The throw inside the try is caught at once and passed to rethrow, which throws it again
        // unchanged.
        try {
            if (result instanceof Result.Failure) {
                throw ((Result.Failure) result).exception;
            }
        } catch (Throwable f) {
            throw rethrow(f);
        }
    }

    /**
     * Null and blank input both give "", and other text is trimmed by StringUtils.trim.
     */
    public static final String trimToEmpty(String str) {
        String trim = str != null ? StringUtils.trim(str).toString() : null;
        return trim == null ? "" : trim;
    }

    /**
     * Returns context unchanged when there is no materialThemeOverlay, or when context is already
     * a ContextThemeWrapper with the same overlay, so repeated calls do not stack wrappers.
     */
    public static Context wrapThemeContextWithAttrs(int theme, int attr, Context context, AttributeSet attrs, int[] themeAttrs) {
        // Styles are applied in order: first the materialThemeOverlay, then each nonzero resource
        // named by themeAttrs, then android:theme or the app theme. Each applyStyle call uses
        // force=true, so later styles override earlier ones.
        int[] overlayHolder = new int[1];
        TypedArray array = context.obtainStyledAttributes(attrs, MATERIAL_THEME_OVERLAY_ATTRS, theme, attr);
        overlayHolder[0] = array.getResourceId(0, 0);
        array.recycle();
        int themeResId = overlayHolder[0];
        boolean alreadyWrapped = context instanceof ContextThemeWrapper && ((ContextThemeWrapper) context).getThemeResId() == themeResId;
        if (themeResId == 0 || alreadyWrapped) {
            return context;
        }
        ContextThemeWrapper wrapped = new ContextThemeWrapper(context, themeResId);
        // A zero in resources means the attribute is unset, and that style is skipped below.
        int overlayAttrHolder = themeAttrs.length;
        int[] resources = new int[overlayAttrHolder];
        if (themeAttrs.length > 0) {
            TypedArray inflated = context.obtainStyledAttributes(attrs, themeAttrs, theme, attr);
            for (int i = 0; i < themeAttrs.length; i++) {
                resources[i] = inflated.getResourceId(i, 0);
            }
            inflated.recycle();
        }
        for (int i5 = 0; i5 < overlayAttrHolder; i5++) {
            if (resources[i5] != 0) {
                wrapped.getTheme().applyStyle(resources[i5], true);
            }
        }
        // The view's own theme is applied after the overlay, so its values win over the overlay's.
        array = context.obtainStyledAttributes(attrs, THEME_ATTRS);
        int resourceId = array.getResourceId(0, 0);
        int resId = array.getResourceId(1, 0);
        array.recycle();
        int recommendedResId = resourceId != 0 ? resourceId : resId;
        if (recommendedResId != 0) {
            wrapped.getTheme().applyStyle(recommendedResId, true);
        }
        return wrapped;
    }

    /**
     * With an empty attribute list, only the overlay and the view's theme are applied.
     */
    public static Context wrapThemeContext(Context context, AttributeSet attrs, int theme, int attr) {
        return wrapThemeContextWithAttrs(theme, attr, context, attrs, new int[0]);
    }

    /**
     * Writes 1 and the object, or 0 for null, in the layout that findDot reads back.
     */
    public static void writeNullableParcelable(Parcel parcel, Parcelable object) {
        if (object != null) {
            parcel.writeInt(1);
            object.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
    }

    /** Null-safe equality of two keys. */
    public static boolean getGenreKeyEquals(String first, String second) {
        // Two nulls are equal, and a single null is unequal to any string.
        return first == null ? second == null : first.equals(second);
    }

    public static String orEmpty(String value) {
        return value == null ? "" : value;
    }

    /**
     * Alias for rethrowFailure: it returns when result is not a Result.Failure.
     */
    public static void throwOnFailure(Object result) {
        rethrowFailure(result);
    }

    /**
     * Both scopeOf and viewModelScope delegate to getViewModelScope, so all three return the same
     * scope for a given ViewModel.
     */
    public static CloseableCoroutineScope scopeOf(ViewModel viewModel) {
        return getViewModelScope(viewModel);
    }

    public static CloseableCoroutineScope viewModelScope(ViewModel viewModel) {
        return getViewModelScope(viewModel);
    }
}
