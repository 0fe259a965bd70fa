/*
 * Static helpers for a radio and podcast player. They read MP4 "data" atoms into ID3-style frames,
 * and they expand a station's stream URI into an ordered list of playback candidates using
 * expiring SharedPreferences entries. They also derive station identity keys, refresh home-screen
 * widgets, build styled toasts, and cover small set, bit and dp-to-pixel tasks. Each atom parser
 * reads its size and type from the current position of the ParsableByteArray, so it consumes bytes
 * and expects the array to be positioned at the start of an atom. The URI resolvers read and write
 * fields of the Station they are given, and the candidate builder deletes expired preference
 * entries as it reads them.
 */
package unnamed;

import kotlin.text.StringsKt;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.media3.common.util.Log;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.Format;
import androidx.media3.container.MdtaMetadataEntry;
import androidx.media3.container.Mp4Box;
import androidx.media3.extractor.metadata.id3.ApicFrame;
import androidx.media3.extractor.metadata.id3.CommentFrame;
import androidx.media3.extractor.metadata.id3.Id3Frame;
import androidx.media3.extractor.metadata.id3.TextInformationFrame;

import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackCommands;
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.caldanix.media.music.musicplayer.search.player.ui.widgets.WidgetProviderExtraLarge;
import com.caldanix.media.music.musicplayer.search.player.ui.widgets.WidgetProviderLarge;
import com.caldanix.media.music.musicplayer.search.player.ui.widgets.WidgetProviderMedium;
import com.caldanix.media.music.musicplayer.search.player.ui.widgets.WidgetProviderSmall;
import com.privelor.jukebox.model.Station;
import com.privelor.jukebox.model.StationAddedManually;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.lang.reflect.Method;
import java.net.URI;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.SortedSet;
import java.util.regex.Pattern;

import com.google.common.base.Predicate;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Sets;

/**
 * Holds only static members. Being abstract, it cannot be instantiated directly.
 */
public abstract class RadioStreamUtils {
    public static Method cachedMethod;
    public static boolean methodLookupDone;
    public static Boolean cachedFlag;
    public static final ObjectPool primaryPool = new ObjectPool(2);
    public static final ObjectPool secondaryPool = new ObjectPool(3);
    public static final Object LOCK = new Object();
    private static final String TAG = "RadioStreamUtils";

    // 1684108385 is the "data" atom type.
    public static ApicFrame parseCoverArt(ParsableByteArray data) {
        // The size read here counts the whole atom, including its own 4 bytes and the 4-byte type
        // that follows.
        int size = data.readInt();
        if (data.readInt() == 1684108385) {
            // This word holds a one-byte version in its top 8 bits and 24 bits of flags below
            // them; only the flags are used to choose the image type.
            int fullVersion = data.readInt();
            int flags = fullVersion & 0xffffff;
            String mimeType;
            if (flags == 13) {
                mimeType = "image/jpeg";
            } else if (flags == 14) {
                mimeType = "image/png";
            } else {
                mimeType = null;
            }
            // Any flags value other than 13 or 14 ends parsing here, before the payload is read,
            // so the picture bytes stay unconsumed.
            if (mimeType == null) {
                Log.w(TAG, "Unrecognized cover art flags: " + flags);
                return null;
            }
            // Skips the 4 bytes after the version/flags word so that the read position lands on
            // the picture payload.
            data.skipBytes(4);
            // Removes the 16 header bytes (size, type, version/flags, skipped word) to get the
            // payload length; for example, a declared size of 1016 leaves 1000 picture bytes.
            size -= 16;
            // A negative length means the declared size was smaller than the header, so nothing is
            // read.
            if (size < 0) {
                Log.w(TAG, "Failed to parse cover art attribute");
                return null;
            }
            byte[] pictureData = new byte[size];
            data.readBytes(pictureData, 0, size);
            // Picture type 3 is the ID3 "front cover" type, and the description is left null.
            return new ApicFrame(mimeType, null, 3, pictureData);
        }
        Log.w(TAG, "Failed to parse cover art attribute");
        return null;
    }

    public static TextInformationFrame parseIndexAndCountAttribute(int type, ParsableByteArray data, String id) {
        int size = data.readInt();
        // At least 22 bytes are needed: 8 for size and type, 10 skipped, then two 2-byte fields
        // for index and count.
        if (data.readInt() == 1684108385 && size >= 22) {
            // Skips the 4-byte version/flags word, 4 more bytes and a leading 2-byte field, which
            // leaves the reader on the index.
            data.skipBytes(10);
            int index = data.readUnsignedShort();
            // An index of 0 counts as failure and falls through to the log below without reading
            // the count.
            if (index > 0) {
                String result = "" + index;
                int count = data.readUnsignedShort();
                // For example, index 3 and count 12 give "3/12", while index 3 with count 0 gives
                // just "3".
                String value = count > 0 ? result + "/" + count : result;
                return new TextInformationFrame(id, null, ImmutableList.of(value));
            }
        }
        Log.w(TAG, "Failed to parse index/count attribute: ".concat(Mp4Box.getBoxTypeString(type)));
        return null;
    }

    /**
     * Returns the atom's payload as a non-negative int, or -1 on failure, so callers treat any
     * negative result as "no value".
     */
    public static int parseIntegerAttribute(ParsableByteArray data) {
        int size = data.readInt();
        if (data.readInt() == 1684108385) {
            // Skips the version/flags word and 4 more bytes, and size -= 16 then leaves only the
            // payload width.
            data.skipBytes(8);
            size -= 16;
            // The payload width picks the read: 1, 2 or 3 bytes unsigned. For example, a declared
            // size of 18 leaves 2 bytes, which are read as an unsigned short.
            if (size == 1) {
                return data.readUnsignedByte();
            }
            if (size == 2) {
                return data.readUnsignedShort();
            }
            if (size == 3) {
                return data.readUnsignedInt24();
            }
            // Four-byte values with the sign bit set are rejected.
            if (size == 4 && (data.peekUnsignedByte() & 0x80) == 0) {
                return data.readUnsignedIntToInt();
            }
        }
        Log.w(TAG, "Failed to parse data atom to int");
        return -1;
    }

