/*
 * Static helpers for a radio and local-music player: matching and saving radio stations, guessing
 * a stream's format and provider from its URL, scanning WAV chunk headers, looking up preference
 * keys for sort order, display type and column count, ASCII case helpers, probing image headers
 * through a list of Glide parsers, and resolving colors, drawables and line heights from styled
 * attributes. normalizeLowerCase and trimNullToEmpty underlie the station comparison, set building
 * and stale-station refresh. copyStationFields feeds persistCurrentStation. That method reads the
 * saved station from Room, merges the given station into it, queues a save, updates
 * StationSnapshotTracker's static snapshot and time, and then writes the current_station
 * preference. The instance methods are empty callbacks that a subclass can override.
 */
package unnamed;

import androidx.appcompat.widget.TintTypedArray;
import kotlinx.coroutines.CompletedExceptionally;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.util.TypedValue;

import androidx.media3.common.ParserException;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.google.android.gms.measurement.internal.zzae;
import com.privelor.jukebox.RadioPlaybackService2;
import com.privelor.jukebox.data.room.RadioMigrationDatabase;
import com.privelor.jukebox.model.CurrentStation;
import com.privelor.jukebox.model.Station;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

import sun.misc.Unsafe;

public abstract class MediaUtils2 {
	public static zzae analytics;
	public static final Joiner nameResolutionDelayedTracer;
	/**
	 * Shared zero-length array, created once in the static block; it has no elements, so nothing
	 * stored in it can change.
	 */
	public static final StackTraceElement[] EMPTY_STACK_TRACE;
	public static final byte[] headerBytesA;
	public static final byte[] headerBytesB;

	static {
		Joiner nameResolution = new Joiner("io.grpc.ClientStreamTracer.NAME_RESOLUTION_DELAYED", 1);
		nameResolutionDelayedTracer = nameResolution;
		EMPTY_STACK_TRACE = new StackTraceElement[0];
		headerBytesA = new byte[]{0, 0, 0, 0, 16, 0, -128, 0, 0, -86, 0, 56, -101, 113};
		headerBytesB = new byte[]{0, 0, 33, 7, -45, 17, -122, 68, -56, -63, -54, 0, 0, 0};
	}

	/**
	 * True when the system font scale is at least 1.3; for example a scale of 1.15 gives false,
	 * while 1.3 or 1.5 give true.
	 */
	public static boolean isLargeFontScale(Context context) {
		return context.getResources().getConfiguration().fontScale >= 1.3f;
	}

	/**
	 * Signed byte test: values above -65 (0xBF) are ASCII bytes 0..127 and bytes 0xC0..0xFF, while
	 * the UTF-8 continuation range 0x80..0xBF maps to -128..-65 and gives false.
	 */
	public static boolean isUtf8LeadByte(byte b) {
		return b > -65;
	}

	public static boolean isUpperAsciiLetter(char c) {
		return c >= 'A' && c <= 'Z';
	}

	/**
	 * Joins the items with commas and appends the trimmed closing text; joinItemsClosingBraceComma
	 * below differs only in appending "}," instead.
	 */
	public static final String joinItemsClosingBrace(Collection collection) {
		return TextTrimmer.trim(CollectionUtils.joinToString((Iterable) collection, ",", null, null, null, 62)).concat(TextTrimmer.trim(" }"));
	}

	public static final String joinItemsClosingBraceComma(Collection collection) {
		return TextTrimmer.trim(CollectionUtils.joinToString((Iterable) collection, ",", null, null, null, 62)).concat(TextTrimmer.trim("},"));
	}

	/**
	 * Decides whether two stations are the same: equal non-empty ids match at once, and otherwise
	 * the result rests on the trimmed, lowercased names, with cst, genre and bitrate looked at
	 * only after the names agree.
	 */
	public static final boolean isSameStation(Station station, Station station2) {
		// getClass() acts as a null check on the first station; the second station is dereferenced
		// directly by getStationIdProperty.
		station.getClass();
		String stationId = trimNullToEmpty(station.getStationIdProperty());
		String stationId2 = trimNullToEmpty(station2.getStationIdProperty());
		// An empty id on the first station never matches by id, so such stations fall through to
		// the name checks.
		if (stationId.length() <= 0 || !stationId.equals(stationId2)) {
			String normalizeLowerCase3 = normalizeLowerCase(station.name);
			String normalizeLowerCase4 = normalizeLowerCase(station2.name);
			// If the first name is empty or the names differ, the result is plain name equality,
			// so two stations whose names are both empty count as a match.
			if (normalizeLowerCase3.length() == 0 || !normalizeLowerCase3.equals(normalizeLowerCase4)) {
				if (!normalizeLowerCase(station.name).equals(normalizeLowerCase(station2.name))) {
					return false;
				}
				return true;
			}
			// From here the names are equal and non-empty; cst, genre and bitrate are each
			// compared only when both sides have a value, and an empty side counts as agreement.
			String normalizeLowerCase5 = normalizeLowerCase(station.cst);
			String normalizeLowerCase6 = normalizeLowerCase(station2.cst);
			if (normalizeLowerCase5.length() <= 0 || normalizeLowerCase6.length() <= 0 || normalizeLowerCase5.equals(normalizeLowerCase6)) {
				String normalizeLowerCase7 = normalizeLowerCase(station.genre);
				String normalizeLowerCase8 = normalizeLowerCase(station2.genre);
				if (normalizeLowerCase7.length() <= 0 || normalizeLowerCase8.length() <= 0 || normalizeLowerCase7.equals(normalizeLowerCase8)) {
					String normalizeLowerCase9 = normalizeLowerCase(station.brbitrate);
					String normalizeLowerCase10 = normalizeLowerCase(station2.brbitrate);
					if (normalizeLowerCase9.length() == 0 || normalizeLowerCase10.length() == 0 || normalizeLowerCase9.equals(normalizeLowerCase10)) {
						return true;
					}
					if (!normalizeLowerCase(station.name).equals(normalizeLowerCase(station2.name))) {
						return false;
					}
					return true;
				}
			}
			// Reached when cst or genre are filled on both sides and differ; the outcome then
			// rests on the names again.
			if (!normalizeLowerCase(station.name).equals(normalizeLowerCase(station2.name))) {
				return false;
			}
			return true;
		}
		return true;
	}

