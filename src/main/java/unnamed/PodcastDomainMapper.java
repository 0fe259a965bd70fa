/*
 * Groups several independent services in one class. It maps LocalMusicSongRecord rows to Song
 * objects, packs source arguments into a Bundle, reads and writes DataStore Preferences as a
 * PreferencesProto.PreferenceMap, builds a coroutine dispatcher from the Background executor for a
 * Firebase component container, and looks up message info for zzgxy types. The class has no
 * instance fields, so the mapperN constants and the lazily created instance behave alike. readFrom
 * and writeTo form one file format: each value type that writeTo emits has a matching value case
 * in readFrom.
 */
package unnamed;

import unnamed.PlaylistSource;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import android.os.Bundle;

import androidx.datastore.core.CorruptionException;
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException;
import androidx.datastore.preferences.PreferencesProto;
import androidx.datastore.preferences.core.PreferencesFactory;
import androidx.datastore.preferences.protobuf.ByteString;
import androidx.datastore.preferences.protobuf.CodedOutputStream;
import androidx.datastore.preferences.protobuf.Internal;

import com.google.android.gms.internal.ads.zzgxx;
import com.google.android.gms.internal.ads.zzgxy;
import com.google.android.gms.internal.cast.zzyd;
import com.google.android.gms.internal.cast.zzyh;
import com.google.firebase.annotations.concurrent.Background;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Qualified;
import kotlinx.coroutines.ExecutorsKt;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.logging.Logger;

public class PodcastDomainMapper implements ValueConverter, PreferencesFileSerializer, ComponentFactory, CoroutineContext.Key, zzyh, AdsMessageInfoFactory, SharedHandler, SharedCallback {

    /**
     * Set once by getInstance under LOCK. It is volatile so a write made under the lock is visible
     * to any thread that reads the field directly.
     */
    public static volatile PodcastDomainMapper instance;

    /**
     * Each mapperN constant is a distinct instance built in the static block. The class has no
     * instance fields, so they differ only in identity.
     */
    public static final PodcastDomainMapper mapper1;

    public static final PodcastDomainMapper mapper2;

    public static final PodcastDomainMapper mapper3;

    public static final PodcastDomainMapper mapper4;

    public static final PodcastDomainMapper mapper5;

    /**
     * Monitor for getInstance. The static block assigns it before any static method can run,
     * because class initialization finishes before such a call proceeds.
     */
    public static final Object LOCK;

    public static final PodcastDomainMapper mapper6;

    public static final PodcastDomainMapper mapper7;

    public static final PodcastDomainMapper mapper8;

    public static final PodcastDomainMapper mapper9;

    public static final PodcastDomainMapper mapper10;

    public static final PodcastDomainMapper mapper11;

    public static final PodcastDomainMapper mapper12;

    public static final PodcastDomainMapper mapper13;

    public static final PodcastDomainMapper mapper14;

    public static final PodcastDomainMapper mapper15;

    public static final PodcastDomainMapper mapper16;

    public static final PodcastDomainMapper mapper17;

    public static final PodcastDomainMapper mapper18;

    public static final PodcastDomainMapper mapper19;

    public static final PodcastDomainMapper mapper20;

    public static final PodcastDomainMapper mapper21;

    public static final PodcastDomainMapper mapper22;

    public static final PodcastDomainMapper mapper23;

    public static final PodcastDomainMapper mapper24;

    public static final PodcastDomainMapper mapper25;

    public static final PodcastDomainMapper mapper26;

    static {
        mapper1 = new PodcastDomainMapper();
        mapper2 = new PodcastDomainMapper();
        mapper3 = new PodcastDomainMapper();
        mapper4 = new PodcastDomainMapper();
        mapper5 = new PodcastDomainMapper();
        LOCK = new Object();
        mapper6 = new PodcastDomainMapper();
        mapper7 = new PodcastDomainMapper();
        mapper8 = new PodcastDomainMapper();
        mapper9 = new PodcastDomainMapper();
        mapper10 = new PodcastDomainMapper();
        mapper11 = new PodcastDomainMapper();
        mapper12 = new PodcastDomainMapper();
        mapper13 = new PodcastDomainMapper();
        mapper14 = new PodcastDomainMapper();
        mapper15 = new PodcastDomainMapper();
        mapper16 = new PodcastDomainMapper();
        mapper17 = new PodcastDomainMapper();
        mapper18 = new PodcastDomainMapper();
        mapper19 = new PodcastDomainMapper();
        mapper20 = new PodcastDomainMapper();
        mapper21 = new PodcastDomainMapper();
        mapper22 = new PodcastDomainMapper();
        mapper23 = new PodcastDomainMapper();
        mapper24 = new PodcastDomainMapper();
        mapper25 = new PodcastDomainMapper();
        mapper26 = new PodcastDomainMapper();
    }

