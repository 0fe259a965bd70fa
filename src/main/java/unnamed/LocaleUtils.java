/*
 * Decides the country and language used by the radio browse screens. It also carries helpers for
 * the local music library: folder pages, sorting, search matching, duration text and small
 * platform wrappers. The country and language getters first make sure the stored overrides are
 * loaded, then normalize them, and a country override only counts together with English and a
 * listed country. normalizeLanguage reduces codes, tags or language names to a short code, first
 * through a fixed name table and then through the JDK's ISO languages. buildLibraryView turns a
 * song list into one folder page through maps built from the songs' folders, using splitPath,
 * parentPath, buildFolderInfo and sortByGroup.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.icu.text.DecimalFormatSymbols;
import android.os.LocaleList;
import android.os.UserManager;
import android.view.PointerIcon;
import android.widget.RemoteViews;

import androidx.media3.session.MediaSessionService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;
import java.util.stream.IntStream;

/**
 * Country and language overrides are kept in volatile statics and lazily loaded from
 * "radio_browse_ui_settings". Follow-up work runs in call order on one background thread.
 *
 * The static comparators are built in declaration order, and each chain reuses earlier ones as its
 * tiebreaker. Each field must stay below the fields it references, or it would be built while they
 * are still null.
 */
public abstract class LocaleUtils {
   /**
    * Only these countries may be kept as a country override, and only when the language is
    * English; both getCountryCode and setOverrides check this.
    */
   public static final Set supportedCountries = ListFactory.toSet(new String[]{"US", "GB", "CA", "AU", "SG", "ZA", "NG"});
   public static final ExecutorService executor = Executors.newSingleThreadExecutor();
   public static volatile String overrideCountryCode;
   public static volatile String overrideLanguageCode;
   public static volatile String podcastLanguageCode;
   public static volatile boolean initialized;
   public static volatile boolean loaded;
   /**
    * loadPreferences and setOverrides both write the override fields and set loaded while holding
    * this lock, so a late load cannot overwrite values that were just set.
    */
   public static final Object lock = new Object();

   /**
    * Returns the override country only if it normalizes to two characters, the override language
    * normalizes to "en" and the country is listed; otherwise it returns null. Example: a stored "
    * gb " with "English" gives "GB", while " gb " with "fr" gives null.
    */
   public static final String getCountryCode(Context context) {
      // The unlocked read of loaded is only a shortcut; loadPreferences checks it again under the
      // lock.
      if (!loaded) {
         Context applicationContext = context.getApplicationContext();
         loadPreferences(applicationContext);
      }

      String countryCode = overrideCountryCode;
      // A missing override becomes "" so that normalization has a string; it then fails the
      // two-character check and yields null.
      String country = normalizeCountry(countryCode == null ? "" : countryCode);
      if (country.length() != 2) {
         country = null;
      }

      if (country == null) {
         return null;
      }

      String languageCode = overrideLanguageCode;
      if (normalizeLanguage(languageCode != null ? languageCode : "").equals("en") && supportedCountries.contains(normalizeCountry(country))) {
         return country;
      }

      return null;
   }

   /**
    * Returns null when no language is stored or when it normalizes to an empty string; unlike the
    * country, a language needs no allowed list.
    */
   public static final String getOverrideLanguage(Context context) {
      if (!loaded) {
         Context applicationContext = context.getApplicationContext();
         loadPreferences(applicationContext);
      }

      String languageCode = overrideLanguageCode;
      String language = normalizeLanguage(languageCode == null ? "" : languageCode);
      if (language.length() > 0) {
         return language;
      }

      return null;
   }

   /**
    * Looks up a language name after simplifyLanguageName, so case, punctuation and separators do
    * not matter: "U.S. English" becomes "u s english" and gives "en". Variants such as "bangla"
    * and "bengali" share one code, and any name not listed gives null.
    */
   public static String languageNameToCode(String name) {
      switch (simplifyLanguageName(name)) {
         case "spanish":
            return "es";
         case "swahili":
            return "sw";
         case "mandarin chinese":
            return "zh";
         case "english":
            return "en";
         case "american english":
            return "en";
         case "arabic":
            return "ar";
         case "bangla":
            return "bn";
         case "gujarati":
            return "gu";
         case "french":
            return "fr";
         case "german":
            return "de";
         case "korean":
            return "ko";
         case "nepali":
            return "ne";
         case "kannada":
            return "kn";
         case "telugu":
            return "te";
         case "u s english":
            return "en";
         case "japanese":
            return "ja";
         case "us english":
            return "en";
         case "assamese":
            return "as";
         case "british english":
            return "en";
         case "punjabi":
            return "pa";
         case "bengali":
            return "bn";
         case "odia":
            return "or";
         case "urdu":
            return "ur";
         case "hindi":
            return "hi";
         case "oriya":
            return "or";
         case "tamil":
            return "ta";
         case "mandarin":
            return "zh";
         case "chinese":
            return "zh";
         case "indonesian":
            return "id";
         case "portuguese":
            return "pt";
         case "marathi":
            return "mr";
         case "russian":
            return "ru";
         case "malayalam":
            return "ml";
         case "italian":
            return "it";
         default:
            return null;
      }
   }

