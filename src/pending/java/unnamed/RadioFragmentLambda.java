package unnamed;

import kotlin.Unit;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.caldanix.media.music.musicplayer.search.player.ui.fragments.RadioFragment;

import java.util.List;

/**
 * One class serves many small callbacks over a fragment, chosen by the index fixed at
 * construction. Cases 9, 18 and 28 build instances with indexes 0, 1, 2 and 19, so renumbering a
 * case changes those callers too.
 */
public final class RadioFragmentLambda implements ZeroArgAction {
    public final int index;
    public final Browse3RadioFragment fragment;
    /** Set instead of fragment for the callbacks over a genre list; see invokeGenre. */
    public final RadioGenreFragment genreFragment;

    public RadioFragmentLambda(Browse3RadioFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
        this.genreFragment = null;
    }

    /**
     * Callers pass these fixed numbers, so cases cannot be renumbered without updating them.
     */
    public RadioFragmentLambda(RadioGenreFragment fragment, int id) {
        this.index = id;
        this.fragment = null;
        this.genreFragment = fragment;
    }

    @Override
    public final Object invoke() {
        if (this.genreFragment != null) {
            return invokeGenre();
        }
        int index = this.index;
        boolean present = true;
        // Action cases return Unit.INSTANCE so that every branch yields an Object.
        Unit unit = Unit.INSTANCE;
        Browse3RadioFragment fragment = this.fragment;
        switch (index) {
            case 0:
                // Index 0 is passed to the station menu built in case 9, which looks the selected
                // playlist up in it (the current personal source's list).
                return fragment.currentSourceList();
            case 1:
                fragment.playController().reload();
                return unit;
            case 2:
                {
                    // When no RadioFragment is found, the blacklist is not opened and the call
                    // still returns normally.
                    RadioFragment radioFragment = AppHelpers.findRadioFragment(fragment);
                    if (radioFragment != null) {
                        radioFragment.openRadioBlacklist();
                    }
                    return unit;
                }
            case 3:
                return fragment.getContext();
            case 4:
                // Cases 4, 13 and 20 all return isAdded() but stay separate because callers hold
                // different indexes.
                return fragment.isAdded();
            case 5:
                // Boxed true only while the fragment has a view; present is always true here.
                return fragment.getView() == null ? false : present;
            case 6:
                // LocaleConfig's default-country and default-language providers (it reads them as such).
                return fragment.getDefaultCountry();
            case 7:
                return fragment.getDefaultLanguage();
            case 8:
                fragment.sourceSelector().selectSource(false);
                return unit;
            case 9:
                {
                    Browse3RadioFragment host;
                    // Arguments are positional and must match the RecordingCutterLauncher
                    // constructor order (the station menu and recordings chip of the list). Cases 0,
                    // 1 and 2 of this class are passed in as callbacks.
                    return new RecordingCutterLauncher(new ActionInvoker(0, host = this.fragment, Browse3RadioFragment.class, "requireContext",
                            "requireContext()Landroid/content/Context;", 0, 12), new FragmentSupplier(host, 26), new FragmentSupplier(host, 27),
                            new FragmentSupplier(host, 28), new RadioFragmentLambda(host, 0),
                            new ActionInvoker(0, host.presenter(), Browse3Presenter.class, "requestHiddenStationEntries",
                            "requestHiddenStationEntries()V", 0, 13),
                            new AnalyticsSink(1, host.presenter(), Browse3Presenter.class, "toggleFavoriteStation",
                            "toggleFavoriteStation(Lcom/privelor/jukebox/model/Station;)Z", 0, 28),
                            new PlayerStateDispatcher(3, host.playlistController(), PlaylistController.class, "removeStationFromPlaylist",
                            "removeStationFromPlaylist(JLjava/lang/String;Lkotlin/jvm/functions/Function1;)V", 0, 17),
                            new RadioFragmentLambda(host, 1), new Consumer3(host, 17),
                            new AnalyticsSink(1, host, Browse3RadioFragment.class, "logRadioEvent",
                            "logRadioEvent(Lcom/privelor/jukebox/browse3/ui/Browse3RadioAnalyticsEventSpec;)V", 0, 2),
                            new RadioFragmentLambda(host, 2), (RecordingPlaybackModel) host.menuSettings.getValue());
                }
            case 10:
                {
                    fragment.presenter().refresh(true);
                    return unit;
                }
            case 11:
                {
                    fragment.browseCallbacks().onActiveChanged.invoke(Boolean.TRUE);
                    return unit;
                }
            case 12:
                {
                    // Steps run in this fixed order on every call, and selectSource(false) runs
                    // last, after bootstrapAction.
                    SourceSelector selector = fragment.sourceSelector();
                    selector.prepareAction.invoke();
                    // The supplier's result is cast to List, so any other type throws
                    // ClassCastException before anything is logged.
                    selector.warnLogger.invoke(CollectionUtils.toList((List) selector.fallbackSupplier.invoke()));
                    selector.bootstrapAction.invoke(Boolean.FALSE);
                    selector.selectSource(false);
                    return unit;
                }
            case 13:
                return fragment.isAdded();
            case 14:
                fragment.searchSession().start();
                return unit;
            case 15:
                fragment.listController().refresh();
                return unit;
            case 16:
                return fragment.currentPersonalSource();
            case 17:
                return fragment.currentSearchQuery();
            case 18:
                {
                    Browse3RadioFragment host;
                    // Every query, action and reference here is positional and must match the
                    // MoodPlayController constructor order. The category, presenter and view-model
                    // receivers are captured when this case runs.
                    return new MoodPlayController(new BrowseFragmentAccessor(host = this.fragment, 25),
                            new FunctionReferenceAdapter(0, host.categories(), BrowseCategories.class, "currentSourceKey",
                            "currentSourceKey()Lcom/privelor/jukebox/browse3/BrowseSourceKey;", 0, 3), new BrowseFragmentAccessor(host, 27),
                            new FunctionReferenceAdapter(0, host.presenter(), Browse3Presenter.class, "isSearchActive", "isSearchActive()Z", 0, 4),
                            new ActionHandler(1, host.presenter(), Browse3Presenter.class, "isCurrentStation",
                            "isCurrentStation(Lcom/privelor/jukebox/browse3/BrowseItem;)Z", 0, 23), new BrowseFragmentAccessor(host, 28),
                            new BrowseFragmentAccessor(host, 29), new FragmentSupplier(host, 0), new FragmentSupplier(host, 1),
                            new FragmentSupplier(host, 4), new FragmentSupplier(host, 5), new FragmentSupplier(host, 6),
                            new FragmentSupplier(host, 7), new BrowseFragmentAccessor(host, 26),
                            new FunctionReferenceAdapter(0, host.categories(), BrowseCategories.class, "currentDisplayTitle",
                            "currentDisplayTitle()Ljava/lang/String;", 0, 0),
                            new FunctionReferenceAdapter(0, host.categories(), BrowseCategories.class, "currentDisplaySubtitle",
                            "currentDisplaySubtitle()Ljava/lang/String;", 0, 1),
                            new FunctionReferenceAdapter(0, host.categories(), BrowseCategories.class, "currentEmptyMessage",
                            "currentEmptyMessage()Ljava/lang/String;", 0, 2), new RadioFragmentCallback(host, 12),
                            new ActionHandler(1, host.viewModel(), Browse3ViewModel.class, "playRadio",
                            "playRadio(Lcom/privelor/jukebox/playback/RadioPlaybackStartRequest;)V", 0, 21),
                            new ActionHandler(1, host, Browse3RadioFragment.class, "logRadioEvent",
                            "logRadioEvent(Lcom/privelor/jukebox/browse3/ui/Browse3RadioAnalyticsEventSpec;)V", 0, 22),
                            new RadioFragmentCallback(host, 13));
                }
            case 19:
                return fragment.adapterState;
            case 20:
                return fragment.isAdded();
            case 21:
                return fragment.screenState().details.state;
            case 22:
                return fragment.headerView();
            case 23:
                // The lazy value is cast on read, so a different type would throw
                // ClassCastException here.
                return (StationListSection) fragment.stationListSection.getValue();
            case 24:
                return fragment.sourceTabs();
            case 25:
                return fragment.scrollState();
            case 26:
                return fragment.listController();
            case 27:
                return fragment.emptyView();
            case 28:
                // Case 19 supplies the adapter state to the binder. Clicks go to the play
                // controller and the menu to the station menu controller, resolved when this case
                // runs.
                return new BrowseItemBinder(new RadioFragmentLambda(fragment, 19),
                        new ActionHandler(1, fragment.playController(), MoodPlayController.class, "handleBrowseItemClick",
                        "handleBrowseItemClick(Lcom/privelor/jukebox/browse3/BrowseItem;)V", 0, 11),
                        new ReceiverBoundFunction(2, (RecordingCutterLauncher) fragment.scrollBindingLazy.getValue(), RecordingCutterLauncher.class, "showStationMenu",
                        "showStationMenu(Landroid/view/View;Lcom/privelor/jukebox/browse3/BrowseItem;)V",
                        0, 1));
            default:
                // Any index not listed, including a negative one or one above 28, returns
                // browseCallbacks() instead of failing.
                return fragment.browseCallbacks();
        }
    }

