/*
 * Decides whether a string can serve as an artwork image address and keeps a record of addresses
 * that failed to load. isImageUrl trims and lowercases the input, rejects nested URLs, audio,
 * playlist and icon extensions, app folder paths and icon or social-photo hints, then branches on
 * scheme: file and content addresses are judged by path extension or resolver MIME type, http(s)
 * ones by image extension or an artwork path hint without a stream hint. markFailed and
 * clearFailed key each normalized address by a SHA-1 hash into failedTimes and failedUrls, queuing
 * a MaintenanceTask on saveExecutor when failedUrls changes. getValidUrl and
 * getValidUrlWithResolver combine both checks and return the normalized address or an empty
 * string.
 */
package unnamed;

import kotlin.text.Charsets;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import java.util.concurrent.ConcurrentHashMap;

import java.net.URLDecoder;
import java.security.MessageDigest;
import java.util.Collection;
import java.util.Collections;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class ArtworkUrlFilter {

  // ─────────────────────────────────────────────────────────────────────────
  // Internal storage
  // ─────────────────────────────────────────────────────────────────────────

  // In‑memory failure records: hash key -> last failure timestamp (millis)
  public static final ConcurrentHashMap<String, Long> failedTimes =
      new ConcurrentHashMap<>();

  // Permanent failures, loaded from SharedPreferences
  public static final Set<String> failedUrls =
      Collections.newSetFromMap(new ConcurrentHashMap<>());

  /**
   * Set once loadPersistedFailures has run, even when nothing could be loaded; volatile so the
   * unlocked first check in that method sees the write from another thread.
   */
  public static volatile boolean initialized = false;
  /**
   * Must be assigned before loadPersistedFailures runs, otherwise nothing is loaded and
   * initialized is still set, so a later assignment has no effect on that load.
   */
  public static volatile Context appContext = null;

  /**
   * A single worker thread, so tasks queued by markFailed and clearFailed run one at a time in
   * submission order.
   */
  public static final ExecutorService saveExecutor =
      Executors.newSingleThreadExecutor(new WorkerThreadFactory(0));

  // ─────────────────────────────────────────────────────────────────────────
  // Pattern sets
  // ─────────────────────────────────────────────────────────────────────────

  public static final Set<String> AUDIO_EXTENSIONS =
      ListFactory.setOf(new String[] {
            // Audio and playlist formats
            ".mp3", ".m4a", ".aac", ".ogg", ".oga", ".wav",
            ".flac", ".opus", ".mp4", ".m3u", ".m3u8", ".pls",
            // Partial downloads
            ".part"
          });

  /**
   * Matched against the end of the query-free path; a hit rejects the address in isImageUrl
   * whatever its scheme.
   */
  public static final Set<String> ICON_EXTENSIONS =
      ListFactory.setOf(new String[] {
            // Vector / icon formats
            ".svg", ".ico",
            // Other image formats
            ".avif", ".heic", ".heif"
          });

  /**
   * Suffix-tested on a lowercased path for file, content and http(s) addresses alike.
   */
  public static final Set<String> IMAGE_EXTENSIONS =
      ListFactory.setOf(new String[] {".jpg", ".jpeg", ".png", ".webp", ".gif", ".bmp"});

  /**
   * Each folder name appears bare and with a trailing slash or backslash; matchesAnyPattern tests
   * them as substrings on the raw and URL-decoded forms, so an encoded space or separator is still
   * caught.
   */
  public static final Set<String> APP_FOLDER_PATHS =
      ListFactory.setOf(new String[] {
            "music player recordings",
            "music player recordings/",
            "music player recordings\\",
            "music player downloads",
            "music player downloads/",
            "music player downloads\\"
          });

  /**
   * Used only for http(s) URLs without an image extension. A hit is accepted unless a stream hint
   * also appears in the same URL, query included.
   */
  public static final Set<String> ARTWORK_PATH_HINTS =
      ListFactory.setOf(new String[] {
            "/logo", "/logos/", "/artwork", "/art/",
            "/cover", "/covers/", "/images/", "/image/",
            "/img/", "/poster", "/avatar/"
          });

  /**
   * Tested against the whole lowercased address, query included, so a hint that appears only in a
   * query parameter still rejects it.
   */
  public static final Set<String> ICON_URL_HINTS =
      ListFactory.setOf(new String[] {
            // Icon file patterns
            "/favicon", "favicon.ico", "/favicons/", "favicon_",
            "apple-touch-icon", "apple-icon",
            // Favicon service
            "google.com/s2/favicons",
            // Radio Browser image
            "radio-browser.png",
            // Social media photo URLs
            "/photo/?", "photo.php", "fbid=", "fbcdn.net/",
            "scontent.", "instagram.com/",
            "twitter.com/", "x.com/"
          });

  /**
   * Several of these also appear among AUDIO_EXTENSIONS, but those are tested only at the path
   * end, while these are searched anywhere in the full address.
   */
  public static final Set<String> STREAM_URL_HINTS =
      ListFactory.setOf(new String[] {
            // Playlist extensions
            ".m3u", ".m3u8", ".pls",
            // Stream URL path patterns
            "/listen", "/stream", "/playlist",
            // Play parameters and radio paths
            "?play=", "&play=", "/radio/",
            // Audio MIME type
            "audio/mpeg",
            // Streaming server names
            "icecast", "shoutcast"
          });

  // ─────────────────────────────────────────────────────────────────────────
  // Helper: produce a hash key
  // ─────────────────────────────────────────────────────────────────────────

  public static String hashKey(String s) {
    // The input is lowercased with Locale.US before hashing, so addresses differing only in letter
    // case share one key; the digest is formatted by ListFactory.formatBytes and prefixed with
    // "sha1:".
    try {
      MessageDigest digest = null;
      digest = MessageDigest.getInstance("SHA-1");
      byte[] bytes = AppUtils2.toLowerCaseLocale(Locale.US, s, Locale.US).getBytes(Charsets.UTF_8);
      byte[] hashBytes = digest.digest(bytes);
      String hex = ListFactory.formatBytes(hashBytes, "", new BrowseQueryMapper(2), 30);
      return "sha1:".concat(hex);
    } catch (Throwable t) {
      // sneakyThrow throws the original Throwable itself, so this statement never completes
      // normally; its return type only lets the line be written as a throw.
      throw sneakyThrow(t);
    }
  }

  // ─────────────────────────────────────────────────────────────────────────
  // Safe pattern matching (handles URL‑encoded + raw path forms)
  // ─────────────────────────────────────────────────────────────────────────

  /**
   * Checks whether [urlString] contains any of the given [patterns].
   *
   * <p>Match attempts (first hit wins):
   *
   * <ol>
   *   <li>Raw substring match against original input
   *   <li>URL‑decoded lowercase match (handles %20, %2F, etc.)
   * </ol>
   */
  public static boolean matchesAnyPattern(String urlString, Set<String> patterns) {
    // Blank input matches nothing.
    if (StringUtils.isBlank(urlString)) return false;

    Object decodedResult;
    try {
      // Decoding turns %2F into a slash and a plus sign into a space; a malformed escape such as a
      // lone percent sign throws and is captured as a failure.
      decodedResult = URLDecoder.decode(urlString, "UTF-8");
    } catch (Throwable t) {
      decodedResult = new ResultFailure(t);
    }
    // A decoding failure leaves only the raw match.
    String decodedOrNull = (String) (decodedResult instanceof ResultFailure ? null : decodedResult);
    // Only the decoded form is lowercased; the raw input is compared as given, and a failed decode
    // leaves the raw comparison as the only useful one.
    final String decoded =
        AppUtils2.toLowerCaseLocale(Locale.US, decodedOrNull == null ? "" : decodedOrNull, Locale.US);

    // Each pattern is tried raw and then decoded, so music%20player%20downloads misses raw but
    // matches after decoding to music player downloads.
    for (String pattern : patterns) {
      if (StringUtils.contains(urlString, pattern, false)) return true;
      if (StringUtils.contains(decoded, pattern, false)) return true;
    }
    return false;
  }

  /**
   * Checks whether the path of [pathOrUrl] ends with a known image extension and is not inside the
   * app's own folders.
   */
  public static boolean isLocalImageFile(String pathOrUrl) {
    String path = getLowerPath(pathOrUrl);
    // Null means the parse threw; an address without a path yields an empty string, which ends
    // with no image extension.
    if (path == null) return false;
    if (matchesAnyPattern(path, APP_FOLDER_PATHS)) return false;
    for (String ext : IMAGE_EXTENSIONS) {
      if (IntParser.endsWith(path, ext, false)) return true;
    }
    return false;
  }

  public static void loadPersistedFailures() {
    // Double-checked: the unlocked test skips the lock once loading is done, and the repeated test
    // inside the lock keeps two threads that both passed the first from loading twice.
    if (initialized) return;
    synchronized (failedUrls) {
      if (initialized) return;
      Context ctx = appContext;
      if (ctx != null) {
        SharedPreferences prefs = null;
        // The file and key names identify the stored set; changing either leaves previously saved
        // entries unread.
        prefs = ctx.getSharedPreferences("failed_artwork_urls_v1", Context.MODE_PRIVATE);
        if (prefs != null) {
          Set<String> saved =
              prefs.getStringSet("permanent_failed_urls", Collections.emptySet());
          // At most the first 3000 stored entries, in the set's iteration order, are added; any
          // beyond that are ignored for this session.
          if (saved != null) {
            // Cap the number of loaded entries
            failedUrls.addAll((Collection) CollectionUtils.take((Iterable) saved, 3000));
          }
        }
      }
      // Set even when no context or preferences were available, so later calls do not retry the
      // load.
      initialized = true;
    }
  }

  // ─────────────────────────────────────────────────────────────────────────
  // Normalisation + scheme/extension checks
  // ─────────────────────────────────────────────────────────────────────────
  public static final boolean isImageUrl(String candidateUrl, ContentResolver contentResolver) {
    // Null becomes an empty string, and blank input is rejected before any other check.
    String inputUrl = candidateUrl != null ? StringUtils.trim(candidateUrl).toString() : null;
    String inputUrl0;
    if (inputUrl != null) inputUrl0 = inputUrl;
    else inputUrl0 = "";
    if (StringUtils.isBlank(inputUrl0)) return false;

    // Lowercased once with Locale.US so every later match ignores the input's case; the
    // original-case inputUrl0 is kept for Uri.parse in the content branch.
    String artworkUrl = AppUtils2.toLowerCaseLocale(Locale.US, inputUrl0, Locale.US);

    // Strip query/fragment to get the extension path part
    String artworkUrlPath = StringUtils.substringBefore(artworkUrl, '?');
    artworkUrlPath = StringUtils.substringBefore(artworkUrlPath, '#');

    // If the input contains a nested URL (e.g .../stationserver/http://...), reject it.
    if (IntParser.startsWith(artworkUrl, "http://", false)) {
      final int offset = "http://".length();
      String inner = artworkUrl.substring(offset);
      if (StringUtils.contains(inner, "http://", false)) return false;
      if (StringUtils.contains(inner, "https://", false)) return false;
    } else if (IntParser.startsWith(artworkUrl, "https://", false)) {
      final int offset = "https://".length();
      String inner = artworkUrl.substring(offset);
      if (StringUtils.contains(inner, "http://", false)) return false;
      if (StringUtils.contains(inner, "https://", false)) return false;
    }

    // Reject audio/playlist files
    for (String ext : AUDIO_EXTENSIONS) {
      if (IntParser.endsWith(artworkUrlPath, ext, false)) return false;
    }

    // Icon format extensions are not accepted as artwork.
    for (String ext : ICON_EXTENSIONS) {
      if (IntParser.endsWith(artworkUrlPath, ext, false)) return false;
    }

    // Catches svg names followed by a further segment or extension, such as
    // /a.svg/200px-a.svg.png, which the suffix test alone misses.
    if (StringUtils.contains(artworkUrlPath, ".svg/", false)) return false;
    if (StringUtils.contains(artworkUrlPath, ".svg.", false)) return false;

    if (matchesAnyPattern(artworkUrlPath, APP_FOLDER_PATHS)) return false;

    // Explicitly reject known favicon/icon URLs by substring.
    if (matchesAnyPattern(artworkUrl, ICON_URL_HINTS)) return false;

    // Analyze based on scheme
    boolean isHttp = IntParser.startsWith(artworkUrl, "http://", false);
    boolean isHttps = IntParser.startsWith(artworkUrl, "https://", false);
    if (!isHttp && !isHttps) {
      boolean isFile = IntParser.startsWith(artworkUrl, "file://", false);
      if (isFile) return isLocalImageFile(artworkUrl);

      boolean isContent = IntParser.startsWith(artworkUrl, "content://", false);

      if (isContent) {
        if (matchesAnyPattern(artworkUrlPath, APP_FOLDER_PATHS)) return false;
        // If a resolver is available, try MIME type resolution first
        if (contentResolver != null) {
          Object mimeTypeResult;
          try {
            // Parses the trimmed original-case input rather than the lowercased copy; any
            // exception from the resolver is captured and treated like an unknown type.
            mimeTypeResult = contentResolver.getType(Uri.parse(inputUrl0));
          } catch (Throwable t) {
            mimeTypeResult = new ResultFailure(t);
          }
          String mimeType = (String) (mimeTypeResult instanceof ResultFailure ? null : mimeTypeResult);
          String mimeType0;
          if (mimeType != null) mimeType0 = mimeType;
          else mimeType0 = "";
          // A null or failed lookup becomes an empty string, which falls through to the extension
          // check.
          String mimeType0lc = mimeType0.toLowerCase(Locale.US);

          // A type such as image/jpeg accepts at once, whatever the path looks like.
          if (IntParser.startsWith(mimeType0lc, "image/", false)) return true;

          // If MIME is non-image, check the path extension
          String path = getLowerPath(inputUrl0);
          if (path == null) return false;
          for (String ext : IMAGE_EXTENSIONS) {
            if (IntParser.endsWith(path, ext, false)) return true;
          }
          return false;
        }
        // Fallback: treat content:// like file:// if no resolver
        return isLocalImageFile(artworkUrl);
      }
      // Any other scheme, or none at all, is rejected, so a bare path such as a.jpg fails.
      return false;
    }

    // HTTP(S) specific checks
    if (StringUtils.isBlank(artworkUrlPath)) return false;

    if (matchesAnyPattern(artworkUrlPath, ICON_URL_HINTS)) return false;
    // An image extension at the path end accepts without consulting stream hints.
    for (String ext : IMAGE_EXTENSIONS) {
      if (IntParser.endsWith(artworkUrlPath, ext, false)) return true;
    }

    // Artwork path hint + absence of stream URL hint → allow.
    for (String hint : ARTWORK_PATH_HINTS) {
      if (StringUtils.contains(artworkUrlPath, hint, false)) {
        boolean isStream = false;
        for (String streamHint : STREAM_URL_HINTS) {
          if (StringUtils.contains(artworkUrl, streamHint, false)) {
            isStream = true;
            break;
          }
        }
        return !isStream;
      }
    }

    // Default: reject.
    return false;
  }

  // ─────────────────────────────────────────────────────────────────────────
  // Failure tracking – hashing + best‑effort persistence
  // ─────────────────────────────────────────────────────────────────────────
  public static final void markFailed(String url) {
    // Null input, and anything that is blank after normalization, is ignored.
    if (url == null) return;
    final String normalized = normalizeUrl(url);
    if (StringUtils.isBlank(normalized)) return;
    final String key = hashKey(normalized);
    Long now = System.currentTimeMillis();
    // The timestamp is overwritten on every failure; the getValidUrl methods only test that the
    // key exists, not how old it is.
    failedTimes.put(key, now);

    // A save task is queued only when the key is new to failedUrls, so repeated failures of one
    // address queue nothing after the first.
    if (failedUrls.add(key)) {
      saveExecutor.execute((Runnable) (new MaintenanceTask(3)));
    }
  }

  public static final void clearFailed(final String url) {
    if (url == null) return;
    final String normalized = normalizeUrl(url);
    if (StringUtils.isBlank(normalized)) return;
    final String key = hashKey(normalized);
    failedTimes.remove(key);
    // Removing the key from both collections lets the address pass getValidUrl again; a save is
    // queued only when the persisted set actually changed.
    if (failedUrls.remove(key)) {
      saveExecutor.execute((Runnable) (new MaintenanceTask(3)));
    }
  }

  // ─────────────────────────────────────────────────────────────────────────
  // Helpers
  // ─────────────────────────────────────────────────────────────────────────

  public static String normalizeUrl(String url) {
    String normalized = IntParser.replace(StringUtils.trim(url).toString(), "\n", "", false);
    normalized = IntParser.replace(normalized, "\r", "", false);
    if (IntParser.endsWith(normalized, "/", false)) {
      normalized = normalized.substring(0, normalized.length() - 1);
    }
    return normalized;
  }

  /** Extracts and lowercases the URL path, or returns null if parsing fails. */
  public static String getLowerPath(String urlStr) {
    Object path = null;
    try {
      // Uri.parse keeps only the path component, so scheme, host, query and fragment are left out;
      // a path-less address yields an empty string rather than null.
      String rawPath = Uri.parse(urlStr).getPath();
      String rawPath0 = rawPath == null ? "" : rawPath;
      path = rawPath0.toLowerCase(Locale.US);
    } catch (Throwable t) {
      path = new ResultFailure(t);
    }
    return (String) (path instanceof ResultFailure ? null : path);
  }

  // ─────────────────────────────────────────────────────────────────────────
  // Safe URL retrieval that also handles failure tracking
  // ─────────────────────────────────────────────────────────────────────────
  public static final String getValidUrl(String inputUrl) {
    String input = inputUrl != null ? StringUtils.trim(inputUrl).toString() : null;
    String input0;
    if (input != null) input0 = input;
    else input0 = "";

    String inputLc = null;
    if (!isImageUrl(input0, null)) return "";
    inputLc = input0;

    // Hashes the same normalized form that markFailed uses, so an address marked failed with a
    // trailing slash is still found without one.
    String normalized = normalizeUrl(inputLc);
    String key = hashKey(normalized);

    // Either an in-memory or a persisted failure blocks the address; persisted entries are present
    // only after loadPersistedFailures has run.
    if (failedUrls.contains(key) || failedTimes.containsKey(key)) {
      return "";
    }

    // Returns the normalized form with its original case; every rejection yields an empty string
    // instead.
    return normalized;
  }

  public static final String getValidUrlWithResolver(String inputUrl, ContentResolver contentResolver) {
    String input = inputUrl != null ? StringUtils.trim(inputUrl).toString() : null;
    String input0;
    if (input != null) input0 = input;
    else input0 = "";

    String inputLc = null;
    if (!isImageUrl(input0, contentResolver)) return "";
    inputLc = input0;

    String normalized = normalizeUrl(inputLc);
    String key = hashKey(normalized);

    if (failedUrls.contains(key) || failedTimes.containsKey(key)) {
      return "";
    }

    return normalized;
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased at runtime, so the original checked exception propagates without
    // being declared or wrapped.
    throw (T) thrown;
  }
}