    /**
     * Returns "<unknown>" for null or for a value that StringHelpers.trim reduces to an empty
     * string, and otherwise returns the trimmed text. toTrackInfo relies on it so that every
     * display string it builds has a non-empty fallback.
     */
    public static String orUnknown(String value) {
        String safeValue = "<unknown>";
        if (value != null) {
            String songName = StringHelpers.trim(value).toString();
            String artistName = songName != null && songName.length() > 0 ? songName : null;
            if (artistName != null) {
                safeValue = artistName;
            }
        }
        return safeValue;
    }

    /**
     * Calls action once per entry of MappingTable.ENTRIES, passing the key and then the value, in
     * that map's iteration order. The getClass calls act as null checks. A null key or value
     * throws NullPointerException before action sees that entry, but earlier entries have already
     * been handled.
     */
    public static void forEachEntry(Function2 action) {
        Iterator entryIterator = MappingTable.ENTRIES.entrySet().iterator();
        entryIterator.getClass();
        while (entryIterator.hasNext()) {
            Map.Entry entry = (Map.Entry) entryIterator.next();
            Object key = entry.getKey();
            key.getClass();
            Object value = entry.getValue();
            value.getClass();
            action.invoke(key, value);
        }
    }

    /**
     * Creates the shared instance on the first call and returns the same one afterwards. The whole
     * check-and-create runs under LOCK, so two threads cannot each create one.
     */
    public static PodcastDomainMapper getInstance() {
        synchronized (LOCK) {
            if (instance == null) {
                instance = new PodcastDomainMapper();
            }
            return instance;
        }
    }

    /**
     * Packs source arguments into a Bundle under fixed string keys, with the flags bits choosing
     * defaults. When bit 128 is clear, fixed_destination is true. Bits 256, 512 and 1024 replace
     * initialPersonalSource with null, targetStationId with null and targetIndex with -1.
     */
    public static Bundle buildSourceBundle(String legacySourceKey, String title, String subtitle, String queueSourceType, String queueGenreId, String queueSubgenreId, String emptyMessage, PlaylistSource initialPersonalSource, String targetStationId, int targetIndex, int flags) {
        boolean fixedDestination = (flags & 128) == 0;
        PlaylistSource personalSourceValue = (flags & 256) != 0 ? null : initialPersonalSource;
        String targetStationIdValue = (flags & 512) != 0 ? null : targetStationId;
        // For example, flags 1152 (1024 + 128) give fixed_destination false and target_index -1,
        // while the personal source and station id pass through unchanged.
        int targetIndexValue = (flags & 1024) != 0 ? -1 : targetIndex;

        // legacySourceKey, title and queueSourceType must be non-null, because getClass throws
        // NullPointerException before any Bundle is built. The other strings may be null and are
        // stored as null.
        legacySourceKey.getClass();
        title.getClass();
        queueSourceType.getClass();

        Bundle bundle = new Bundle();
        bundle.putString("legacy_source_key", legacySourceKey);
        bundle.putString("title", title);
        bundle.putString("subtitle", subtitle);
        bundle.putString("queue_source_type", queueSourceType);
        bundle.putString("queue_genre_id", queueGenreId);
        bundle.putString("queue_subgenre_id", queueSubgenreId);
        bundle.putString("empty_message", emptyMessage);
        bundle.putBoolean("fixed_destination", fixedDestination);
        // The source is stored as its name() string, and a null source stores null.
        bundle.putString("initial_personal_source", personalSourceValue != null ? personalSourceValue.name() : null);
        bundle.putString("target_station_id", targetStationIdValue);
        bundle.putInt("target_index", targetIndexValue);
        return bundle;
    }