   /**
    * Reads the three stored strings once. The second check of loaded inside the lock makes racing
    * callers return without reading again, and missing keys leave the fields null.
    */
   public static void loadPreferences(Context context) {
      synchronized (lock) {
         if (loaded) {
            return;
         }

         SharedPreferences prefs = context.getApplicationContext().getSharedPreferences("radio_browse_ui_settings", Context.MODE_PRIVATE);
         prefs.getBoolean("expanded_browse_debug", false);
         overrideCountryCode = prefs.getString("override_country_code", null);
         overrideLanguageCode = prefs.getString("override_language_code", null);
         podcastLanguageCode = prefs.getString("podcast_language_code", null);
         initialized = true;
         loaded = true;
      }
   }

   /**
    * Trims the value and hands it, with Locale.US, to AppUtils2.toUpperCaseLocale. Nothing is
    * validated here, so callers test for two characters themselves.
    */
   public static String normalizeCountry(String value) {
      String trimmed = StringUtils.trim(value).toString();
      Locale locale = Locale.US;
      return AppUtils2.toUpperCaseLocale(locale, trimmed, locale);
   }

   /**
    * Tries four steps in order and returns the first hit: the name table, a language-tag pattern,
    * the name table on a letters-only form, and the JDK's ISO language list matched by display
    * name. The input is first trimmed, lowercased with Locale.US and has '_' turned into '-'.
    * Example: "pt_BR" becomes "pt-br", is not a table name, matches the tag pattern and gives
    * "pt".
    */
   public static String normalizeLanguage(String value) {
      String trimmed = StringUtils.trim(value).toString();
      Locale locale = Locale.US;
      String lower = trimmed.toLowerCase(locale);
      String normalized = lower.replace('_', '-');
      // Empty or blank input gives "", which callers treat as no language.
      if (normalized.length() == 0) {
         return "";
      }

      String code = languageNameToCode(normalized);
      if (code != null) {
         return code;
      }

      // Needs a whole match of a two- or three-letter subtag plus at most one more subtag, so
      // "zh-hant-tw" fails here and moves on to the name steps.
      Pattern tagPattern = Pattern.compile("[a-z]{2,3}(-[a-z0-9]{2,8})?");
      if (tagPattern.matcher(normalized).matches()) {
         return StringUtils.take(3, StringUtils.substringBefore(normalized, '-'));
      }

      String spaced = normalized.replace('-', ' ');
      Pattern nonLetters = Pattern.compile("[^a-z\\s]");
      String lettersOnly = nonLetters.matcher(spaced).replaceAll(" ");
      // This letters-only form is also what the ISO scan below compares each display name against.
      String name = CommonUtils2.replaceRegexTrimmed("\\s+", lettersOnly, " ");
      code = languageNameToCode(name);
      if (code != null) {
         return code;
      }

      // Otherwise match the name against every ISO language's display names.
      String[] isoLanguages = Locale.getISOLanguages();
      int length = isoLanguages.length;
      int index = 0;
      String match;
      while (true) {
         if (index >= length) {
            match = null;
            break;
         }

         match = isoLanguages[index];
         Locale candidate = new Locale(match);
         // Each ISO code is tried with its English, native and device-locale display names, all
         // simplified the same way, and the first code in list order that matches wins. Example:
         // "Deutsch" equals the native name of "de".
         String englishName = candidate.getDisplayLanguage(Locale.US);
         englishName = simplifyLanguageName(englishName);
         String ownName = candidate.getDisplayLanguage(candidate);
         ownName = simplifyLanguageName(ownName);
         String defaultName = candidate.getDisplayLanguage(Locale.getDefault());
         defaultName = simplifyLanguageName(defaultName);
         if (name.equals(englishName) || name.equals(ownName) || name.equals(defaultName)) {
            break;
         }

         ++index;
      }

      // A matched ISO code is returned lowercased. With no match, the lowercased and hyphenated
      // input passes through unchanged, so unknown values are not turned into null or "".
      if (match != null) {
         Locale us = Locale.US;
         normalized = AppUtils2.toLowerCaseLocale(us, match, us);
      }

      return normalized;
   }