	/**
	 * Classifies the active network by transport; a missing manager, network or capabilities
	 * object, or any exception, yields "unknown".
	 */
	public static final String getNetworkType(RadioPlaybackService2 service) {
		ConnectivityManager connectivityManager;
		try {
			Object systemService = service.getSystemService("connectivity");
			if (systemService instanceof ConnectivityManager) {
				connectivityManager = (ConnectivityManager) systemService;
			} else {
				connectivityManager = null;
			}
			if (connectivityManager == null) {
				return "unknown";
			}
			Network activeNetwork = connectivityManager.getActiveNetwork();
			if (activeNetwork == null) {
				return "unknown";
			}
			NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
			if (networkCapabilities == null) {
				return "unknown";
			}
			// VPN is tested first, so a VPN running over Wi-Fi reports "vpn"; 4, 1, 0 and 3 are
			// NetworkCapabilities' VPN, Wi-Fi, cellular and Ethernet transports, and a network
			// with none of these is "other".
			if (networkCapabilities.hasTransport(4)) {
				return "vpn";
			}
			if (networkCapabilities.hasTransport(1)) {
				return "wifi";
			}
			if (networkCapabilities.hasTransport(0)) {
				return "mobile";
			}
			if (networkCapabilities.hasTransport(3)) {
				return "ethernet";
			}
			return "other";
		} catch (Exception e) {
			return "unknown";
		}
	}

	/**
	 * Trims the text, maps null to "" and lowercases with Locale.US, so the result does not depend
	 * on the device locale.
	 */
	public static String normalizeLowerCase(String s) {
		String trimNullToEmpty = trimNullToEmpty(s);
		Locale locale = Locale.US;
		return AppUtils2.toLowerCaseLocale(locale, trimNullToEmpty, locale);
	}

	/**
	 * Merges a station into the stored current station and saves it; when z is true and the id is
	 * unchanged, it only rewrites the current_station preference. Any failure is logged under the
	 * caller's tag str and swallowed.
	 */
	public static final void persistCurrentStation(Context context, Station station, boolean z, String str) {
		CurrentStation currentStation;
		station.getClass();
		try {
			Context applicationContext = context.getApplicationContext();
			String stationId = station.getStationIdProperty();
			applicationContext.getClass();
			Context applicationContext2 = applicationContext.getApplicationContext();
			try {
				// Reads the stored record inside a Room transaction; a failed read is logged and
				// handled like an empty table, so a fresh CurrentStation is built from the
				// station.
				RadioStationRecord radiostationrecord = (RadioStationRecord) RoomTransactionRunner.runInTransaction(RadioMigrationDatabase.databaseHolder.getInstance(applicationContext2).favoritesDao().database, true, false, new RadioQueryTask(24));
				if (radiostationrecord != null) {
					currentStation = StationRepository.toCurrentStation(radiostationrecord);
				} else {
					currentStation = null;
				}
			} catch (Exception e) {
				AppLog.w("RadioStationRepository", "room current station read failed", e);
				currentStation = null;
			}
			if (currentStation != null) {
				// The same station reselected with z set: the snapshot save and the tracker update
				// below are skipped.
				if (z && stationId != null && stationId.equals(currentStation.stationId)) {
					SettingsManager.getInstance().setStringPref("current_station", stationId);
					return;
				}
				copyStationFields(currentStation, station);
			} else {
				CurrentStation currentStation2 = new CurrentStation(station);
				copyStationFields(currentStation2, station);
				currentStation = currentStation2;
			}
			// The save runs as a queued task; the tracker fields below are set right away, not
			// after the save finishes.
			RadioStationSync.enqueueTask(applicationContext, "save_current_snapshot", new TaskDispatcher3(9, currentStation));
			// An empty snapshot resets lastPlayedAtMs to 0, so no play time is kept for it.
			if (!StationSnapshotTracker.isEmptySnapshot(currentStation)) {
				StationSnapshotTracker.lastSnapshot = StationSnapshotTracker.toSnapshot(currentStation);
				StationSnapshotTracker.lastPlayedAtMs = System.currentTimeMillis();
			} else {
				StationSnapshotTracker.lastSnapshot = StationSnapshotTracker.toSnapshot(null);
				StationSnapshotTracker.lastPlayedAtMs = 0L;
			}
			// A null or blank id leaves the previous current_station preference in place.
			if (stationId != null && !StringUtils.isBlank(stationId)) {
				SettingsManager.getInstance().setStringPref("current_station", stationId);
			}
		} catch (Exception e2) {
			AppLog.w(str, "persistCurrentStationSnapshot failed", e2);
		}
	}

