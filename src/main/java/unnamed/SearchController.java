package unnamed;

import java.util.List;

public final class SearchController {
	public final BrowseSourceFactory stateSupplier;
	public final StationFunctionAdapter eventSink;
	public final CatalogSource reporter;

	public SearchController(

	        BrowseSourceFactory stateSupplier,
	        StationFunctionAdapter eventSink,
	        CatalogSource reporter) {
		this.stateSupplier = stateSupplier;
		this.eventSink = eventSink;
		this.reporter = reporter;
	}

	public final PodcastBrowseSearchState getDisplayConfig() {
		return ((SearchViewState) this.stateSupplier.invoke()).browseState;
	}

	public final SearchUiState getQueryConfig() {
		return ((SearchViewState) this.stateSupplier.invoke()).searchState;
	}

	/**
	 * A remote search is active while its results are shown or a query has been submitted.
	 */
	public final boolean hasActiveSearch() {
		return getDisplayConfig().remoteResults != null || !getQueryConfig().submittedQuery.isEmpty();
	}

	/**
	 * The search field's state with this query and everything else kept.
	 */
	public final PodcastBrowseSearchState queryState(String query) {
		return PodcastBrowseSearchState.copy(getDisplayConfig(), query, null, null, null, null, false, 62);
	}

	/**
	 * Queries shorter than two characters count as no query.
	 */
	public final boolean hasQuery() {
		return getQueryConfig().query.length() >= 2;
	}

	/**
	 * Priority order: the argument, the field query, the search query, submittedQuery, then the last query. Each
	 * is trimmed, and blank ones are skipped. State is read once, so all come from the same
	 * snapshot.
	 */
	public final String resolveQuery(String str) {
		SearchViewState state = (SearchViewState) this.stateSupplier.invoke();
		String resolvedQuery = StringUtils.trim(str).toString();
		if (StringUtils.isBlank(resolvedQuery)) {
			resolvedQuery = StringUtils.trim(state.browseState.query).toString();
		}
		if (StringUtils.isBlank(resolvedQuery)) {
			resolvedQuery = StringUtils.trim(state.searchState.query).toString();
		}
		if (StringUtils.isBlank(resolvedQuery)) {
			resolvedQuery = StringUtils.trim(state.searchState.submittedQuery).toString();
		}
		return StringUtils.isBlank(resolvedQuery) ? StringUtils.trim(state.browseState.lastQuery).toString() : resolvedQuery;
	}

	/**
	 * The reporter runs on every call, even when nothing is sent. Submission needs two or more
	 * characters, plus either a new query or a null list, which resends the same query. Returns
	 * whether an event was sent.
	 */
	public static boolean submitIfChanged(SearchController controller, String str, List list) {
		controller.getClass();
		controller.reporter.invoke();
		if (Boolean.TRUE && str.length() >= 2) {
			if (!controller.getQueryConfig().submittedQuery.equals(str) || list == null) {
				controller.eventSink.invoke(new SubmitQueryAction(str));
				return true;
			}
		}
		return false;
	}


	// What Browse1's category (9) and playlist (10) queries read. No code of the program gives
	// a search controller these steps.
	public kotlin.jvm.functions.Function0 beforeApply;
	public kotlin.jvm.functions.Function1 categoryQuery;
	public kotlin.jvm.functions.Function2 textQuery;
	public kotlin.jvm.functions.Function0 currentScope;

	public final void apply(ApplyResult result) {
		throw new UnsupportedOperationException("SearchController.apply: not in the first commit");
	}
}