    /** Returns a value of, or runs an action on, the genre fragment, selected by index. */
    private Object invokeGenre() {
    // Cases that only run an action return this unit value.
    Unit unit = Unit.INSTANCE;
    RadioGenreFragment fragment = this.genreFragment;
    // Several ids return the same member. 2, 18 and 27 return genreKey; 6, 11, 21 and 23 return
    // stationRepository; 5 and 20 return the playback snapshot; 19 and 26 return countryKey.
    switch (this.index) {
      case 0:
        return fragment.adapter != null;
      case 1:
        return fragment.createListState();
      case 2:
        return fragment.genreKey;
      case 3:
        return fragment.pagingState.current();
      case 4:
        return fragment.screenTitle;
      case 5:
        return fragment.playbackState.snapshot();
      case 6:
        return fragment.stationRepository;
      case 7:
        fragment.reload();
        return unit;
      case 8:
        fragment.loadJob.cancel();
        return unit;
      case 9:
        {
          // The adapter may not exist yet. Items are cleared before the change is announced.
          StationAdapter adapter = fragment.adapter;
          if (adapter != null) {
            adapter.items.clear();
            adapter.notifyDataSetChanged();
          }
          return unit;
        }
      case 10:
        fragment.selectionState.selected = null;
        return unit;
      case 11:
        return fragment.stationRepository;
      case 12:
        return fragment.isAdded();
      case 13:
        return fragment.getContext() != null;
      case 14:
        return fragment.queryText;
      case 15:
        return fragment.pageOffset;
      case 16:
        return fragment.pageLimit;
      case 17:
        return fragment.sortMode;
      case 18:
        return fragment.genreKey;
      case 19:
        return fragment.countryKey;
      case 20:
        return fragment.playbackState.snapshot();
      case 21:
        return fragment.stationRepository;
      case 22:
        {
          SwipeRefreshLayout swipeRefreshLayout = fragment.swipeRefreshLayout;
          // setRefreshing(false) is called only while the indicator is showing.
          if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
          }
          return unit;
        }
      case 23:
        return fragment.stationRepository;
      case 24:
        return fragment.languageKey;
      case 25:
        return fragment.listMode;
      case 26:
        return fragment.countryKey;
      case 27:
        return fragment.genreKey;
      case 28:
        return fragment.createListState();
      // Any id outside 0 to 28 yields the empty state.
      default:
        return fragment.createEmptyState();
    }
  }
}