	public static final Object runBlocking(Function2 suspendFunction2) {
		// Thread.interrupted() clears the calling thread's interrupt flag, so any pending
		// interrupt is discarded before the blocking call starts.
		Thread.interrupted();
		SuspendBlocks continuationImpl = new SuspendBlocks(suspendFunction2, null, 17);
		return FontLoader.runBlocking(EmptyContext.INSTANCE, continuationImpl);
	}

	/**
	 * Reads chunk headers until one has expectedId, skipping every other chunk with a warning; it
	 * throws ParserException when a chunk is too large to skip with an int count.
	 */
	public static WavChunkHeader findWavChunk(int expectedId, DataReader dataReader, ParsableByteArray scratch) throws ParserException {
		WavChunkHeader read = WavChunkHeader.read(dataReader, scratch);
		while (true) {
			int id = read.chunkId;
			if (id == expectedId) {
				return read;
			}
			AppUtils2.logWarning(id, "Ignoring unknown WAV chunk: ");
			long j = read.chunkSize;
			// Chunks are padded to an even size.
			long j2 = 8 + j;
			if (j % 2 != 0) {
				j2 = 9 + j;
			}
			// skipFully takes an int, so a skip length above Integer.MAX_VALUE stops the scan with
			// an unsupported-feature error.
			if (j2 <= Integer.MAX_VALUE) {
				dataReader.skipFully((int) j2);
				read = WavChunkHeader.read(dataReader, scratch);
			} else {
				throw ParserException.createForUnsupportedContainerFeature("Chunk is too large (~2GB+) to skip; id: " + id);
			}
		}
	}

	/**
	 * Picks the sort-order key and its matching _asc key for a browse target and category.
	 * Category ordinal 0 covers only the top-level artists section, 1 covers songs and 2 covers
	 * albums; an unmatched target gives null.
	 */
	public static LocalMusicSortKeys getSortOrderPreference(BrowseTarget target, BrowseCategory category) {
		ObjectPair pair;
		target.getClass();
		int ordinal = category.ordinal();
		if (ordinal != 0) {
			if (ordinal != 1) {
				if (ordinal != 2) {
					// Any other category ordinal goes to Assertions.throwNoWhenBranchMatched.
					Assertions.throwNoWhenBranchMatched();
					return null;
				}
				if (target.equals(new SectionKey(MediaCategory.ALBUMS))) {
					pair = new ObjectPair("key_albums_sort_order_0", "key_albums_sort_order_asc_0");
				} else if (target instanceof ArtistRef) {
					pair = new ObjectPair("key_detail_albums_sort_order_0", "key_detail_albums_sort_order_asc_0");
				} else if (target instanceof GenreRef) {
					pair = new ObjectPair("key_genre_albums_sort_order_0", "key_detail_genre_albums_sort_order_asc_0");
				} else if (target instanceof PlaylistRef) {
					// Playlist keys are built from the playlist id, so each playlist has its own
					// pair of album sort keys.
					long j = ((PlaylistRef) target).playlistId;
					pair = new ObjectPair(DataUtils.concatLong(j, "key_detail_playlist_albums_sort_order_0_"), DataUtils.concatLong(j, "key_detail_playlist_albums_sort_order_asc_0_"));
				} else {
					return null;
				}
				return new LocalMusicSortKeys((String) pair.first, (String) pair.second, 0, ItemKind.ALBUM);
			}
			if (target.equals(new SectionKey(MediaCategory.SONGS))) {
				pair = new ObjectPair("key_songs_sort_order_0", "key_songs_sort_order_asc_0");
			} else if (target instanceof ArtistGroup) {
				pair = new ObjectPair("key_detail_album_songs_sort_order_0", "key_album_detail_songs_sort_order_asc_0");
			} else if (target instanceof ArtistRef) {
				pair = new ObjectPair("key_detail_songs_sort_order_0", "key_artist_detail_songs_sort_order_asc_0");
			} else if (target instanceof GenreRef) {
				pair = new ObjectPair("key_genre_songs_sort_order_0", "key_genre_songs_sort_order_asc_0");
			} else if (target instanceof PlaylistRef) {
				long j2 = ((PlaylistRef) target).playlistId;
				pair = new ObjectPair(DataUtils.concatLong(j2, "key_detail_playlist_songs_sort_order_0_"), DataUtils.concatLong(j2, "key_playlist_songs_sort_order_asc_0_"));
			} else {
				return null;
			}
			return new LocalMusicSortKeys((String) pair.first, (String) pair.second, (target instanceof ArtistGroup) || (target instanceof ArtistRef) || (target instanceof PlaylistRef) ? 8 : 0, ItemKind.SONG);
		}
		if (target.equals(new SectionKey(MediaCategory.ARTISTS))) {
			return new LocalMusicSortKeys("key_artists_sort_order_0", "key_artists_sort_order_asc_0", 0, ItemKind.ARTIST);
		}
		return null;
	}