    public static Id3Frame parseUint8Attribute(int type, String id, ParsableByteArray data, boolean isTextInformationFrame, boolean isBoolean) {
        int value = parseIntegerAttribute(data);
        if (isBoolean) {
            // The clamp maps any positive value to 1 but keeps -1 as -1 (min(1, -1) is -1), so a
            // failed parse is still caught by the check below.
            value = Math.min(1, value);
        }
        if (value >= 0) {
            if (isTextInformationFrame) {
                return new TextInformationFrame(id, null, ImmutableList.of(Integer.toString(value)));
            }
            // "und" is the ISO 639-2 code for an undetermined language. The attribute id becomes
            // the comment's description.
            return new CommentFrame("und", id, Integer.toString(value));
        }
        Log.w(TAG, "Failed to parse uint8 attribute: ".concat(Mp4Box.getBoxTypeString(type)));
        return null;
    }

    public static TextInformationFrame parseTextAttribute(int type, ParsableByteArray data, String id) {
        int size = data.readInt();
        if (data.readInt() == 1684108385) {
            // Skips the version/flags word and 4 more bytes; the remaining size - 16 bytes are
            // read as the text.
            data.skipBytes(8);
            size -= 16;
            String value = data.readString(size);
            return new TextInformationFrame(id, null, ImmutableList.of(value));
        }
        Log.w(TAG, "Failed to parse text attribute: ".concat(Mp4Box.getBoxTypeString(type)));
        return null;
    }

    /**
     * Picks one directly playable URI for a station. A manually added station returns its own URL
     * as is. Otherwise the first URI in the list is used unless it is a playlist, then uriString
     * unless it is empty or a playlist, and null when neither fits.
     */
    public static final Uri resolveStationUri(Station station) {
        // Both checks must hold: a station whose type matches but that is not a
        // StationAddedManually falls through to the general lookup.
        if (station.type == Station.TYPE_MANUALLY_ADDED && station instanceof StationAddedManually) {
            return Uri.parse(((StationAddedManually) station).getUrlstationProperty());
        }
        ArrayList<Uri> uriArrayList = station.uriArrayList;
        Uri uri;
        if (uriArrayList != null) {
            uri = (Uri) CollectionHelpers.firstOrNull(uriArrayList);
        } else {
            uri = null;
        }
        if (uri != null && !StreamUrls.isPlaylistUri(uri.toString())) {
            return uri;
        }
        String uriString = station.uriString;
        if (!TextUtils.isEmpty(uriString) && !StreamUrls.isPlaylistUri(uriString)) {
            Uri parsedUri = Uri.parse(uriString);
            // Replaces the station's whole URI list with this single URI, so later calls take the
            // first-URI path instead.
            station.uriArrayList = new ArrayList<>(Arrays.asList(parsedUri));
            return parsedUri;
        }
        AppLog.w(TAG, "Station has unresolved playlist URI: " + station.getStationIdProperty());
        return null;
    }

    /** Asks the home-screen widgets of all four sizes to redraw the radio station and its state. */
    public static void refreshWidgets(Context context, CachedStrings station, PlaybackRuntimeState state) {
        // Each size is refreshed through its own provider class and command string. A failure in
        // one size is caught inside the overload, so the remaining sizes are still attempted.
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        refreshWidgets(context, manager, WidgetProviderSmall.class, "appwidgetupdate_small");
        refreshWidgets(context, manager, WidgetProviderMedium.class, "appwidgetupdate_medium");
        refreshWidgets(context, manager, WidgetProviderLarge.class, "appwidgetupdate_large");
        refreshWidgets(context, manager, WidgetProviderExtraLarge.class, "appwidgetupdate_extra_large");
    }

    public static void refreshWidgets(Context context, AppWidgetManager manager, Class providerClass, String command) {
        // Finds the widget instances placed for this provider class. The command is sent only when
        // there is at least one instance, and the count goes to the log either way.
        int[] appWidgetIds = manager.getAppWidgetIds(new ComponentName(context, providerClass));
        if (appWidgetIds != null && appWidgetIds.length != 0) {
            AppLog.d("RADIO_CONTEXT", "package:mine WIDGET_REFRESH_TARGET | command=" + command + " count=" + appWidgetIds.length);
            try {
                LocalPlaybackCommands.requestWidgetUpdate(context, command, appWidgetIds);
                return;
            } catch (Throwable e) {
                AppLog.w("RADIO_CONTEXT", "WIDGET_REFRESH_COMMAND_FAILED command=".concat(command), e);
                return;
            }
        }
        AppLog.d("RADIO_CONTEXT", "package:mine WIDGET_REFRESH_TARGET | command=" + command + " count=0");
    }