    /**
     * Builds a Song from one LocalMusicSongRecord and derives its grouping keys and song id.
     * Display strings fall back to "<unknown>" through orUnknown. The artist, album artist and
     * album each get a ShowMeta whose key comes from TitleNormalizer.normalize, with "<unknown>"
     * used when that key is empty.
     */
    public static Song toTrackInfo(LocalMusicSongRecord episodeRow) {
        long mediaStoreId = episodeRow.mediaStoreId;
        Long artistMediaStoreId = episodeRow.artistMediaStoreId;
        // The path prefers legacyPath and uses storageKey only when legacyPath is null. It feeds
        // the song id and is also passed to Song next to the record's own contentUri.
        String contentUri = episodeRow.legacyPath != null ? episodeRow.legacyPath : episodeRow.storageKey;
        String artistName = orUnknown(episodeRow.artistName);
        String albumArtistName = episodeRow.albumArtistName;
        String safeAlbumArtist;
        // A null album artist, or one that StringHelpers.isBlank accepts, is treated as absent,
        // and safeAlbumArtist then falls back to artistName, which orUnknown has already
        // defaulted. Otherwise the trimmed album artist is used.
        if (albumArtistName == null || StringHelpers.isBlank(albumArtistName)) {
            albumArtistName = null;
        }
        if (albumArtistName != null) {
            String songName = StringHelpers.trim(albumArtistName).toString();
            safeAlbumArtist = songName != null ? songName : artistName;
        } else {
            safeAlbumArtist = artistName;
        }
        String albumName = orUnknown(episodeRow.albumTitle);
        String albumArtistPrefix = TitleNormalizer.normalize(safeAlbumArtist);
        if (albumArtistPrefix.length() == 0) {
            albumArtistPrefix = "<unknown>";
        }
        String normalizedAlbum = TitleNormalizer.normalize(albumName);
        // albumKey joins the normalized album artist and the normalized album with "|", so albums
        // with the same title but different album artists get separate keys. Either half that is
        // empty becomes "<unknown>", giving "<unknown>|<unknown>" when both normalize to empty.
        String albumKey = AppUtils2.concatThree(albumArtistPrefix, "|", normalizedAlbum.length() == 0 ? "<unknown>" : normalizedAlbum);
        String normalizedArtist = TitleNormalizer.normalize(artistName);
        String artistKey = normalizedArtist.length() == 0 ? "<unknown>" : normalizedArtist;
        ShowMeta artist = new ShowMeta(artistKey, artistName, artistMediaStoreId);
        String normalizedAlbumArtist = TitleNormalizer.normalize(safeAlbumArtist);
        if (normalizedAlbumArtist.length() == 0) {
            normalizedAlbumArtist = "<unknown>";
        }
        // The album artist reuses artistMediaStoreId only when its normalized key equals the track
        // artist's key. Otherwise its id is null.
        ShowMeta albumArtist = new ShowMeta(normalizedAlbumArtist, safeAlbumArtist, !artistKey.equals(normalizedAlbumArtist) ? null : artistMediaStoreId);
        int rawTrackNumber = episodeRow.encodedTrackNumber;
        // Negative encoded numbers are clamped to 0, which gives disc 0 and track 0.
        if (rawTrackNumber < 0) {
            rawTrackNumber = 0;
        }
        // Values of 1000 and above encode the disc number in the thousands
        int discNumber = rawTrackNumber >= 1000 ? rawTrackNumber / 1000 : 0;
        // For example, 2005 gives disc 2 and track 5, 1000 gives disc 1 and track 0, and 999 stays
        // disc 0 and track 999.
        int trackNumber = rawTrackNumber >= 1000 ? rawTrackNumber % 1000 : rawTrackNumber;
        String songId;
        if (contentUri != null) {
            String cleanContentUri = StringHelpers.trim(contentUri).toString();
            // songId is "song_" plus the trimmed path when that path is non-empty, so in that case
            // it depends only on the path. A null or empty path falls back to "song_id_" plus
            // mediaStoreId, for example "song_id_42" for id 42.
            songId = (cleanContentUri == null ? null : (cleanContentUri.length() <= 0 ? null : cleanContentUri)) != null ? "song_".concat(cleanContentUri) : "song_id_" + mediaStoreId;
        } else {
            songId = "song_id_" + mediaStoreId;
        }
        // The Song receives the split trackNumber and discNumber rather than the raw encoded
        // value, and it gets both the record's contentUri and the derived path.
        return new Song(
            mediaStoreId,
            episodeRow.contentUri,
            orUnknown(episodeRow.title),
            orUnknown(episodeRow.displayName),
            artist,
            albumArtist,
            new ShowMeta(albumKey, albumName, episodeRow.albumMediaStoreId),
            episodeRow.durationMs,
            episodeRow.year,
            trackNumber,
            discNumber,
            episodeRow.dateAddedEpochSeconds,
            episodeRow.isPodcast,
            songId,
            episodeRow.genreName,
            episodeRow.playCount,
            episodeRow.lastPlayedEpochMillis,
            contentUri,
            episodeRow.fileSizeBytes
        );
    }