	/**
	 * Guesses a stream format by substring search over one lowercased string made of the URI, the
	 * station's trimmed mt and its trimmed bitrate, joined by spaces; any missing part becomes
	 * empty.
	 */
	public static final String detectStreamFormat(Uri uri, Station station) {
		String str;
		String str2;
		String str3;
		String str4;
		if (uri != null) {
			str = uri.toString();
		} else {
			str = null;
		}
		String str6 = "";
		if (str == null) {
			str = "";
		}
		if (station != null) {
			str2 = station.mt;
		} else {
			str2 = null;
		}
		String obj = null;
		if (str2 != null) {
			CharSequence trim = StringUtils.trim(str2);
			str3 = trim.toString();
		} else {
			str3 = null;
		}
		if (str3 == null) {
			str3 = "";
		}
		if (station != null) {
			str4 = station.brbitrate;
		} else {
			str4 = null;
		}
		if (str4 != null) {
			CharSequence trim2 = StringUtils.trim(str4);
			obj = trim2.toString();
		}
		if (obj != null) {
			str6 = obj;
		}
		String joinFive = MessageFormatter.joinFive(str, " ", str3, " ", str6);
		Locale locale = Locale.US;
		String lowerCaseLocale = AppUtils2.toLowerCaseLocale(locale, joinFive, locale);
		if (StringUtils.contains(lowerCaseLocale, ".m3u8", false) || StringUtils.contains(lowerCaseLocale, "mpegurl", false) || StringUtils.contains(lowerCaseLocale, "hls", false)) {
			return "hls";
		}
		if (StringUtils.contains(lowerCaseLocale, ".pls", false) || StringUtils.contains(lowerCaseLocale, "scpls", false)) {
			return "pls";
		}
		if (StringUtils.contains(lowerCaseLocale, ".m3u", false)) {
			return "m3u";
		}
		if (StringUtils.contains(lowerCaseLocale, "opus", false)) {
			return "opus";
		}
		if (StringUtils.contains(lowerCaseLocale, "flac", false)) {
			return "flac";
		}
		// mt and bitrate are part of the searched text, so an mt of "audio/aac" gives "aac" even
		// when the URL says nothing about the codec.
		if (StringUtils.contains(lowerCaseLocale, "aac", false)) {
			return "aac";
		}
		if (StringUtils.contains(lowerCaseLocale, "mp3", false) || StringUtils.contains(lowerCaseLocale, "mpeg", false)) {
			return "mp3";
		}
		return "unknown";
	}

	/**
	 * Names the stream provider from the lowercased host and the lowercased full URL. The first
	 * match in the chain wins, a null or empty input gives "unknown", and no match gives "other".
	 */
	public static final String detectStreamProvider(Uri uri) {
		String str;
		String str2 = null;
		if (uri != null) {
			str = uri.getHost();
		} else {
			str = null;
		}
		if (str != null) {
			Locale locale = Locale.US;
			str = AppUtils2.toLowerCaseLocale(locale, str, locale);
		}
		if (str == null) {
			str = "";
		}
		if (uri != null) {
			String obj = uri.toString();
			if (obj != null) {
				Locale locale2 = Locale.US;
				str2 = AppUtils2.toLowerCaseLocale(locale2, obj, locale2);
			}
		}
		if (str2 == null) {
			str2 = "";
		}
		if (str.length() == 0 && str2.length() == 0) {
			return "unknown";
		}
		// Only "ihrhls" and "/bbc_" are searched in the full URL; every other test looks at the
		// host alone. For example the host "stream.zeno.fm" gives "zeno".
		if (StringUtils.contains(str2, "ihrhls", false) || StringUtils.contains(str, "iheart", false) || StringUtils.contains(str, "revma", false)) {
			return "iheart";
		}
		if (StringUtils.contains(str, "zeno.fm", false)) {
			return "zeno";
		}
		if (StringUtils.contains(str, "streamtheworld", false)) {
			return "streamtheworld";
		}
		if (!StringUtils.contains(str, "bbc", false) && !StringUtils.contains(str2, "/bbc_", false)) {
			if (!StringUtils.contains(str, "akamai", false) && !StringUtils.contains(str, "akamaized", false)) {
				if (!StringUtils.contains(str, "cloudfront", false) && !StringUtils.contains(str, "amazonaws", false)) {
					if (StringUtils.contains(str, "icecast", false)) {
						return "icecast";
					}
					if (IntParser.containsText(str, "radio.co", false) || StringUtils.contains(str, ".radio.co", false)) {
						return "radio_co";
					}
					if (StringUtils.contains(str, "cdnstream", false)) {
						return "cdnstream";
					}
					if (StringUtils.contains(str, "musicradio", false)) {
						return "musicradio";
					}
					if (StringUtils.contains(str, "laut.fm", false)) {
						return "laut_fm";
					}
					if (StringUtils.contains(str, "radiojar", false)) {
						return "radiojar";
					}
					if (StringUtils.contains(str, "torontocast", false)) {
						return "torontocast";
					}
					if (StringUtils.contains(str, "shoutcast", false)) {
						return "shoutcast";
					}
					return "other";
				}
				return "cloudfront";
			}
			return "akamai";
		}
		return "bbc";
	}

	/**
	 * Lowercases only A to Z and leaves other characters alone; when no uppercase ASCII letter is
	 * found, the same String instance is returned without copying.
	 */
	public static String toLowerAsciiLetters(String s) {
		int length = s.length();
		int i = 0;
		while (true) {
			if (i >= length) {
				return s;
			}
			if (isUpperAsciiLetter(s.charAt(i))) {
				char[] charArray2 = s.toCharArray();
				while (i < length) {
					char c = charArray2[i];
					if (isUpperAsciiLetter(c)) {
						// XOR with 0x20 (the space character) flips ASCII case: 'A' (65) becomes
						// 'a' (97).
						charArray2[i] = (char) (c ^ ' ');
					}
					i++;
				}
				return String.valueOf(charArray2);
			}
			i++;
		}
	}

