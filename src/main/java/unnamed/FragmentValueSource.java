/*
 * Implements a ZeroArgAction whose invoke result is chosen by the kind number fixed at
 * construction, and reads state, view models or callback bundles from the radio browse fragment.
 * Most kinds return the current value of a fragment getter or state field, so each call reflects
 * the fragment at that moment rather than at construction. A few kinds build objects instead.
 * Kinds 0 and 20 obtain view models through a ViewModelProvider, kind 9 builds a
 * SearchBarController, kind 19 runs a station-selection sequence, and the default case assembles a
 * SearchViewModel from many callbacks. This class caches nothing between calls.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.Unit;
import unnamed.Browse3RadioFragment.BrowseActions;

// Supplies a value or callback of the radio fragment, chosen by kind.
public final class FragmentValueSource implements ZeroArgAction {
    /**
     * Selects the branch in invoke. Values 0 to 28 each have their own case, and any other value
     * falls through to the default, which builds a SearchViewModel.
     */
    public final int kind;
    /**
     * The fragment that every branch reads from or wraps callbacks around. It is held strongly for
     * as long as this object lives.
     */
    public final Browse3RadioFragment fragment;

    public FragmentValueSource(Browse3RadioFragment browse3RadioFragment, int i) {
        this.kind = i;
        this.fragment = browse3RadioFragment;
    }

    @Override // unnamed.ZeroArgAction
    public final Object invoke() {
        int i = this.kind;
        Browse3RadioFragment browse3RadioFragment = this.fragment;
        // Every case reads the fragment when invoke is called and stores nothing back into this
        // object, so repeated calls can return different values.
        switch (i) {
            case 0:
                // The factory is fetched from the fragment on each call. The provider uses it only
                // when the store has no instance under the key yet, and otherwise returns the
                // stored one.
                StoreOwner factory = browse3RadioFragment.viewModelFactory();
                // Scoped to the fragment's own ViewModelStore, so the BrowseViewModel is shared
                // only by users of this fragment's store and lives as long as that store.
                ViewModelProvider themedAttributes = new ViewModelProvider(browse3RadioFragment.getViewModelStore(), factory, browse3RadioFragment.getDefaultViewModelCreationExtras());
                // The key is the fixed default-key prefix plus the class's qualified name, which
                // is the same key the library's default get(Class) builds. Lookups by class alone
                // in this store therefore find the same instance.
                KClass orCreateKotlinClass = Reflection.getOrCreateKotlinClass(BrowseViewModel.class);
                // The qualified name is null for local and anonymous classes, which have no stable
                // key.
                String qualifiedName = orCreateKotlinClass.getQualifiedName();
                if (qualifiedName != null) {
                    return (BrowseViewModel) themedAttributes.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), orCreateKotlinClass);
                }
                // Reached only when the class has no qualified name. The null return below runs
                // only if fail returns normally.
                ArgumentErrors.fail("Local and anonymous classes can not be ViewModels");
                return null;
            case 1:
                // Kinds 1 and 27 return the same value.
                return browse3RadioFragment.currentCountry2();
            case 2:
                // Kinds 2 and 26 return the same value.
                return browse3RadioFragment.currentPersonalList();
            case 3:
                // A null value passes through the cast as null. A value of any other type throws
                // ClassCastException.
                return (PersonalChipProfile) browse3RadioFragment.getStationListViewModel().selectedDate.getValue();
            case 4:
                // Boolean flags are boxed because invoke returns Object.
                return Boolean.valueOf(browse3RadioFragment.getState().transientState.moodChipsShownLogged);
            case 5:
                return Boolean.valueOf(browse3RadioFragment.getState().search.flag);
            case 6:
                // True only while the fragment has a view, that is, from view creation until the
                // view is destroyed.
                return Boolean.valueOf(browse3RadioFragment.getView() != null);
            case 7:
                return browse3RadioFragment.currentPersonalSource();
            case 8:
                // Kinds 8 and 16 return the same value.
                return browse3RadioFragment.getSourceType();
            case 9:
                // A new set of callbacks is built on every call. The arguments are positional, so
                // their order must match what SearchBarController expects.
                return new SearchBarController(new FragmentLambda(browse3RadioFragment, 23), new FragmentLambda(browse3RadioFragment, 24), new FragmentLambda(browse3RadioFragment, 25), new FragmentLambda(browse3RadioFragment, 26), new FunctionReferenceAdapter(0, browse3RadioFragment, Browse3RadioFragment.class, "clearSearchInputOrClose", "clearSearchInputOrClose()V", 0, 11), new FunctionReferenceAdapter(0, browse3RadioFragment, Browse3RadioFragment.class, "clearSearchWorkflowSession", "clearSearchWorkflowSession()V", 0, 12), new RadioFragmentBiAction(browse3RadioFragment, 2), new FunctionReferenceAdapter(0, browse3RadioFragment, Browse3RadioFragment.class, "selectRadioLocalSearchTab", "selectRadioLocalSearchTab()V", 0, 13), new FunctionReferenceAdapter(0, browse3RadioFragment, Browse3RadioFragment.class, "selectRadioRemoteSearchTab", "selectRadioRemoteSearchTab()V", 0, 14), new FunctionReferenceAdapter(0, browse3RadioFragment, Browse3RadioFragment.class, "applyNextSearchViewMode", "applyNextSearchViewMode()V", 0, 9), new FunctionReferenceAdapter(0, browse3RadioFragment, Browse3RadioFragment.class, "toggleSearchSortMode", "toggleSearchSortMode()V", 0, 10));
            case 10:
                // Kinds 10 and 21 return the same value.
                return browse3RadioFragment.getCategory();
            case 11:
                return browse3RadioFragment.currentSourceList();
            case 12:
                return browse3RadioFragment.playlistId();
            case 13:
                return browse3RadioFragment.getSubFilter();
            case 14:
                return browse3RadioFragment.getMood();
            case 15:
                return browse3RadioFragment.getSortMode();
            case 16:
                return browse3RadioFragment.getSourceType();
            case 17:
                // The query text is exposed only while the search flag is set. With the flag clear
                // this returns null, even if text is still stored in the query.
                String str = browse3RadioFragment.getState().search.query;
                if (browse3RadioFragment.getState().search.flag) {
                    return str;
                }
                return null;
            case 18:
                // BrowseCategories' title while a search query is active: the search field's hint.
                return browse3RadioFragment.getString(frees.com.beautifulapps.media.music.musicplayer.search.player.R.string.radio_station_list_local_search_hint);
            case 19:
                // The action set is fetched once, and every step below uses that same instance.
                BrowseActions actions = browse3RadioFragment.browseActions();
                Object invoke = actions.selectedItem.invoke();
                // Only a MetadataStation counts as a station. Null, or an object of any other
                // type, takes the no-station path.
                MetadataStation metadataStation = invoke instanceof MetadataStation ? (MetadataStation) invoke : null;
                // Both paths run prepare, then setActive(true), in that order, before the final
                // hand-off. Only the last step differs: onNoStation takes no argument, while
                // onStation receives the matched station.
                if (metadataStation == null) {
                    actions.prepare.invoke();
                    actions.setActive.invoke(Boolean.TRUE);
                    actions.onNoStation.invoke();
                } else {
                    actions.prepare.invoke();
                    actions.setActive.invoke(Boolean.TRUE);
                    actions.onStation.invoke(metadataStation);
                }
                // Unit is returned because this case is run only for its side effects.
                return Unit.INSTANCE;
            case 20:
                // Unlike kind 0, this provider uses the hosting activity's ViewModelStore. The
                // RadioBrowseSearchViewModel is therefore shared with anything else scoped to the
                // activity and outlives this fragment's view. requireActivity throws
                // IllegalStateException when the fragment is not attached.
                FragmentActivity requireActivity = browse3RadioFragment.requireActivity();
                StoreOwner factory2 = browse3RadioFragment.viewModelFactory();
                ViewModelProvider themedAttributes2 = new ViewModelProvider(requireActivity.getViewModelStore(), factory2, requireActivity.getDefaultViewModelCreationExtras());
                KClass orCreateKotlinClass2 = Reflection.getOrCreateKotlinClass(RadioBrowseSearchViewModel.class);
                String qualifiedName2 = orCreateKotlinClass2.getQualifiedName();
                if (qualifiedName2 != null) {
                    return (RadioBrowseSearchViewModel) themedAttributes2.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName2), orCreateKotlinClass2);
                }
                // Same failure path as kind 0.
                ArgumentErrors.fail("Local and anonymous classes can not be ViewModels");
                return null;
            case 21:
                return browse3RadioFragment.getCategory();
            case 22:
                return browse3RadioFragment.getCountry();
            case 23:
                return browse3RadioFragment.getLanguage();
            case 24:
                return browse3RadioFragment.getResults();
            case 25:
                // Returns the stored categoryCounts reference itself; no copy is made here.
                return browse3RadioFragment.getState().transientState.categoryCounts;
            case 26:
                return browse3RadioFragment.currentPersonalList();
            case 27:
                return browse3RadioFragment.currentCountry2();
            case 28:
                // The override is read again on every call, so a change in the locale config is
                // seen on the next invoke.
                return browse3RadioFragment.localeConfig().browseLanguageOverride();
            default:
                // Builds a new SearchViewModel on every call. Its arguments are positional and
                // must match the constructor's order. The presenter, radio search view model,
                // chrome controller, list scroller and message presenter are each fetched once
                // here and captured. The search bar controller is read from getSearchBarController
                // at build time. FragmentSupplier and the other wrappers that take the fragment
                // itself read it lazily when they run.
                return new SearchViewModel(new FunctionReferenceAdapter(0, browse3RadioFragment, Browse3RadioFragment.class, "requireContext", "requireContext()Landroid/content/Context;", 0, 17), new FragmentSupplier(browse3RadioFragment, 8), new FragmentSupplier(browse3RadioFragment, 14), browse3RadioFragment.getSearchBarController(), new FragmentSupplier(browse3RadioFragment, 15), new FragmentSupplier(browse3RadioFragment, 16), new FragmentSupplier(browse3RadioFragment, 17), new FragmentSupplier(browse3RadioFragment, 18), new FragmentSupplier(browse3RadioFragment, 20), new FragmentSupplier(browse3RadioFragment, 21), new FragmentSupplier(browse3RadioFragment, 22), new FragmentSupplier(browse3RadioFragment, 23), new FunctionReferenceAdapter(0, browse3RadioFragment.presenter(), Browse3Presenter.class, "isSearchActive", "isSearchActive()Z", 0, 15), new SearchTabsCheck(2), new SwitchingFunction(2, browse3RadioFragment.presenter(), Browse3Presenter.class, "applySearchTextChange", "applySearchTextChange(Ljava/lang/String;Z)Lcom/privelor/jukebox/browse3/ui/RadioSearchTextChangeResult;", 0, 20), new SwitchingFunction(2, browse3RadioFragment.presenter(), Browse3Presenter.class, "applySearchSubmit", "applySearchSubmit(Ljava/lang/CharSequence;J)Lcom/privelor/jukebox/browse3/ui/Browse3RadioSubmitSearchDecision;", 0, 21), new SwitchingFunction(2, browse3RadioFragment.presenter(), Browse3Presenter.class, "applyLocalSearchRequest", "applyLocalSearchRequest(Ljava/lang/String;Z)Lcom/privelor/jukebox/browse3/ui/RadioLocalSearchRequestResult;", 0, 22), new ActionHandler(1, browse3RadioFragment.presenter(), Browse3Presenter.class, "activeSearchRunRequest", "activeSearchRunRequest(Z)Lcom/privelor/jukebox/browse3/ui/RadioSearchRunRequest;", 0, 27), new FunctionReferenceAdapter(0, browse3RadioFragment.presenter(), Browse3Presenter.class, "clearRemoteSearchStateFlags", "clearRemoteSearchStateFlags()V", 0, 16), new DelayedPanelFunction(4, browse3RadioFragment.presenter(), Browse3Presenter.class, "applyRemoteSearchRequest", "applyRemoteSearchRequest(Ljava/lang/String;ZLjava/lang/String;Z)Lcom/privelor/jukebox/browse3/ui/Browse3RadioRemoteSearchDecision;", 0, 1), new SwitchingFunction(2, browse3RadioFragment.presenter(), Browse3Presenter.class, "applySearchTabSelection", "applySearchTabSelection(Lcom/privelor/jukebox/browse3/ui/RadioSearchTab;J)Lcom/privelor/jukebox/browse3/ui/RadioSearchTabSelectionResult;", 0, 23), new FunctionReferenceAdapter(0, browse3RadioFragment.presenter(), Browse3Presenter.class, "applySearchSessionClear", "applySearchSessionClear()Lcom/privelor/jukebox/browse3/ui/RadioSearchSessionClearResult;", 0, 18), new FunctionReferenceAdapter(0, browse3RadioFragment.presenter(), Browse3Presenter.class, "pauseSearchSessionPreservingQuery", "pauseSearchSessionPreservingQuery()V", 0, 19), new FunctionReferenceAdapter(0, browse3RadioFragment.presenter(), Browse3Presenter.class, "searchHeaderDecision", "searchHeaderDecision()Lcom/privelor/jukebox/browse3/ui/Browse3RadioSearchHeaderDecision;", 0, 20), new SwitchingFunction(2, browse3RadioFragment.presenter(), Browse3Presenter.class, "shouldConsumeSearchBackPress", "shouldConsumeSearchBackPress(Ljava/lang/String;Z)Z", 0, 24), new PlayerStateDispatcher(3, browse3RadioFragment.presenter(), Browse3Presenter.class, "searchEmptyAction", "searchEmptyAction(ZIJ)Lcom/privelor/jukebox/browse3/ui/Browse3RadioSearchEmptyAction;", 0, 11), new BrowseAdaptedRef(1, browse3RadioFragment.presenter(), Browse3Presenter.class, "startSearchSkeletonHold", "startSearchSkeletonHold(J)J", 8, 2), new SwitchingFunction(2, browse3RadioFragment.presenter(), Browse3Presenter.class, "applySearchSkeletonHideDecision", "applySearchSkeletonHideDecision(ZJ)Lcom/privelor/jukebox/browse3/ui/Browse3RadioSearchSkeletonDelayDecision;", 0, 25), new PlayerStateDispatcher(3, browse3RadioFragment.presenter(), Browse3Presenter.class, "shouldHideSearchSkeletonAfterHold", "shouldHideSearchSkeletonAfterHold(ZZZ)Z", 0, 12), new ActionHandler(1, browse3RadioFragment.presenter(), Browse3Presenter.class, "shouldRecordMoodSearchAnalytics", "shouldRecordMoodSearchAnalytics(Lcom/privelor/jukebox/browse3/RadioMood;)Z", 0, 28), new ActionHandler(1, browse3RadioFragment.presenter(), Browse3Presenter.class, "markMoodSearchResultLogged", "markMoodSearchResultLogged(Ljava/lang/String;)V", 0, 29), new SearchTabsCheck(3), new FunctionReferenceAdapter(0, browse3RadioFragment.getRadioSearchViewModel(), RadioBrowseSearchViewModel.class, "clear", "clear()V", 0, 21), new FunctionReferenceAdapter(0, browse3RadioFragment.getRadioSearchViewModel(), RadioBrowseSearchViewModel.class, "clearRemote", "clearRemote()V", 0, 22), new AnalyticsSink(1, browse3RadioFragment.chromeController(), ChromeController.class, "setBrowseChromeVisible", "setBrowseChromeVisible(Z)V", 0, 0), new AnalyticsSink(1, browse3RadioFragment.chromeController(), ChromeController.class, "setSearchChromeActive", "setSearchChromeActive(Z)V", 0, 1), new Consumer3(browse3RadioFragment, 14), new SearchStateCallback(browse3RadioFragment, 0), new RadioSearchDispatch(0, browse3RadioFragment), new FragmentSupplier(browse3RadioFragment, 10), new FunctionReferenceAdapter(0, browse3RadioFragment.listScroller(), ScrollAnchorKeeper.class, "scrollListToTopAfterFrame", "scrollListToTopAfterFrame()V", 0, 23), new Consumer3(browse3RadioFragment, 15), new FunctionReferenceAdapter(0, browse3RadioFragment.messagePresenter(), MessagePresenter.class, "hide", "hide()V", 0, 24), new SwitchingFunction(2, browse3RadioFragment.messagePresenter(), MessagePresenter.class, "showAfterDelay", "showAfterDelay(Ljava/lang/CharSequence;Lkotlin/jvm/functions/Function0;)V", 0, 26), new FragmentSupplier(browse3RadioFragment, 11), new FragmentSupplier(browse3RadioFragment, 12), new FragmentSupplier(browse3RadioFragment, 13), new AnalyticsSink(1, browse3RadioFragment, Browse3RadioFragment.class, "logRadioEvent", "logRadioEvent(Lcom/privelor/jukebox/browse3/ui/Browse3RadioAnalyticsEventSpec;)V", 0, 2));
        }
    }
}