    /**
     * Merges metadata into the format builder in a fixed order: existing entries first, then the
     * keyed MdtaMetadataEntry items taken from mdtaMetadata, then each additional Metadata in
     * argument order.
     */
    public static void setFormatMetadata(int trackType, androidx.media3.common.Metadata mdtaMetadata, Format.Builder formatBuilder, androidx.media3.common.Metadata existingMetadata, androidx.media3.common.Metadata... additionalMetadata) {
        if (existingMetadata == null) {
            // A null starting point becomes an empty Metadata, so the appends below always have
            // something to copy from.
            existingMetadata = new androidx.media3.common.Metadata();
        }
        if (mdtaMetadata != null) {
            ImmutableList.Builder<androidx.media3.common.Metadata.Entry> builder = ImmutableList.builder();
            int length = mdtaMetadata.length();
            for (int index = 0; index < length; index++) {
                Class<MdtaMetadataEntry> keyedClass = MdtaMetadataEntry.class;
                androidx.media3.common.Metadata.Entry entry = mdtaMetadata.get(index);
                // Only entries whose runtime class is MdtaMetadataEntry or a subclass are kept;
                // other entry types in mdtaMetadata are dropped.
                if (keyedClass.isAssignableFrom(entry.getClass())) {
                    builder.add((androidx.media3.common.Metadata.Entry) MdtaMetadataEntry.class.cast(entry));
                }
            }
            Iterator iterator = builder.build().listIterator(0);
            while (iterator.hasNext()) {
                MdtaMetadataEntry keyedEntry = (MdtaMetadataEntry) iterator.next();
                // The capture frame rate only applies to track type 2.
                if (keyedEntry.key.equals("com.android.capture.fps") && trackType != 2) {
                    continue;
                }
                // copyWithAppendedEntries returns a new Metadata each time, so the result must be
                // reassigned for the entries to accumulate.
                existingMetadata = existingMetadata.copyWithAppendedEntries(keyedEntry);
            }
        }
        for (androidx.media3.common.Metadata metadata : additionalMetadata) {
            existingMetadata = existingMetadata.copyWithAppendedEntriesFrom(metadata);
        }
        // When nothing was gathered, the builder is left untouched instead of being given empty
        // metadata.
        if (existingMetadata.length() > 0) {
            formatBuilder.setMetadata(existingMetadata);
        }
    }

    public static void throwCastException(Object value, String className) {
        // Builds the same text the JVM uses for a failed cast, for example "java.lang.String
        // cannot be cast to kotlin.jvm.functions.Function2". A null value is shown as "null".
        String message = (value == null ? "null" : value.getClass().getName()) + " cannot be cast to " + className;
        ClassCastException e = new ClassCastException(message);
        // The stack trace goes through StreamHelpers.sanitizeStackTrace with this class's name
        // before the exception is thrown.
        StreamHelpers.sanitizeStackTrace(e, RadioStreamUtils.class.getName());
        throw e;
    }

    public static int resolveAttrResource(int attr, Context context) {
        // Resolves the attribute against a fixed platform style resource rather than the context's
        // theme.
        TypedArray array = context.obtainStyledAttributes(android.R.style.Animation_Activity, new int[]{attr});
        // Returns -1 when the attribute is not defined or is not a resource reference.
        int resourceId = array.getResourceId(0, -1);
        // The TypedArray has to be recycled after use so the framework can reuse it.
        array.recycle();
        return resourceId;
    }

    /**
     * Appends the parsed URL only if no existing element has the same string form, keeping
     * insertion order. Null or empty URLs are ignored, and every element must be a Uri because
     * each one is cast.
     */
    public static void addUniqueUri(String url, ArrayList list) {
        if (!TextUtils.isEmpty(url)) {
            Uri uri = Uri.parse(url);
            int size = list.size();
            int index = 0;
            Object item;
            // Scans linearly. It returns after appending once the end is reached with no match,
            // and the loop stops silently when a match is found.
            do {
                if (index >= size) {
                    list.add(uri);
                    return;
                }
                item = list.get(index);
                index++;
            } while (!TextUtils.equals(((Uri) item).toString(), uri.toString()));
        }
    }

    public static int withAlpha(int color, float factor) {
        // Only the alpha channel is scaled. For example, opaque white (alpha 255) with factor 0.5
        // gives alpha round(127.5) = 128.
        return Color.argb(Math.round(Color.alpha(color) * factor), Color.red(color), Color.green(color), Color.blue(color));
    }

    public static void checkFunctionArity(int arity, Object value) {
        // A null value always passes. Any non-null value that is not a Kotlin function of exactly
        // this arity fails.
        if (value != null && !isFunctionOfArity(arity, value)) {
            throwCastException(value, "kotlin.jvm.functions.Function" + arity);
            throw null;
        }
    }

