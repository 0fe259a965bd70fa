/*
 * Groups static helpers with little in common: precondition checks, code-point classification and
 * escaping, stream reading, a saved record of the app's locales, reflective Glide-module and theme
 * helpers, and mappers that turn library songs and albums into album and artist summaries. Most
 * check methods build their Guava lenientFormat message only when the check fails. LOCALE_LOCK
 * keeps saveAppLocales and loadAppLocales from overlapping, and rebaseTheme keeps its reflected
 * method in RadioStreamUtils under that class's lock. readAllBytes ends through joinChunks,
 * appendEscapedCodePoint uses isInRanges, charClassFlags uses isWordChar, and buildGroup calls
 * buildTrackInfo once for each album it matches.
 */
package unnamed;

import com.google.common.base.Strings;

import kotlin.coroutines.CoroutineContext;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Xml;

import com.bumptech.glide.integration.okhttp3.OkHttpGlideModule;
import com.privelor.jukebox.RadioPlaybackService;
import com.privelor.jukebox.model.Station;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public abstract class CodeUtils {
	/**
	 * Both locale-file methods synchronize on this, so a read never sees a half-written record and
	 * two writes never interleave.
	 */
	public static final Object LOCALE_LOCK;
	public static final Object LOCK;
	public static final int[] EMPTY_INT_ARRAY;

	/**
	 * getClass on a null array throws NullPointerException before any EnumList is built.
	 */
	public static final EnumList asEnumList(Enum[] enumArr) {
		enumArr.getClass();
		return new EnumList(enumArr);
	}

	/**
	 * The identity test makes two nulls equal. A null lhs with a non-null rhs gives false, and a
	 * non-null lhs decides through its own equals.
	 */
	public static boolean equalsNullable(Object lhs, Object rhs) {
		return lhs == rhs || (lhs != null && lhs.equals(rhs));
	}

	/**
	 * Appends one code point as regex-literal text. Printable characters go out as themselves,
	 * with a backslash before metacharacters. Control and other non-printable ones become escapes:
	 * tab gives \t, 0x5 gives \x05, and a code point above 0xFF that the tables don't cover gives
	 * the form \x{hex}.
	 */
	public static void appendEscapedCodePoint(int cp, StringBuilder sb) {
		boolean isPrintableLatin1;
		// Up to 0xFF, printable means 0x20–0x7E, or 0xA1 and above except 0xAD. Higher code points
		// must fall in one of the five range tables.
		isPrintableLatin1 = cp <= 0xFF
				? (cp >= 0x20 && cp < 0x7F) || (cp >= 0xA1 && cp != 0xAD)
				: isInRanges(CharTables.PRINTABLE_RANGES_1, cp) ||
				isInRanges(CharTables.PRINTABLE_RANGES_2, cp) ||
				isInRanges(CharTables.PRINTABLE_RANGES_3, cp) ||
				isInRanges(CharTables.PRINTABLE_RANGES_4, cp) ||
				isInRanges(CharTables.PRINTABLE_RANGES_5, cp);
		if (isPrintableLatin1) {
			// Only printable characters reach this test. So '.' becomes "\." and '\' becomes "\\",
			// while other printable characters are appended unchanged.
			if ("\\.+*?()|[]{}^$".indexOf((char) cp) >= 0) {
				sb.append('\\');
			}
			sb.appendCodePoint(cp);
			return;
		}
		switch (cp) {
			case '\b':
				sb.append("\\b");
				break;
			case '\t':
				sb.append("\\t");
				break;
			case '\n':
				sb.append("\\n");
				break;
			case '\f':
				sb.append("\\f");
				break;
			case '\r':
				sb.append("\\r");
				break;
			case '\"':
				sb.append("\\\"");
				break;
			case '\\':
				sb.append("\\\\");
				break;
			default:
				String hex = Integer.toHexString(cp);
				// Single-byte values are padded to two hex digits: 0x85 gives "85" and so "\x85",
				// and 0x7 gives "7", which is padded to "\x07".
				if (cp < 0x100) {
					sb.append("\\x");
					if (hex.length() == 1) {
						sb.append('0');
					}
					sb.append(hex);
				} else {
					sb.append("\\x{").append(hex).append('}');
				}
		}
	}

	/**
	 * Applies predicate to each element in list order and collects the results through
	 * BundleListBuilder. Each element is cast to Bundle, and getClass makes a null element throw
	 * NullPointerException before predicate sees it.
	 */
	public static BundleList mapBundleList(Transformation predicate, List input) {
		BundleListBuilder builder = BundleListFactory.builder();
		for (int i = 0; i < input.size(); i++) {
			Bundle bundle = (Bundle) input.get(i);
			bundle.getClass();
			builder.add(predicate.apply(bundle));
		}
		return builder.build();
	}

	/**
	 * Sends the exception to the context's CoroutineExceptionHandler if one is present. Otherwise
	 * it goes to AnimatorAttributes.handleUncaught.
	 */
	public static final void handleCoroutineException(CoroutineContext coroutineContext, Throwable exception) {
		try {
			kotlinx.coroutines.CoroutineExceptionHandler element = (kotlinx.coroutines.CoroutineExceptionHandler) coroutineContext.get(kotlinx.coroutines.CoroutineExceptionHandler.Key);
			if (element != null) {
				element.handleException(coroutineContext, exception);
				return;
			}
		} catch (Throwable handlerException) {
			// If the handler itself throws, that failure becomes the cause of a new
			// RuntimeException, and the original exception is attached as suppressed. If the
			// handler rethrows the same object, it is passed on unwrapped.
			if (exception != handlerException) {
				RuntimeException runtimeException = new RuntimeException("Exception while trying to handle coroutine exception", handlerException);
				LazyUtils.addSuppressed(runtimeException, exception);
				exception = runtimeException;
			}
			AnimatorAttributes.handleUncaught(coroutineContext, exception);
			return;
		}
		AnimatorAttributes.handleUncaught(coroutineContext, exception);
	}

	/**
	 * Each row of table is {low, high, step}. cp matches when it lies inside a row and its
	 * distance from low is a multiple of step. With a row {0x100, 0x17F, 2}, 0x102 matches but
	 * 0x101 doesn't.
	 */
	public static boolean isInRanges(int[][] table, int cp) {
		// Small code points use a linear scan. The first row whose high is at least cp decides the
		// result, and a cp below that row's low gives false.
		if (cp <= 0xFF) {
			for (int[] range : table) {
				if (cp > range[1]) continue;
				if (cp < range[0]) {
					return false;
				}
				return ((cp - range[0]) % range[2]) == 0;
			}
			return false;
		}
		// The binary search assumes rows sorted by low and not overlapping. Any cp below the first
		// row's low, or any empty table, gives false straight away.
		if (table.length <= 0 || cp < table[0][0]) {
			return false;
		}
		int nLines = table.length;
		int left = 0;
		int right = nLines;
		while (left < right) {
			int middle = (left + right) / 2;
			if (table[middle][0] <= cp && cp <= table[middle][1]) {
				return ((cp - table[middle][0]) % table[middle][2]) == 0;
			}
			if (cp < table[middle][0]) {
				right = middle;
				continue;
			}
			left = middle + 1;
		}
		return false;
	}

	/**
	 * Only ASCII letters, ASCII digits and underscore count. isAlphanumeric below is the same test
	 * without underscore.
	 */
	public static boolean isWordChar(int c) {
		return  (65 <= c && c <= 90) ||
				(97 <= c && c <= 122) ||
				(48 <= c && c <= 57) ||
				c == '_';
	}

	public static boolean isAlphanumeric(int c) {
		return (48 <= c && c <= 57) ||
				(65 <= c && c <= 90) ||
				(97 <= c && c <= 122);
	}

	public static final CompositeIterator asImmutableList(Object[] objArr) {
		objArr.getClass();
		return new CompositeIterator(objArr);
	}

	/**
	 * Returns the length left once padding is removed. When bit 8 of flags is set, one byte is
	 * taken off length first. Example: length 10, flags 8, padding 3 gives remaining 9 and a
	 * result of 6. Padding 12 would exceed 9 and go to Assertions.throwIoException with a
	 * PROTOCOL_ERROR message.
	 */
	public static int computePadding(int length, int flags, int padding) {
		int remaining = (flags & 8) != 0 ? length - 1 : length;
		if (padding <= remaining) {
			return remaining - padding;
		}
		Assertions.throwIoException(AppUtils2.concatWithInts(padding, remaining, "PROTOCOL_ERROR padding ", " > remaining length "));
		return 0;
	}

	/**
	 * Loads the named class and calls its public-or-not no-argument constructor reflectively. Each
	 * of the four reflective failures is wrapped by rethrowInstantiationError, which always throws
	 * RuntimeException. An unknown class name gives IllegalArgumentException.
	 */
	public static OkHttpGlideModule instantiateGlideModule(String className) {
		Object obj;
		try {
			Class<?> cls = Class.forName(className);
			try {
				obj = cls.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
			} catch (InstantiationException e) {
				rethrowInstantiationError(cls, e);
				throw null;
			} catch (IllegalAccessException e) {
				rethrowInstantiationError(cls, e);
				throw null;
			} catch (NoSuchMethodException e) {
				rethrowInstantiationError(cls, e);
				throw null;
			} catch (InvocationTargetException e) {
				rethrowInstantiationError(cls, e);
				throw null;
			}
			// An object built successfully but of another type is reported through
			// VersionCompat.throwRuntime with the found object in the message.
			if (obj instanceof OkHttpGlideModule) {
				return (OkHttpGlideModule) obj;
			}
			VersionCompat.throwRuntime(MessageFormatter.prefixValue(obj, "Expected instanceof GlideModule, but found: "));
			return null;
		} catch (ClassNotFoundException e) {
			throw new IllegalArgumentException("Unable to find GlideModule implementation", e);
		}
	}

	/**
	 * Writes the locale list as one locales element whose application_locales attribute holds the
	 * string.
	 */
	public static void saveAppLocales(Context context, String locales) {
		synchronized (LOCALE_LOCK) {
			// An empty string means no locales are stored, so the record file is deleted rather
			// than written empty.
			if (locales.equals("")) {
				context.deleteFile("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file");
			} else {
				FileOutputStream openFileOutput;
				try {
					// Mode 0 is Context.MODE_PRIVATE, which replaces any earlier content. If the
					// file can't be opened, the method returns and nothing is saved.
					openFileOutput = context.openFileOutput("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file", 0);
				} catch (FileNotFoundException e) {
					return;
				}
				XmlSerializer newSerializer = Xml.newSerializer();
				try {
					newSerializer.setOutput(openFileOutput, null);
					newSerializer.startDocument("UTF-8", Boolean.TRUE);
					newSerializer.startTag(null, "locales");
					newSerializer.attribute(null, "application_locales", locales);
					newSerializer.endTag(null, "locales");
					newSerializer.endDocument();
				} catch (Exception e) {
					// the stream is still closed below
				} catch (Throwable error) {
					if (openFileOutput != null) {
						try {
							openFileOutput.close();
						} catch (IOException ignored) {
						}
					}
					throw error;
				}
				if (openFileOutput != null) {
					try {
						openFileOutput.close();
					} catch (IOException e) {
					}
				}
			}
		}
	}

	/**
	 * Reads back what saveAppLocales wrote. It returns "" when the file is missing or unparsable,
	 * or when no locales element is found before the document ends.
	 */
	public static String loadAppLocales(Context context) {
		String locales;
		synchronized (LOCALE_LOCK) {
			locales = "";
			try {
				FileInputStream openFileInput = context.openFileInput("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file");
				try {
					try {
						XmlPullParser newPullParser = Xml.newPullParser();
						newPullParser.setInput(openFileInput, "UTF-8");
						int depth = newPullParser.getDepth();
						while (true) {
							int next = newPullParser.next();
							// 1 and 3 are XmlPullParser END_DOCUMENT and END_TAG. Parsing stops at
							// the end of the document or at an end tag that closes the starting
							// depth.
							if (next != 1 && (next != 3 || newPullParser.getDepth() > depth)) {
								// Text events (4) and end tags are skipped. The first start tag
								// named locales supplies the attribute.
								if (next != 3 && next != 4 && newPullParser.getName().equals("locales")) {
									locales = newPullParser.getAttributeValue(null, "application_locales");
									break;
								}
							} else {
								break;
							}
						}
						if (openFileInput != null) {
							try {
								openFileInput.close();
							} catch (IOException ignored) {
							}
						}
					} catch (XmlPullParserException | IOException e) {
						if (openFileInput != null) {
							try {
								openFileInput.close();
							} catch (IOException ignored) {
							}
						}
					}
					// A record that yields no locales is deleted, so later loads take the
					// missing-file path.
					if (locales.isEmpty()) {
						context.deleteFile("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file");
					}
				} catch (Throwable error) {
					if (openFileInput != null) {
						try {
							openFileInput.close();
						} catch (IOException ignored) {
						}
					}
					throw error;
				}
			} catch (FileNotFoundException e) {
			}
		}
		return locales;
	}

	/**
	 * On API 29 and above, the public rebase call is used. Earlier versions reach
	 * Resources.Theme's declared rebase method by reflection.
	 */
	public static void rebaseTheme(Resources.Theme theme) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			AndroidCompat.rebaseTheme(theme);
			return;
		}
		synchronized (RadioStreamUtils.LOCK) {
			if (!RadioStreamUtils.methodLookupDone) {
				try {
					Method declaredMethod = Resources.Theme.class.getDeclaredMethod("rebase", new Class[0]);
					RadioStreamUtils.cachedMethod = declaredMethod;
					declaredMethod.setAccessible(true);
				} catch (NoSuchMethodException e) {
				}
				// The flag is set even when lookup fails, so getDeclaredMethod runs at most once
				// per process.
				RadioStreamUtils.methodLookupDone = true;
			}
			Method method = RadioStreamUtils.cachedMethod;
			if (method != null) {
				try {
					method.invoke(theme, new Object[0]);
				} catch (IllegalAccessException e) {
					// A failed call clears the cached method, so every later call skips
					// reflection, because methodLookupDone stays true.
					RadioStreamUtils.cachedMethod = null;
				} catch (InvocationTargetException e) {
					RadioStreamUtils.cachedMethod = null;
				}
			}
		}
	}

	/**
	 * The CASE_SWAP table takes priority whenever its entry for c is non-zero. Otherwise a
	 * character whose lowercase differs is lowered, and anything else is passed through
	 * toUpperCase. For example, 'A' with no table entry gives 'a'.
	 */
	public static int swapCase(int c) {
		char[] table = CharTables.CASE_SWAP;
		if (c < table.length) {
			int newcp = table[c];
			if (newcp != 0) {
				return newcp;
			}
		}
		int newcp = Character.toLowerCase(c);
		if (newcp != c) {
			return newcp;
		}
		return Character.toUpperCase(c);
	}

	/**
	 * Copies a Song into a Song2 field by field. Missing album and album-artist ids become 0. The
	 * result is wrapped in an ArtworkKey with true.
	 */
	public static ArtworkKey toDownloadRequest(Song song) {
		Song2 builder = new Song2();
		builder.id = song.id;
		builder.title = song.title;
		builder.path = song.path;
		ShowMeta albumRef = song.album;
		builder.albumName = albumRef.name;
		Long albumRefId = albumRef.id;
		builder.albumId = albumRefId != null ? albumRefId : 0;
		ShowMeta artistRef = song.artist;
		builder.artistName = artistRef.name;
		ShowMeta artistRef2 = song.albumArtist;
		builder.albumArtistName = artistRef2.name;
		Long artistRef2Id = artistRef2.id;
		builder.albumArtistId = artistRef2Id != null ? artistRef2Id : 0;
		builder.trackNumber = song.trackNumber;
		builder.year = song.year;
		// Long values are clamped into int range before the cast. A duration of 3,000,000,000
		// becomes 2147483647 instead of wrapping to a negative number.
		builder.durationMs = (int) MusicUtils.clamp(song.duration, -2147483648L, 2147483647L);
		builder.dateAddedEpochSeconds = (int) MusicUtils.clamp(song.dateAdded, -2147483648L, 2147483647L);
		builder.dateModified = song.dateModified;
		builder.size = song.size;
		builder.genre = song.genre;
		builder.mimeType = song.mimeType;
		builder.bitrate = song.bitrate;
		return new ArtworkKey(builder, true);
	}

	public static void rethrowInstantiationError(Class cls, ReflectiveOperationException e) {
		throw new RuntimeException("Unable to instantiate GlideModule implementation for " + cls, e);
	}

	/**
	 * The list is presized to the collection. Each result is cast to Bundle, so a result of
	 * another type throws ClassCastException.
	 */
	public static ArrayList mapToBundles(Collection collection, Transformation function1) {
		ArrayList arrayList = new ArrayList(collection.size());
		for (Object obj : collection) {
			arrayList.add((Bundle) function1.apply(obj));
		}
		return arrayList;
	}

	/**
	 * Reads the stream to its end in growing chunks, then joins them into one array. The total is
	 * capped at 2147483639 bytes, which is Integer.MAX_VALUE minus 8.
	 */
	public static byte[] readAllBytes(InputStream input) throws IOException {
		ArrayDeque chunks = new ArrayDeque(20);
		// highestOneBit(0) is 0, so the first chunk is max(128, 0) = 128 bytes.
		int chunkSize = Math.min(8192, Math.max(128, Integer.highestOneBit(0) * 2));
		int total = 0;
		while (total < 2147483639) {
			int length = Math.min(chunkSize, 2147483639 - total);
			byte[] chunk = new byte[length];
			// A chunk is queued before it is filled, so the last chunk is usually only partly
			// used. joinChunks trims it using total.
			chunks.add(chunk);
			int offset = 0;
			while (offset < length) {
				int read = input.read(chunk, offset, length - offset);
				if (read == -1) {
					return joinChunks(chunks, total);
				}
				offset += read;
				total += read;
			}
			// Chunks grow fourfold below 4096 and double after that: 128, 512, 2048, 8192, 16384
			// and so on.
			long next = (long) chunkSize * (chunkSize < 4096 ? 4 : 2);
			if (next > 2147483647L) {
				chunkSize = Integer.MAX_VALUE;
			} else if (next < -2147483648L) {
				chunkSize = Integer.MIN_VALUE;
			} else {
				chunkSize = (int) next;
			}
		}
		// Reaching the cap with data still unread means the input can't fit in one array.
		if (input.read() != -1) {
			throw new OutOfMemoryError("input is too large to fit in a byte array");
		}
		return joinChunks(chunks, 2147483639);
	}

	/**
	 * Accepts 0–9, a–f and A–F. For example, 'b' gives 11, and 'G' or any other character gives
	 * -1.
	 */
	public static int hexDigitValue(int c) {
		if (48 <= c && c <= 57) return c - 48;
		if (97 <= c && c <= 102) return (c - 97) + 10;
		if (65 <= c && c <= 70) return (c - 65) + 10;
		return -1;
	}

	/**
	 * The key is checked first. A null key reports the value in its message, and a null value
	 * reports the key.
	 */
	public static void checkNonNullEntry(Object key, Object value) {
		if (key == null) {
			CoroutineErrors.throwNullPointer("null key in entry: null=".concat(String.valueOf(value)));
		} else if (value == null) {
			CoroutineErrors.throwNullPointer(MessageFormatter.surround("null value in entry: ", key.toString(), "=null"));
		}
	}

	public static NonRetryingErrorHandler createEmptyBuilder() {
		return new NonRetryingErrorHandler(null);
	}

	/**
	 * Filters songs to those whose id, wrapped in LocalSongId, is in album.songIds. It then builds
	 * an Album2 from the album's fields and the matching songs' paths and ids.
	 */
	public static Album2
	buildTrackInfo(Album album, List songs) {
		Iterable<?> iterable = songs;
		ArrayList matching = new ArrayList();
		for (Object obj : iterable) {
			if (album.songIds.contains(new LocalSongId(((Song) obj).id))) {
				matching.add(obj);
			}
		}
		ArrayList artistPairs = new ArrayList();
		ArrayList paths = new ArrayList();
		ArrayList songIds = new ArrayList();
		Long id = album.numericId;
		ShowMeta artistRef = album.artist;
		// A missing album id becomes 0, and a missing artist or artist name becomes an empty
		// album-artist name.
		long albumId = id != null ? id : 0;
		String title = album.title;
		String artistName = artistRef != null ? artistRef.name : null;
		if (artistName == null) {
			artistName = "";
		}
		int trackCount = album.trackCount;
		int year = album.year;
		long dateAdded = album.dateAdded;
		// Non-positive dates are normalised to 0.
		if (dateAdded <= 0) {
			dateAdded = 0;
		}
		long dateModified = album.dateModified;
		if (dateModified <= 0) {
			dateModified = 0;
		}
		if (artistRef != null) {
			Long artistId = artistRef.id;
			long artistIdValue = artistId != null ? artistId : 0;
			String name = artistRef.name;
			QueryPair pair = new QueryPair(artistIdValue, name);
			if (!artistPairs.contains(pair)) artistPairs.add(pair);
		}
		for (Object obj : matching) {
			Song trackInfo = (Song) obj;
			String path = trackInfo.path;
			if (path != null) {
				// Blank paths are dropped. The rest are deduplicated in the order they were first
				// seen.
				if (StringUtils.isBlank(path)) {
					path = null;
				}
				if (path != null && !paths.contains(path)) paths.add(path);
			}
			Long songId = trackInfo.id;
			// Song ids are deduplicated in the order they were first seen, like paths.
			if (!songIds.contains(songId)) songIds.add(songId);
		}
		Album2 albumInfo = new Album2();
		new ArrayList();
		albumInfo.id = albumId;
		albumInfo.name = title;
		albumInfo.artists = artistPairs;
		albumInfo.albumArtistName = artistName;
		albumInfo.numSongs = trackCount;
		albumInfo.year = year;
		// The album's dateModified is the value stored as lastPlayed.
		albumInfo.lastPlayed = dateModified;
		albumInfo.dateAdded = dateAdded;
		albumInfo.paths = paths;
		albumInfo.songIds = songIds;
		albumInfo.sortKey = DurationFormat.sortableTitle(title);
		// generateKey runs only after every field, including sortKey, has been assigned.
		albumInfo.generateKey();
		return albumInfo;
	}

	/**
	 * Picks the item list that matches the source's concrete type. A single album is wrapped in a
	 * one-element list, and any other source gives EmptyList.INSTANCE.
	 */
	public static List getItems(KeySetProvider dataSource) {
		if (dataSource instanceof Albums) {
			return ((Albums) dataSource).albums;
		}
		if (dataSource instanceof SingleAlbum) {
			return RadioUtils.singletonList(((SingleAlbum) dataSource).album);
		}
		if (dataSource instanceof ArtistSource) {
			return ((ArtistSource) dataSource).albums;
		}
		if (dataSource instanceof GenreDetail) {
			return ((GenreDetail) dataSource).albums;
		}
		if (dataSource instanceof FolderSource) {
			return ((FolderSource) dataSource).items;
		}
		return EmptyList.INSTANCE;
	}

	/**
	 * Keeps the albums whose key, wrapped in ShowKey, is in artist.albumKeys. Each of them is
	 * summarised with buildTrackInfo over the full song list, so songs is scanned once per
	 * matching album.
	 */
	public static AlbumGroup
	buildGroup(Artist artist, List albums, List songs) {
		Iterable<?> iterable = albums;
		ArrayList matching = new ArrayList();
		for (Object candidate : iterable) {
			if (artist.albumKeys.contains(new ShowKey(((Album) candidate).key))) {
				matching.add(candidate);
			}
		}
		ArrayList trackInfos = new ArrayList(CollectionUtils2.sizeOrDefault(matching, 10));
		for (Object item : matching) {
			trackInfos.add(buildTrackInfo((Album) item, songs));
		}
		new ArrayList();
		String name = artist.name;
		AlbumGroup albumGroupSummary = new AlbumGroup();
		new ArrayList();
		albumGroupSummary.name = name;
		albumGroupSummary.albums = trackInfos;
		return albumGroupSummary;
	}

	/**
	 * Builds the message for a failed position check. A negative index is reported first, and a
	 * negative size throws IllegalArgumentException instead of returning. For example, index 5
	 * with size 3 gives "index (5) must not be greater than size (3)".
	 */
	public static String formatSizeMessage(int index, int size, String desc) {
		if (index < 0) {
			return Strings.lenientFormat("%s (%s) must not be negative", desc, index);
		} else if (size < 0) {
			CoroutineErrors.throwIllegalArgument(MessageFormatter.prefixInt(size, "negative size: "));
			return null;
		} else {
			return Strings.lenientFormat("%s (%s) must not be greater than size (%s)", desc, index, size);
		}
	}

	/**
	 * Builds an immutable PendingIntent that starts RadioPlaybackService with the command number
	 * in the "cmd" extra.
	 */
	public static final PendingIntent buildPlaybackIntent(int i, Context context) {
		context.getClass();
		Intent intent = new Intent(context, RadioPlaybackService.class);
		intent.putExtra("cmd", i);
		// Android 12 and later require FLAG_IMMUTABLE when mutability is not otherwise declared.
		PendingIntent service = PendingIntent.getService(context, i, intent, PendingIntent.FLAG_IMMUTABLE);
		service.getClass();
		return service;
	}

	/**
	 * In each of these check helpers the message is formatted only when condition is false. Each
	 * %s in the template is filled from the arguments in order.
	 */
	public static void checkArgumentInt(int x, String template, boolean condition) {
		if (!condition) {
			CoroutineErrors.throwIllegalArgument(Strings.lenientFormat(template, new Object[]{x}));
		}
	}

	public static void checkArgumentObject(Object p1, String template, boolean condition) {
		if (!condition) {
			CoroutineErrors.throwIllegalArgument(Strings.lenientFormat(template, new Object[]{p1}));
		}
	}

	public static void
	checkArgumentLong(String template, long arg1, boolean condition) {
		if (!condition) {
			CoroutineErrors.throwIllegalArgument(Strings.lenientFormat(template, new Object[]{arg1}));
		}
	}

	public static void checkStateBoolean(boolean arg0) {
		if (!arg0) {
			PreconditionErrors.throwIllegalArgument();
		}
	}

	public static void requireArgument(boolean arg0, Object arg1) {
		if (!arg0) {
			throw new IllegalArgumentException(String.valueOf(arg1));
		}
	}

	public static void checkArgumentIntRange(boolean condition, String format, int a, int b) {
		if (!condition) {
			CoroutineErrors.throwIllegalArgument(Strings.lenientFormat(format, new Object[]{a, b}));
		}
	}

	public static void checkArgumentLongRange(boolean success, String message, long arg1, long arg2) {
		if (!success) {
			CoroutineErrors.throwIllegalArgument(Strings.lenientFormat(message, new Object[]{arg1, arg2}));
		}
	}

	public static void checkArgumentPair(boolean p1, String p2, Object p3, Object p4) {
		if (!p1) {
			CoroutineErrors.throwIllegalArgument(Strings.lenientFormat(p2, new Object[]{p3, p4}));
		}
	}

	/**
	 * Valid indices run from 0 to size - 1. Index 3 with size 3 throws "index (3) must be less
	 * than size (3)", while checkPositionIndex accepts it.
	 */
	public static void checkElementIndex(int index, int size) {
		String message;
		if (index < 0 || index >= size) {
			if (index < 0) {
				message = Strings.lenientFormat("%s (%s) must not be negative", new Object[]{"index", index});
			} else if (size < 0) {
				CoroutineErrors.throwIllegalArgument(MessageFormatter.prefixInt(size, "negative size: "));
				return;
			} else {
				message = Strings.lenientFormat("%s (%s) must be less than size (%s)", new Object[]{"index", index, size});
			}
			throw new IndexOutOfBoundsException(message);
		}
	}

	public static void checkNotNullValue(Object arg1) {
		arg1.getClass();
	}

	public static void checkNotNullMessage(Object value, String message) {
		if (value == null) {
			CoroutineErrors.throwNullPointer(message);
		}
	}

	/**
	 * Positions run from 0 to size inclusive, so index == size is allowed.
	 */
	public static void checkPositionIndex(int index, int size) {
		if (index >= 0 && index <= size) return;
		String message = formatSizeMessage(index, size, "index");
		CharSequenceKt.throwIndexOutOfBounds(message);
	}

	/**
	 * Valid when 0 <= start <= end <= size. A bad start is reported before a bad end. For example,
	 * start 2 and end 1 with size 5 pass both bound checks, so the message says the end index is
	 * below the start index.
	 */
	public static void checkRangeIndices(int start, int end, int size) {
		String message;
		if (start < 0 || end < start || end > size) {
			if (start < 0 || start > size) {
				message = formatSizeMessage(start, size, "start index");
			} else if (end < 0 || end > size) {
				message = formatSizeMessage(end, size, "end index");
			} else {
				message = Strings.lenientFormat("end index (%s) must not be less than start index (%s)", new Object[]{end, start});
			}
			throw new IndexOutOfBoundsException(message);
		}
	}

	public static void checkStateInt(int value, String format, boolean condition) {
		if (!condition) {
			CoroutineErrors.throwIllegalState(Strings.lenientFormat(format, new Object[]{value}));
		}
	}

	public static void checkStateObject(Object p1, String p2, boolean p3) {
		if (!p3) {
			CoroutineErrors.throwIllegalState(Strings.lenientFormat(p2, new Object[]{p1}));
		}
	}

	public static void checkStateFlag(boolean p1) {
		if (!p1) {
			CharSequenceKt.throwIllegalState();
		}
	}

	public static void requireState(boolean arg0, Object arg1) {
		if (!arg0) {
			throw new IllegalStateException(String.valueOf(arg1));
		}
	}

	/**
	 * Copies the queued chunks into one array of exactly totalLength bytes, consuming the deque.
	 * An empty deque gives a zero-length array.
	 */
	public static byte[] joinChunks(ArrayDeque arrayDeque, int totalLength) {
		if (arrayDeque.isEmpty()) {
			return new byte[0];
		}
		byte[] first = (byte[]) arrayDeque.remove();
		// If the first chunk is exactly the right size, it is returned without copying.
		if (first.length == totalLength) {
			return first;
		}
		int length = totalLength - first.length;
		byte[] originalArr = Arrays.copyOf(first, totalLength);
		while (length > 0) {
			byte[] chunk = (byte[]) arrayDeque.remove();
			int min = Math.min(length, chunk.length);
			// Example: 300 bytes in chunks of 128 and 512. The first 128 come from the copyOf.
			// Then min(172, 512) = 172 bytes go in at offset 128.
			System.arraycopy(chunk, 0, originalArr, totalLength - length, min);
			length -= min;
		}
		return originalArr;
	}

	/**
	 * Works out a country code. A "country_" value in key comes first; otherwise a two-letter code
	 * is used when category normalises to "language". Both are upper-cased in Locale.US.
	 */
	public static final String resolveCountry(Context context, String category, String key, String code, Station station) {
		String country;
		String keyCountry = EventBuilder.extractPrefixedValue(key, "country_");
		if (keyCountry.length() > 0) {
			Locale US = Locale.US;
			country = AppUtils2.toUpperCaseLocale(US, keyCountry, US);
		} else {
			String normalizedCategory = EventBuilder.normalizeKey(category);
			String normalizedCode = EventBuilder.normalizeKey(code);
			if (normalizedCategory.equals("language") && normalizedCode.length() == 2) {
				Locale US2 = Locale.US;
				country = AppUtils2.toUpperCaseLocale(US2, normalizedCode, US2);
			} else {
				country = "";
			}
		}
		String countryCode = EventBuilder.toCountryCode(country);
		// An empty result or "xx" falls back to the station's cst value. If that is also empty or
		// "xx", the app-context country from MediaUtils3 and LocaleUtils is used.
		if (TextUtils.isEmpty(countryCode) || countryCode.equals("xx")) {
			if (station != null) {
				String stationCountry = EventBuilder.toCountryCode(station.cst);
				if (!TextUtils.isEmpty(stationCountry) && !stationCountry.equals("xx")) {
					return stationCountry;
				}
			}
			Context applicationContext = context.getApplicationContext();
			String cnt = MediaUtils3.getCountryCode(applicationContext);
			cnt.getClass();
			applicationContext.getClass();
			return EventBuilder.toCountryCode(LocaleUtils.getCountryOrDefault(applicationContext, cnt));
		}
		return countryCode;
	}

	/**
	 * Sets bits from the characters on either side. A negative left gives 0x05 and a left newline
	 * gives 0x01. A negative right gives 0x0A and a right newline gives 0x02. Then 0x10 is added
	 * when exactly one side is a word character, else 0x20. For example, left -1 and right 'a'
	 * give 0x15.
	 */
	public static int charClassFlags(int leftContext, int cpx_minus_lo) {
		return ((leftContext < 0 ? 0x05 : 0x00) |
				(leftContext == '\n' ? 0x01 : 0x00) |
				(cpx_minus_lo < 0 ? 0x0A : 0x00) |
				(cpx_minus_lo == '\n' ? 0x02 : 0x00)) |
				(isWordChar(leftContext) != isWordChar(cpx_minus_lo)
						? (1 << 4) : (1 << 5));
	}

	static {
		// Both lock objects and the shared empty array are created once, when the class is
		// initialised.
		LOCALE_LOCK = new Object();
		LOCK = new Object();
		EMPTY_INT_ARRAY = new int[0];
	}
}