    /**
     * Prefixes "WM-" to at most the first 20 characters of name, so the result is never longer
     * than 23 characters, which is the builder's initial capacity. A 25-character name keeps its
     * first 20, and a 5-character name is used whole. A null name throws NullPointerException at
     * length().
     */
    public static String workTagFor(String name) {
        int length = name.length();
        StringBuilder builder = new StringBuilder(23);
        builder.append("WM-");
        if (length >= 20) {
            builder.append(name.substring(0, 20));
        } else {
            builder.append(name);
        }
        return builder.toString();
    }

    /**
     * Returns message info only for zzgxy and its subclasses, obtained by passing
     * BUILD_MESSAGE_INFO to zzbP on the object that zzgxy.g returns for that class. Any exception
     * there is logged with the class name and turned into null. Other classes are logged as
     * unsupported and also yield null, so null covers both failure cases.
     */
    @Override
    public HttpDataType messageInfoFor(Class clazz) {
        if (zzgxy.class.isAssignableFrom(clazz)) {
            try {
                return (HttpDataType) zzgxy.g(clazz.asSubclass(zzgxy.class)).zzbP(zzgxx.BUILD_MESSAGE_INFO);
            } catch (Exception e) {
                Logger2.error("Unable to get message info for ".concat(clazz.getName()), e);
                return null;
            }
        } else {
            Logger2.unsupported("Unsupported message type: ".concat(clazz.getName()));
            return null;
        }
    }

    // The served cast library's zzyh declares no members, and its message lookup (zzyd) is not
    // public: no code of the program calls this copy, and no public cast API does the same work.
    public CastMessageInfo b_3(Class clazz) {
        throw new UnsupportedOperationException("PodcastDomainMapper.b_3: not in the first commit");
    }

    @Override
    public Object getDefaultValue() {
        return PreferencesFactory.createEmpty();
    }