    /**
     * Builds the ordered, de-duplicated list of Uris to try for a station. An unexpired cached
     * receipt URL comes first, then candidates derived from rewriting the input URI. Fallback
     * variants of the raw URI are used only when the list would otherwise be empty.
     */
    public static final ArrayList buildCandidateUris(Uri uri, Context context, Station station) {
        ArrayList list = new ArrayList<>();
        String uriText = uri.toString();
        boolean podcast = StreamUrls.isPodcastStation(station);
        // The key can be empty, and then the receipt store is not consulted at all.
        String receiptKey = PlaybackUiHelper.buildCacheKey(station, uriText, podcast);
        String receiptUrl;
        if (!TextUtils.isEmpty(receiptKey)) {
            SharedPreferences sharedPreferences = context.getApplicationContext()
                    .getSharedPreferences("playback_receipts_v1", 0);
            long expiresAt = sharedPreferences.getLong(receiptKey.concat("_expires_at"), 0L);
            receiptUrl = PlaybackUiHelper.trimOrEmpty(sharedPreferences.getString(receiptKey.concat("_url"), ""));
            if (!TextUtils.isEmpty(receiptUrl)) {
                // A receipt counts only when its expiry is positive and not yet passed. Otherwise
                // its entry is cleared and the URL discarded; an entry with an empty URL is not
                // cleared.
                if (expiresAt > 0L && System.currentTimeMillis() <= expiresAt) {
                    AppLog.d("PlaybackReceiptStore", "hit type=" + PlaybackUiHelper.getContentTypeLabel(podcast) + " key=" + receiptKey);
                } else {
                    PlaybackUiHelper.clearCacheEntry(sharedPreferences, receiptKey);
                    AppLog.d("PlaybackReceiptStore", "expired type=" + PlaybackUiHelper.getContentTypeLabel(podcast) + " key=" + receiptKey);
                    receiptUrl = "";
                }
            } else {
                receiptUrl = "";
            }
        } else {
            receiptUrl = "";
        }
        // Added first so that a valid receipt is tried before any derived candidate. An empty
        // receiptUrl is skipped by addUniqueUri.
        addUniqueUri(receiptUrl, list);
        String stationIdProperty = station.getStationIdProperty();
        String rawUrl = uri.toString();
        String cleanUrl = StreamHelpers.cleanUrl(rawUrl == null ? "" : rawUrl);
        List candidates;
        // A blank cleaned URL yields no derived candidates. The list may then hold only the
        // receipt, or be empty, which triggers the fallback below.
        if (StringsKt.isBlank(cleanUrl)) {
            candidates = EmptyItems.INSTANCE;
        } else {
            String prefKey = StreamHelpers.preferenceKey(stationIdProperty, cleanUrl);
            // The LinkedHashSets keep first-insertion order and drop duplicates. allUrls gathers
            // every candidate, which is later split into direct and HLS groups.
            LinkedHashSet<String> directUrls = new LinkedHashSet<>();
            AbstractCollection<String> hlsUrls = new LinkedHashSet<>();
            LinkedHashSet<String> allUrls = new LinkedHashSet<>();
            String normalized = StreamHelpers.cleanUrl(cleanUrl);
            String alias = StreamHelpers.resolveAlias(normalized);
            // An alias that differs from the URL ignoring case is added ahead of the original,
            // along with a copy of it without the "/hls.m3u8" suffix. removeSuffix leaves the
            // string unchanged when the suffix is absent, and the set then drops the duplicate.
            if (!StringsKt.isBlank(alias) && !alias.equalsIgnoreCase(normalized)) {
                StreamHelpers.addCandidate(allUrls, alias);
                StreamHelpers.addCandidate(allUrls, StringsKt.removeSuffix(alias, (CharSequence) "/hls.m3u8"));
            }
            Object parsed;
            // Parse failures are kept as a FailureResult instead of being thrown, so a malformed
            // URL just skips the host checks.
            try {
                String trimmed = StringsKt.trim((CharSequence) normalized).toString();
                parsed = new URI(trimmed);
            } catch (Throwable e) {
                parsed = new FailureResult(e);
            }
            URI parsedUri = (URI) (parsed instanceof FailureResult ? null : parsed);
            if (parsedUri != null) {
                String host = parsedUri.getHost();
                String hostText = host == null ? "" : host;
                String lowerHost = hostText.toLowerCase(Locale.US);
                // One fixed host and port combination gets two fixed replacement URLs inserted
                // ahead of the original.
                if (lowerHost.equals("162.241.114.203") && parsedUri.getPort() == 7000) {
                    StreamHelpers.addCandidate(allUrls, "http://indifun.net:7000/stream");
                    StreamHelpers.addCandidate(allUrls, "http://indifun.net:7000/;");
                }
            }
            // The original URL is added after any alias or replacement, so those are tried first.
            StreamHelpers.addCandidate(allUrls, normalized);
            Locale locale = Locale.US;
            String lowerUrl = StringHelpers.toLowerCase(locale, normalized, locale);
            // The rewrites below apply only to http and https URLs, whatever their letter case.
            if (StringsKt.startsWith(lowerUrl, "http://", false) || StringsKt.startsWith(lowerUrl, "https://", false)) {
                int queryStart = StringsKt.indexOf(normalized, '?', 0, false);
                String path;
                if (queryStart >= 0) {
                    path = normalized.substring(0, queryStart);
                } else {
                    path = normalized;
                }
                String query;
                if (queryStart >= 0) {
                    query = normalized.substring(queryStart);
                } else {
                    query = "";
                }
                Object parsedPath;
                try {
                    String trimmed = StringsKt.trim((CharSequence) path).toString();
                    parsedPath = new URI(trimmed);
                } catch (Throwable e) {
                    parsedPath = new FailureResult(e);
                }
                URI pathUri = (URI) (parsedPath instanceof FailureResult ? null : parsedPath);
                if (pathUri != null) {
                    String host = pathUri.getHost();
                    String hostText = host == null ? "" : host;
                    Locale hostLocale = Locale.US;
                    String lowerHost = StringHelpers.toLowerCase(hostLocale, hostText, hostLocale);
                    // Applies when the host contains either fixed substring and a stream id can be
                    // extracted from the path. Three URLs are then added: two on a fixed HLS host,
                    // one with and one without "/hls.m3u8", and one on the original authority.
                    if (StringsKt.contains(lowerHost, (CharSequence) "revma", false) || StringsKt.contains(lowerHost, (CharSequence) "ihrhls", false)) {
                        String streamId = StreamHelpers.extractStreamId(path);
                        if (streamId != null) {
                            String scheme = pathUri.getScheme();
                            if (scheme != null) {
                                // A missing or blank scheme defaults to "https". A missing or
                                // blank raw authority skips all three rewrites.
                                if (StringsKt.isBlank(scheme)) {
                                    scheme = null;
                                }
                                if (scheme == null) {
                                    scheme = "https";
                                }
                            } else {
                                scheme = "https";
                            }
                            String rawAuthority = pathUri.getRawAuthority();
                            if (rawAuthority != null) {
                                if (StringsKt.isBlank(rawAuthority)) {
                                    rawAuthority = null;
                                }
                                if (rawAuthority != null) {
                                    StreamHelpers.addCandidate(allUrls, "https://stream.revma.ihrhls.com/" + streamId + "/hls.m3u8");
                                    StreamHelpers.addCandidate(allUrls, "https://stream.revma.ihrhls.com/".concat(streamId));
                                    StreamHelpers.addCandidate(allUrls, scheme + "://" + rawAuthority + "/" + streamId);
                                }
                            }
                        }
                    }
                }
                if (StringsKt.startsWith(normalized, "https://", true)) {
                    StreamHelpers.addCandidate(allUrls, "http://".concat(normalized.substring(8)));
                } else if (StringsKt.startsWith(normalized, "http://", true)) {
                    StreamHelpers.addCandidate(allUrls, "https://".concat(normalized.substring(7)));
                }
                // Shoutcast-style "/;" suffix variants.
                if (!StringsKt.endsWith(path, "/;", false)) {
                    StreamHelpers.addCandidate(allUrls, (StringsKt.endsWith(path, "/", false) ? path.concat(";") : path.concat("/;")).concat(query));
                } else {
                    StreamHelpers.addCandidate(allUrls, path.substring(0, path.length() - 2).concat(query));
                }
                if (StringsKt.endsWith(path, ".pls", true)) {
                    StreamHelpers.addCandidate(allUrls, path.substring(0, path.length() - 4).concat(query));
                }
                if (StringsKt.endsWith(path, ".m3u", true)) {
                    StreamHelpers.addCandidate(allUrls, path.substring(0, path.length() - 4).concat(query));
                }
                if (StringsKt.endsWith(path, ".m3u8", true)) {
                    StreamHelpers.addCandidate(allUrls, path.substring(0, path.length() - 5).concat(query));
                }
            }
            // The split keeps each group in allUrls order, and StreamHelpers.isHls decides which
            // group a candidate joins.
            for (String candidate : allUrls) {
                if (StreamHelpers.isHls(candidate)) {
                    hlsUrls.add(candidate);
                } else {
                    directUrls.add(candidate);
                }
            }
            AbstractCollection<String> ordered = new LinkedHashSet<>();
            SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences("recording_prefs", 0);
            // A preferred URL stored with an expiry time under a per-station key is placed first
            // while it is still valid. Once expired, both entries are removed with an asynchronous
            // apply.
            long preferredUntil = sharedPreferences.getLong("radio_playback_preferred_until_".concat(prefKey), 0L);
            String preferredUrl;
            if (preferredUntil > 0L) {
                if (System.currentTimeMillis() <= preferredUntil) {
                    String string = sharedPreferences.getString("radio_playback_preferred_url_".concat(prefKey), "");
                    preferredUrl = StreamHelpers.cleanUrl(string == null ? "" : string);
                    if (StringsKt.isBlank(preferredUrl)) {
                        preferredUrl = null;
                    }
                } else {
                    sharedPreferences.edit().remove("radio_playback_preferred_until_".concat(prefKey))
                            .remove("radio_playback_preferred_url_".concat(prefKey)).apply();
                    preferredUrl = null;
                }
            } else {
                preferredUrl = null;
            }
            if (preferredUrl != null && !StringsKt.isBlank(preferredUrl)) {
                ordered.add(preferredUrl);
            }
            SharedPreferences issuePreferences = context.getApplicationContext().getSharedPreferences("recording_prefs", 0);
            long hlsIssueUntil = issuePreferences.getLong("radio_hls_issue_until_".concat(prefKey), 0L);
            // While an HLS issue is marked and not expired, only direct URLs are kept, and the HLS
            // ones are dropped entirely. With no direct URLs, or with no active mark, direct URLs
            // come before HLS ones. An expired mark is deleted.
            if (hlsIssueUntil > 0L) {
                if (System.currentTimeMillis() <= hlsIssueUntil) {
                    if (!directUrls.isEmpty()) {
                        // ordered is a set, so a preferred URL that also appears among the direct
                        // URLs keeps its first position and is not repeated.
                        ordered.addAll(directUrls);
                        AppLog.w("RadioStreamCandidateResolver",
                                "playback hls issue active, preferring direct station="
                                + (stationIdProperty == null ? "" : stationIdProperty) + " direct=" + directUrls.size());
                        candidates = CollectionHelpers.toList(ordered);
                    } else {
                        ordered.addAll(directUrls);
                        ordered.addAll(hlsUrls);
                        candidates = CollectionHelpers.toList(ordered);
                    }
                } else {
                    issuePreferences.edit().remove("radio_hls_issue_until_".concat(prefKey)).apply();
                    ordered.addAll(directUrls);
                    ordered.addAll(hlsUrls);
                    candidates = CollectionHelpers.toList(ordered);
                }
            } else {
                ordered.addAll(directUrls);
                ordered.addAll(hlsUrls);
                candidates = CollectionHelpers.toList(ordered);
            }
        }
        // Each candidate string becomes a Uri after the receipt. A candidate whose string equals
        // the receipt URL is not added a second time.
        for (String candidate : (List<String>) candidates) {
            addUniqueUri(candidate, list);
        }
        // Reached only when neither a receipt nor any derived candidate was added. Fallback
        // variants are then built from the raw input URI, starting with the URI itself.
        if (list.isEmpty()) {
            ArrayList fallback = new ArrayList<>();
            addUniqueUri(uri.toString(), fallback);
            String scheme = uri.getScheme();
            String host = uri.getHost();
            // For https URIs whose host contains a fixed substring, an http copy is also added.
            if (StringsKt.equals(scheme, "https", true) && !TextUtils.isEmpty(host)) {
                String hostText = host == null ? "" : host;
                String lowerHost = hostText.toLowerCase(Locale.US);
                if (StringsKt.contains(lowerHost, (CharSequence) "shoutca.st", false)) {
                    String fullUrl = uri.toString();
                    if (StringsKt.startsWith(fullUrl, "https://", false)) {
                        addUniqueUri("http://".concat(fullUrl.substring(8)), fallback);
                    }
                }
            }
            String fallbackScheme = uri.getScheme();
            // The suffix variants here apply to http, https and icy schemes. Unlike the rewrites
            // above, the ".pls" and ".m3u" checks are case-sensitive and ".m3u8" is not stripped.
            if (StringsKt.equals(fallbackScheme, "http", true) || StringsKt.equals(fallbackScheme, "https", true) || StringsKt.equals(fallbackScheme, "icy", true)) {
                String fullUrl = uri.toString();
                if (!TextUtils.isEmpty(fullUrl)) {
                    int queryStart = StringsKt.indexOf(fullUrl, '?', 0, false);
                    String path;
                    if (queryStart >= 0) {
                        path = fullUrl.substring(0, queryStart);
                    } else {
                        path = fullUrl;
                    }
                    String query;
                    if (queryStart >= 0) {
                        query = fullUrl.substring(queryStart);
                    } else {
                        query = "";
                    }
                    if (!StringsKt.endsWith(path, "/;", false)) {
                        addUniqueUri((StringsKt.endsWith(path, "/", false) ? path.concat(";") : path.concat("/;")).concat(query), fallback);
                    }
                    if (StringsKt.endsWith(path, "/;", false)) {
                        addUniqueUri(path.substring(0, path.length() - 2).concat(query), fallback);
                    }
                    if (StringsKt.endsWith(path, ".pls", false)) {
                        addUniqueUri(path.substring(0, path.length() - 4).concat(query), fallback);
                    }
                    if (StringsKt.endsWith(path, ".m3u", false)) {
                        addUniqueUri(path.substring(0, path.length() - 4).concat(query), fallback);
                    }
                }
            }
            list.addAll(fallback);
        }
        return list;
    }