	/**
	 * Mirror of toLowerAsciiLetters for a to z; '{' is the character right after 'z', so the range
	 * test means 'a' <= c <= 'z'.
	 */
	public static String toUpperAsciiLetters(String s) {
		char charAt;
		char[] charArray;
		int length = s.length();
		int i = 0;
		while (true) {
			if (i >= length) {
				return s;
			}
			charAt = s.charAt(i);
			if ('a' <= charAt && charAt < '{') {
				charArray = s.toCharArray();
				while (i < length) {
					char c = charArray[i];
					if ('a' <= c && c < '{') {
						charArray[i] = (char) (c ^ ' ');
					}
					i++;
				}
				return String.valueOf(charArray);
			}
			i++;
		}
	}

	/**
	 * Never returns null: null becomes "", and anything else is trimmed through StringUtils.trim.
	 */
	public static String trimNullToEmpty(String s) {
		String str;
		if (s != null) {
			CharSequence trim = StringUtils.trim(s);
			str = trim.toString();
		} else {
			str = null;
		}
		return str == null ? "" : str;
	}

	/**
	 * Returns true only for fields tied to one kind: ordinal 0 accepts DATE_ADDED and YEAR, 1
	 * accepts YEAR, and 2 accepts ALBUM_COUNT. Any other field gives false, and any other ordinal
	 * goes to throwNoWhenBranchMatched.
	 */
	public static boolean isSortFieldValid(ItemKind itemKind, ItemSortField itemSortField) {
		int ordinal = itemKind.ordinal();
		if (ordinal != 0) {
			if (ordinal != 1) {
				if (ordinal != 2) {
					Assertions.throwNoWhenBranchMatched();
					return false;
				}
				if (itemSortField == ItemSortField.ALBUM_COUNT) {
					return true;
				}
			} else if (itemSortField == ItemSortField.YEAR) {
				return true;
			}
		} else if (itemSortField == ItemSortField.DATE_ADDED || itemSortField == ItemSortField.YEAR) {
			return true;
		}
		return false;
	}

	/**
	 * Maps a target and category to the preference key that holds its display type, or null; the
	 * ALBUMS category gets its key for any target, while songs, home and artists also need the
	 * matching target.
	 */
	public static String getDisplayTypeKey(BrowseTarget target, BrowseCategory category) {
		target.getClass();
		if (category == BrowseCategory.SONGS && target.equals(new SectionKey(MediaCategory.SONGS))) {
			return "browse3_songs_view_mode";
		}
		if (category == BrowseCategory.ALBUMS) {
			return "album_display_type_new";
		}
		BrowseCategory browseCategory = BrowseCategory.ITEMS;
		if (category == browseCategory && target.equals(HomeTarget.INSTANCE)) {
			return "library_home_display_type";
		}
		if (category == browseCategory && target.equals(new SectionKey(MediaCategory.ARTISTS))) {
			return "artist_display_type_new";
		}
		return null;
	}

	/**
	 * Builds a REFRESH insert event from the loaded list, the two counts and both page keys; only
	 * the first key is null-checked here, through getClass().
	 */
	public static PageInsertEvent createRefreshResult(List list, int i, int i2, StateGroup pageKey, StateGroup pageKey2) {
		pageKey.getClass();
		return new PageInsertEvent(StateSlot.REFRESH, list, i, i2, pageKey, pageKey2);
	}

	/**
	 * Values are trimmed before insertion, so " rock " and "rock" collapse into one entry, and
	 * null, empty or whitespace-only input adds nothing.
	 */
	public static void addIfNotBlank(LinkedHashSet linkedHashSet, String str) {
		String trimNullToEmpty = trimNullToEmpty(str);
		if (!(trimNullToEmpty.length() > 0)) {
			return;
		}
		linkedHashSet.add(trimNullToEmpty);
	}

	/**
	 * Overwrites the snapshot's fields from the station, including the id, and sets key to the
	 * fixed value "121"; the URI list reference is shared with the station, not copied.
	 */
	public static void copyStationFields(CurrentStation currentStation, Station station) {
		currentStation.key = "121";
		currentStation.name = station.name;
		currentStation.cst = station.cst;
		currentStation.brbitrate = station.brbitrate;
		currentStation.ctqueryString = station.ctqueryString;
		currentStation.genre = station.genre;
		currentStation.genre3 = station.genre3;
		currentStation.genre2 = station.genre2;
		currentStation.lc = station.lc;
		currentStation.logo = station.logo;
		currentStation.ml = station.ml;
		ArrayList<Uri> arrayList = station.uriArrayList;
		currentStation.uriArrayList = arrayList;
		// Prefer the first stream URI of the list, else the plain URI string.
		String str = station.uriString;
		if (arrayList != null) {
			Uri uri = (Uri) CollectionUtils.firstOrNull(arrayList);
			if (uri != null) {
				str = uri.toString();
			}
			// Reached when the list's first element is null or its string is null; in both cases
			// the plain uriString is kept.
			if (str == null) {
				str = station.uriString;
			}
		}
		currentStation.uriString = str;
		currentStation.mt = station.mt;
		currentStation.stationId = station.getStationIdProperty();
	}

	/**
	 * Reports whether the reader starts with a WAV header, consuming the bytes it inspects; a RIFF
	 * or RF64 header followed by any other form type is logged and rejected.
	 */
	public static boolean isWavFile(DataReader dataReader) {
		ParsableByteArray parsableByteArray = new ParsableByteArray(8);
		int i = WavChunkHeader.read(dataReader, parsableByteArray).chunkId;
		// "RIFF" or "RF64" container
		if (i != 1380533830 && i != 1380333108) {
			return false;
		}
		dataReader.readFully(parsableByteArray.data, 0, 4);
		// Rewinding to 0 makes readInt take the four form-type bytes just read into the start of
		// the scratch array.
		parsableByteArray.setPosition(0);
		int readInt = parsableByteArray.readInt();
		// "WAVE" form type
		if (readInt != 1463899717) {
			AppLogger.warn("Unsupported form type: " + readInt);
			return false;
		}
		return true;
	}

