/*
 * Runs one of two station searches when invoked, chosen by kind, which each constructor fixes.
 * Kind 0 searches podcasts. It cleans the query, fetches candidate stations through
 * PodcastStationResolver, and builds a set of alias names for a handful of well-known shows. It
 * then keeps stations whose title matches any name, and deduplicates and caps the list. Kind 1
 * passes its arguments straight to the ContentRepository's station source. Because the fields are
 * final, each call runs the same search with the same arguments.
 */
package unnamed;

import com.privelor.jukebox.model.Station;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import kotlin.collections.CollectionsKt;

public final class StationSearchTask2 implements ZeroArgAction {
    /**
     * 0 means source is a PodcastStationResolver and payload a SearchQuery. Any other value means
     * source is a ContentRepository and payload a String query. invoke casts on this basis.
     */
    public final int kind;
    public final Object source;
    public final String country;
    public final String language;
    public final Object payload;
    public final int limit;

    /**
     * Sets kind 0 for a podcast search driven by a SearchQuery.
     */
    public StationSearchTask2(PodcastStationResolver podcastStationResolver, SearchQuery searchQuery, int limit, String country, String language) {
        this.kind = 0;
        this.source = podcastStationResolver;
        this.payload = searchQuery;
        this.limit = limit;
        this.country = country;
        this.language = language;
    }

    /**
     * Sets kind 1. The argument order differs from the first constructor, with query after
     * language and limit last.
     */
    public StationSearchTask2(ContentRepository contentRepository, String country, String language, String query, int limit) {
        this.kind = 1;
        this.source = contentRepository;
        this.country = country;
        this.language = language;
        this.payload = query;
        this.limit = limit;
    }

