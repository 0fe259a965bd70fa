/*
 * Gathers static helpers used across the player: string and station matching, the bucket
 * operations of a compact chained hash table, a move of WorkManager's database into no-backup
 * storage, a pull parser that turns radio XML into an XmlNode tree, local-music tag-edit state
 * transitions, Parcel-based deep copies, and a DRM license POST that follows redirects. The hash
 * helpers work as a set: createHashArray picks a byte, short or int bucket table by size,
 * getUnsignedEntry and setEntry read and write it whatever its width, and findEntryIndex walks and
 * unlinks chains through it. The four static pools are built at class load. Subclasses supply the
 * abstract layout, fling and event hooks declared at the end.
 */
package unnamed;

import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.SavedStateHandlesVM;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.channels.BufferOverflow;

import androidx.lifecycle.SavedStateHandle;
import androidx.savedstate.SavedStateRegistryOwner;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import kotlin.jvm.internal.Reflection;

import androidx.media3.common.MimeTypes;
import androidx.media3.common.util.Util;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSourceInputStream;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.StatsDataSource;
import androidx.media3.exoplayer.drm.MediaDrmCallback;
import androidx.media3.exoplayer.source.LoadEventInfo;

import androidx.lifecycle.ViewModelProvider;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import java.util.Objects;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.media3.datasource.HttpDataSource;
import androidx.media3.exoplayer.drm.MediaDrmCallbackException;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.privelor.jukebox.cutter.RecordingCutterActivity;
import com.privelor.jukebox.model.Station;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;