   /**
    * Builds the comparison form used by every name lookup: lowercase in Locale.US, '_' and '-' as
    * spaces, anything outside a to z as a space, and whitespace runs collapsed. Accented letters
    * are replaced too, so "Español" becomes "espa ol", which only the ISO scan can match, through
    * the native name of "es".
    */
   public static String simplifyLanguageName(String value) {
      String trimmed = StringUtils.trim(value).toString();
      Locale locale = Locale.US;
      String lower = trimmed.toLowerCase(locale);
      String spaced = lower.replace('_', ' ');
      spaced = spaced.replace('-', ' ');
      Pattern nonLetters = Pattern.compile("[^a-z\\s]");
      String lettersOnly = nonLetters.matcher(spaced).replaceAll(" ");
      return CommonUtils2.replaceRegexTrimmed("\\s+", lettersOnly, " ");
   }

   /**
    * The stored override wins. Otherwise the given value is normalized, which may return the input
    * itself when nothing matches.
    */
   public static final String getLanguage(Context context, String language) {
      String override = getOverrideLanguage(context);
      if (override != null) {
         return override;
      }

      return normalizeLanguage(language);
   }

   /**
    * The override is used only when LanguageResolver.isLanguageOfCountry accepts it for the given
    * language. Otherwise the choice is left to LanguageResolver.pickLanguage with the fallback and
    * the available languages.
    */
   public static final String resolveLanguage(Context context, String language, String fallback, Collection availableLanguages) {
      String override = getOverrideLanguage(context);
      if (override != null && LanguageResolver.isLanguageOfCountry(language, override)) {
         return override;
      }

      return LanguageResolver.pickLanguage(language, fallback, availableLanguages);
   }

   /**
    * Falls back in three steps: the accepted override country, then the given default when it
    * normalizes to two characters, and finally "IN". Example: no override and a default of "usa"
    * give "IN".
    */
   public static final String getCountryOrDefault(Context context, String defaultCountry) {
      String country = getCountryCode(context);
      if (country != null) {
         return country;
      }

      String normalized = normalizeCountry(defaultCountry);
      if (normalized.length() == 2) {
         return normalized;
      }

      return "IN";
   }

   /**
    * Normalizes the inputs and stores them as the in-memory overrides. The country is dropped
    * unless the language is "en", the country is listed and it has two characters; an empty
    * language is dropped. Example: ("gb", "English") keeps "GB" and "en", while ("gb", "hi") keeps
    * only "hi". Follow-up work carrying a CuratedSearchFilter of the kept values is queued after
    * the lock is released.
    */
   public static final void setOverrides(Context context, String countryCode, String languageCode) {
      String country = normalizeCountry(countryCode);
      String language = normalizeLanguage(languageCode);
      if (!normalizeLanguage(language).equals("en") || !supportedCountries.contains(normalizeCountry(country)) || country.length() != 2) {
         country = null;
      }

      if (language.length() <= 0) {
         language = null;
      }

      synchronized (lock) {
         overrideCountryCode = country;
         overrideLanguageCode = language;
         // Marking the values as loaded keeps later getters from calling loadPreferences, which
         // would replace these values with the stored ones.
         initialized = true;
         loaded = true;
      }
      CuratedSearchFilter filter = new CuratedSearchFilter(country, language, 7);
      Context applicationContext = context.getApplicationContext();
      executor.execute(new DispatchRunnable6(applicationContext, filter, 29));
   }

    public static final KeyedComparator textComparator = new KeyedComparator(new CountingTransform(6), 16);
    public static final KeyedComparator numberComparator = new KeyedComparator(new CountingTransform(7), 17);
    public static final ThenComparator textChainComparator = new ThenComparator(new KeyedComparator(new CountingTransform(8), 18), textComparator);
    public static final ThenComparator chainComparator = new ThenComparator(new KeyedComparator(new CountingTransform(9), 19), textChainComparator);
    public static final ThenComparator emptyChainComparator = new ThenComparator(new CountingTransform(10), chainComparator);
    public static final ThenComparator pathChainComparator = new ThenComparator(new CountingTransform(12), chainComparator);
    public static final ThenComparator dateChainComparator = new ThenComparator(new KeyedComparator(new CountingTransform(11), 20), chainComparator);

    /**
     * True maps to Service.STOP_FOREGROUND_REMOVE (1), which also removes the notification; false
     * maps to STOP_FOREGROUND_DETACH (2), which leaves it shown.
     */
    public static void stopForegroundCompat(MediaSessionService mediaSessionService, boolean z) {
        mediaSessionService.stopForeground(z ? 1 : 2);
    }

