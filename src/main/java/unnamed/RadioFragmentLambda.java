/*
 * Packs many small callbacks over one Browse3RadioFragment into a single ZeroArgAction class,
 * where the index given at construction picks which case invoke runs. Action cases call into the
 * fragment, its presenter, source selector or controllers and return Unit. Supplier cases return a
 * fragment value, with booleans boxed. Three cases build whole controllers
 * (RecordingCutterLauncher, MoodPlayController and RadioResultsController) and pass further
 * instances of this class into them as callbacks. Because of that wiring, the index numbers must
 * stay stable.
 */
package unnamed;

import kotlin.Unit;
import unnamed.Browse3RadioFragment.StationListSection;
import com.caldanix.media.music.musicplayer.search.player.ui.fragments.RadioFragment;

import java.util.List;

public final class RadioFragmentLambda implements ZeroArgAction {
    /**
     * Fixed at construction. Indexes 0 to 28 each have a case.
     */
    public final int index;
    public final Browse3RadioFragment fragment;

    public RadioFragmentLambda(Browse3RadioFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        int index = this.index;
        boolean present = true;
        Unit unit = Unit.INSTANCE;
        Browse3RadioFragment fragment = this.fragment;
        // Each call reads the fragment afresh, so supplier cases report its state at call time
        // rather than when this object was created.
        switch (index) {
            case 0:
                // Index 0 is passed to the station menu built in case 9, which looks the selected
                // playlist up in it (the current personal source's list).
                return fragment.currentSourceList();
            case 1:
                // The station menu's reload after a favourite toggle or a playlist removal: the current
                // browse surface (a personal source first) loads again.
                fragment.retryCurrentBrowseSurface();
                return unit;
            case 2:
                {
                    // When no RadioFragment is found the blacklist is not opened, but Unit is
                    // still returned.
                    RadioFragment radioFragment = AppHelpers.findRadioFragment(fragment);
                    if (radioFragment != null) {
                        radioFragment.openRadioBlacklist();
                    }
                    return unit;
                }
            case 3:
                return fragment.getContext();
            case 4:
                // Cases 4, 13 and 20 all return the same isAdded value.
                return fragment.isAdded();
            case 5:
                // Yields Boolean true when the fragment has a view and false when getView is null.
                return fragment.getView() == null ? false : present;
            case 6:
                // LocaleConfig's default-country and default-language providers (it reads them as such).
                return fragment.getDefaultCountry();
            case 7:
                return fragment.getDefaultLanguage();
            case 8:
                // Runs source selection with the false flag, the same call that ends case 12.
                fragment.sourceSelector().selectSource(false);
                return unit;
            case 9:
                {
                    // Every call builds a new launcher. The presenter and playlist controller are
                    // read now and bound as receivers, and the last argument is the current
                    // menuSettings value cast to RecordingPlaybackModel, which throws
                    // ClassCastException for any other type.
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
                    // The presenter is looked up again on each call, then refreshed with true.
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
                    // The order matters. The prepare action runs first. Next, warnLogger receives
                    // the first element of the fallback list, or null when that list is empty.
                    // Then bootstrapAction runs with FALSE, and selection finally runs with false.
                    SourceSelector selector = fragment.sourceSelector();
                    selector.prepareAction.invoke();
                    // The recommended default (applyRecommendedDefaultSourceSelection) is the first active category.
                    selector.warnLogger.invoke(kotlin.collections.CollectionsKt.firstOrNull((List) selector.fallbackSupplier.invoke()));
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
                // Cases 16 and 17 return the current personal source and search query as they
                // stand when called.
                return fragment.currentPersonalSource();
            case 17:
                return fragment.currentSearchQuery();
            case 18:
                {
                    Browse3RadioFragment host;
                    // Every call builds a new MoodPlayController. The categories, presenter and
                    // browse view model are fetched now and bound as receivers of the method
                    // references. The BrowseFragmentAccessor, FragmentSupplier and Consumer3
                    // arguments each carry the fragment and their own number.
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
                            "currentEmptyMessage()Ljava/lang/String;", 0, 2), new Consumer3(host, 12),
                            new ActionHandler(1, host.getBrowseViewModel(), BrowseViewModel.class, "playRadio",
                            "playRadio(Lcom/privelor/jukebox/playback/RadioPlaybackStartRequest;)V", 0, 21),
                            new ActionHandler(1, host, Browse3RadioFragment.class, "logRadioEvent",
                            "logRadioEvent(Lcom/privelor/jukebox/browse3/ui/Browse3RadioAnalyticsEventSpec;)V", 0, 22),
                            new Consumer3(host, 13));
                }
            case 19:
                // The results list's recycler view (RadioResultsController's recyclerSupplier).
                return fragment.recyclerView;
            case 20:
                return fragment.isAdded();
            case 21:
                return fragment.screenState().details.state;
            case 22:
                return fragment.headerView();
            case 23:
                // Casts the current stationListSection value to StationListSection; a value of
                // another type throws ClassCastException.
                return (StationListSection) fragment.stationListSection.getValue();
            case 24:
                return fragment.sourceTabs();
            case 25:
                return fragment.scrollState();
            case 26:
                // The list controller: the list's scroll-to-top and loading steps.
                return fragment.getListResetController();
            case 27:
                // The list's state view (empty and progress message).
                return fragment.adapterHolder;
            case 28:
                // The results list (resultsControllerLazy): case 19 supplies its recycler view.
                // Clicks go to the play controller and the menu to the station menu controller,
                // resolved when this case runs.
                return new RadioResultsController(new RadioFragmentLambda(fragment, 19),
                        new ActionHandler(1, fragment.playController(), MoodPlayController.class, "handleBrowseItemClick",
                        "handleBrowseItemClick(Lcom/privelor/jukebox/browse3/BrowseItem;)V", 0, 11),
                        new ReceiverBoundFunction(2, (RecordingCutterLauncher) fragment.scrollBindingLazy.getValue(), RecordingCutterLauncher.class, "showStationMenu",
                        "showStationMenu(Landroid/view/View;Lcom/privelor/jukebox/browse3/BrowseItem;)V",
                        0, 1));
            default:
                // Any index outside 0 to 28, including a negative one, returns the browse
                // callbacks object.
                return fragment.browseCallbacks();
        }
    }
}