    /**
     * Parses one PreferencesProto.PreferenceMap from the stream and rebuilds it as
     * MutablePreferences, with one typed key per entry. A protobuf parse error becomes a
     * CorruptionException. That exception, and any other throwable, leaves through rethrow
     * unchanged, so checked exceptions escape without a throws clause.
     */
    @Override
    public Object readFrom(FileInputStream fileInputStream) {
        try {
            PreferencesProto.PreferenceMap proto;
            try {
                if (false) {
                    throw (InvalidProtocolBufferException) null;
                }
                proto = PreferencesProto.PreferenceMap.parseFrom(fileInputStream);
            } catch (InvalidProtocolBufferException parseError) {
                throw new CorruptionException("Unable to parse preferences proto.", parseError);
            }

            Preferences.Pair[] includePreferencesArr = new Preferences.Pair[0];
            Preferences.Pair[] includePreferencesArr2 = Arrays.copyOf(includePreferencesArr, 0);
            MutablePreferences mutablePreferences2 = PreferencesFactory.createMutable(includePreferencesArr2);
            if (includePreferencesArr2.length > 0) {
                throw new NullPointerException();
            } else {
                Map map = proto.getPreferencesMap();
                map.getClass();
                for (Object obj : map.entrySet()) {
                    String key = (String) ((Map.Entry) obj).getKey();
                    PreferencesProto.Value value = (PreferencesProto.Value) ((Map.Entry) obj).getValue();
                    key.getClass();
                    value.getClass();
                    // A missing value case is rejected as corrupt, and so is VALUE_NOT_SET. A single
                    // bad entry fails the whole read.
                    PreferencesProto.Value.ValueCase valueCase = value.getValueCase();
                    if (valueCase == null) {
                        throw new CorruptionException("Value case is null.", null);
                    }
                    // Each case builds a Preferences.Key from the raw name and stores the value
                    // with the Java type that matches writeTo's output. This way a round trip
                    // keeps Boolean, Float, Double, Integer, Long, String, Set and byte[] values
                    // apart.
                    switch (valueCase) {
                        case BOOLEAN:
                            mutablePreferences2.set(new Preferences.Key(key), value.getBoolean());
                            break;
                        case FLOAT:
                            mutablePreferences2.set(new Preferences.Key(key), value.getFloat());
                            break;
                        case DOUBLE:
                            mutablePreferences2.set(new Preferences.Key(key), value.getDouble());
                            break;
                        case INTEGER:
                            mutablePreferences2.set(new Preferences.Key(key), value.getInteger());
                            break;
                        case LONG:
                            mutablePreferences2.set(new Preferences.Key(key), value.getLong());
                            break;
                        case STRING:
                            Preferences.Key key2 = new Preferences.Key(key);
                            String stringValue = value.getString();
                            stringValue.getClass();
                            mutablePreferences2.set(key2, stringValue);
                            break;
                        case STRING_SET:
                            Preferences.Key key3 = new Preferences.Key(key);
                            List strings = value.getStringSet().getStringsList();
                            strings.getClass();
                            mutablePreferences2.set(key3, CollectionHelpers.toSet(strings));
                            break;
                        case BYTES:
                            Preferences.Key key4 = new Preferences.Key(key);
                            ByteString bytes = value.getBytes();
                            int size = bytes.size();
                            byte[] data;
                            // An empty ByteString maps to the shared Internal.EMPTY_BYTE_ARRAY. A
                            // non-empty one is copied into a fresh array, so the stored bytes do
                            // not share storage with the parsed message.
                            if (size == 0) {
                                data = Internal.EMPTY_BYTE_ARRAY;
                            } else {
                                data = new byte[size];
                                bytes.copyTo(data, 0);
                            }
                            data.getClass();
                            mutablePreferences2.set(key4, data);
                            break;
                        default:
                            throw new CorruptionException("Value not set.", null);
                    }
                }

                // The entries are copied into a LinkedHashMap, which keeps the iteration order of
                // asMap, and that map backs the MutablePreferences that is returned.
                Map map1 = mutablePreferences2.asMap();
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                linkedHashMap.putAll(map1);
                Map map2 = linkedHashMap;
                return new MutablePreferences(map2, true);
            }
        } catch (Throwable thrown) {
            // rethrow always throws, including for the CorruptionException raised above, so this
            // throw statement only ends the method's control flow.
            throw rethrow(thrown);
        }
    }

    /**
     * Only casts: an object that is not a ResponsePayload fails with ClassCastException, and null
     * passes through as null.
     */
    @Override
    public Object convert(Object obj) {
        return (ResponsePayload) obj;
    }