    /**
     * Builds a Folder for one path from buildLibraryView's maps. The display name is the text
     * after the last slash, with fixed names for the library root and "/". The counts are the
     * child folders and the songs directly inside, followed by the subtree song ids; each is empty
     * when the path has no entry. Example: "/music/rock" is named "rock".
     */
    public static final Folder buildFolderInfo(String str, LinkedHashMap linkedHashMap, LinkedHashMap linkedHashMap2, LinkedHashMap linkedHashMap3) {
        String substring;
        if (str.equals("library://folders")) {
            substring = "Folders";
        } else if (str.equals("/")) {
            substring = "/";
        } else {
            int lastSlash = StringUtils.lastIndexOf(6, str, "/");
            substring = lastSlash == -1 ? str : str.substring(lastSlash + 1, str.length());
        }
        List emptyList = EmptyList.INSTANCE;
        List list = (List) linkedHashMap2.get(str);
        int size = (list == null ? emptyList : list).size();
        List list2 = (List) linkedHashMap.get(str);
        int size2 = (list2 == null ? emptyList : list2).size();
        List list3 = (List) linkedHashMap3.get(str);
        if (list3 == null) {
            list3 = emptyList;
        }
        return new Folder(str, substring, size, size2, list3);
    }

    /**
     * Starts from a base key and, for five sort-field ordinals, puts a field-specific key in front
     * with the base as tiebreaker; other fields sort by the base alone. The direction is applied
     * last, so descending also reverses the tiebreak.
     */
    public static final List<Album> sortAlbums(List<Album> albums, SortConfig sortConfig) {
        Comparator comparator = new KeyedComparator(new ComparatorKey(22), 14);
        switch (sortConfig.field.ordinal()) {
            case 6:
                comparator = new ThenComparator(new ComparatorKey(23), comparator);
                break;
            case 9:
                comparator = new ThenComparator(new ComparatorKey(24), comparator);
                break;
            case 10:
                comparator = new ThenComparator(new ComparatorKey(25), comparator);
                break;
            case 12:
                comparator = new ThenComparator(new ComparatorKey(26), comparator);
                break;
            case 13:
                comparator = new ThenComparator(new ComparatorKey(27), comparator);
                break;
        }
        return CollectionUtils.sortedWith(albums, applySortOrder(comparator, sortConfig.direction));
    }

    // Returns every ancestor path of the given path, from the top down, including the path itself.
    public static final List<String> splitPath(String str) {
        // The root has no ancestor other than itself.
        if (Objects.equals(str, "/")) {
            return RadioUtils.singletonList("/");
        }
        boolean isAbsolute = StringsKt.startsWith(str, "/", false);
        ArrayList arrayList = new ArrayList();
        // Empty segments from doubled or trailing slashes are dropped, so "/a//b/" gives ["/",
        // "/a", "/a/b"] and the relative "a/b" gives ["a", "a/b"].
        for (Object obj : (Iterable) StringUtils.split(str, new String[]{"/"}, 6)) {
            if (((String) obj).length() > 0) {
                arrayList.add(obj);
            }
        }
        ArrayList arrayList2 = new ArrayList();
        if (isAbsolute) {
            arrayList2.add("/");
        }
        Iterator it = CollectionsKt.getIndices(arrayList).iterator();
        while (it.hasNext()) {
            String joined = CollectionUtils.joinToString((Iterable) CollectionUtils.take(arrayList, ((IntIterator) it).nextInt() + 1), "/", null, null, null, 62);
            if (isAbsolute) {
                joined = "/".concat(joined);
            }
            arrayList2.add(joined);
        }
        return arrayList2;
    }

    public static final boolean areNotificationsEnabled(NotificationManager notificationManager) {
        return notificationManager.areNotificationsEnabled();
    }

    public static final IntStream codePointStream(CharSequence charSequence) {
        return CharSequenceKt.codePoints(charSequence);
    }

    public static final IntStream codePointStreamAlt(CharSequence charSequence) {
        return CharSequenceKt.codePointsCompat(charSequence);
    }

    public static Context getProtectedContext(Context context) {
        return context.createDeviceProtectedStorageContext();
    }

    public static Context getProtectedStorageContext(Context context) {
        return context.createDeviceProtectedStorageContext();
    }

    public static final LocaleList localeListOf(Locale... localeArr) {
        return new LocaleList(localeArr);
    }

