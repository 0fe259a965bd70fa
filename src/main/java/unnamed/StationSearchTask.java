/*
 * Builds a list of audiobook stations for a query. It combines a genre-based book fetch with an
 * archive category search, deduplicates the two, and then ranks the result. If the combined list
 * is empty, it tries once more with a title derived from the query and genre. All inputs are fixed
 * at construction, so each invoke repeats the same searches.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import kotlin.Pair;
import kotlin.Result;
import kotlin.collections.MapsKt;

public final class StationSearchTask implements ZeroArgAction {

    public final AudiobookRepository repository;
    public final String query;
    public final String category;
    public final int pageSize;
    public final boolean preferExact;
    public final String genre;
    public final String language;

    public StationSearchTask(AudiobookRepository repository, String query, String category, int pageSize, boolean preferExact, String genre, String language) {
        this.repository = repository;
        this.query = query;
        this.category = category;
        this.pageSize = pageSize;
        this.preferExact = preferExact;
        this.genre = genre;
        this.language = language;
    }

    @Override
    public final Object invoke() {
        AudiobookRepository repository = this.repository;
        int pageSize = this.pageSize;
        String genre = this.genre;
        String language = this.language;
        List[] lists = new List[2];
        Object genreResult;
        // A thrown exception and a returned Result.Failure are both treated as no results from
        // this source.
        try {
            genreResult = repository.fetchLibrivoxBooks(genre, MapsKt.mapOf(new Pair("genre", genre), new Pair("language", language)), pageSize);
        } catch (Throwable e) {
            genreResult = new Result.Failure(e);
        }
        // a failed genre lookup contributes an empty list
        ((Object[]) lists)[0] = genreResult instanceof Result.Failure ? EmptyList.INSTANCE : genreResult;
        String query = this.query;
        String category = this.category;
        lists[1] = repository.searchArchiveCategory(pageSize, query, category);
        Collection stations = (Collection) repository.dedupeStations(lists);

        if (stations.isEmpty()) {
            // The retry runs outside any try block, so a failure in either call here propagates
            // out of invoke.
            String title = AudiobookRepository.mapGenreTag(query, genre);
            stations = repository.dedupeStations(
                    repository.fetchLibrivoxBooks(genre, MapsKt.mapOf(new Pair("title", title), new Pair("language", language)), pageSize),
                    repository.searchArchiveCategory(pageSize, query, category)
            );
        }

        // The cast assumes dedupeStations returns a List; any other Collection throws
        // ClassCastException here.
        List list = (List) stations;
        // preferExact passes the list and pageSize to fillWithFallback. Otherwise the list is filtered
        // and sorted by keywords from the query.
        if (preferExact) {
            return repository.fillWithFallback(pageSize, query, null, list);
        }

        return repository.filterAndSort(list, AudiobookRepository.categoryKeywords(query));
    }
}
