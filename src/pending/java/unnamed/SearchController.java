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
	 * Queries shorter than two characters count as no query.
	 */
	public final boolean hasQuery() {
		return getQueryConfig().query.length() >= 2;
	}

	/**
	 * Priority order: the argument, selectedQuery, query, submittedQuery, then fallbackQuery. Each
	 * is trimmed, and blank ones are skipped. State is read once, so all come from the same
	 * snapshot.
	 */
	public final String resolveQuery(String str) {
		SearchViewState state = (SearchViewState) this.stateSupplier.invoke();
		String resolvedQuery = StringUtils.trim(str).toString();
		if (StringUtils.isBlank(resolvedQuery)) {
			resolvedQuery = StringUtils.trim(state.browseState.selectedQuery).toString();
		}
		if (StringUtils.isBlank(resolvedQuery)) {
			resolvedQuery = StringUtils.trim(state.searchState.query).toString();
		}
		if (StringUtils.isBlank(resolvedQuery)) {
			resolvedQuery = StringUtils.trim(state.searchState.submittedQuery).toString();
		}
		return StringUtils.isBlank(resolvedQuery) ? StringUtils.trim(state.browseState.fallbackQuery).toString() : resolvedQuery;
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
				controller.eventSink.invoke(new PodcastsLoaded(str));
				return true;
			}
		}
		return false;
	}

}
