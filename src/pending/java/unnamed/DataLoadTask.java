/*
 * Deferred data request whose invoke runs one of eleven branches chosen by kind. The second
 * constructor stores a repository, query, target string, limit and kind, and kinds 0 to 9 call the
 * repository's api or its fetchPage. The first constructor fixes kind 10 for a station search that
 * uses a StationHint and a PodcastStationResolver. Every field is final, so repeated invokes use
 * the same inputs.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public final class DataLoadTask implements ZeroArgAction {

    /**
     * Values 0 to 9 choose a repository call; any other value, including 10, runs the station
     * search and requires source and target to be of the station types.
     */
    public final int kind;
    public final Object source;
    public final Object target;
    public final String query;
    public final int limit;
    public DataLoadTask(StationHint req, PodcastStationResolver selector, String query, int limit) {
        kind = 10;
        source = req;
        target = selector;
        this.query = query;
        this.limit = limit;
    }

    @Override
    public final Object invoke() {
        String name;
        String country;
        List resultList;
        int kindValue = kind;
        int count = limit;
        String queryText = query;

        Object targetValue = target;
        Object sourceValue = source;
        Object result = null;
        switch (kindValue) {
            // Kinds 0 and 8 search with the fixed type "music"; 1, 2, 7 and 9 browse; 3 looks up
            // and 4 finds, each passing limit, query and target in that order.
            case 0:
                result = ((ContentRepository) sourceValue).api.search(count, queryText, (String) targetValue, "music");
                break;

            case 1:
                result = ((ContentRepository) sourceValue).api.browse(count, queryText, (String) targetValue);
                break;

            case 2:
                result = ((ContentRepository) sourceValue).api.browse(count, queryText, (String) targetValue);
                break;

            case 3:
                result = ((ContentRepository) sourceValue).api.lookup(count, queryText, (String) targetValue);
                break;

            case 4:
                result = ((ContentRepository) sourceValue).api.find(count, queryText, (String) targetValue);
                break;

            case 5: {
                final ContentRepository repository = (ContentRepository) sourceValue;
                final String tag = (String) targetValue;
                // Kinds 5 and 6 fetch a page keyed by a string built from the genre, the tag or
                // name, and the limit, with a RepositoryCall whose last argument is 3 for tags and
                // 2 for names.
                result = ContentRepository.fetchPage(DataUtils.buildFiveStrings("global genre=", queryText, " tag=", tag, " limit=").append(count).toString(),
                        new RepositoryCall(repository, tag, count, 3));
                break;
            }

            case 6: {
                final ContentRepository repository = (ContentRepository) sourceValue;
                final String stationName = (String) targetValue;
                result = ContentRepository.fetchPage(DataUtils.buildFiveStrings("global genre=", queryText, " name=", stationName, " limit=").append(count).toString(),
                        new RepositoryCall(repository, stationName, count, 2));
                break;
            }

            case 7:
                result = ((ContentRepository) sourceValue).api.browse(count, queryText, (String) targetValue);
                break;

            case 8:
                result = ((ContentRepository) sourceValue).api.search(count, queryText, (String) targetValue, "music");
                break;

            case 9:
                result = ((ContentRepository) sourceValue).api.browse(count, queryText, (String) targetValue);
                break;

            default:
                StationHint stationHint = (StationHint) sourceValue;
                PodcastStationResolver podcastStationResolver = (PodcastStationResolver) targetValue;
                // A missing hint or hint field falls back to the resolver: the name falls back to
                // defaultLanguage, and the country to countryFor applied to the chosen language.
                String language = (stationHint == null || (name = stationHint.name) == null) ? podcastStationResolver.defaultLanguage() : name;
                String region = (stationHint == null || (country = stationHint.country) == null) ? podcastStationResolver.countryFor(language) : country;
                // The limit passes through MusicUtils.coerceInInt with bounds 1 and 5000, and that
                // value also caps every result list via CollectionUtils.take.
                int cappedLimit = MusicUtils.coerceInInt(count, 1, 5000);
                // The region-specific search runs only when the hint is absent or not explicit and
                // the region is not "en" in any letter case; if that search returns nothing, or
                // either condition fails, fallbackSearch is used instead.
                if ((stationHint == null || !stationHint.explicit) && !region.equalsIgnoreCase("en")) {
                    List listSearch = podcastStationResolver.search(cappedLimit, queryText, language, region);
                    if (!((Collection) listSearch).isEmpty()) {
                        resultList = CollectionUtils.take((Iterable) listSearch, cappedLimit);
                    } else {
                        resultList = CollectionUtils.take((Iterable) podcastStationResolver.fallbackSearch(cappedLimit, queryText), cappedLimit);
                    }
                } else {
                    resultList = CollectionUtils.take((Iterable) podcastStationResolver.fallbackSearch(cappedLimit, queryText), cappedLimit);
                }
                result = resultList;
                break;
        }
        return result;
    }

    /**
     * Parameter order differs from the fields: category becomes limit and type becomes kind.
     */
    public DataLoadTask(ContentRepository repo, String value, String data, int category, int type) {
        kind = type;
        source = repo;
        query = value;
        target = data;
        limit = category;
    }

}
