/*
 * Drops stations that repeat an earlier kept one, and handles loading for certain browse entries.
 * deduplicate builds up to four match keys per station from its feed URL, normalized title, title
 * plus creator, and id. It keeps a station only if none of its keys is already in a running set of
 * keys from stations kept before it. normalizeTitle feeds the title keys. accepts and load make
 * this a StationHandler that runs a StationTask on the store's io context.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import android.content.Context;

import com.privelor.jukebox.model.Station;

import java.net.URI;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class StationDeduplicator implements StationHandler {

    /**
     * Supplies the io context that load switches to.
     */
    public final SharedEventBus store;
    public final Context appContext;

    public StationDeduplicator(Context context, SharedEventBus store) {
        this.store = store;
        // The application context outlives any activity, so holding it does not keep a
        // shorter-lived context alive.
        this.appContext = context.getApplicationContext();
    }

    /**
     * Keeps each station none of whose feed, title, title/creator or id keys
     * was already produced by an earlier station in the list.
     */
    public static ArrayList deduplicate(ArrayList list) {
        // Holds the keys of every station kept so far; a station is tested only against these.
        AbstractCollection linkedHashSet = new LinkedHashSet<>();
        // Kept stations stay in input order, so the first of any duplicates wins.
        ArrayList arrayList = new ArrayList<>(list.size());
        int size = list.size();
        int i = 0;
        while (i < size) {
            Station station = (Station) list.get(i);
            i++;
            String name = station.name;
            // A null name normalizes to "", which fails the length check below, so no title keys
            // are made.
            if (name == null) {
                name = "";
            }
            String normalizeTitle = normalizeTitle(name);
            String creator = station.ctqueryString;
            if (creator == null) {
                creator = "";
            }
            String normalizeTitle2 = normalizeTitle(creator);
            String str = station.uriString;
            String uriString;
            if (str != null) {
                uriString = StringsKt.trim(str).toString();
            } else {
                uriString = null;
            }
            if (uriString == null) {
                uriString = "";
            }
            String feedKey;
            if (StringsKt.isBlank(uriString)) {
                feedKey = "";
            } else {
                Object o;
                try {
                    URI uri = new URI(uriString);
                    String host = uri.getHost();
                    if (host == null) {
                        host = "";
                    }
                    Locale locale = Locale.US;
                    String hostKey = StringsKt.removePrefix(host.toLowerCase(locale), "www.");
                    String path = uri.getPath();
                    if (path == null) {
                        path = "";
                    }
                    // Trailing slashes are stripped so "/feed/" and "/feed" give the same key.
                    String pathKey = StringsKt.trimEnd(path, '/').toLowerCase(locale);
                    String query = uri.getQuery();
                    if (query == null) {
                        query = "";
                    }
                    // Query parameters, leaving out empty and utm_ ones
                    ArrayList params = new ArrayList<>();
                    for (Object param : (Iterable) StringsKt.split(query, new char[]{'&'}, false, 0)) {
                        String value = (String) param;
                        // The prefix test ignores case, so "UTM_source=x" is dropped too.
                        if (!StringsKt.isBlank(value) && !StringsKt.startsWith(value, "utm_", true)) {
                            params.add(param);
                        }
                    }
                    String[] parts = new String[3];
                    parts[0] = hostKey;
                    parts[1] = pathKey;
                    // Sorting makes parameter order irrelevant: "b=2&a=1" becomes "a=1&b=2".
                    parts[2] = CollectionHelpers.join((Iterable) CollectionHelpers.sorted(params), "&", null, null, null, 62);
                    ArrayList nonEmptyParts = new ArrayList<>();
                    for (Object part : (Iterable) CollectionsKt.listOf(parts)) {
                        if (!StringsKt.isBlank((String) part)) {
                            nonEmptyParts.add(part);
                        }
                    }
                    o = CollectionHelpers.join(nonEmptyParts, "|", null, null, null, 62);
                } catch (Throwable th) {
                    // A malformed URI makes the URI constructor throw, and the error is kept as a
                    // failure value instead of escaping.
                    o = new FailureResult(th);
                }
                if (ResultFailureExtractor.exceptionOrNull(o) != null) {
                    Locale locale2 = Locale.US;
                    // On failure the feed key is the lowercased URI cut at the first '?' with
                    // trailing slashes removed.
                    o = StringsKt.trimEnd(StringsKt.substringBefore(uriString.toLowerCase(locale2), '?', uriString.toLowerCase(locale2)), '/');
                }
                feedKey = (String) o;
            }
            String stationIdProperty = station.getStationIdProperty();
            String idKey;
            if (stationIdProperty != null) {
                Locale locale3 = Locale.US;
                // The id key is trimmed and lowercased, and a null id ends up as "", so no id key
                // is added.
                idKey = AppUtils2.toLowerCaseLocale(locale3, StringsKt.trim(stationIdProperty).toString(), locale3);
            } else {
                idKey = null;
            }
            String id = "";
            if (idKey != null) {
                id = idKey;
            }
            java.util.List mutableStringList = CollectionsKt.createListBuilder();
            if (!StringsKt.isBlank(feedKey)) {
                mutableStringList.add("feed|".concat(feedKey));
            }
            // Titles shorter than five characters after normalization give no title keys, so short
            // titles alone never merge stations.
            if (normalizeTitle.length() >= 5 && !StringsKt.isBlank(normalizeTitle2)) {
                mutableStringList.add("title_creator|" + normalizeTitle + "|" + normalizeTitle2);
            }
            if (normalizeTitle.length() >= 5) {
                mutableStringList.add("title|".concat(normalizeTitle));
            }
            if (!StringsKt.isBlank(id)) {
                mutableStringList.add("id|".concat(id));
            }
            java.util.List keys = CollectionsKt.build(mutableStringList);
            boolean unique = true;
            // A station with no keys at all leaves unique true, so it is always kept and adds
            // nothing to the set.
            if (!keys.isEmpty() && !keys.isEmpty()) {
                ListIterator listIterator = keys.listIterator(0);
                while (listIterator.hasNext()) {
                    if (linkedHashSet.contains((String) listIterator.next())) {
                        unique = false;
                        break;
                    }
                }
            }
            if (unique) {
                arrayList.add(station);
                // Only kept stations add keys, so a station that matches just a dropped station's
                // keys is still kept.
                linkedHashSet.addAll(keys);
            }
        }
        return arrayList;
    }

    /**
     * Lowercases, turns "&" and "&amp;" into "and", and drops non-alphanumerics and the words
     * the/podcast/show. For example, "The Daily Show & Friends" becomes "daily and friends".
     */
    public static String normalizeTitle(String input) {
        Locale locale = Locale.US;
        return CommonUtils2.replaceRegexTrimmed("\\s+", CommonUtils2.replaceRegex("\\b(the|podcast|show)\\b", CommonUtils2.replaceRegex("[^a-z0-9]+", CommonUtils2.replaceRegex("&amp;|&", AppUtils2.toLowerCaseLocale(locale, input, locale), " and "), " "), " "), " ");
    }

    @Override
    public final boolean accepts(BrowseEntry spec) {
        // Only PodcastGlobal, LocalLanguageSource and EpisodeStation entries are handled here.
        if (!(spec instanceof PodcastGlobal) && !(spec instanceof LocalLanguageSource) && !(spec instanceof EpisodeStation)) {
            return false;
        }
        return true;
    }

    @Override
    public final Object load(FetchCall station, kotlin.coroutines.Continuation continuation) {
        // Runs a StationTask for this call on the store's io context and returns its result
        // through the continuation.
        return CoroutineSupport.withContext(store.io, new StationTask(station, this, null, 7), continuation);
    }
}