	/**
	 * True when str equals str2, or when str is one balanced parenthesised group whose trimmed
	 * inside equals str2. For example "( abc )" matches "abc" and "((a))" matches "(a)", but
	 * "(a)(b)" fails because the depth returns to 0 before the last character.
	 */
	public static final boolean matchesGroupedPattern(String str, String str2) {
		str.getClass();
		if (str.equals(str2)) {
			return true;
		}
		if (str.length() == 0) {
			return false;
		}
		// Accept only when the whole string is wrapped in one balanced pair of parentheses.
		int length = str.length();
		int i = 0;
		int i2 = 0;
		// i counts nesting depth and i2 is the index of the current character, so the test on i2
		// == 0 forces the first character to be '('.
		for (int i3 = 0; i3 < length; i3++) {
			char charAt = str.charAt(i3);
			int i4 = i2 + 1;
			if (i2 == 0 && charAt != '(') {
				return false;
			}
			if (charAt == '(') {
				i++;
			} else if (charAt == ')') {
				i--;
				if (i == 0 && i2 != str.length() - 1) {
					return false;
				}
			}
			i2 = i4;
		}
		// Unclosed input such as "((a)" ends at depth 1 and is rejected.
		if (i != 0) {
			return false;
		}
		CharSequence substring = str.substring(1, str.length() - 1);
		String obj = StringUtils.trim(substring).toString();
		return PlaybackUtils.objectsEqual(obj, str2);
	}