    // Formats a duration in milliseconds as m:ss, or h:mm:ss when it reaches an hour.
    public static final String formatDuration(long durationMs) {
        // Negative values clamp to zero and leftover milliseconds are dropped; Locale.ROOT keeps
        // ASCII digits. Example: 3,725,000 ms is 3725 s, which is 1 hour, 2 minutes and 5 seconds,
        // giving "1:02:05"; 65,000 ms gives "1:05".
        long totalSeconds = (durationMs < 0L ? 0L : durationMs) / 1000L;
        long hours = totalSeconds / 3600L;
        long minutes = totalSeconds % 3600L / 60L;
        long seconds = totalSeconds % 60L;
        if (hours > 0L) {
            return String.format(Locale.ROOT, "%d:%02d:%02d",
                    Arrays.copyOf(new Object[]{Long.valueOf(hours), Long.valueOf(minutes), Long.valueOf(seconds)}, 3));
        }
        return String.format(Locale.ROOT, "%d:%02d", Arrays.copyOf(new Object[]{Long.valueOf(minutes), Long.valueOf(seconds)}, 2));
    }

    public static final DecimalFormatSymbols getDecimalFormatSymbols(Locale locale) {
        return DecimalFormatSymbols.getInstance(locale);
    }

    public static final LocaleList getConfigLocales(Configuration configuration) {
        return configuration.getLocales();
    }

    public static PointerIcon getHandPointerIcon(Context context) {
        return PointerIcon.getSystemIcon(context, PointerIcon.TYPE_HAND);
    }

    /**
     * Any value other than ASCENDING, null included, gives the reversed comparator.
     */
    public static final Comparator applySortOrder(Comparator comparator, LibrarySortDirection sortOrder2) {
        if (sortOrder2 == LibrarySortDirection.ASCENDING) {
            return comparator;
        }
        return comparator.reversed();
    }

    public static boolean isUserUnlocked2(Context context) {
        return context.getSystemService(UserManager.class).isUserUnlocked();
    }

