/*
 * Coordinates the radio genre screen through injected callbacks and getters. viewHost supplies the
 * fragment whose genre view model holds UI state, and radioSource supplies the fragment whose
 * navigation stack feeds analytics. showGenreCategories resets that state to a two-entry root list
 * and then runs the injected callbacks in a fixed order. logNavigation, gated by enabledCheck,
 * sends one analytics event describing the top of the navigation stack. Each stored field is set
 * once in the constructor.
 */
package unnamed;

import java.util.ArrayList;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class GenreCategoryController {
	public final ProxyFunction0 viewHost;
	public final ProxyFunction0 radioSource;
	public final ProxyFunction0 emptyHandler;
	public final LambdaBinding onLoaded;
	public final Getter onPreload;
	public final RadioFragmentAction onRefresh;
	public final RadioStateAccessor onReset;
	public final FavoriteNavigator analytics;
	public final RadioCallback onStart;
	public final RadioCallback onShowGenres;
	public final RadioCallback onHidden;
	public final FragmentPropertyGetter shouldDismiss;
	public final FragmentPropertyGetter shouldShow;
	public final ActionGetter enabledCheck;
	public final ActionGetter shouldRefresh;
	public final IntProvider primaryAction;
	public final IntProvider secondaryAction;

	/**
	 * Fields take their values from parameters of different names, for example clickedRefresh
	 * becomes onStart and shouldShowHeader becomes shouldDismiss, so check this mapping before
	 * changing what a field is used for.
	 */
	public GenreCategoryController(ActionGetter onFetchGenresAfterBackClick, ActionGetter useRandomGenreInsteadOfGenrePicker, ProxyFunction0 requireFragmentHost, ProxyFunction0 setUiSelectionRevision, ProxyFunction0 requireRadioTrackReference, LambdaBinding loadRandomGenreWithoutNavigating, LambdaBinding navigateToGenreOfTrack, Getter fetchCloudGenresWhileOffline, RadioFragmentAction fetchGenresForTrack, ActionGetter adOnPlayingContent, RadioStateAccessor logAmbientTrackPlaybackStateDebug, RadioStateAccessor setCloudRadioEnabled, LambdaBinding applySelectableLabel, ValueGetter recordGenreFallbackClick, RadioQueryTask clearRadioPlaybackSession, ListRules listRules, RadioActionHandler2 primeRadioMusicActionsState, FavoriteNavigator analytics, RadioCallback clickedRefresh, Getter clearEffect, RadioCallback showGenreTypePopup, IntProvider button1, IntProvider button2, RadioCallback setFavoriteCover, FragmentPropertyGetter shouldShowHeader, FragmentPropertyGetter shouldShowGenresByDefault) {
		super();
		this.enabledCheck = onFetchGenresAfterBackClick;
		this.shouldRefresh = useRandomGenreInsteadOfGenrePicker;
		this.viewHost = requireFragmentHost;
		this.radioSource = setUiSelectionRevision;
		this.emptyHandler = requireRadioTrackReference;
		this.onLoaded = navigateToGenreOfTrack;
		this.onPreload = fetchCloudGenresWhileOffline;
		this.onRefresh = fetchGenresForTrack;
		this.onReset = logAmbientTrackPlaybackStateDebug;
		this.analytics = analytics;
		this.onStart = clickedRefresh;
		this.onShowGenres = showGenreTypePopup;
		this.primaryAction = button1;
		this.secondaryAction = button2;
		this.onHidden = setFavoriteCover;
		this.shouldDismiss = shouldShowHeader;
		this.shouldShow = shouldShowGenresByDefault;
	}

	public final void onFailure(ThrowingSource throwingsource) {
		throwingsource.getClass();
		RadioGenreViewModel radiogenreviewmodel = viewHost.fragment.genreViewModel;
		// Without a genre view model the method returns before invoking any callback.
		if(radiogenreviewmodel == null) {
			return;
		}
		onPreload.invoke();
		new ArrayList(radiogenreviewmodel.getCurrentPath());
		((Object) null).getClass();
		throw null;
	}

	public final void logNavigation(int i, int i1, String s) {
		// enabledCheck is read on each call, so logging can be switched on or off between events.
		if(!(Boolean) enabledCheck.invoke()) {
			return;
		}
		ArrayList list = radioSource.fragment.navigationStack;
		// With i1 of zero or less, or an empty stack, the event carries a null name and id -1;
		// otherwise it carries the last entry, so for a stack [(5,"Rock"),(12,"Indie")] and i1 1
		// it sends "Indie" and 12.
		String s1 = i1 <= 0 || list.isEmpty() ? (String) null : ((IdentifiedName) list.get(Math.max(0, list.size() - 1))).name;
		int j = i1 <= 0 || list.isEmpty() ? -1 : ((IdentifiedName) list.get(Math.max(0, list.size() - 1))).id;
		FavoriteNavigator favoritenavigatorlegacy = analytics;
		Integer integer = Integer.valueOf(i);
		Integer integer1 = Integer.valueOf(j);
		// The event carries i, the derived id, the caller's string s and the derived name, in that
		// order.
		favoritenavigatorlegacy.logEvent(integer, integer1, s, s1);
	}

	public final void showGenreCategories() {
		RadioGenreViewModel radiogenreviewmodel = viewHost.fragment.genreViewModel;
		// Nothing runs, not even onPreload, when the fragment has no genre view model yet.
		if(radiogenreviewmodel == null) {
			return;
		}
		onPreload.invoke();
		// The new root list always has exactly two entries, with ids -1 and -99, converted to
		// nodes before being published.
		ArrayList arraylist = RadioUtils.arrayListOf(new IdentifiedName[] {new IdentifiedName(-1, "Genres"), new IdentifiedName(-99, "Top 500")});
		MutableStateFlow stateHolder = radiogenreviewmodel.uiStateHolder;
		// A copy of the current state with the new root list and selection is written back to the
		// same MutableStateFlow, so collectors see one combined update rather than field-by-field
		// changes.
		FavoritesState.publish(stateHolder, FavoritesState.copy((FavoritesState)stateHolder.getValue(), -99, 2, RadioGenreViewModel.toNodes(arraylist), false, null, null, null, null, false, null, null, null, null, null, false, 65528), 65528);
		// onShowGenres receives the state read after publishing, so it already reflects the new
		// list.
		onShowGenres.invoke(radiogenreviewmodel.getUiState());
		onRefresh.invoke();
		onReset.invoke();
		primaryAction.invoke();
		secondaryAction.invoke();
		// When shouldDismiss reports true the screen is hidden with onHidden(false) and the method
		// ends; otherwise primaryAction and secondaryAction run a second time.
		if((Boolean) shouldDismiss.invoke()) {
			onHidden.invoke(Boolean.FALSE);
			return;
		}
		primaryAction.invoke();
		secondaryAction.invoke();
	}
}