    /**
     * Writes the Preferences as one PreferencesProto.PreferenceMap, with one proto Value per entry
     * keyed by the key's name. The supported value types are Boolean, Float, Double, Integer,
     * Long, String, Set and byte[], which mirror the cases readFrom accepts.
     */
    @Override
    public void writeTo(Object obj, OutputStream sink) throws IOException {
        Map map = ((Preferences) obj).asMap();
        PreferencesProto.PreferenceMap.Builder preferencesBuilder = PreferencesProto.PreferenceMap.newBuilder();
        for (Object obj2 : map.entrySet()) {
            Preferences.Key key = (Preferences.Key) ((Map.Entry) obj2).getKey();
            Object value = ((Map.Entry) obj2).getValue();
            String name = key.getName();
            PreferencesProto.Value preferenceValue;
            if (value instanceof Boolean) {
                PreferencesProto.Value.Builder valueBuilder = PreferencesProto.Value.newBuilder();
                boolean booleanValue = ((Boolean) value).booleanValue();
                valueBuilder.setBoolean(booleanValue);
                preferenceValue = valueBuilder.build();
            } else if (value instanceof Float) {
                PreferencesProto.Value.Builder valueBuilder = PreferencesProto.Value.newBuilder();
                float floatValue = ((Number) value).floatValue();
                valueBuilder.setFloat(floatValue);
                preferenceValue = valueBuilder.build();
            } else if (value instanceof Double) {
                PreferencesProto.Value.Builder valueBuilder = PreferencesProto.Value.newBuilder();
                double doubleValue = ((Number) value).doubleValue();
                valueBuilder.setDouble(doubleValue);
                preferenceValue = valueBuilder.build();
            } else if (value instanceof Integer) {
                PreferencesProto.Value.Builder valueBuilder = PreferencesProto.Value.newBuilder();
                int intValue = ((Number) value).intValue();
                valueBuilder.setInteger(intValue);
                preferenceValue = valueBuilder.build();
            } else if (value instanceof Long) {
                PreferencesProto.Value.Builder valueBuilder = PreferencesProto.Value.newBuilder();
                long longValue = ((Number) value).longValue();
                valueBuilder.setLong(longValue);
                preferenceValue = valueBuilder.build();
            } else if (value instanceof String) {
                PreferencesProto.Value.Builder valueBuilder = PreferencesProto.Value.newBuilder();
                String stringValue = (String) value;
                valueBuilder.setString(stringValue);
                preferenceValue = valueBuilder.build();
            } else if (value instanceof Set) {
                PreferencesProto.Value.Builder valueBuilder = PreferencesProto.Value.newBuilder();
                PreferencesProto.StringSet.Builder setBuilder = PreferencesProto.StringSet.newBuilder();
                // The set is handed to addAllStrings as an Iterable, so its elements are written
                // in the set's own iteration order.
                Iterable strings = (Iterable) (Set) value;
                setBuilder.addAllStrings(strings);
                valueBuilder.setStringSet(setBuilder.build());
                preferenceValue = valueBuilder.build();
            } else {
                if (value instanceof byte[]) {
                    PreferencesProto.Value.Builder valueBuilder = PreferencesProto.Value.newBuilder();
                    byte[] bytes = (byte[]) value;
                    // copyFrom copies the array, so later changes to the stored byte[] do not
                    // alter the message.
                    ByteString byteSequence = ByteString.copyFrom(bytes, 0, bytes.length);
                    valueBuilder.setBytes(byteSequence);
                    preferenceValue = valueBuilder.build();
                } else {
                    // The first value of any other type is logged through Logger2.invalid, and the
                    // method returns at once. Nothing reaches sink, not even the entries already
                    // added to the builder.
                    Logger2.invalid("PreferencesSerializer does not support type: ".concat(value.getClass().getName()));
                    return;
                }
            }

            preferencesBuilder.getClass();
            name.getClass();
            // Only the key's name is stored, not its type. readFrom recovers the type from each
            // entry's value case.
            preferencesBuilder.putPreferences(name, preferenceValue);
        }

        PreferencesProto.PreferenceMap message = preferencesBuilder.build();
        // The buffer follows the message's serialized size but is capped at 4096. For example,
        // 10000 becomes 4096, while 300 stays 300.
        int bufferSize = message.getSerializedSize();
        if (bufferSize > 4096) {
            bufferSize = 4096;
        }

        // CodedOutputStream buffers up to bufferSize bytes, so the flush after writeTo is what
        // pushes the message's tail into sink.
        CodedOutputStream output = CodedOutputStream.newInstance(sink, bufferSize);
        message.writeTo(output);
        output.flush();
    }

    @Override
    public Object create(ComponentContainer container) {
        // Needs the Executor registered under Background. A missing one throws
        // NullPointerException here.
        Object executor = container.get(Qualified.qualified(Background.class, Executor.class));
        executor.getClass();
        // ExecutorsKt.from wraps the executor as a coroutine dispatcher, so coroutines in that
        // context run on the Background executor.
        return ExecutorsKt.from((Executor) executor);
    }

    /**
     * Returns true for zzgxy and its subclasses. messageInfoFor applies the same test, so a class
     * accepted here gets a lookup attempt instead of the unsupported log.
     */
    @Override
    public boolean isSupported(Class clazz) {
        return zzgxy.class.isAssignableFrom(clazz);
    }

    /**
     * Applies the same assignability test as isSupported, but to zzyd instead of zzgxy.
     */
    public boolean a(Class clazz) {
        return zzyd.class.isAssignableFrom(clazz);
    }

    /**
     * Throws th as it is. T is inferred as an unchecked type at the call site, so checked
     * exceptions such as CorruptionException leave readFrom without a throws clause. The method
     * never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