    /**
     * Returns a single identity key, trying each source in priority order: the trimmed station id,
     * then the trimmed lowercased uriString, then the trimmed lowercased name. For example, an id
     * of " 42 " gives "station:42", and a station with all three empty gives
     * "station_name:unknown".
     */
    public static String stationKey(Station station) {
        String stationIdProperty = station.getStationIdProperty();
        String normalizedName = null;
        String stationId;
        if (stationIdProperty != null) {
            stationId = StringsKt.trim((CharSequence) stationIdProperty).toString();
        } else {
            stationId = null;
        }
        String name = "";
        if (stationId == null) {
            stationId = "";
        }
        if (stationId.length() > 0) {
            return "station:".concat(stationId);
        }
        String uriString = station.uriString;
        String trimmedUri;
        String normalizedUri;
        if (uriString != null && (trimmedUri = StringsKt.trim((CharSequence) uriString).toString()) != null) {
            Locale locale = Locale.US;
            normalizedUri = StringHelpers.toLowerCase(locale, trimmedUri, locale);
        } else {
            normalizedUri = null;
        }
        if (normalizedUri == null) {
            normalizedUri = "";
        }
        if (normalizedUri.length() > 0) {
            return "station_uri:".concat(normalizedUri);
        }
        String stationName = station.name;
        if (stationName != null) {
            String trimmedName = StringsKt.trim((CharSequence) stationName).toString();
            if (trimmedName != null) {
                Locale locale = Locale.US;
                normalizedName = StringHelpers.toLowerCase(locale, trimmedName, locale);
            }
        }
        if (normalizedName != null) {
            name = normalizedName;
        }
        return "station_name:".concat(StringsKt.isBlank(name) ? "unknown" : name);
    }