import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public abstract class MediaUtils {
    /**
     * bufferPool is shared by every MultiRoleHolder that createRoleHolder builds; the other three
     * pools are not used by this class's own methods.
     */
    public static final DummyMediaDrm bufferPool = new DummyMediaDrm(15);
    public static final StationRanker mapPool = new StationRanker(4);
    public static final CodecHelper listPool = new CodecHelper(4);
    public static final RadioStations arrayPool = new RadioStations(4);

    /**
     * Trims the input and lower-cases it in Locale.US before the lookup, so "  Rock " matches a
     * set holding "rock". Null or blank input never matches, even if the set holds "". The
     * empty-set check returns before any normalization work.
     */
    public static final boolean containsNormalized(String str, Set<String> set) {
        if (set.isEmpty()) {
            return false;
        }
        String trim;
        String normalized;
        if (str != null && (trim = StringsKt.trim((CharSequence) str).toString()) != null) {
            Locale locale = Locale.US;
            normalized = AppUtils2.toLowerCaseLocale(locale, trim, locale);
        } else {
            normalized = null;
        }
        if (normalized == null) {
            normalized = "";
        }
        return normalized.length() > 0 && set.contains(normalized);
    }

    public static final boolean isUnrecognizedEntry(BrowseItem item, Set<String> set) {
        // Returns false if the title is in the set. Otherwise it returns true unless one of the
        // listed fields is live TV.
        if (containsNormalized(item.title, set)) {
            return false;
        }
        // Each of the eleven fields goes to isLiveTv, null ones included, and the first live-TV
        // hit ends the loop with false.
        Iterable iterable = (Iterable) CollectionsKt.listOf(new String[]{item.itemId, item.sourceStationId, item.title, item.subtitle, item.artworkUrl, item.playableUrl, item.feedUrl, item.primaryGenre, item.secondaryGenres, item.sourceType, item.rawJson});
        if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
            Iterator it = iterable.iterator();
            while (true) {
                if (!it.hasNext()) {
                    return true;
                }
                if (StationClassifier.isLiveTv((String) it.next())) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * The arguments are passed to HashUtil.lerp in a different order from this method's own
     * parameters, so keep that order when changing either side.
     */
    public static final float lerp(float f, float f2, float f3) {
        // For example, lerp(0, 10, 0.5f) becomes HashUtil.lerp(10, 0, 0.5f, 0), with the first
        // parameter passed twice.
        return HashUtil.lerp(f2, f, f3, f);
    }

    public static int mergeBits(int i, int i2, int i3) {
        // Takes i2's bits where the mask i3 is set and keeps i's bits elsewhere: mergeBits(0b1100,
        // 0b0011, 0b0101) = 0b0001 | 0b1000 = 0b1001. findEntryIndex uses it to rewrite only the
        // next-link bits of an entry.
        return (i3 & i2) | (i & (~i3));
    }

    /**
     * Tries keys from strongest to weakest: equal non-blank trimmed station ids, then equal
     * non-blank transient identity keys, then names. When both click counts are equal and
     * positive, a match on either the normalized name or the normalized genre is enough. Otherwise
     * only the normalized names decide, so two stations with null or blank names and nothing else
     * in common count as the same.
     */
    public static final boolean isSameStation(Station station, Station other) {
        String stationId = station.getStationIdProperty();
        String otherTrimmed = null;
        String trimmedId;
        if (stationId != null) {
            trimmedId = StringsKt.trim((CharSequence) stationId).toString();
        } else {
            trimmedId = null;
        }
        String str2 = "";
        if (trimmedId == null) {
            trimmedId = "";
        }
        String otherId = other.getStationIdProperty();
        if (otherId != null) {
            otherTrimmed = StringsKt.trim((CharSequence) otherId).toString();
        }
        String otherKey = otherTrimmed != null ? otherTrimmed : str2;
        if (trimmedId.length() <= 0 || !trimmedId.equals(otherKey)) {
            String identity = RadioStationStore.safeTrim(station.transientIdentityKey);
            String otherIdentity = RadioStationStore.safeTrim(other.transientIdentityKey);
            if (identity.length() <= 0 || !identity.equals(otherIdentity)) {
                Integer clickCount = station.clickCount;
                Integer otherClickCount = other.clickCount;
                if (clickCount == null || otherClickCount == null || clickCount.intValue() <= 0
                        || !clickCount.equals(otherClickCount)) {
                    return normalizeKey(station.name).equals(normalizeKey(other.name));
                }
                if (!normalizeKey(station.name).equals(normalizeKey(other.name))
                        && !normalizeKey(station.genre).equals(normalizeKey(other.genre))) {
                    return false;
                }
            }
        }
        return true;
    }

    /** The side files of an SQLite database, which move with it (WorkManager's list). */
    private static final String[] WORK_DATABASE_SIDE_FILES = {"-journal", "-shm", "-wal"};

    /**
     * Runs only when the old main database file exists. Each side file and the main file is
     * renamed on its own. A source that is missing is skipped, and a failed renameTo raises no
     * exception and is not retried.
     */
    public static final void migrateWorkDatabase(Context context) {
        File databasePath = context.getDatabasePath("androidx.work.workdb");
        if (databasePath.exists()) {
            androidx.work.Logger companion = androidx.work.Logger.get();
            String[] strArr = WORK_DATABASE_SIDE_FILES;
            companion.getClass();
            File databasePath2 = context.getDatabasePath("androidx.work.workdb");
            File file = new File(context.getNoBackupFilesDir(), "androidx.work.workdb");
            String[] strArr2 = WORK_DATABASE_SIDE_FILES;
            int capacity = MapsKt.mapCapacity(strArr2.length);
            // Sized the way Kotlin's associate sizes its map, with at least 16 slots.
            Map associate = new LinkedHashMap(capacity < 16 ? 16 : capacity);
            for (String suffix : strArr2) {
                associate.put(new File(databasePath2.getPath() + suffix), new File(file.getPath() + suffix));
            }
            if (associate.isEmpty()) {
                associate = Collections.singletonMap(databasePath2, file);
            } else {
                // The main file is put last in this insertion-ordered copy, so the side files are
                // renamed before it.
                associate = new LinkedHashMap(associate);
                associate.put(databasePath2, file);
            }
            Set<Map.Entry> entrySet = associate.entrySet();
            for (Map.Entry entry : entrySet) {
                Object key = entry.getKey();
                Object value = entry.getValue();
                File file2 = (File) key;
                File file3 = (File) value;
                if (file2.exists()) {
                    // An existing target is not deleted first, so renameTo alone decides the
                    // outcome.
                    if (file3.exists()) {
                        androidx.work.Logger companion2 = androidx.work.Logger.get();
                        String[] strArr3 = WORK_DATABASE_SIDE_FILES;
                        file3.toString();
                        companion2.getClass();
                    }
                    if (file2.renameTo(file3)) {
                        file2.toString();
                        file3.toString();
                    } else {
                        file2.toString();
                        file3.toString();
                    }
                    androidx.work.Logger companion3 = androidx.work.Logger.get();
                    String[] strArr4 = WORK_DATABASE_SIDE_FILES;
                    companion3.getClass();
                }
            }
        }
    }

    /**
     * Null becomes "", so normalizeKey(null) and normalizeKey("   ") both give "", and " Jazz FM "
     * gives "jazz fm".
     */
    public static String normalizeKey(String str) {
        String trim = str != null ? StringsKt.trim((CharSequence) str).toString() : null;
        String obj2 = trim == null ? "" : trim;
        Locale locale = Locale.US;
        return AppUtils2.toLowerCaseLocale(locale, obj2, locale);
    }

    /**
     * Builds a tree under a synthetic "#document" root and uses the deque as a stack of open
     * elements. A start tag adds a child to the top node and pushes it, an end tag pops it, and
     * text or CDATA is appended to the top node's text. Element and attribute names are
     * lower-cased in Locale.US, and attribute values keep their case.
     */
    public static XmlNode parseRadioXml(String str) {
        try {
            try {
                XmlPullParserFactory xmlPullParserFactory = XmlPullParserFactory.newInstance();
                xmlPullParserFactory.setNamespaceAware(false);
                XmlPullParser newPullParser = xmlPullParserFactory.newPullParser();
                newPullParser.setInput(new StringReader(str));
                XmlNode xmlNode = new XmlNode("#document", null, 14);
                ArrayDeque arrayDeque = new ArrayDeque();
                arrayDeque.addLast(xmlNode);
                int eventType = newPullParser.getEventType();
                // The event codes are XmlPullParser's: 1 END_DOCUMENT, 2 START_TAG, 3 END_TAG, 4
                // TEXT, 5 CDSECT.
                while (eventType != 1) {
                    if (eventType != 2) {
                        if (eventType != 3) {
                            if (eventType == 4 || eventType == 5) {
                                ((XmlNode) arrayDeque.getLast()).text.append(newPullParser.getText());
                            }
                        } else if (arrayDeque.size() > 1) {
                            arrayDeque.removeLast();
                        }
                    } else {
                        String name = newPullParser.getName();
                        Locale locale = Locale.US;
                        String lowerCase = name.toLowerCase(locale);
                        Map attributes = new LinkedHashMap(newPullParser.getAttributeCount());
                        for (int i = 0; i < newPullParser.getAttributeCount(); i++) {
                            String attributeName = newPullParser.getAttributeName(i);
                            Locale locale2 = Locale.US;
                            String lowerCase2 = attributeName.toLowerCase(locale2);
                            String attributeValue = newPullParser.getAttributeValue(i);
                            attributes.put(lowerCase2, attributeValue);
                        }
                        // Two attributes that differ only in case collapse to one key, and the
                        // later value wins.
                        Map build = Collections.unmodifiableMap(attributes);
                        XmlNode xmlNode2 = new XmlNode(lowerCase, build, 12);
                        ((Collection) ((XmlNode) arrayDeque.getLast()).children).add(xmlNode2);
                        arrayDeque.addLast(xmlNode2);
                    }
                    eventType = newPullParser.next();
                }
                return xmlNode;
            } catch (Exception e) {
                // IOExceptions pass through unchanged, and any other parse failure is wrapped with
                // a message.
                if (e instanceof IOException) {
                    throw e;
                }
                throw new IOException("Unable to parse radio XML response", e);
            }
        } catch (Throwable thrown) {
            // The outer catch also receives the IOException thrown just above. sneakyThrow
            // rethrows it unchecked, because the method declares no throws clause.
            throw sneakyThrow(thrown);
        }
    }

    public static ActionResult createPermissionErrorState(LocalMusicUiState state) {
        // Uses the same arguments and mask as createErrorState, so both error paths leave the
        // state in the same shape before adding their effects.
        LocalMusicUiState cleared = LocalMusicUiState.copy$default(state, null, null, null, null, null, null, false, null, 0L, 0L, false, false, 0L, false, null, null, 0L, null, 0L, null, 0L, 4063231);
        return new ActionResult(cleared, null, CollectionsKt.listOf(new ShowMessage(new TextRef(R.string.local_music_tag_write_permission_required))), 2);
    }

    // Finds the entry matching the key (and value, if given) and unlinks it from its bucket chain.
    public static int findEntryIndex(Object obj, Object obj2, int i, Object obj3, int[] iArr, Object[] objArr, Object[] objArr2) {
        int i2;
        // Each iArr entry packs the upper hash bits outside mask i with a 1-based next index
        // inside it. The table obj3 holds a 1-based head per bucket, and 0 means empty. With i = 7
        // and a mixed hash of 0x2B, the bucket is 3 and the stored hash part is 0x28.
        int hash = BitmapUtils.mixHash(obj == null ? 0 : obj.hashCode());
        int i3 = hash & i;
        int entry = getUnsignedEntry(i3, obj3);
        if (entry != 0) {
            i2 = ~i;
            // Only the hash bits above the mask are compared, because the bucket already implies
            // the low bits.
            int i4 = hash & i2;
            int i5 = -1;
            while (true) {
                int i6 = entry - 1;
                int i7 = iArr[i6];
                // The value is compared only when objArr2 is given, so passing null removes by key
                // alone.
                if ((i7 & i2) == i4 && java.util.Objects.equals(obj, objArr[i6]) && (objArr2 == null || java.util.Objects.equals(obj2, objArr2[i6]))) {
                    int i8 = i7 & i;
                    // i5 == -1 means the match is the chain head, so the bucket slot is pointed at
                    // its successor. Otherwise the previous entry's link bits are rewritten with
                    // mergeBits, leaving its hash bits intact.
                    if (i5 == -1) {
                        setEntry(i3, i8, obj3);
                        return i6;
                    }
                    iArr[i5] = mergeBits(iArr[i5], i8, i);
                    return i6;
                }
                int i9 = i7 & i;
                // A zero link ends the chain without a match.
                if (i9 == 0) {
                    return -1;
                }
                i5 = entry - 1;
                entry = i9;
            }
        }
        return -1;
    }

    public static final boolean resolveStationAsync(Station station, ActionCallback2 dispatcher, ActionCallback2 resultCallback, int i, boolean z, boolean z2, Preconditions2 preconditions, HandlerFactory firstHandler, HandlerFactory secondHandler, HandlerFactory thirdHandler, HandlerFactory fourthHandler, HandlerFactory fifthHandler, ResolutionCallback callback, ElevationOverlay overlay) {
        // Returns false without scheduling when the station already has a URI. Otherwise the
        // return value only says that a UriResolutionTask was queued on the dispatcher's executor;
        // it carries no resolution result.
        if (!RadioStationStore.uriOf(station).isEmpty()) {
            return false;
        }
        AppLog.d("RADIO_CONTEXT", "ASYNC_URI_RESOLUTION -> station=" + station.getStationIdProperty());
        String stationIdProperty = station.getStationIdProperty();
        dispatcher.executor.execute(new UriResolutionTask(station, resultCallback, stationIdProperty, i, z, z2, preconditions, firstHandler, secondHandler, thirdHandler, fourthHandler, fifthHandler, callback, overlay));
        return true;
    }

    public static TagEditSession findMatchingRequest(LocalMusicUiState state, long j, LoadingStatus status) {
        TagEditSession request = state.tagEditSession;
        // A session whose id or status differs, for example one that has already moved past the
        // expected status, yields null.
        if (request == null || request.id != j || request.status != status) {
            return null;
        }
        return request;
    }

    /**
     * Reads a slot as unsigned whatever the table width, so a byte of 0xFF gives 255 rather than
     * -1.
     */
    public static int getUnsignedEntry(int i, Object obj) {
        if (obj instanceof byte[]) {
            return ((byte[]) obj)[i] & 255;
        }
        if (obj instanceof short[]) {
            return ((short[]) obj)[i] & 65535;
        }
        // Any other object is treated as an int[]; a different type throws ClassCastException.
        return ((int[]) obj)[i];
    }

    public static void setEntry(int i, int i2, Object obj) {
        // The value is narrowed to the table's width: 300 stored in a byte table reads back as 44.
        // Stored values must therefore fit the width that createHashArray chose.
        if (obj instanceof byte[]) {
            ((byte[]) obj)[i] = (byte) i2;
        } else if (obj instanceof short[]) {
            ((short[]) obj)[i] = (short) i2;
        } else {
            ((int[]) obj)[i] = i2;
        }
    }

    public static MultiRoleHolder createRoleHolder(int i, FactoryAction factory) {
        // Each holder gets its own SynchronizedPool built from i, and all of them share the static
        // bufferPool.
        return new MultiRoleHolder(new SynchronizedPool(i), factory, bufferPool, 1);
    }

    public static ActionResult createErrorState(LocalMusicUiState state, long j, int i) {
        // j is the id of the saving operation to dismiss, and i is the string resource shown
        // afterwards.
        LocalMusicUiState cleared = LocalMusicUiState.copy$default(state, null, null, null, null, null, null, false, null, 0L, 0L, false, false, 0L, false, null, null, 0L, null, 0L, null, 0L, 4063231);
        // The saving progress is closed before the message shows.
        return new ActionResult(cleared, null, CollectionsKt.listOf(new LocalMusicEffect[]{new DismissSavingEvent(j), new ShowMessage(new TextRef(i))}), 2);
    }

    // Maps a zero-based ordinal back to its 1-based constant; falls back to 1.
    public static int findFormatIndex(int i) {
        // For example, findFormatIndex(2) returns 3, and any value outside 0..5, such as -1 or 6,
        // returns 1.
        int[] iArr = {1, 2, 3, 4, 5, 6};
        for (int i2 = 0; i2 < 6; i2++) {
            int i3 = iArr[i2];
            int ordinal = i3 - 1;
            if (i3 == 0) {
                throw null;
            }
            if (ordinal == i) {
                return i3;
            }
        }
        return 1;
    }

    public static ActionResult buildWritingState(LocalMusicUiState state, TagEditSession request) {
        TagValues info = (TagValues) request.info;
        long id = request.id;
        // Without tag values the state passes through unchanged, with no actions or effects.
        if (info == null) {
            return new ActionResult(state, null, null, 6);
        }
        // The session is copied with status WRITING. A WriteTagAction carries the same id, request
        // and values, and a SavingEvent for that id is the one that createErrorState's
        // DismissSavingEvent later closes.
        return new ActionResult(LocalMusicUiState.copy$default(state, null, null, null, null, null, null, false, null, 0L, 0L, false, false, 0L, false, null, null, 0L, TagEditSession.copy(request, null, LoadingStatus.WRITING, null, null, 0, 59), 0L, null, 0L, 4063231), CollectionsKt.listOf(new WriteTagAction(id, request.request, info)), CollectionsKt.listOf(new SavingEvent(id)));
    }

    public static Parcelable copyParcelable(Parcelable parcelable, Parcelable.Creator creator) {
        if (parcelable == null) {
            return null;
        }
        // Deep-copies by writing into a fresh Parcel and reading it back through the creator.
        Parcel obtain = Parcel.obtain();
        try {
            parcelable.writeToParcel(obtain, 0);
            // Rewinding is required; otherwise the creator would start reading at the end of the
            // written data.
            obtain.setDataPosition(0);
            return (Parcelable) creator.createFromParcel(obtain);
        } finally {
            // The parcel is recycled even when writing or reading throws.
            obtain.recycle();
        }
    }

    /**
     * A null list gives null. Null elements stay null, because copyParcelable returns null for
     * them.
     */
    public static ArrayList copyParcelableList(List list, Parcelable.Creator creator) {
        if (list == null) {
            return null;
        }
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < list.size(); i++) {
            arrayList.add(copyParcelable((Parcelable) list.get(i), creator));
        }
        return arrayList;
    }

    public static Intent createCutterIntent(Context context, String str, String str2, long j) {
        // The extra keys and the fixed "local_song" mode are what RecordingCutterActivity
        // receives.
        return new Intent(context, (Class<?>) RecordingCutterActivity.class).putExtra("source_mode", "local_song").putExtra("source_uri", str).putExtra("source_title", str2).putExtra("source_duration_ms", j);
    }

    // The handle for the view model the extras describe, through lifecycle's SavedStateHandleSupport.
    public static final SavedStateHandle createSavedStateHandle2(CreationExtras extras) {
        return SavedStateHandleSupport.createSavedStateHandle(extras);
    }

    /**
     * Picks the narrowest table that can hold slot values: 256 gives byte[256], 512 gives
     * short[512], and 131072 gives int[131072]. Sizes that are not powers of two, such as 100, or
     * that fall outside 2..2^30 go to CoroutineErrors.illegalArgument.
     */
    public static Object createHashArray(int i) {
        if (i < 2 || i > 1073741824 || Integer.highestOneBit(i) != i) {
            CoroutineErrors.illegalArgument(MessageFormatter.withValue(i, "must be power of 2 between 2^1 and 2^30: "));
            return null;
        }
        if (i <= 256) {
            return new byte[i];
        }
        return i <= 65536 ? new short[i] : new int[i];
    }

    public static final void enableSavedStateHandles2(SavedStateRegistryOwner owner) {
        // The intersection cast checks both interfaces, so an owner that is not also a
        // ViewModelStoreOwner fails with ClassCastException.
        SavedStateHandleSupport.enableSavedStateHandles((SavedStateRegistryOwner & ViewModelStoreOwner) owner);
    }

    /**
     * POSTs the license request (HTTP method 2 is DataSpec's POST) and reads the whole body. On a
     * 307 or 308 with a Location header it retries at that address, up to five times. Any other
     * failure, including a different status or a sixth redirect, is wrapped in
     * MediaDrmCallbackException with the stats source's last URI, headers and byte count.
     */
    public static MediaDrmCallback.Response fetchDrmResponse(DataSource dataSource, String url, byte[] requestData, Map<String, String> headers) throws MediaDrmCallbackException {
        StatsDataSource statsSource = new StatsDataSource(dataSource);
        Map emptyMap = Collections.emptyMap();
        Uri parse = Uri.parse(url);
        CodeUtils.checkNotNullMessage(parse, "The uri must be set.");
        DataSpec originalDataSpec = new DataSpec.Builder().setUri(parse).setHttpMethod(2).setHttpBody(requestData).setHttpRequestHeaders(headers).setFlags(1).build();
        DataSpec dataSpec = originalDataSpec;
        int i = 0;
        try {
            while (true) {
                DataSourceInputStream inputStream = new DataSourceInputStream(statsSource, dataSpec);
                try {
                    byte[] body = Util.toByteArray(inputStream);
                    // The original spec is recorded, while the URI comes from the stats source, so
                    // it reflects where the bytes actually came from after redirects.
                    LoadEventInfo loadInfo = new LoadEventInfo(LoadEventInfo.getNewId(), originalDataSpec, statsSource.getLastOpenedUri(), statsSource.getLastResponseHeaders(), SystemClock.elapsedRealtime(), 0L, body.length);
                    return new MediaDrmCallback.Response.Builder(body).setLoadEventInfo(loadInfo).build();
                } catch (HttpDataSource.InvalidResponseCodeException e) {
                    int i2 = e.responseCode;
                    String location = null;
                    // i counts the redirects already followed, so once it reaches 5 the error is
                    // rethrown.
                    if ((i2 == 307 || i2 == 308) && i < 5) {
                        Map responseHeaders = e.headerFields;
                        if (responseHeaders != null) {
                            List list = (List) responseHeaders.get("Location");
                            if (list != null && !list.isEmpty()) {
                                location = (String) list.get(0);
                            }
                        }
                    }
                    if (location == null) {
                        throw e;
                    }
                    i++;
                    // buildUpon keeps the method, body and headers, so the redirected request
                    // repeats the same POST.
                    dataSpec = dataSpec.buildUpon().setUri(Uri.parse(location)).build();
                } finally {
                    // The stream is closed on every path, before a retry opens a new one.
                    Util.closeQuietly(inputStream);
                }
            }
        } catch (Exception e) {
            throw new MediaDrmCallbackException(originalDataSpec, statsSource.getLastOpenedUri(), statsSource.getResponseHeaders(), statsSource.getBytesRead(), e);
        }
    }

    public static FlowMarker collectWithDefaults(FusibleFlow flow, CoroutineContext context, int i, BufferOverflow overflow, int i2) {
        // Follows Kotlin's default-argument bitmask: bit 1 replaces the context with
        // EmptyCoroutineContext, bit 2 sets the capacity to -3, and bit 4 sets SUSPEND. With i2 =
        // 6, the given context is kept and capacity and overflow take their defaults.
        if ((i2 & 1) != 0) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        if ((i2 & 2) != 0) {
            i = -3;
        }
        if ((i2 & 4) != 0) {
            overflow = BufferOverflow.SUSPEND;
        }
        return (FlowMarker) flow.fuse(context, i, overflow);
    }

    public static final SavedStateHandlesVM getSavedStateViewModel(ViewModelStoreOwner owner) {
        return SavedStateHandleSupport.getSavedStateHandlesVM(owner);
    }

    public static final boolean isAudiobookStation(Station station, Station station2, String str, String str2) {
        // An audiobook second station makes this one count as an audiobook before the type
        // strings are checked.
        if (station2 != null) {
            ArchiveLanguageProfile profile = AudiobookRepository.ENGLISH;
            if (AudiobookRepository.isAudiobook(station2)) {
                return true;
            }
        }
        // The two type strings are compared case-insensitively, and a null string does not match.
        if ("audiobook".equalsIgnoreCase(str) || "audiobook".equalsIgnoreCase(str2)) {
            return true;
        }
        String bitrate = station.brbitrate;
        // Last, the station's trimmed brbitrate field is checked. A null field counts as empty and
        // so does not match.
        String trimmed = bitrate != null ? StringsKt.trim((CharSequence) bitrate).toString() : null;
        return "Audiobook".equalsIgnoreCase(trimmed == null ? "" : trimmed);
    }

    public static boolean isNotProvisionedError(Throwable error) {
        // True only on API level 34 when a NoSuchMethodError's message names the
        // NotProvisionedException constructor. Any other version, error type or null message gives
        // false.
        return Build.VERSION.SDK_INT == Build.VERSION_CODES.UPSIDE_DOWN_CAKE && (error instanceof NoSuchMethodError) && error.getMessage() != null && error.getMessage().contains("Landroid/media/NotProvisionedException;.<init>(");
    }

    public static boolean isResourceBusyError(Throwable error) {
        // Same test as isNotProvisionedError, but matching the ResourceBusyException constructor.
        return Build.VERSION.SDK_INT == Build.VERSION_CODES.UPSIDE_DOWN_CAKE && (error instanceof NoSuchMethodError) && error.getMessage() != null && error.getMessage().contains("Landroid/media/ResourceBusyException;.<init>(");
    }

    /**
     * None of the abstract hooks below is called by any method of this class; each subclass
     * supplies them.
     */
    public abstract boolean canDragView(View view);

    public abstract boolean shouldHandleFling(float initialX, float initialY);

    public abstract boolean canFlingView(View view, float velocityY);

    public abstract void setLeftMargin(ViewGroup.MarginLayoutParams params, int margin);

    public abstract void setMarginsAt(ViewGroup.MarginLayoutParams params, int left, int top);

    public abstract int getMarginStartOffset(ViewGroup.MarginLayoutParams params);

    public abstract float getScaleForIndex(int index);

    public abstract int getViewHeight(View topView);

    public abstract int getTopMargin(ViewGroup.MarginLayoutParams params);

    public abstract int getMinHeight();

    public abstract int getMaxHeight();

    public abstract int getLayoutHeight(CoordinatorLayout coordinatorLayout);

    public abstract int getItemCount();

    public abstract int getPaddingStart();

    public abstract int getPaddingEnd();

    /**
     * Takes a Continuation, so it follows Kotlin's suspend calling convention and may return a
     * suspension marker instead of a result.
     */
    public abstract Object dispatchEvent(TopicsRequest request, Continuation continuation);

    public abstract boolean isScrollable(float minX);

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so any Throwable, checked or not, is thrown as it is. The
        // RuntimeException return type only lets callers write throw in front of the call.
        throw (T) thrown;
    }
}
