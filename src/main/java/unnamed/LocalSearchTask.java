package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The podcast search's local tab (PodcastSearchController.performSearch and onSourceChanged, kept as the search handler's
 * activeJob): searches the podcast catalog for the query in the market (country, language) and,
 * while the typed query is still this one, puts the rows in the search state as its local results.
 * It takes as many rows as the remote search (PodcastSearchCoroutine) asks for and, as that one does, leaves out
 * the shows whose ids are excluded (the listed shows matching the query).
 */
public final class LocalSearchTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PodcastSearchHandler handler;
    public final String query;
    public final String country;
    public final String language;
    public final Set excludedIds;

    public LocalSearchTask(PodcastSearchHandler handler, String query, String country, String language, Set excludedIds, Continuation continuation) {
        super(2, continuation);
        this.handler = handler;
        this.query = query;
        this.country = country;
        this.language = language;
        this.excludedIds = excludedIds;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LocalSearchTask(this.handler, this.query, this.country, this.language, this.excludedIds, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LocalSearchTask) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        List rows = new ArrayList(this.handler.searchPodcastsLocally(50, this.query, this.country, this.language));
        rows.removeIf(row -> this.excludedIds.contains(((BrowseItem) row).itemId));
        SearchViewState state = (SearchViewState) this.handler.sourceFactory.invoke();
        if (this.query.equals(state.searchState.query)) {
            // Mask 55 keeps everything of the search state but its local results.
            this.handler.adapter.invoke(new QueryAction(PodcastBrowseSearchState.copy(state.browseState, null, null, null, rows, null, false, 55)));
        }
        return Unit.INSTANCE;
    }
}
