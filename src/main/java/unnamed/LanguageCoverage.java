/*
 * Reads language strings from the station cache database and reduces them to a list of supported
 * language codes with no repeats. loadCoverage runs one of two cache queries through
 * RoomTransactionRunner.perform, chosen by whether its argument is blank, and passes the rows to
 * parseLanguages. parseLanguages splits, trims and normalizes each entry with
 * normalizeLanguageCode, then filters the results with isSupportedLanguage. The static initializer
 * fills the lookup set with lowercase codes from Locale plus "fil" before any of this runs. Any
 * failure while reading or parsing is logged and becomes an empty list.
 */
package unnamed;

import kotlin.sequences.SequencesKt;

import kotlin.text.Regex;

import android.content.Context;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.privelor.jukebox.data.room.RadioMigrationDatabase;

import java.util.concurrent.ConcurrentHashMap;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Pattern;
import kotlin.sequences.FilteringSequence;
import kotlin.sequences.Sequence;
import kotlin.collections.CollectionsKt;

public final class LanguageCoverage {
    public static final LanguageCoverage INSTANCE = new LanguageCoverage();

    /**
     * Must match the whole string: two or three lowercase letters, then optionally one hyphen
     * followed by 2 to 8 lowercase letters or digits. "pt-br" passes, but "PT" and "zh-hant-tw"
     * fail, so input is normalized before it is checked.
     */
    public static final Regex LANGUAGE_TAG_PATTERN = new Regex("[a-z]{2,3}(-[a-z0-9]{2,8})?");
    /**
     * Lowercase primary codes that isSupportedLanguage accepts, kept in the order of
     * Locale.getISOLanguages, with "fil" last.
     */
    public static final LinkedHashSet languages;
    /**
     * Set view backed by a ConcurrentHashMap, so threads can add to it and query it without an
     * extra lock.
     */
    public static final Set concurrentSet;

    static {
        String[] isoLanguages = Locale.getISOLanguages();
        isoLanguages.getClass();
        ArrayList lowerCaseLanguages = new ArrayList<>(isoLanguages.length);
        for (String language : isoLanguages) {
            language.getClass();
            Locale locale = Locale.US;
            locale.getClass();
            // Locale.US keeps the lowercasing independent of the device locale, since some locales
            // map letters such as 'I' differently.
            String lowerCase = language.toLowerCase(locale);
            lowerCase.getClass();
            lowerCaseLanguages.add(lowerCase);
        }
        // ISO language codes plus "fil"
        languages = (LinkedHashSet) kotlin.collections.SetsKt.plus(CollectionUtils.toSet(lowerCaseLanguages), (Iterable) CollectionsKt.listOf("fil"));
        new ConcurrentHashMap<>();
        Set set = Collections.newSetFromMap(new ConcurrentHashMap<>());
        set.getClass();
        concurrentSet = set;
    }

    public static List loadCoverage(Context context, String str) {
        Object result;
        try {
            // A blank argument selects the query that takes no argument; any other value is passed
            // into the second query.
            BrowseCache dao = RadioMigrationDatabase.databaseHolder.getInstance(context).stationCacheDao();
            List list;
            if (StringUtils.isBlank(str)) {
                dao.getClass();
                list = (List) RoomTransactionRunner.perform(dao.database, true, false, new DatabaseQueryFunction(4));
            } else {
                dao.getClass();
                list = (List) RoomTransactionRunner.perform(dao.database, true, false, new BrowseFunction(str, 16));
            }
            result = parseLanguages((Collection) list);
        } catch (Throwable e) {
            result = new ResultFailure(e);
        }
        Throwable error = ResultFailureExtractor.exceptionOrNull(result);
        if (error != null) {
            AppLog.w("Browse3LanguageCoverage",
                    "language cache read failed mediaType=PODCAST country=" + String.valueOf(StringUtils.isBlank(str) ? "*" : str), error);
        }
        // A failure becomes an empty list, so callers cannot tell a failed read from a cache that
        // has no languages.
        return (List) (result instanceof ResultFailure ? EmptyList.INSTANCE : result);
    }

    /**
     * Checks the shape first, then looks up the part before the first '-' in the ISO set. "pt-br"
     * gives "pt" and passes, and "fil" passes through the extra entry. A well-formed code whose
     * prefix is not in the set fails.
     */
    public static boolean isSupportedLanguage(String str) {
        if (!LANGUAGE_TAG_PATTERN.matches(str)) {
            return false;
        }
        String primary = StringUtils.substringBefore(str, '-');
        return languages.contains(primary);
    }

    /**
     * Lowercases the input, turns '_' into '-' and every other character that is not a letter,
     * digit or '-' into a space, then collapses whitespace runs. Example: "Pt_BR" becomes "pt-br".
     */
    public static String normalizeLanguageCode(String str) {
        String trimmed = StringUtils.trim(str).toString();
        Locale locale = Locale.US;
        locale.getClass();
        String lowerCase = trimmed.toLowerCase(locale);
        lowerCase.getClass();
        String replace = lowerCase.replace('_', '-');
        replace.getClass();
        String replace2 = replace;
        replace2.getClass();
        // Whitespace survives this step so the next one can collapse it. "en US" therefore becomes
        // "en us", which later fails LANGUAGE_TAG_PATTERN because of the space.
        Pattern pattern = Pattern.compile("[^a-z0-9\\s-]");
        pattern.getClass();
        String replaceAll = pattern.matcher(replace2).replaceAll(" ");
        replaceAll.getClass();
        return CommonUtils2.replaceRegexTrimmed("\\s+", replaceAll, " ");
    }

    /**
     * Each non-null entry is split on runs of ',', ';' or '|'. Tokens are trimmed, blanks are
     * dropped, and the rest are normalized and kept only if supported. Example: "en, PT_br;;xx-"
     * yields "en" and "pt-br", because "xx-" has a hyphen with nothing after it. The LinkedHashSet
     * drops repeats across all entries and keeps the order in which codes are first seen.
     */
    public static List parseLanguages(Collection collection) {
        AbstractCollection languageCodes = new LinkedHashSet<>();
        for (String entry : (Collection<String>) collection) {
            if (entry != null) {
                Iterable parts = (Iterable) new Regex("[,;|]+").split(entry, 0);
                Sequence tokens = SequencesKt.map(CollectionsKt.asSequence((Iterable) parts), (kotlin.jvm.functions.Function1) token -> StringUtils.trim((String) token).toString());
                kotlin.jvm.functions.Function1 tokenFilter = token -> !StringUtils.isBlank((String) token);
                Sequence normalized = SequencesKt.map(new FilteringSequence(tokens, true, tokenFilter),
                        (kotlin.jvm.functions.Function1) token -> normalizeLanguageCode((String) token));
                kotlin.jvm.functions.Function1 codeFilter = code -> isSupportedLanguage((String) code);
                FilteringSequence codes = new FilteringSequence(normalized, true, codeFilter);
                // Pulling from the iterator drives the lazy trim, blank filter, normalize and
                // support check, one token at a time.
                java.util.Iterator iterator = codes.iterator();
                while (iterator.hasNext()) {
                    languageCodes.add((String) iterator.next());
                }
            }
        }
        return CollectionUtils.toList(languageCodes);
    }
}