    /**
     * Collects every non-empty key, in the order id, URI, then name, so that a station can be
     * matched by any of them. Lowercasing uses Locale.US, so letter case does not vary by device
     * locale.
     */
    public static LinkedHashSet stationKeys(Station station) {
        LinkedHashSet set = new LinkedHashSet<>();
        String stationIdProperty = station.getStationIdProperty();
        String normalizedName = null;
        String stationId;
        if (stationIdProperty != null) {
            stationId = StringsKt.trim((CharSequence) stationIdProperty).toString();
        } else {
            stationId = null;
        }
        String name = "";
        if (stationId == null) {
            stationId = "";
        }
        if (stationId.length() > 0) {
            set.add("station:".concat(stationId));
        }
        String uriString = station.uriString;
        String trimmedUri;
        String normalizedUri;
        if (uriString != null && (trimmedUri = StringsKt.trim((CharSequence) uriString).toString()) != null) {
            Locale locale = Locale.US;
            normalizedUri = StringHelpers.toLowerCase(locale, trimmedUri, locale);
        } else {
            normalizedUri = null;
        }
        if (normalizedUri == null) {
            normalizedUri = "";
        }
        if (normalizedUri.length() > 0) {
            set.add("station_uri:".concat(normalizedUri));
        }
        String stationName = station.name;
        if (stationName != null) {
            String trimmedName = StringsKt.trim((CharSequence) stationName).toString();
            if (trimmedName != null) {
                Locale locale = Locale.US;
                normalizedName = StringHelpers.toLowerCase(locale, trimmedName, locale);
            }
        }
        if (normalizedName != null) {
            name = normalizedName;
        }
        if (name.length() > 0) {
            set.add("station_name:".concat(name));
        }
        // The set is empty only when the id, URI and name are all empty after trimming. stationKey
        // then returns "station_name:unknown", so the result is never empty.
        if (set.isEmpty()) {
            set.add(stationKey(station));
        }
        return set;
    }

    public static final int dpToPxTruncated(Context context, int dp) {
        // Truncates toward zero. For example, 3dp at density 1.5 gives 4.5, which becomes 4.
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }

    public static final int dpToPx(int dp, Context context) {
        // Adds 0.5 before truncating, so 3dp at density 1.5 gives 5 here, compared with 4 from the
        // truncating version.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5F);
    }