    /**
     * Copies the fields into locals before branching; each branch then casts source and payload
     * according to kind.
     */
    @Override
    public final Object invoke() {
        int kind = this.kind;
        int limit = this.limit;
        Object payload = this.payload;
        String language = this.language;
        String country = this.country;
        Object source = this.source;
        switch (kind) {
            case 0:
                PodcastStationResolver podcastStationResolver = (PodcastStationResolver) source;
                SearchQuery searchQuery = (SearchQuery) payload;
                // Only the trimmed query text is used for fetching and matching; the SearchQuery's
                // exactMatch flag goes only into the request.
                String query = StringUtils.trim(searchQuery.query).toString();
                // The empty list is returned unchanged when the query is blank or flagged adult,
                // and in that case no fetch is made.
                Object result = EmptyList.INSTANCE;
                if (!StringUtils.isBlank(query) && !ExplicitContentFilter.isAdult(query)) {
                    // Clamps the requested size, so a limit of 0 becomes 1 and 10000 becomes 5000.
                    // The clamped value is used both for the fetch and for the final cap.
                    int count = MusicUtils.coerceInInt(limit, 1, 5000);
                    Locale locale = Locale.US;
                    // A blank country falls back to the US locale's country. A language that is
                    // blank after trimming and lowercasing falls back to the US locale's language.
                    if (StringUtils.isBlank(country)) {
                        country = locale.getCountry();
                    }
                    String trimmedLanguage = StringUtils.trim(language).toString();
                    String languageCode = AppUtils2.toLowerCaseLocale(locale, trimmedLanguage, locale);
                    if (StringUtils.isBlank(languageCode)) {
                        languageCode = locale.getLanguage();
                    }
                    // Candidates are fetched before any alias logic runs; they become the result
                    // when no title matches.
                    Collection stations = PodcastStationResolver.fetchStations(PodcastResolverCompanion.encodeQuery(query), count, podcastStationResolver.buildRequest(country, count, languageCode, searchQuery.exactMatch));
                    PodcastIndexer podcastIndexer = (PodcastIndexer) podcastStationResolver.indexerLazy.getValue();
                    podcastIndexer.getClass();
                    String lowerCaseQuery = StringUtils.trim(StringUtils.trim(query).toString()).toString().toLowerCase(locale);
                    // Lowercases the query, turns each run of non-alphanumeric characters into a
                    // space, then collapses whitespace, so "Raj-Shamani" becomes "raj shamani".
                    String normalized = CommonUtils2.replaceRegexTrimmed("\\s+", CommonUtils2.replaceRegex("[^a-z0-9]+", lowerCaseQuery, " "), " ");
                    // The set keeps insertion order, so aliases come before the raw query and a
                    // repeated name is kept only once.
                    LinkedHashSet names = new LinkedHashSet();
                    // These substring checks run in this order and only the first matching branch
                    // adds aliases. Short keys such as "wtf" also match inside longer
                    // words, so moving a branch changes which aliases a query gets.
                    if (!StringUtils.contains(normalized, "raj sharmani", false) && !StringUtils.contains(normalized, "raj shamani", false) && !StringUtils.contains(normalized, "shamani", false) && !StringUtils.contains(normalized, "figuring out", false)) {
                        if (StringUtils.contains(normalized, "ranveer", false) || StringUtils.contains(normalized, "beerbiceps", false) || StringUtils.contains(normalized, "beer biceps", false)) {
                            PodcastIndexer.addNames(podcastIndexer, names, "The Ranveer Show", "The Ranveer Show Hindi", "BeerBiceps", "BeerBiceps Hindi", "Beer Biceps");
                        } else if (StringUtils.contains(normalized, "realhit", false) || StringUtils.contains(normalized, "real hit", false)) {
                            PodcastIndexer.addNames(podcastIndexer, names, "RealHit", "Real Hit");
                        } else if (StringUtils.contains(normalized, "sandeep maheshwari", false) || StringUtils.contains(normalized, "maheshwari", false)) {
                            PodcastIndexer.addNames(podcastIndexer, names, "Sandeep Maheshwari");
                        } else if (StringUtils.contains(normalized, "vivek bindra", false) || StringUtils.contains(normalized, "bindra", false)) {
                            PodcastIndexer.addNames(podcastIndexer, names, "Vivek Bindra", "Dr Vivek Bindra");
                        } else if (StringUtils.contains(normalized, "khan sir", false)) {
                            PodcastIndexer.addNames(podcastIndexer, names, "Khan Sir");
                        } else if (StringUtils.contains(normalized, "josh talks", false)) {
                            PodcastIndexer.addNames(podcastIndexer, names, "Josh Talks", "Josh Talks Hindi");
                        } else if (StringUtils.contains(normalized, "aaj tak", false) || StringUtils.contains(normalized, "aajtak", false)) {
                            PodcastIndexer.addNames(podcastIndexer, names, "Aaj Tak", "Aaj Tak Radio", "Aajtak Radio");
                        } else if (StringUtils.contains(normalized, "bbc hindi", false)) {
                            PodcastIndexer.addNames(podcastIndexer, names, "BBC Hindi");
                        } else if (StringUtils.contains(normalized, "abhi and niyu", false) || StringUtils.contains(normalized, "abhi niyu", false)) {
                            PodcastIndexer.addNames(podcastIndexer, names, "Abhi and Niyu", "Abhi Niyu");
                        } else if (StringUtils.contains(normalized, "prakhar", false)) {
                            PodcastIndexer.addNames(podcastIndexer, names, "Prakhar Ke Pravachan", "Prakhar Gupta");
                        } else if (StringUtils.contains(" " + normalized + " ", " ani ", false) || StringUtils.contains(normalized, "smita prakash", false) || StringUtils.contains(normalized, "smita", false)) {
                            PodcastIndexer.addNames(podcastIndexer, names, "ANI Podcast", "Smita Prakash", "ANI Podcast with Smita Prakash");
                        } else if (StringUtils.contains(normalized, "nikhil kamath", false) || StringUtils.contains(normalized, "nikhil", false) || StringUtils.contains(normalized, "kamath", false) || StringUtils.contains(normalized, "wtf", false)) {
                            PodcastIndexer.addNames(podcastIndexer, names, "Nikhil Kamath", "WTF is with Nikhil Kamath");
                        } else if (StringUtils.contains(normalized, "dhruv rathee", false)) {
                            PodcastIndexer.addNames(podcastIndexer, names, "Dhruv Rathee");
                        } else if (StringUtils.contains(normalized, "kahani jaani", false) || StringUtils.contains(normalized, "jaani anjaani", false)) {
                            PodcastIndexer.addNames(podcastIndexer, names, "Kahani Jaani Anjaani");
                        } else if (StringUtils.contains(normalized, "bhagavad gita", false) || StringUtils.contains(normalized, "bhagwad gita", false) || StringUtils.contains(normalized, "geeta", false)) {
                            PodcastIndexer.addNames(podcastIndexer, names, "Bhagavad Gita", "Bhagavad Gita Hindi", "Gita Hindi");
                        } else if (StringUtils.contains(normalized, "history in hindi", false)) {
                            PodcastIndexer.addNames(podcastIndexer, names, "History In Hindi Podcast", "History In Hindi");
                        }
                    } else {
                        // Any mention of Raj Shamani or Figuring Out takes precedence over every
                        // other alias branch.
                        PodcastIndexer.addNames(podcastIndexer, names, "Raj Shamani", "Figuring Out with Raj Shamani", "Raj Shamani Figuring Out");
                    }
                    // The user's own query is always added last, so titles containing it match
                    // even when no alias branch fired.
                    PodcastIndexer.addNames(podcastIndexer, names, query);
                    List nameList = CollectionUtils.toList(names);
                    // With an empty name list no filtering happens and result stays the empty
                    // list, so the fallback below returns the fetched stations.
                    if (!nameList.isEmpty()) {
                        Iterable iterable = (Iterable) stations;
                        ArrayList matches = new ArrayList();
                        // From here on, the result is the match list, possibly empty, which the
                        // fallback below checks.
                        result = matches;
                        for (Object station : iterable) {
                            // titleExtractor turns each station into the text that every name is
                            // matched against.
                            String title = (String) podcastIndexer.titleExtractor.invoke((Station) station);
                            Iterable nameIterable = (Iterable) nameList;
                            if (!(nameIterable instanceof Collection) || !((Collection) nameIterable).isEmpty()) {
                                Iterator nameIterator = nameIterable.iterator();
                                while (nameIterator.hasNext()) {
                                    String name = (String) nameIterator.next();
                                    if (StringUtils.isBlank(name)) {
                                        continue;
                                    }
                                    boolean matched;
                                    // A name matches outright when the title contains it; the word
                                    // test below runs only when it does not.
                                    if (StringUtils.contains(title, name, false)) {
                                        matched = true;
                                    } else {
                                        Iterable parts = (Iterable) StringUtils.split(name, new char[]{' '}, 6);
                                        ArrayList trimmedParts = new ArrayList(CollectionUtils2.collectionSizeOrDefault(parts, 10));
                                        Iterator partIterator = parts.iterator();
                                        while (partIterator.hasNext()) {
                                            CommonUtils2.addTrimmed((String) partIterator.next(), trimmedParts);
                                        }
                                        // keep only meaningful words of the name
                                        ArrayList keywords = new ArrayList();
                                        Iterator trimmedIterator = trimmedParts.iterator();
                                        while (trimmedIterator.hasNext()) {
                                            Object part = trimmedIterator.next();
                                            // Words shorter than three characters and the listed
                                            // filler words are dropped. So "Josh Talks Hindi"
                                            // keeps all three words, while "Abhi and Niyu" keeps
                                            // only "Abhi" and "Niyu".
                                            if (((String) part).length() >= 3 && !CollectionsKt.listOf("podcast", "podcasts", "show", "shows", "with", "the", "and").contains((String) part)) {
                                                keywords.add(part);
                                            }
                                        }
                                        if (keywords.size() < 2) {
                                            // With no keywords the name fails. A single keyword
                                            // must be at least five characters long and appear in
                                            // the title, so a lone four-letter word never matches
                                            // this way.
                                            matched = keywords.size() == 1 && ((String) CollectionUtils.first(keywords)).length() >= 5 && StringUtils.contains(title, (CharSequence) CollectionUtils.first(keywords), false);
                                        } else {
                                            // every keyword has to appear in the title
                                            matched = true;
                                            Iterator keywordIterator = keywords.iterator();
                                            while (keywordIterator.hasNext()) {
                                                if (!StringUtils.contains(title, (CharSequence) keywordIterator.next(), false)) {
                                                    matched = false;
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                    // The first matching name adds the station and stops the name
                                    // loop, so each station is added at most once.
                                    if (matched) {
                                        matches.add(station);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    Collection filtered = (Collection) result;
                    // If nothing matched, all fetched stations are used instead. The list is then
                    // deduplicated and cut to count; with count 20 and no matches, at most 20
                    // distinct fetched stations are returned.
                    result = CollectionUtils.take(PodcastResolverCompanion.distinctStations((List) (!filtered.isEmpty() ? filtered : stations)), count);
                }
                return result;
            default:
                ContentRepository contentRepository = (ContentRepository) source;
                String catalogQuery = (String) payload;
                // Kind 1 passes the raw limit, without the 1 to 5000 clamp that kind 0 applies.
                return contentRepository.stationSource.queryItemsWithSort(limit, country, language, catalogQuery);
        }
    }
}
