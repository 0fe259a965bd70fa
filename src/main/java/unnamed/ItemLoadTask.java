/*
 * Runs one station directory search on call(), using the request's language and genre and the
 * stored limit and callback. Mode 0 searches within the request's country and gives an empty list
 * when there is none; any other mode ignores the country. A genre, when present, is added as an
 * extra search term, so each mode picks between two RadioDirectoryRepository methods.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.Callable;

public final class ItemLoadTask implements Callable {
    public final int mode;
    public final RadioRepository source;
    public final MergedLanguageRequest query;
    public final int limit;
    public final StationSourceMode callback;

    /**
     * Arguments arrive in a different order than the fields: the limit is the third argument and
     * the mode the last.
     */
    public ItemLoadTask(RadioRepository source, MergedLanguageRequest mergedLanguageRequest, int i, StationSourceMode stationSourceMode, int mode) {
        this.mode = mode;
        this.source = source;
        this.query = mergedLanguageRequest;
        this.limit = i;
        this.callback = stationSourceMode;
    }

    @Override
    public final Object call() {
        int mode = this.mode;
        MergedLanguageRequest request = this.query;
        RadioRepository radioRepository = this.source;
        switch (mode) {
            case 0:
                String countryCode = request.countryCode;
                List result;
                // Without a country code no query runs at all; the shared EmptyList.INSTANCE is
                // returned.
                if (countryCode == null) {
                    result = EmptyList.INSTANCE;
                    return result;
                }
                String str = request.genre;
                RadioDirectoryRepository radioDirectoryRepository = radioRepository.radioApi;
                String deviceLang = request.languageCode;
                int maxResults = this.limit;
                StationSourceMode fetchCallback = this.callback;
                // A null genre selects the call without it, searching by country and language
                // only.
                if (str == null) {
                    return radioDirectoryRepository.searchByTagAndName(countryCode, deviceLang, maxResults, fetchCallback);
                }
                return radioDirectoryRepository.searchByThreeTerms(countryCode, deviceLang, str, maxResults, fetchCallback);
            default:
                String str2 = request.genre;
                String deviceLang2 = request.languageCode;
                RadioDirectoryRepository directoryApi = radioRepository.radioApi;
                int maxResults2 = this.limit;
                StationSourceMode fetchCallback2 = this.callback;
                if (str2 == null) {
                    return directoryApi.searchByQuery(deviceLang2, maxResults2, fetchCallback2);
                }
                return directoryApi.searchByPair(deviceLang2, str2, maxResults2, fetchCallback2);
        }
    }
}