    public static int dpToPxRounded(int dp, Context context) {
        // Rounds to the nearest integer. This matches the +0.5 version for non-negative sizes.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Follows the Set equality contract: the same instance is equal, and otherwise the sizes must
     * match and every element of the other set must be contained. Exceptions from sets that reject
     * null or foreign element types count as "not equal".
     */
    public static boolean setEquals(Set set, Object other) {
        if (set != other) {
            if (other instanceof Set) {
                Set otherSet = (Set) other;
                try {
                    if (set.size() == otherSet.size() && set.containsAll(otherSet)) {
                        return true;
                    }
                } catch (NullPointerException | ClassCastException e) {}
            }
            return false;
        }
        return true;
    }

    public static Set filter(Set set, Predicate condition) {
        // Guava's Sets.filter returns a live view, so later changes to the backing set show
        // through it.
        return Sets.filter(set, condition);
    }

    /**
     * Maps an error string resource to a failure kind and numeric code, treating each radio and
     * podcast variant alike. For example, podcast_stream_timeout_error gives TIMEOUT with code 10,
     * restricted gives 7, format gives 2, and network or any unrecognized resource gives code 1.
     */
    public static AndroidAutoPlaybackFailure errorInfoFor(int messageRes) {
        PlaybackStatus network = PlaybackStatus.NETWORK;
        PlaybackStatus timeout = PlaybackStatus.TIMEOUT;
        PlaybackStatus restricted = PlaybackStatus.RESTRICTED;
        PlaybackStatus format = PlaybackStatus.FORMAT;
        PlaybackStatus generic = PlaybackStatus.GENERIC;
        PlaybackStatus kind;
        if (messageRes != R.string.radio_stream_network_error && messageRes != R.string.podcast_stream_network_error) {
            if (messageRes != R.string.radio_stream_timeout_error && messageRes != R.string.podcast_stream_timeout_error) {
                if (messageRes != R.string.radio_stream_restricted_error && messageRes != R.string.podcast_stream_restricted_error) {
                    if (messageRes != R.string.radio_stream_format_error && messageRes != R.string.podcast_stream_format_error) {
                        kind = generic;
                    } else {
                        kind = format;
                    }
                } else {
                    kind = restricted;
                }
            } else {
                kind = timeout;
            }
        } else {
            kind = network;
        }
        int code;
        if (kind.equals(restricted)) {
            code = 7;
        } else if (kind.equals(format)) {
            code = 2;
        } else if (kind.equals(timeout) || kind.equals(PlaybackStatus.SLOW)) {
            code = 10;
        } else {
            if (!kind.equals(PlaybackStatus.SERVER) && !kind.equals(PlaybackStatus.SOURCE) && !kind.equals(network) && !kind.equals(generic)) {
                BranchErrors.noBranchMatched();
                return null;
            }
            code = 1;
        }
        return new AndroidAutoPlaybackFailure(kind, messageRes, code);
    }

    /**
     * Returns the 53-bit significand of a finite double. The 52 stored fraction bits come from the
     * mask, and for normal values the implicit leading bit 2^52 is added; for example, 1.0 gives
     * 0x10000000000000.
     */
    public static long significand(double value) {
        Checks.requireArgument(isFinite(value), "not a normal value");
        int exponent = Math.getExponent(value);
        long bits = Double.doubleToRawLongBits(value) & 0xfffffffffffffL;
        // Subnormal values have no implicit leading bit.
        if (exponent == -1023) {
            return bits << 1;
        }
        return bits | 0x10000000000000L;
    }

    /**
     * Follows the Set hashCode contract: the sum of the elements' hash codes, with null counted as
     * 0 and int overflow wrapping.
     */
    public static int setHashCode(Set set) {
        int hash = 0;
        for (Object item : set) {
            hash = ~~(hash + (item != null ? item.hashCode() : 0));
        }
        return hash;
    }

    /**
     * Converts a single-bit value from 1 to 512 into its bit position from 0 to 9; for example, 64
     * gives 6. Any other value, including combined bits such as 3, goes to Checks.illegalArgument.
     */
    public static int typeIndex(int type) {
        if (type != 1) {
            if (type != 2) {
                if (type != 4) {
                    if (type != 8) {
                        if (type != 16) {
                            if (type != 32) {
                                if (type != 64) {
                                    if (type != 128) {
                                        if (type != 256) {
                                            if (type == 512) {
                                                return 9;
                                            }
                                            Checks.illegalArgument("type needs to be >= FIRST and <= LAST, type=" + type);
                                            return 0;
                                        }
                                        return 8;
                                    }
                                    return 7;
                                }
                                return 6;
                            }
                            return 5;
                        }
                        return 4;
                    }
                    return 3;
                }
                return 2;
            }
            return 1;
        }
        return 0;
    }

    public static Sets.SetView setView(Set set, ImmutableSet other) {
        // The labels name the first and second argument in the null-check messages.
        Checks.checkNotNull(set, "set1");
        Checks.checkNotNull(other, "set2");
        // Guava returns a live intersection view that iterates in the first set's order.
        return Sets.intersection(set, other);
    }

    public static boolean isFinite(double value) {
        // Math.getExponent returns 1024 for NaN and the infinities, and at most 1023 for every
        // other double, so only those three values fail.
        return Math.getExponent(value) <= 1023;
    }

    public static boolean isFunctionOfArity(int arity, Object value) {
        // Returns false for anything that is not a kotlin.Function. Otherwise the arity comes from
        // ArityFunction or from the FuncN interface implemented, and -1 is used when none matches.
        return value instanceof kotlin.Function && (value instanceof ArityFunction ? ((ArityFunction) value).getArity()
                : value instanceof kotlin.jvm.functions.Function0 ? 0
                : value instanceof kotlin.jvm.functions.Function1 ? 1
                : value instanceof kotlin.jvm.functions.Function2 ? 2
                : value instanceof kotlin.jvm.functions.Function3 ? 3
                : value instanceof kotlin.jvm.functions.Function4 ? 4 : value instanceof kotlin.jvm.functions.Function5 ? 5 : value instanceof kotlin.jvm.functions.Function6 ? 6 : value instanceof kotlin.jvm.functions.Function7 ? 7 : -1) == arity;
    }

    public static Toast makeToastRes(Context context, int textRes, int duration) {
        if (context != null) {
            // getText keeps any styled spans of the resource text, and the result is passed as a
            // CharSequence to the styled toast builder.
            return makeToast(context, context.getText(textRes), duration);
        }
        // A null context is reported through Checks.illegalArgument instead of building a toast.
        Checks.illegalArgument("Context is required to show a toast.");
        return null;
    }

    /** The styled toast of a string resource (makeToastRes). */
    public static Toast makeToastFromResource(Context context, int textRes, int duration) {
        return makeToastRes(context, textRes, duration);
    }

    /** The styled toast of a text (makeToast). */
    public static Toast makeStyledToast(Context context, CharSequence text, int duration) {
        return makeToast(context, text, duration);
    }

    /**
     * Text and accent colors are adjusted against the surface color to the given contrast ratios.
     * The text is centred, bold and limited to 4 lines. The view is placed in a
     * vertical rounded-rectangle layout with a 1dp stroke, 18dp corners and 8dp elevation.
     */
    public static Toast makeToast(Context context, CharSequence text, int duration) {
        if (context != null) {
            // The default toast is created first and only its view is replaced, so duration and
            // positioning come from Toast.makeText.
            Toast toast = Toast.makeText(context, text, duration);
            int background = PlaybackUiHelper.getSurfaceColor(context);
            int accent = PlaybackUiHelper.ensureContrast(context, PlaybackUiHelper.buildThemePalette(context).accent, background, 2.8);
            int textColor = PlaybackUiHelper.ensureContrast(context, PlaybackUiHelper.getTextColor(context), background, 4.5);
            // The stroke uses the accent color at alpha 150 out of 255.
            int strokeColor = ColorUtils.withAlpha(accent, 150);
            TextView view = new TextView(context);
            view.setText(text);
            view.setTextColor(textColor);
            view.setTextSize(14.0F);
            view.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            view.setGravity(Gravity.CENTER);
            view.setMaxLines(4);
            view.setIncludeFontPadding(false);
            // Padding is 16dp on the sides and 11dp at the top and bottom, each converted with
            // rounding.
            int horizontalPadding = dpToPxRounded(16, context);
            int verticalPadding = dpToPxRounded(11, context);
            view.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
            GradientDrawable drawable = new GradientDrawable();
            // Shape 0 is GradientDrawable.RECTANGLE, and the corner radius set below rounds it.
            drawable.setShape(0);
            drawable.setColor(background);
            drawable.setStroke(dpToPxRounded(1, context), strokeColor);
            drawable.setCornerRadius(dpToPxRounded(18, context));
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setGravity(Gravity.CENTER);
            layout.setBackground(drawable);
            layout.setElevation(dpToPxRounded(8, context));
            // -2 is LayoutParams.WRAP_CONTENT for both width and height, so the text view sizes
            // itself to its content.
            layout.addView(view, new LinearLayout.LayoutParams(-2, -2));
            toast.setView(layout);
            return toast;
        }
        Checks.illegalArgument("Context is required to show a toast.");
        return null;
    }

    /**
     * Returns true when the station has no directly playable URI yet. A non-empty uriString alone
     * decides the result. Otherwise the result is true when the URI list is null or empty, its
     * first element is null, or that element is a playlist URI.
     */
    public static final boolean needsPlaylistResolution(Station station) {
        String uriString = station.uriString;
        if (!TextUtils.isEmpty(uriString)) {
            return StreamUrls.isPlaylistUri(uriString);
        }
        ArrayList<Uri> uriArrayList = station.uriArrayList;
        Uri uri;
        if (uriArrayList != null) {
            uri = (Uri) CollectionHelpers.firstOrNull(uriArrayList);
        } else {
            uri = null;
        }
        if (uri == null) {
            Collection uris = station.uriArrayList;
            if (uris == null || uris.isEmpty()) {
                return true;
            }
        }
        return uri == null || StreamUrls.isPlaylistUri(uri.toString());
    }

    public static final Uri normalizeIcyUri(Uri uri, String tag) {
        String url = uri.toString();
        if (!TextUtils.isEmpty(url) && StringsKt.startsWith(url, "icy://", false)) {
            Pattern pattern = Pattern.compile("icy://");
            String httpUrl = pattern.matcher(url).replaceFirst("http://");
            AppLog.d(tag, "NORMALIZED_ICY_TO_HTTP -> ".concat(httpUrl));
            uri = Uri.parse(httpUrl);
        }
        return uri;
    }

    public static final String cleanText(String text) {
        String trimmed = StringsKt.trim((CharSequence) text).toString();
        // Whitespace is trimmed first, then the sentinel words are compared ignoring case; for
        // example, " NULL " and "Undefined" both give "".
        if (StringsKt.equals(trimmed, "null", true) || StringsKt.equals(trimmed, "nul", true) || StringsKt.equals(trimmed, "undefined", true)) {
            trimmed = null;
        }
        return trimmed == null ? "" : trimmed;
    }

    public static final String sanitizeText(String text) {
        String trimmed = StringsKt.trim((CharSequence) text).toString();
        StringBuilder builder = new StringBuilder();
        int length = trimmed.length();
        // Drops control characters except newlines and tabs.
        for (int index = 0; index < length; index++) {
            char charAt = trimmed.charAt(index);
            if (charAt == '\n' || charAt == '\t' || !Character.isISOControl(charAt)) {
                builder.append(charAt);
            }
        }
        String result = builder.toString();
        if (StringsKt.equals(result, "null", true) || StringsKt.equals(result, "nul", true) || StringsKt.equals(result, "undefined", true)) {
            result = null;
        }
        return result == null ? "" : result;
    }
}