	/**
	 * Compares two strings, ignoring case for ASCII letters only; every other character must be
	 * identical.
	 */
	public static boolean equalsIgnoreAsciiCase(String str, String str2) {
		char letterIndex;
		int length = str.length();
		if (str == str2) {
			return true;
		}
		if (length != str2.length()) {
			return false;
		}
		for (int i = 0; i < length; i++) {
			char charAt3 = str.charAt(i);
			char charAt4 = str2.charAt(i);
			if (charAt3 != charAt4) {
				// Differing characters only match when both are the same ASCII letter.
				letterIndex = (char) ((charAt3 | ' ') - 'a');
				// OR-ing with 0x20 folds 'A' and 'a' both to 97, giving index 0. A non-letter such
				// as '@' (64) folds to 96, and the char cast turns -1 into 65535, which fails the
				// < 26 test.
				if (letterIndex >= 26 || letterIndex != (char) ((charAt4 | ' ') - 'a')) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Looks up a fresh copy of the station by its UUID through the radio API, and returns it only
	 * when it has a non-blank stream URI; otherwise it returns null.
	 */
	public static Station refreshStaleStation(RadioRepository repository, Station station) {
		Station station2;
		String uuidRaw = trimNullToEmpty(station.getStationIdProperty());
		String uuid;
		// An empty id, or one that does not parse as a UUID, ends with null before any network
		// call; parsing also rewrites the id in UUID's canonical lowercase form.
		if (uuidRaw.length() != 0) {
			try {
				uuid = UUID.fromString(uuidRaw).toString();
			} catch (IllegalArgumentException e) {
				uuid = null;
			}
		} else {
			uuid = null;
		}
		if (uuid == null) {
			return null;
		}
		String uuidTrimmed = StringUtils.trim(uuid).toString();
		if (uuidTrimmed.length() != 0) {
			try {
				RadioStation stationByUuid = repository.radioApi.fetchByUuid(uuidTrimmed);
				if (stationByUuid != null) {
					station2 = RadioRepository.toStation(stationByUuid);
				} else {
					station2 = null;
				}
			} catch (Throwable th) {
				AppLog.w("RadioRepository", "RADIO_BROWSER_UUID_FETCH_FAILED stationUuid=".concat(uuidTrimmed), th);
				station2 = null;
			}
		} else {
			station2 = null;
		}
		if (station2 != null && trimNullToEmpty(station2.uriString).length() != 0) {
			Logger2.logFields("STALE_STREAM_REFRESH_UUID_HIT station=", uuid, " freshUri=", station2.uriString, "RADIO_CONTEXT");
			return station2;
		}
		AppLog.d("RADIO_CONTEXT", "STALE_STREAM_REFRESH_UUID_EMPTY station=" + uuid);
		return null;
	}

	/**
	 * An empty collection gives " }"; otherwise the items are joined with ",\n" between leading
	 * and trailing newlines, trimmed, and closed with "},".
	 */
	public static final String joinAsJsonBlock(Collection collection) {
		collection.getClass();
		if (!collection.isEmpty()) {
			return TextTrimmer.trim(CollectionUtils.joinToString((Iterable) collection, ",\n", "\n", "\n", (kotlin.jvm.functions.Function1) null, 56)).concat("},");
		}
		return " }";
	}

	/**
	 * Builds a FavoriteGenre from the "path" array of a JSON result; a null result, a missing or
	 * empty path, or a path with no object entries gives null.
	 */
	public static FavoriteGenre parseGenrePath(JSONObject result) {
		if (result != null) {
			JSONArray optJSONArray = result.optJSONArray("path");
			if (optJSONArray == null || optJSONArray.length() == 0) {
				return null;
			}
			ArrayList arrayList = new ArrayList();
			int length = optJSONArray.length();
			for (int i = 0; i < length; i++) {
				JSONObject optJSONObject = optJSONArray.optJSONObject(i);
				if (optJSONObject != null) {
					// Missing fields fall back to id -1 and name "Genre"; non-object entries are
					// skipped, so the list can be shorter than the array.
					int optInt = optJSONObject.optInt("id", -1);
					String name = optJSONObject.optString("name", "Genre");
					arrayList.add(new IdentifiedName(optInt, Objects.requireNonNull(name)));
				}
			}
			if (!arrayList.isEmpty()) {
				// opensLeaf defaults to false when it is absent.
				return new FavoriteGenre(arrayList, result.optBoolean("opensLeaf", false));
			}
			return null;
		}
		return null;
	}

	/**
	 * Prefers the color list cached for the attribute's resource id; a plain value, a zero id or a
	 * null cache result falls back to the wrapped array's own lookup.
	 */
	public static ColorStateList getColorStateListFromAttrs(Context context, TintTypedArray actionModeHost, int i) {
		int resourceId;
		TypedArray typedArray = actionModeHost.getWrappedTypeArray();
		if (typedArray.hasValue(i) && (resourceId = typedArray.getResourceId(i, 0)) != 0) {
			ColorStateList cachedColorStateList = AndroidCompat.getCachedColorStateList(resourceId, context);
			if (cachedColorStateList != null) {
				return cachedColorStateList;
			}
		}
		return actionModeHost.getColorStateList(i);
	}

	/**
	 * Same two-step lookup as getColorStateListFromAttrs, but on a raw TypedArray.
	 */
	public static ColorStateList getColorStateListFromArray(Context context, TypedArray typedArray, int i) {
		int resourceId;
		if (typedArray.hasValue(i) && (resourceId = typedArray.getResourceId(i, 0)) != 0) {
			ColorStateList cachedColorStateList = AndroidCompat.getCachedColorStateList(resourceId, context);
			if (cachedColorStateList != null) {
				return cachedColorStateList;
			}
		}
		return typedArray.getColorStateList(i);
	}

	/**
	 * Same two-step lookup for drawables: Delays.loadDrawable by resource id first, then
	 * TypedArray.getDrawable.
	 */
	public static Drawable getDrawableFromArray(Context context, TypedArray typedArray, int i) {
		int resourceId;
		if (typedArray.hasValue(i) && (resourceId = typedArray.getResourceId(i, 0)) != 0) {
			Drawable loadDrawable = Delays.loadDrawable(resourceId, context);
			if (loadDrawable != null) {
				return loadDrawable;
			}
		}
		return typedArray.getDrawable(i);
	}


	/**
	 * Asks each Glide header parser in list order for the image orientation and returns the first
	 * value other than -1; it returns -1 when the stream is null or no parser finds one.
	 */
	public static int getOrientation(List list, InputStream inputStream, ArrayPool arrayCopier) throws IOException {
		if (inputStream == null) {
			return -1;
		}
		// Every parser must start from the first byte, so a stream without mark support is wrapped
		// in Glide's buffered stream before marking.
		if (!inputStream.markSupported()) {
			inputStream = new RecyclableBufferedInputStream(inputStream, arrayCopier);
		}
		// 5242880 bytes is 5 MiB, the read limit within which reset stays valid.
		inputStream.mark(5242880);
		int size = list.size();
		int i = -1;
		for (int i2 = 0; i2 < size; i2++) {
			ImageHeaderParser headerParser = (ImageHeaderParser) list.get(i2);
			try {
				int orientation = headerParser.getOrientation(inputStream, arrayCopier);
				if (orientation != -1) {
					i = orientation;
					break;
				}
			} finally {
				// Resetting in finally rewinds the stream after every parser, including one that
				// throws.
				inputStream.reset();
			}
		}
		return i;
	}

	/**
	 * Returns the last value of the progression value, value + step, ... that does not pass end.
	 * Trace with value 0, end 10, step 3: 10 mod 3 is 1 and 0 mod 3 is 0, so the result is 10 - 1
	 * = 9, the last of 0, 3, 6, 9.
	 */
	public static final int roundToStep(final int value, final int end, final int step) {
		if (step > 0) {
			if (value < end) {
				// Each remainder is shifted up by step when negative, because Java's % keeps the
				// dividend's sign; -1 % 3 is -1, corrected to 2.
				final int n3 = end % step;
				final int n4 = (n3 < 0) ? (n3 + step) : n3;
				final int n5 = value % step;
				final int n6 = (n4 - ((n5 < 0) ? (n5 + step) : n5)) % step;
				return end - ((n6 < 0) ? (n6 + step) : n6);
			}
		} else {
			if (step < 0) {
				// Descending trace with value 10, end 0, step -3: 10 mod 3 = 1 and 0 mod 3 = 0, so
				// the result is 0 + 1 = 1, the last of 10, 7, 4, 1.
				if (value > end) {
					final int n7 = -step;
					final int n8 = value % n7;
					final int n9 = (n8 < 0) ? (n8 + n7) : n8;
					final int n10 = end % n7;
					final int n11 = (n9 - ((n10 < 0) ? (n10 + n7) : n10)) % n7;
					return ((n11 < 0) ? (n11 + n7) : n11) + end;
				}
				return end;
			}
			// A zero step goes to ArgumentErrors.fail; the return of 0 follows only if that call
			// returns.
			ArgumentErrors.fail("Step is zero.");
			return 0;
		}
		// For a positive step, a value at or past end returns end itself.
		return end;
	}

	/**
	 * Same parser loop as getOrientation, but returns the first image type other than UNKNOWN.
	 */
	public static ImageHeaderParser.ImageType getImageType(List list, InputStream inputStream, ArrayPool arrayCopier) throws IOException {
		ImageHeaderParser.ImageType type;
		if (inputStream == null) {
			return ImageHeaderParser.ImageType.UNKNOWN;
		}
		if (!inputStream.markSupported()) {
			inputStream = new RecyclableBufferedInputStream(inputStream, arrayCopier);
		}
		inputStream.mark(5242880);
		int size = list.size();
		for (int i = 0; i < size; i++) {
			ImageHeaderParser headerParser = (ImageHeaderParser) list.get(i);
			try {
				type = headerParser.getType(inputStream);
			} finally {
				inputStream.reset();
			}
			if (type != ImageHeaderParser.ImageType.UNKNOWN) {
				return type;
			}
		}
		return ImageHeaderParser.ImageType.UNKNOWN;
	}

	/**
	 * ByteBuffer variant: the position is set back to 0 after each parser in place of mark and
	 * reset, and a null buffer gives UNKNOWN.
	 */
	public static ImageHeaderParser.ImageType getImageTypeFromBuffer(List list, ByteBuffer byteBuffer) throws IOException {
		ImageHeaderParser.ImageType type;
		if (byteBuffer == null) {
			return ImageHeaderParser.ImageType.UNKNOWN;
		}
		int size = list.size();
		for (int i = 0; i < size; i++) {
			ImageHeaderParser headerParser = (ImageHeaderParser) list.get(i);
			try {
				type = headerParser.getType(byteBuffer);
			} finally {
				byteBuffer.position(0);
			}
			if (type != ImageHeaderParser.ImageType.UNKNOWN) {
				return type;
			}
		}
		return ImageHeaderParser.ImageType.UNKNOWN;
	}

	/**
	 * Reads the line height from text appearance style i, trying Material's lineHeight before
	 * android:lineHeight, and converts it to pixels; a zero style or a missing value gives 0.
	 */
	public static int resolveDimensionAttr(int i, Context context) {
		if (i == 0) {
			return 0;
		}
		TypedArray obtainStyledAttributes = context.obtainStyledAttributes(i, com.google.android.material.R.styleable.MaterialTextAppearance);
		TypedValue typedValue = new TypedValue();
		boolean value = obtainStyledAttributes.getValue(com.google.android.material.R.styleable.MaterialTextAppearance_lineHeight, typedValue);
		if (!value) {
			value = obtainStyledAttributes.getValue(com.google.android.material.R.styleable.MaterialTextAppearance_android_lineHeight, typedValue);
		}
		// The typed array is recycled before the conversion, because typedValue already holds the
		// value that is needed.
		obtainStyledAttributes.recycle();
		if (!value) {
			return 0;
		}
		int complexUnit = typedValue.getComplexUnit();
		int i2 = typedValue.data;
		// Scale-independent values are converted with the plain density.
		if (complexUnit == 2) {
			// Example: 20sp at density 2.0 gives 40 px whatever the user's font scale; every other
			// unit goes through complexToDimensionPixelSize with the full display metrics.
			return Math.round(TypedValue.complexToFloat(i2) * context.getResources().getDisplayMetrics().density);
		}
		return TypedValue.complexToDimensionPixelSize(i2, context.getResources().getDisplayMetrics());
	}

	/**
	 * Only the home items view and the songs section have a column-count key; every other
	 * combination gives null.
	 */
	public static String getColumnCountKey(BrowseTarget target, BrowseCategory category) {
		target.getClass();
		if (target.equals(HomeTarget.INSTANCE) && category == BrowseCategory.ITEMS) {
			return "library_home_column_count";
		}
		if (target.equals(new SectionKey(MediaCategory.SONGS)) && category == BrowseCategory.SONGS) {
			return "browse3_songs_grid_columns";
		}
		return null;
	}

	/**
	 * Does nothing here, as do the other instance callbacks below; a subclass may override any of
	 * them.
	 */
	public void onStarted() {
	}

	public void onStateChanged(int i) {
	}

	public void onProgress(int position, long elapsedMs, long totalMs) {
	}

	public void onBytesRead(long newBytesRead) {
	}

	public void onTimeElapsed(long totalElapsed) {
	}

	public void onStatusChanged(Status status) {
	}

	public void onEvent(ResultMetadata metadata, EventSink sink) {
	}

	public void onFinished() {
	}

	public void onReset() {
	}

	public void onError(int i) {
	}

	public void onSeek(int reason, long length) {
	}

	public void onAttach(EventSink sinkType) {
	}

	public void onDuration(long duration) {
	}

	public void onPosition(long elapsedMs) {
	}

    /**
     * Alias of getColorStateListFromArray, with the same cached-first, typed-array-second lookup.
     */
    public static ColorStateList getColorStateList(Context context, TypedArray typedArray, int i) {
        return getColorStateListFromArray(context, typedArray, i);
    }

    /** Fails the read of a lateinit property that was never set. */
    public static void throwUninitialized(String propertyName) {
        // The message names the property, as in "lateinit property station has not been
        // initialized".
        throw new kotlin.UninitializedPropertyAccessException("lateinit property " + propertyName + " has not been initialized");
    }
}