    /**
     * Builds the page for one folder: the requested path after normalizePath, or, with no path,
     * the deepest folder shared by all song folders. If z is false and the path is neither the
     * library root nor a known folder, it calls Checks.fail and returns null. The page holds the
     * folder, its breadcrumbs, its parent, the sorted subfolders, the sorted songs directly inside
     * and the ids of every song below.
     */
    public static final LibraryPage buildLibraryView(ArrayList<Song> arrayList, String str, LocalMusicPresentations localMusicPresentations, boolean z) {
        // Pair each song with the folder that holds it; songs without a usable path are left out.
        ArrayList arrayList2 = new ArrayList();
        for (Song song : arrayList) {
            String folder = null;
            String path = song.path;
            if (path != null && !StringUtils.isBlank(path)) {
                // Example: "/music/a.mp3" gives folder "/music" and "/a.mp3" gives "/", while
                // "a.mp3" has no slash and is skipped.
                String normalized = normalizePath(path);
                if (normalized.length() != 0 && !normalized.equals("/")) {
                    int lastSlash = StringUtils.lastIndexOf(6, normalized, "/");
                    if (lastSlash >= 0) {
                        folder = lastSlash != 0 ? normalized.substring(0, lastSlash) : "/";
                    }
                }
            }
            IndexedSong indexedSong = folder != null ? new IndexedSong(song, folder) : null;
            if (indexedSong != null) {
                arrayList2.add(indexedSong);
            }
        }
        // Map from folder path to the songs directly in that folder, in input order.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (Object next : arrayList2) {
            String str3 = ((IndexedSong) next).folderPath;
            Object obj = linkedHashMap.get(str3);
            if (obj == null) {
                ArrayList arrayList3 = new ArrayList();
                linkedHashMap.put(str3, arrayList3);
                obj = arrayList3;
            }
            ((List) obj).add(next);
        }
        // Every ancestor of every song folder, deduplicated into the set of known folders; the set
        // also tells whether a requested path exists.
        ArrayList arrayList4 = new ArrayList();
        for (Object next : arrayList2) {
            CollectionHelpers.addAllTo((Iterable) splitPath(((IndexedSong) next).folderPath), arrayList4);
        }
        Set set = CollectionUtils.toSet(arrayList4);
        Iterable iterable = (Iterable) set;
        ArrayList arrayList5 = new ArrayList();
        Iterator it2 = iterable.iterator();
        while (it2.hasNext()) {
            String str4 = (String) it2.next();
            // An absolute top folder such as "/music" gets "/" as parent here, so "/" is the only
            // absolute path left without one, and it is dropped.
            String parentPath = parentPath(str4);
            if (parentPath == null) {
                // Top-level relative folders hang directly below the library root.
                parentPath = "library://folders";
                if (Objects.equals(str4, "/") || StringsKt.startsWith(str4, "/", false)) {
                    parentPath = null;
                }
            }
            ValuePair tuple = parentPath != null ? new ValuePair(parentPath, str4) : null;
            if (tuple != null) {
                arrayList5.add(tuple);
            }
        }
        // Map from parent path to its child folder paths; the children come from a set, so none is
        // listed twice.
        LinkedHashMap linkedHashMap2 = new LinkedHashMap();
        for (Object next2 : arrayList5) {
            ValuePair tuple2 = (ValuePair) next2;
            String parent = (String) tuple2.first;
            Object obj2 = linkedHashMap2.get(parent);
            if (obj2 == null) {
                ArrayList arrayList7 = new ArrayList();
                linkedHashMap2.put(parent, arrayList7);
                obj2 = arrayList7;
            }
            ((List) obj2).add((String) tuple2.second);
        }
        // Map from each folder to the ids of all songs in it or anywhere below, and from the
        // library root to every song; a song listed twice in the input appears twice.
        LinkedHashMap linkedHashMap3 = new LinkedHashMap();
        for (Object next3 : arrayList2) {
            IndexedSong indexedSong = (IndexedSong) next3;
            Object obj3 = linkedHashMap3.get("library://folders");
            if (obj3 == null) {
                ArrayList arrayList8 = new ArrayList();
                linkedHashMap3.put("library://folders", arrayList8);
                obj3 = arrayList8;
            }
            ((List) obj3).add(new LocalSongId(indexedSong.song.id));
            for (String str6 : splitPath(indexedSong.folderPath)) {
                Object obj4 = linkedHashMap3.get(str6);
                if (obj4 == null) {
                    ArrayList arrayList9 = new ArrayList();
                    linkedHashMap3.put(str6, arrayList9);
                    obj4 = arrayList9;
                }
                ((List) obj4).add(new LocalSongId(indexedSong.song.id));
            }
        }
        LinkedHashMap linkedHashMap4 = new LinkedHashMap(MapsKt.mapCapacity(linkedHashMap3.size()));
        for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap3.entrySet()) {
            linkedHashMap4.put(entry.getKey(), CollectionUtils.toList((Iterable) entry.getValue()));
        }
        String normalizePath = str != null ? normalizePath(str) : null;
        // When z is true an unknown path is not rejected and leads to a page with no subfolders
        // and no songs.
        if (!z && normalizePath != null && !normalizePath.equals("library://folders") && !set.contains(normalizePath)) {
            Checks.fail("Folder no longer exists in the local music library.");
            return null;
        }
        String str7 = normalizePath;
        // An empty normalized path counts as no request.
        if (str7 != null && str7.length() <= 0) {
            str7 = null;
        }
        if (str7 == null) {
            // Without a requested folder, open the deepest folder shared by all songs.
            ArrayList arrayList10 = new ArrayList(CollectionUtils2.sizeOrDefault(arrayList2, 10));
            for (Object next : arrayList2) {
                arrayList10.add(((IndexedSong) next).folderPath);
            }
            if (!arrayList10.isEmpty()) {
                ArrayList arrayList12 = new ArrayList(CollectionUtils2.sizeOrDefault(arrayList10, 10));
                for (Object next : arrayList10) {
                    arrayList12.add(splitPath((String) next));
                }
                Iterator it6 = arrayList12.iterator();
                if (!it6.hasNext()) {
                    ThrowUtils.throwNoSuchElement();
                    return null;
                }
                // The shortest ancestor chain bounds how many levels can be shared.
                int size = ((List) it6.next()).size();
                while (it6.hasNext()) {
                    int size2 = ((List) it6.next()).size();
                    if (size > size2) {
                        size = size2;
                    }
                }
                // Walks down while every chain has the same entry at that level, and the last
                // shared entry becomes the folder to show. Example: "/m/a" and "/m/b" give ["/",
                // "/m", "/m/a"] and ["/", "/m", "/m/b"], so "/m" is chosen. Relative folders with
                // different tops share nothing and fall back to the library root.
                for (int i2 = 0; i2 < size; i2++) {
                    String str9 = (String) ((List) CollectionUtils.first(arrayList12)).get(i2);
                    boolean allMatch = true;
                    for (Object segments : arrayList12) {
                        if (!Objects.equals(((List) segments).get(i2), str9)) {
                            allMatch = false;
                            break;
                        }
                    }
                    if (!allMatch) {
                        break;
                    }
                    str7 = str9;
                }
                if (str7 == null) {
                    str7 = "library://folders";
                }
            } else {
                str7 = "library://folders";
            }
        }
        List emptyList = EmptyList.INSTANCE;
        // Children of the chosen folder; a folder with no entry has none.
        List list4 = (List) linkedHashMap2.get(str7);
        Iterable iterable2 = (Iterable) (list4 == null ? emptyList : list4);
        ArrayList arrayList14 = new ArrayList(CollectionUtils2.sizeOrDefault(iterable2, 10));
        Iterator it8 = iterable2.iterator();
        while (it8.hasNext()) {
            Object child = (String) it8.next();
            // Skip through folders that hold no songs and a single subfolder, at most 80 levels deep.
            int depth = 0;
            while (depth < 80) {
                List children = (List) linkedHashMap2.get(child);
                if (children == null) {
                    children = emptyList;
                }
                // Only songs directly in the folder count here. Example: a child "/m/x" with no
                // songs and only "/m/x/y" below it is shown as "/m/x/y".
                Collection songs = (Collection) linkedHashMap.get(child);
                if ((songs == null || songs.isEmpty()) && children.size() == 1) {
                    child = CollectionUtils.single(children);
                    depth++;
                    continue;
                }
                break;
            }
            arrayList14.add((String) child);
        }
        Iterable iterable3 = (Iterable) CollectionUtils.toList(CollectionUtils.distinct(arrayList14));
        ArrayList arrayList15 = new ArrayList(CollectionUtils2.sizeOrDefault(iterable3, 10));
        for (String str10 : (Iterable<String>) iterable3) {
            arrayList15.add(buildFolderInfo(str10, linkedHashMap, linkedHashMap2, linkedHashMap4));
        }
        SortConfig sortConfig = localMusicPresentations.items;
        // Folders sort by one key, with a second key placed first when sorting by ITEM_COUNT; a
        // non-ascending direction reverses the whole chain.
        Comparator comparator = new KeyedComparator(new ComparatorKey(17), 11);
        if (sortConfig.field == ItemSortField.ITEM_COUNT) {
            comparator = new ThenComparator(new KeyedComparator(new ComparatorKey(18), 12), comparator);
        }
        if (sortConfig.direction != LibrarySortDirection.ASCENDING) {
            comparator = comparator.reversed();
        }
        List sortedFolders = CollectionUtils.sortedWith(arrayList15, comparator);
        // Only songs directly in the chosen folder are listed; the id list passed last covers the
        // whole subtree.
        List list8 = (List) linkedHashMap.get(str7);
        Iterable iterable4 = (Iterable) (list8 == null ? emptyList : list8);
        ArrayList songs = new ArrayList(CollectionUtils2.sizeOrDefault(iterable4, 10));
        for (IndexedSong indexedSong : (Iterable<IndexedSong>) iterable4) {
            songs.add(indexedSong.song);
        }
        List<Song> sortedWith = sortByGroup(songs, new FolderId(str7), localMusicPresentations.songs);
        Folder buildFolderInfo2 = buildFolderInfo(str7, linkedHashMap, linkedHashMap2, linkedHashMap4);
        List breadcrumbPaths;
        if (str7.equals("library://folders")) {
            breadcrumbPaths = RadioUtils.singletonList("library://folders");
        } else if (StringsKt.startsWith(str7, "/", false)) {
            breadcrumbPaths = splitPath(str7);
        } else {
            breadcrumbPaths = CollectionUtils.plus((Iterable) splitPath(str7), (Collection) RadioUtils.singletonList("library://folders"));
        }
        Iterable<String> iterable5 = (Iterable<String>) breadcrumbPaths;
        ArrayList arrayList17 = new ArrayList(CollectionUtils2.sizeOrDefault(iterable5, 10));
        for (String str11 : iterable5) {
            arrayList17.add(buildFolderInfo(str11, linkedHashMap, linkedHashMap2, linkedHashMap4));
        }
        FolderId parentId;
        // "/" and the library root have no parent, and a relative top folder gets the library root
        // as parent.
        if (!str7.equals("library://folders") && !str7.equals("/")) {
            String parent = parentPath(str7);
            parentId = new FolderId(parent != null ? parent : "library://folders");
        } else {
            parentId = null;
        }
        List songIds = (List) linkedHashMap4.get(str7);
        return new LibraryPage(buildFolderInfo2, arrayList17, parentId, sortedFolders, sortedWith, songIds != null ? songIds : emptyList);
    }

    /**
     * True as soon as a non-null candidate contains the query per StringUtils.contains with the
     * flag set to true; null candidates are skipped, and no candidates at all gives false.
     */
    public static final boolean matchesAny(String str, String... strArr) {
        for (String str4 : strArr) {
            if (str4 != null && StringUtils.contains(str4, str, true)) {
                return true;
            }
        }
        return false;
    }

    public static final boolean matchesFilter(Album album, String str) {
        return matchesAny(str, album.title, album.artist != null ? album.artist.name : null);
    }

    public static final boolean matchesTrack(Song song, String str) {
        return matchesAny(str, song.title, song.displayName, song.artist.name, song.album.name, song.genre, song.path);
    }

    /**
     * Trims, turns backslashes into slashes and drops empty segments; a leading slash survives but
     * a trailing one does not. Example: "\music\\a\" gives "/music/a", and "///" gives "/".
     */
    public static String normalizePath(String str) {
        String replaced = StringsKt.replace(StringUtils.trim(str).toString(), '\\', '/', false);
        boolean isAbsolute = StringsKt.startsWith(replaced, "/", false);
        ArrayList arrayList = new ArrayList();
        for (Object obj : (Iterable) StringUtils.split(replaced, new String[]{"/"}, 6)) {
            if (((String) obj).length() > 0) {
                arrayList.add(obj);
            }
        }
        String joined = CollectionUtils.joinToString(arrayList, "/", null, null, null, 62);
        if (isAbsolute && joined.length() == 0) {
            return "/";
        }
        return isAbsolute ? "/".concat(joined) : joined;
    }

    /**
     * Returns null for "/", for the library root and for paths without a slash. Example: "/a"
     * gives "/", and "/a/b" gives "/a".
     */
    public static String parentPath(String str) {
        if (Objects.equals(str, "/") || Objects.equals(str, "library://folders")) {
            return null;
        }
        int lastSlash = StringUtils.lastIndexOf(6, str, "/");
        if (lastSlash < 0) {
            return null;
        }
        return lastSlash == 0 ? "/" : str.substring(0, lastSlash);
    }

    // For each song, how many times the same song appeared earlier in the list.
    public static final int[] occurrenceIndices(List<Song> list) {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        int[] iArr = new int[list.size()];
        for (int i = 0; i < iArr.length; i++) {
            // Counts are kept per song id. Example: ids [5, 7, 5] give [0, 0, 1].
            int intValue = ((Number) linkedHashMap.getOrDefault(new LocalSongId(list.get(i).id), 0)).intValue();
            linkedHashMap.put(new LocalSongId(list.get(i).id), intValue + 1);
            iArr[i] = intValue;
        }
        return iArr;
    }

    public static void setAllowReplies(Notification.Action.Builder builder, boolean z) {
        builder.setAllowGeneratedReplies(z);
    }

    public static void setBigContentView(Notification.Builder builder, RemoteViews remoteViews) {
        builder.setCustomBigContentView(remoteViews);
    }

    public static void setContentView(Notification.Builder builder, RemoteViews remoteViews) {
        builder.setCustomContentView(remoteViews);
    }

    public static void clearRemoteInputHistory(Notification.Builder builder) {
        builder.setRemoteInputHistory((CharSequence[]) null);
    }

    /**
     * Chooses a comparator from the sort field's ordinal and returns CollectionUtils.sortedWith
     * with it, reversed unless the direction is ASCENDING. For ordinal 0 the browse target
     * decides: artist targets use pathChainComparator, playlists use dateChainComparator, folders
     * use emptyChainComparator, and anything else uses textComparator.
     */
    public static final List<Song> sortByGroup(ArrayList<Song> arrayList, BrowseTarget browseTarget, SortConfig sortConfig) {
        ThenComparator thenComparator = emptyChainComparator;
        KeyedComparator keyedComparator = textComparator;
        KeyedComparator keyedComparator2 = numberComparator;
        Comparator comparator = keyedComparator2;
        switch (sortConfig.field.ordinal()) {
            case 0:
                if (!(browseTarget instanceof ArtistGroup) && !(browseTarget instanceof ArtistRef)) {
                    if (browseTarget instanceof PlaylistRef) {
                        comparator = dateChainComparator;
                    } else if (browseTarget instanceof FolderId) {
                        comparator = thenComparator;
                    } else {
                        comparator = keyedComparator;
                    }
                } else {
                    comparator = pathChainComparator;
                }
                break;
            case 1:
            case 4:
            case 8:
                comparator = keyedComparator;
                break;
            case 2:
                // Ordinal 2 keeps numberComparator, the initial choice.
                break;
            case 3:
                comparator = new ThenComparator(new CountingTransform(0), keyedComparator2);
                break;
            case 5:
                comparator = textChainComparator;
                break;
            case 6:
                comparator = thenComparator;
                break;
            case 7:
                comparator = chainComparator;
                break;
            case 9:
                comparator = new ThenComparator(new CountingTransform(1), keyedComparator);
                break;
            case 10:
                comparator = new ThenComparator(new CountingTransform(2), keyedComparator);
                break;
            case 11:
                comparator = new ThenComparator(new CountingTransform(3), keyedComparator);
                break;
            case 12:
                comparator = new ThenComparator(new CountingTransform(4), keyedComparator);
                break;
            case 13:
                comparator = new ThenComparator(new CountingTransform(5), keyedComparator);
                break;
            // Any other ordinal calls WhenErrors.noBranchMatched and returns null.
            default:
                WhenErrors.noBranchMatched();
                return null;
        }
        return CollectionUtils.sortedWith(arrayList, applySortOrder(comparator, sortConfig.direction));
    }
}
