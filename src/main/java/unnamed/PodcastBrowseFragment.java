/*
 * Hosts the podcast browse screen: it seeds a shared browse state, builds its views in code, wires
 * list adapters and header chips, and tears all of it down again when the view goes away. Screen
 * state lives in the StateFlow behind BrowseViewModel2, a SearchViewState whose PodcastRecord
 * holds source mode, country, language, category, sort, view mode, personal source and playlist,
 * and every getter here reads that flow fresh. onCreate fills the record from arguments, locale
 * and any saved bundle. onCreateView and onViewCreated then build and attach the views, and
 * onSaveInstanceState writes the keys that onCreate reads back. Helper controllers are created
 * lazily and keep view references only between onCreateView and onDestroyView.
 */
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.Job;
import android.app.Application;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.caldanix.media.music.musicplayer.search.player.MusicPlayerApplication;
import com.caldanix.media.music.musicplayer.search.player.ui.fragments.BaseFragment;
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import kotlin.collections.CollectionsKt;
import kotlin.sequences.FilteringSequence;
import kotlin.text.StringsKt;

/**
 * Receives theme and market callbacks as a ThemeListener and routes them to applyWindowInsets and
 * onMarketChanged, which re-style or rebuild the existing views rather than recreating the
 * fragment.
 */
public final class PodcastBrowseFragment extends BaseFragment implements ThemeListener {
    /**
     * Backdrop image built in onCreateView and cleared in onDestroyView, so it is null whenever no
     * view exists; applyWindowInsets passes it to updateEmptyState in that state too.
     */
    public ImageView placeholderImage;
    /**
     * Every Lazy below uses LazyThreadSafetyMode.NONE, which has no locking, so first access has
     * to come from one thread; here all access is from lifecycle and view callbacks.
     */
    public final kotlin.Lazy catalogRepository;
    public final kotlin.Lazy catalogMapper;
    public final kotlin.Lazy browseViewModel;
    public final kotlin.Lazy searchController;
    public final kotlin.Lazy headerHolder;
    public final kotlin.Lazy listHolder;
    public final kotlin.Lazy gridController;
    public final kotlin.Lazy playerController;
    public final kotlin.Lazy menuHolder;
    public final kotlin.Lazy toolbarHolder;
    public final kotlin.Lazy preferenceCache;
    public final kotlin.Lazy sessionModel;
    /**
     * Built once per fragment instance and bound again to each new view lifecycle in
     * onViewCreated, so it outlives individual views.
     */
    public final EpisodeCountUpdater lifecycleObserver;

    public PodcastBrowseFragment() {
        // Each lazy wraps an invoker bound to this fragment, so the controllers it makes can reach
        // back into the fragment; none of them is created until its getter first runs.
        this.catalogRepository = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new PodcastBrowseInvoker(this, 9));
        this.catalogMapper = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new PodcastBrowseInvoker(this, 28));
        this.browseViewModel = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new PodcastBrowseInvoker(this, 29));
        this.searchController = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new BrowseDelegateFactory(this, 0));
        this.headerHolder = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new BrowseDelegateFactory(this, 1));
        this.listHolder = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new BrowseDelegateFactory(this, 2));
        this.gridController = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new BrowseDelegateFactory(this, 3));
        this.playerController = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new BrowseDelegateFactory(this, 4));
        this.menuHolder = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new BrowseDelegateFactory(this, 5));
        this.toolbarHolder = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new BrowseDelegateFactory(this, 6));
        this.preferenceCache = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new PodcastBrowseInvoker(this, 17));
        this.sessionModel = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new PodcastBrowseInvoker(this, 26));
        this.lifecycleObserver = new EpisodeCountUpdater(this);
    }

    public final PodcastSearchController getMenuHolder() {
        return (PodcastSearchController) this.menuHolder.getValue();
    }

    public final EmptyMessageResolver getGridController() {
        return (EmptyMessageResolver) this.gridController.getValue();
    }

    /**
     * Reads the live state each call, so two calls separated by a dispatch can return different
     * scopes.
     */
    public final Scope getSourceMode() {
        return getBrowseState().record.sourceMode;
    }

    public final PodcastSourceController getPlayerController() {
        return (PodcastSourceController) this.playerController.getValue();
    }

    public final BrowseViewModel getCatalogRepository() {
        return (BrowseViewModel) this.catalogRepository.getValue();
    }

    public final BrowseViewModel2 getBrowseViewModel() {
        return (BrowseViewModel2) this.browseViewModel.getValue();
    }

    /**
     * Prewarms cover data for the first visible shows of a global or local-language source, at
     * most once per source key. It runs only when the view is resumed, no personal source
     * (playlists or similar) is selected and the view model reports nothing loaded yet.
     */
    public final void loadBrowseSource(RadioPagingAdapter radioPagingAdapter) {
        BrowseEntry ec = getPlayerController().currentSource();
        // RESUMED is the last Lifecycle.State, so a comparison of zero or more means exactly
        // resumed.
        boolean isResumedAtLeast = ((LifecycleRegistry) getViewLifecycleOwner().getLifecycle()).getCurrentState()
                .compareTo(Lifecycle.State.RESUMED) >= 0;
        PodcastSource h = getBrowseState().record.personalSource;
        boolean isLoaded = getBrowseViewModel().isLoaded();
        if (isResumedAtLeast && h == null && !isLoaded && (ec instanceof LocalLanguageSource || ec instanceof PodcastGlobal)) {
            String a = ec.sourceKey;
            // Takes the paging adapter's current snapshot, keeps the items passing the
            // RadioQueryTask(6) filter, stops after the first five and maps them with
            // RadioQueryTask(7); a snapshot with no matching items yields an empty list and
            // nothing further happens.
            ArrayList items = radioPagingAdapter.snapshot().items;
            List list = CollectionUtilsKt.toList(CollectionUtilsKt.map(kotlin.sequences.SequencesKt.take(
                    new FilteringSequence(CollectionsKt.asSequence(items), true, new RadioQueryTask(6)), 5), new RadioQueryTask(7)));
            if (!list.isEmpty()) {
                BrowseViewModel2 vm = getBrowseViewModel();
                // The prewarmed key is recorded before the prewarm starts, so a second call for
                // the same source key, for example after another resume, is skipped.
                if (!list.isEmpty() && !PlaybackUtils.objectsEqual(vm.getState().prewarmedSourceKey, a)) {
                    MutableStateFlow state = (MutableStateFlow) vm.stateStore.flow;
                    Object current;
                    SearchViewState next;
                    // Compare-and-set loop: the reducer is re-run on the freshest state until no
                    // other writer has changed the flow in between, so concurrent updates to other
                    // fields are not lost.
                    do {
                        current = state.getValue();
                        SearchViewState viewState = (SearchViewState) current;
                        next = StateReducers.reduceStationState(viewState,
                                new StateUpdateLambda(SearchUiState.copy(viewState.searchState, null, null, null, false, false,
                                        null, 0L, 0L, null, a, 0L, 0L, null, 7679)));
                    } while (!state.compareAndSet(current, next));
                    // The cache tag is the source key with a fixed prefix, so a key such as
                    // podcast_global_english becomes browse3_podcast_global_english.
                    PodcastPrewarmer.prewarmTopShows(5, vm.getApplication(), "browse3_".concat(a), list);
                }
            }
        }
    }

    /**
     * Prefers the application context reachable from this fragment; when detached it falls back to
     * the process-wide MusicPlayerApplication instance, and only when both are missing does it
     * warn and return null.
     */
    public final Application getApplication() {
        Context context = getContext();
        Context applicationContext = context != null ? context.getApplicationContext() : null;
        Application app = applicationContext instanceof Application ? (Application) applicationContext : null;
        if (app == null) {
            MusicPlayerApplication mpApp = MusicPlayerApplication.getInstance();
            Context context2 = mpApp != null ? mpApp.getApplicationContext() : null;
            Application app3 = context2 instanceof Application ? (Application) context2 : null;
            if (app3 != null) {
                return app3;
            }
            CoroutineErrors.warn("PodcastBrowseFragment requires an application context");
            return null;
        }
        return app;
    }

    /**
     * Works out the market country and podcast language, then dispatches SelectMarket with them
     * while keeping the current source mode. onCreate and onMarketChanged both call it.
     */
    public final void updateLocaleSource() {
        Application app = getApplication();
        Locale deviceLocale = Locale.getDefault();
        String code = LocaleUtils.getCountryCode(app);
        // Country falls back in steps: stored country code, then the device locale country, then
        // the country already in the record; for example with no stored code and a device locale
        // of en_GB the code becomes GB.
        if (code == null || StringUtils.isBlank(code)) {
            String country = deviceLocale.getCountry();
            code = StringUtils.isBlank(country) ? getCountry() : country;
        }
        // getCountryOrDefault receives whatever code survived the fallbacks above and returns the
        // code that the language options and SelectMarket use.
        String resolvedCode = LocaleUtils.getCountryOrDefault(app, code);
        BrowseViewModel2 vm = getBrowseViewModel();
        Scope sourceMode = getSourceMode();
        Context context = getContext();
        String targetLanguage;
        resolved: {
            Context applicationContext;
            // With a context the language comes from the market's language options; without one,
            // as when detached, it is just the device language, trimmed and lower-cased.
            if (context != null && (applicationContext = context.getApplicationContext()) != null) {
                Map languageNames = LanguageResolver.languageIndex;
                ArrayList options = LanguageResolver.languageOptionsForCountry(resolvedCode, EmptyList.INSTANCE);
                ArrayList codes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(options, 10));
                int size = options.size();
                for (int index = 0; index < size; index++) {
                    codes.add(((LanguageOption) options.get(index)).code);
                }
                // LocaleUtils is initialised once, before the saved podcast language is read.
                if (!LocaleUtils.initialized) {
                    LocaleUtils.loadPreferences(applicationContext.getApplicationContext());
                }
                String saved = LocaleUtils.podcastLanguageCode;
                targetLanguage = LocaleUtils.normalizeLanguage(saved == null ? "" : saved);
                // An empty normalized saved language counts as no saved language, so the code goes
                // straight to resolveLanguage below.
                if (targetLanguage.length() <= 0) {
                    targetLanguage = null;
                }
                // A saved language is also kept when the market lists no languages at all. For
                // example, with saved fr and options en and FR it is kept, since the match ignores
                // case; with saved de and options en only it falls through.
                if (targetLanguage != null) {
                    if (codes.isEmpty()) {
                        break resolved;
                    }
                    // A saved language is kept only if the market offers it
                    int codeCount = codes.size();
                    for (int index = 0; index < codeCount; index++) {
                        if (StringsKt.equals((String) codes.get(index), targetLanguage, true)) {
                            break resolved;
                        }
                    }
                }
                // Reached when there is no usable saved language; resolveLanguage picks from the
                // market's codes using the device language, and a blank result becomes en.
                String deviceLang = Locale.getDefault().getLanguage();
                targetLanguage = LocaleUtils.resolveLanguage(applicationContext, resolvedCode, deviceLang, codes);
                if (StringUtils.isBlank(targetLanguage)) {
                    targetLanguage = "en";
                }
            } else {
                String deviceLang = Locale.getDefault().getLanguage();
                String trimmed = StringUtils.trim(deviceLang).toString();
                Locale us = Locale.US;
                targetLanguage = AppUtils2.toLowerCaseLocale(us, trimmed, us);
            }
        }
        // Re-sets the source mode read above before SelectMarket, so the market change does not
        // alter the scope.
        vm.setSourceMode(sourceMode);
        vm.dispatch(new SelectMarket(resolvedCode, targetLanguage));
    }

    /**
     * Shows the chip container and both rows. The tab bar is only ever hidden
     * here, never shown.
     */
    public final void setHeaderVisibility(boolean isLocalVisible) {
        PodcastScreenComposer screen = getToolbarHolder();
        View container = screen.container;
        if (container != null) {
            container.setVisibility(View.VISIBLE);
        }
        View primary = screen.primaryRow;
        if (primary != null) {
            primary.setVisibility(View.VISIBLE);
        }
        View secondary = screen.secondaryRow;
        if (secondary != null) {
            secondary.setVisibility(View.VISIBLE);
        }
        // rebuildMenu passes whether search is open, so the tab bar is hidden whenever search is
        // closed and otherwise left as it was.
        if (!isLocalVisible) {
            View view = getHeaderHolder().tabBar;
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }
        // Asks for a new layout pass so that rows switched to visible are measured and drawn.
        View view2 = getView();
        if (view2 != null) {
            view2.requestLayout();
        }
    }

    /**
     * Orders a show list by the record's sort mode and direction. Episode-count order uses its own
     * comparator pair for each direction.
     */
    public final List sortShows(List list) {
        SortMode sortMode = getBrowseState().record.sortMode;
        boolean ascending = getBrowseState().record.sortAscending;
        Locale locale = Locale.getDefault();
        // Episode count is handled first with separate ascending and descending comparator chains,
        // each breaking ties with a locale-aware case-insensitive comparator, and skips the
        // reverse step below.
        if (sortMode == SortMode.EPISODE_COUNT) {
            if (ascending) {
                return CollectionsKt.sortedWith((Iterable) list,
                        new ThenComparator(new ShowSelector(25), new CaseInsensitiveComparator(locale, 0)));
            }
            return CollectionsKt.sortedWith((Iterable) list,
                    new ThenComparator(new ShowSelector(26), new CaseInsensitiveComparator(locale, 1)));
        }
        // Of the remaining modes, only ordinal 1 is re-sorted here with the case-insensitive
        // comparator; ordinals 0 and 2 keep the incoming order before the direction check.
        int ordinal = sortMode.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    Errors.noWhenBranchMatched();
                    return null;
                }
            } else {
                list = CollectionsKt.sortedWith((Iterable) list, new CaseInsensitiveComparator(locale, 1));
            }
        }
        // The result is reversed only when the ascending flag differs from whether the mode is
        // NAME: NAME ascending and any other mode descending keep the list, while NAME descending
        // or another mode ascending return a reversed view.
        if (ascending == (sortMode == SortMode.NAME)) {
            return list;
        }
        return new ReversedList(list);
    }

    /**
     * Restore path from onViewCreated when a saved bundle exists. It re-applies the selected
     * source, starts the session observer for this view and schedules a scroll to the top.
     */
    public final void navigateToSource(RadioPagingAdapter radioPagingAdapter, View view, PodcastSource bi) {
        // The catalog repository gets the current sort before any source is selected, so the first
        // load is ordered as the user left it.
        getCatalogRepository().setSortOrder(getBrowseState().record.sortMode, getBrowseState().record.sortAscending);
        // With no explicit source, the record decides: a playlists selection restores the saved
        // playlist id and fires the selection callback, any other personal source is reselected,
        // and with none the controller switches to the regular source.
        if (bi != null) {
            getPlayerController().selectPersonalSource(bi);
        } else {
            PodcastSourceController de = getPlayerController();
            PodcastRecord a = de.playerHolder.owner.getBrowseState().record;
            PodcastSource personal = a.personalSource;
            if (personal == PodcastSource.PLAYLISTS) {
                Long i = a.playlistId;
                de.applyStateUpdate(PodcastSource.PLAYLISTS, i, "select_playlist", EmptyList.INSTANCE);
                de.callbacks.onSourceSelected.invoke(PodcastSource.PLAYLISTS, i);
            } else if (personal != null) {
                de.selectPersonalSource(personal);
            } else {
                de.switchSource();
            }
        }

        // The coroutine is launched in the view lifecycle's scope and is tied to that view, so
        // each recreated view needs its own launch.
        PodcastBrowseController sessionModel = (PodcastBrowseController) this.sessionModel.getValue();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Coroutines.launch(StationUtils.getOrCreateScope(viewLifecycleOwner.getLifecycle()), null, null,
                new SessionObserverTask(viewLifecycleOwner, sessionModel, radioPagingAdapter, null, 23), 3);

        applyWindowInsets();
        // Delayed by 600 ms so the scroll runs after the restored list has had time to lay out.
        view.postDelayed(new ScrollToTopTask(this, 0), 600L);
        Logger2.logConcat("created source=", getPlayerController().currentSource().sourceKey, " title=",
                getBrowseState().record.localizedName.displayName, "PodcastBrowseFragment");
    }

    /**
     * Consumes back only while search is open, closing it and returning true; otherwise it returns
     * false so the caller can handle back.
     */
    public final boolean handleBackPressed() {
        PersonalSourceController controller = getMenuHolder().views;
        if (!controller.isSearchOpen()) {
            return false;
        }
        controller.closeSearch.invoke();
        return true;
    }

    /**
     * Local sources rebuild entirely when the market moves; global sources and unchanged local
     * markets only rebuild the chip menu.
     */
    @Override
    public final void onMarketChanged() {
        if (getSourceMode() == Scope.LOCAL) {
            String previousCountry = getCountry();
            String language = getLanguage2();
            updateLocaleSource();
            Scope sourceMode = getSourceMode();
            String updatedCountry = getCountry();
            String updatedLanguage = getLanguage2();
            StringBuilder builder = new StringBuilder("market changed local source sourceMode=");
            builder.append(sourceMode);
            builder.append(" previous=(");
            builder.append(previousCountry);
            builder.append("/");
            Logger2.appendAll(builder, language, ") current=(", updatedCountry, "/");
            AppLog.d("PodcastBrowseFragment", builder.append(updatedLanguage).append(")").toString());
            // Country and language are compared ignoring case, so a change from us to US is not a
            // change; on a real change the source is switched and the menu rebuild is skipped.
            if (!previousCountry.equalsIgnoreCase(getCountry()) || !language.equalsIgnoreCase(getLanguage2())) {
                getPlayerController().switchSource();
                return;
            }
        }
        rebuildMenu();
    }

    /**
     * Re-applies theme colors to every view this screen owns. It is a no-op while the fragment is
     * not added, because requireContext would throw then.
     */
    public final void applyWindowInsets() {
        if (isAdded()) {
            Context requireContext = requireContext();
            ThemeColors qs = PlaybackUiHelper.buildThemePalette(requireContext);
            int accent = qs.accentColor;
            // With a customized theme the value passed as bottomInset is 0 and the header rows are
            // made transparent; otherwise it holds the palette background color for the
            // empty-state view and tab bar.
            boolean isThemeCustomized = StationPlaybackUtils.isThemeCustomized(requireContext);
            int bottomInset;
            if (isThemeCustomized) {
                bottomInset = 0;
            } else {
                bottomInset = qs.backgroundColor;
            }
            PlaybackHelper.updateEmptyState(this, getView(), this.placeholderImage, getListHolder().recyclerView, bottomInset,
                    isThemeCustomized);

            EmptyMessageResolver cd = getGridController();
            PlaybackHelper.styleProgressIndicator(cd.listener, requireContext, accent, qs.secondaryColor, isThemeCustomized);

            PersonalSourceController hd = getHeaderHolder();
            KeyboardBackEditText mbit = hd.searchInput;
            if (mbit != null) {
                MediaUiUtils.styleEditText(accent, requireContext, mbit);
            }

            MessageBarView mbv = hd.tabBar;
            if (mbv != null) {
                mbv.applyColors(bottomInset);
            }

            // Tab styling runs only while the search views are attached: the local label is styled
            // as selected when the local tab is active, and the remote label when it is not.
            PodcastSearchController sc = getMenuHolder();
            if ((Boolean) sc.viewActions.isAttached.invoke()) {
                PersonalSourceController hd4 = sc.views;
                boolean localSelected = sc.viewModel.stateStore.current().browseState.tab == TabKind.LOCAL;
                MessageBarView mbv4 = hd4.tabBar;
                if (mbv4 != null) {
                    mbv4.visible = localSelected;
                    mbv4.styleLabel(mbv4.titleView, localSelected);
                    mbv4.styleLabel(mbv4.remoteView, !mbv4.visible);
                }
            }

            // mutate gives this button its own drawable state, so tinting it with -1, the ARGB int
            // for opaque white, does not tint other users of the same drawable.
            ImageView imageView = getListHolder().scrollTopButton;
            if (imageView != null) {
                Drawable drawable = imageView.getDrawable();
                if (drawable != null) {
                    Drawable drawable2 = drawable.mutate();
                    if (drawable2 != null) {
                        drawable2.setTint(-1);
                    }
                }
            }

            PodcastScreenComposer msm = getToolbarHolder();
            PodcastBrowseControlsUi bpw = msm.controls;
            // The three header rows are cleared to transparent and their chips and buttons
            // restyled only for customized themes; otherwise their background colors are not
            // touched here.
            if (isThemeCustomized) {
                Context context3 = (Context) bpw.context.invoke();
                View[] views = {msm.container, msm.primaryRow, msm.secondaryRow};
                for (int index = 0; index < 3; index++) {
                    View view = views[index];
                    if (view != null) {
                        view.setBackgroundColor(0);
                    }
                }
                AppUtils.applyChipGroupStyle(msm.primaryRow);
                AppUtils.applyChipGroupStyle(msm.secondaryRow);
                AppUtils.tintButtonDrawable(context3, msm.viewModeButton);
                AppUtils.tintButtonDrawable(context3, msm.languageButton);
                AppUtils.tintButtonDrawable(context3, msm.searchButton);
            }
        }
    }

    /**
     * Builds the starting record in a fixed order: legacy arguments, then view modes, then locale,
     * then the source parsed from the key, then any saved bundle, then the fallback to a packaged
     * catalog. Each later step can override an earlier one.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        BrowseViewModel2 vm = getBrowseViewModel();
        Bundle arguments = getArguments();
        String sourceKey;
        if (arguments != null) {
            sourceKey = arguments.getString("legacy_source_key");
        } else {
            sourceKey = null;
        }
        if (sourceKey == null) {
            sourceKey = "";
        }
        // A missing or blank legacy_source_key becomes podcast_global_english, so the parse below
        // always has a key to work with.
        if (StringUtils.isBlank(sourceKey)) {
            sourceKey = "podcast_global_english";
        }
        String title;
        if (arguments != null) {
            title = arguments.getString("title");
        } else {
            title = null;
        }
        String safeTitle = title == null ? "" : title;
        String emptyMessage = arguments != null ? arguments.getString("empty_message") : null;
        LocalizedName legacySource = new LocalizedName(sourceKey, safeTitle, emptyMessage);
        MutableStateFlow state = (MutableStateFlow) vm.stateStore.flow;
        Object current;
        SearchViewState viewState;
        PodcastRecord record;
        // Only the localized name is replaced in this copy; the reducer turns it into the new
        // state, and the loop retries if another writer got in first.
        do {
            current = state.getValue();
            viewState = (SearchViewState) current;
            record = PodcastRecord.copy(viewState.record, null, null, false, null, null, null, null, null, null, null,
                    legacySource, 1023);
        } while (!state.compareAndSet(current, StateReducers.reduceStationState(viewState, new RecordChanged(record))));

        BrowseViewModel2 vm1 = getBrowseViewModel();
        ExecutorService executor = PreferenceLayouts.executor;
        Context context = requireContext();
        // A smallest width of 600dp or more, such as 800 on a tablet, gives GRID_3 as the default
        // for the stored layout preference; a 411dp phone gets GRID_2.
        int smallestScreenWidthDp = getResources().getConfiguration().smallestScreenWidthDp;
        PreferenceLayout twoColumns = PreferenceLayout.GRID_2;
        PreferenceLayout threeColumns = PreferenceLayout.GRID_3;
        DisplayMode viewMode = CommonUtils.toLayoutMode(
                PreferenceLayouts.createLayoutPreference(smallestScreenWidthDp >= 600 ? threeColumns : twoColumns, context, "podcast"));
        vm1.dispatch(new SetViewMode(viewMode));
        // The search results keep their own layout preference under podcast_search, held on the
        // list controller and applied to the search adapters in onViewCreated.
        GridSpanController holder = getListHolder();
        Context context1 = requireContext();
        DisplayMode searchViewMode = CommonUtils.toLayoutMode(PreferenceLayouts.createLayoutPreference(
                getResources().getConfiguration().smallestScreenWidthDp >= 600 ? threeColumns : twoColumns, context1,
                "podcast_search"));
        holder.displayMode = searchViewMode;
        updateLocaleSource();

        // The key stored above is parsed into a source type, which decides the starting scope,
        // country, language and category.
        BrowseEntry source = BitmapUtils.parseStation(getBrowseState().record.localizedName.key);
        InitialSource initial;
        // Global sources are pinned to US with the recommended category; local-language sources
        // keep their own country; category stations also carry their lower-cased category id.
        if (source instanceof PodcastGlobal) {
            String language = StationUtils.normalizeLanguage(((PodcastGlobal) source).language);
            initial = new InitialSource(Scope.GLOBAL, "US", language, "recommended");
        } else if (source instanceof LocalLanguageSource) {
            LocalLanguageSource local = (LocalLanguageSource) source;
            String country = StationUtils.normalizeCountry(local.country);
            String language = StationUtils.normalizeLanguage(local.language);
            initial = new InitialSource(Scope.LOCAL, country, language, "recommended");
        } else if (source instanceof EpisodeStation) {
            EpisodeStation category = (EpisodeStation) source;
            String country = StationUtils.normalizeCountry(category.country);
            String language = StationUtils.normalizeLanguage(category.language);
            String trimmed = StringUtils.trim(category.category).toString();
            Locale us = Locale.US;
            String categoryId = AppUtils2.toLowerCaseLocale(us, trimmed, us);
            initial = new InitialSource(Scope.LOCAL, country, language, categoryId);
        } else {
            // Unrecognised keys switch to local scope and leave country, language and category as
            // they are.
            initial = new InitialSource(Scope.LOCAL, null, null, null);
        }

        BrowseViewModel2 vm2 = getBrowseViewModel();
        StateStore store = vm2.stateStore;
        vm2.setSourceMode(initial.sourceMode);
        String initialCountry = initial.country;
        // Country and language are written in separate compare-and-set loops, and only when
        // non-null, so a null from the parse never overwrites an existing value.
        if (initialCountry != null) {
            MutableStateFlow cell = (MutableStateFlow) store.flow;
            Object previous;
            SearchViewState previousState;
            PodcastRecord updated;
            do {
                previous = cell.getValue();
                previousState = (SearchViewState) previous;
                updated = PodcastRecord.copy(previousState.record, null, null, false, null, null, initialCountry, null, null,
                        null, null, null, 2015);
            } while (!cell.compareAndSet(previous, StateReducers.reduceStationState(previousState, new RecordChanged(updated))));
        }
        String initialLanguage = initial.language;
        if (initialLanguage != null) {
            MutableStateFlow cell = (MutableStateFlow) store.flow;
            Object previous;
            SearchViewState previousState;
            PodcastRecord updated;
            do {
                previous = cell.getValue();
                previousState = (SearchViewState) previous;
                updated = PodcastRecord.copy(previousState.record, null, null, false, null, null, null, initialLanguage,
                        null, null, null, null, 1983);
            } while (!cell.compareAndSet(previous, StateReducers.reduceStationState(previousState, new RecordChanged(updated))));
        }
        String initialCategory = initial.category;
        if (initialCategory != null) {
            vm2.setFilterKey(initialCategory);
        }

        // A saved bundle is applied after the parsed source, so restored values win over the
        // arguments.
        if (bundle != null) {
            BrowseViewModel2 vm3 = getBrowseViewModel();
            PodcastRecord saved = getBrowseState().record;
            SortMode savedSort = saved.sortMode;
            DisplayMode savedViewMode = saved.viewMode;
            Scope savedScope = saved.sourceMode;
            // Saved enum names that no longer parse fall back to the current values
            Object scopeResult;
            try {
                String name = bundle.getString("source_mode", savedScope.name());
                scopeResult = Scope.valueOf(name == null ? "" : name);
            } catch (Throwable e) {
                scopeResult = new ResultFailure(e);
            }
            // Each enum is rebuilt by name; a missing key uses the current name, and a name that
            // no longer parses keeps the current value instead of throwing.
            Scope restoredScope = (Scope) (!(scopeResult instanceof ResultFailure) ? scopeResult : savedScope);
            Object viewModeResult;
            try {
                String name = bundle.getString("view_mode", savedViewMode.name());
                viewModeResult = DisplayMode.valueOf(name == null ? "" : name);
            } catch (Throwable e) {
                viewModeResult = new ResultFailure(e);
            }
            DisplayMode restoredViewMode = (DisplayMode) (!(viewModeResult instanceof ResultFailure) ? viewModeResult : savedViewMode);
            Object sortResult;
            try {
                String name = bundle.getString("sort_mode", savedSort.name());
                sortResult = SortMode.valueOf(name == null ? "" : name);
            } catch (Throwable e) {
                sortResult = new ResultFailure(e);
            }
            SortMode restoredSort = (SortMode) (!(sortResult instanceof ResultFailure) ? sortResult : savedSort);
            // The personal source is matched by exact enum name; an absent or unknown name
            // restores as no personal source.
            String personal = bundle.getString("personal_source");
            PodcastSource restoredSource = null;
            if (personal != null) {
                Iterator iterator = PodcastSource.ENTRIES.iterator();
                while (iterator.hasNext()) {
                    PodcastSource candidate = (PodcastSource) iterator.next();
                    if (PlaybackUtils.objectsEqual(candidate.name(), personal)) {
                        restoredSource = candidate;
                        break;
                    }
                }
            }
            // -1 is the marker onSaveInstanceState writes for no playlist, so it reads back as
            // null.
            long l = bundle.getLong("playlist_id", -1L);
            Long playlistId = l != -1L ? Long.valueOf(l) : null;
            String categoryId = bundle.getString("category_id", saved.categoryId);
            boolean ascending = bundle.getBoolean("sort_ascending", saved.sortAscending);
            String restoredCountry = bundle.getString("country", saved.country);
            String restoredLanguage = bundle.getString("language", saved.language);
            PodcastRecord restored = PodcastRecord.copy(saved, restoredViewMode, restoredSort, ascending, restoredScope,
                    categoryId, restoredCountry, restoredLanguage, restoredSource, playlistId, null, null, 1536);
            vm3.dispatch(new RestoreUiStateWrapper(restored));
        }
        // Runs after the restore, so a local market without a packaged catalog is still forced to
        // global; syncSourceKey then normalizes the category for the final market.
        resolveDefaultSource();
        syncSourceKey();
    }

    /**
     * Builds the whole view tree in code: a full-size FrameLayout holding a hidden backdrop image
     * behind a vertical column with the chip header, the search field, the tab bar and the list
     * container. The views are handed to the controllers that use them.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Context context = layoutInflater.getContext();
        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        ImageView imageView = new ImageView(context);
        imageView.setContentDescription(null);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setVisibility(View.GONE);
        this.placeholderImage = imageView;
        LinearLayout linearLayout = AppUtils2.createLinearLayout(1, context);
        linearLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));

        PodcastScreenComposer toolbar = getToolbarHolder();
        LinearLayout linearLayout2 = AppUtils2.createLinearLayout(1, context);
        // Bottom padding is 2dp in portrait and 0 in landscape, rounded to whole pixels, for
        // example 2 × 2.75 density = 5.5, which rounds to 6.
        linearLayout2.setPadding(0, 0, 0,
                Math.round((StationPlaybackUtils.isLandscape(context) ? 0 : 2) * context.getResources().getDisplayMetrics().density));
        // The XOR gives 1 in portrait and 0 in landscape; the second row gets 2 in portrait and 0
        // in landscape.
        ChipScrollView primaryScroll = BrowseUi.createPaddedLayout(1 ^ (StationPlaybackUtils.isLandscape(context) ? 1 : 0), context);
        ChipScrollView secondaryScroll = BrowseUi.createPaddedLayout(StationPlaybackUtils.isLandscape(context) ? 0 : 2, context);
        linearLayout2.addView(primaryScroll, new LinearLayout.LayoutParams(-1, -2));
        linearLayout2.addView(secondaryScroll, new LinearLayout.LayoutParams(-1, -2));
        toolbar.container = linearLayout2;
        toolbar.primaryRow = primaryScroll;
        toolbar.secondaryRow = secondaryScroll;
        // Scroll positions come from the values onDestroyView saved, so the chip rows reopen where
        // the last view left them.
        primaryScroll.restoreScroll(toolbar.primaryScrollPosition);
        secondaryScroll.restoreScroll(toolbar.secondaryScrollPosition);

        PersonalSourceController hd = getHeaderHolder();
        KeyboardBackEditText searchEditText = new KeyboardBackEditText(context, null);
        String hint = context.getString(R.string.podcast_search_catalog_hint);
        MediaUiUtils.setupSearchField(searchEditText, hint, hd.queryProvider, hd.submitAction, hd.clearAction, true);
        // The watcher is stored on the header controller so onDestroyView can detach it from this
        // exact field.
        searchEditText.addTextChangedListener(hd.textWatcher = new DispatchingTextWatcher(3, hd));
        MessageBarView lochip = new MessageBarView(context, context.getString(R.string.podcast_search_local_tab),
                context.getString(R.string.podcast_search_remote_tab), context.getString(R.string.close_search),
                hd.onLocalTabClick, hd.onRemoteTabClick, hd.onCloseClick);
        hd.searchInput = searchEditText;
        hd.tabBar = lochip;

        GridSpanController inner = getListHolder();
        ListViewBundle an = PlaybackHelper.buildListView(context, new ThunkDispatcher(27, inner));
        inner.recyclerView = an.recyclerView;
        inner.scrollTopButton = an.actionIcon;
        inner.host.attachStatePanel.invoke(an.stateView);
        FrameLayout recyclerContainer = an.container;

        linearLayout.addView(linearLayout2, new LinearLayout.LayoutParams(-1, -2));
        // Heights are converted with +0.5 and truncation, which rounds to the nearest pixel: at
        // density 1.33, 48dp is 63.84 + 0.5, giving 64 px.
        LinearLayout.LayoutParams linearLayoutParams3 = new LinearLayout.LayoutParams(-1,
                (int) (48.0f * context.getResources().getDisplayMetrics().density + 0.5f));
        linearLayoutParams3.bottomMargin = (int) (8.0f * context.getResources().getDisplayMetrics().density + 0.5f);
        linearLayout.addView(searchEditText, linearLayoutParams3);
        linearLayout.addView(lochip, new LinearLayout.LayoutParams(-1, -2));
        linearLayout.addView(recyclerContainer);
        // The image is added first, so it sits underneath the content column.
        frameLayout.addView(imageView, new FrameLayout.LayoutParams(-1, -1));
        frameLayout.addView(linearLayout);
        return frameLayout;
    }

    /**
     * Releases everything tied to the old view while the fragment itself survives. Jobs are
     * cancelled, result sinks are sent cleared events, listeners and view references are nulled,
     * and chip scroll positions are kept for the next onCreateView.
     */
    @Override
    public final void onDestroyView() {
        getBrowseViewModel().reset();

        // Each job is cancelled and then nulled, so a later launch sees no stale job; the sink
        // events that follow reset the matching results.
        CoroutineRunner job = getBrowseViewModel().coroutineRunner();
        kotlinx.coroutines.Job snapshotJob = job.snapshotJob;
        if (snapshotJob != null) {
            snapshotJob.cancel(null);
        }
        job.snapshotJob = null;
        job.resultSink.invoke(new SourceSnapshotResolved(null, false));

        CoroutineRunner gridcoroutines = getBrowseViewModel().coroutineRunner();
        kotlinx.coroutines.Job loadJob = gridcoroutines.loadJob;
        if (loadJob != null) {
            loadJob.cancel(null);
        }
        gridcoroutines.loadJob = null;
        getBrowseViewModel().coroutineRunner().resultSink.invoke(new ClearResultsEvent(null));

        EmptyMessageResolver controller = getGridController();
        controller.listener = null;
        CoroutineRunner records = controller.catalogRepository.coroutineRunner();
        kotlinx.coroutines.Job catalogJob = records.catalogJob;
        if (catalogJob != null) {
            catalogJob.cancel(null);
        }
        records.catalogJob = null;

        CoroutineRunner browseJob = getBrowseViewModel().coroutineRunner();
        kotlinx.coroutines.Job resultsJob = browseJob.resultsJob;
        if (resultsJob != null) {
            resultsJob.cancel(null);
        }
        browseJob.resultsJob = null;
        getBrowseViewModel().coroutineRunner().resultSink.invoke(new SetKnownEmptySource(null));

        BrowseViewModel2 vm = getBrowseViewModel();
        vm.dispatch(new ClearNavigationEvent(null));

        getSearchController().listener = null;

        // The watcher has to be removed before searchInput is nulled, because removal needs the
        // field it was added to.
        PersonalSourceController msm = getHeaderHolder();
        DispatchingTextWatcher watcher = msm.textWatcher;
        if (watcher != null) {
            TextView dis = msm.searchInput;
            if (dis != null) {
                dis.removeTextChangedListener(watcher);
            }
        }
        OnBackPressedCallback bpw = msm.backCallback;
        if (bpw != null) {
            bpw.remove();
        }
        msm.textWatcher = null;
        msm.backCallback = null;
        msm.searchInput = null;
        msm.tabBar = null;

        // Scroll positions are read before the rows are dropped; onCreateView restores them.
        PodcastScreenComposer msm2 = getToolbarHolder();
        ChipScrollView core = msm2.primaryRow;
        if (core != null) {
            msm2.primaryScrollPosition = core.getCurrentScrollPosition();
        }
        ChipScrollView core2 = msm2.secondaryRow;
        if (core2 != null) {
            msm2.secondaryScrollPosition = core2.getCurrentScrollPosition();
        }
        msm2.container = null;
        msm2.primaryRow = null;
        msm2.secondaryRow = null;
        msm2.languageButton = null;
        msm2.searchButton = null;
        msm2.viewModeButton = null;

        getGridController().listener = null;
        // Setting the adapter to null detaches the concat adapter from the RecyclerView before the
        // controller's adapter references are cleared.
        GridSpanController cd2 = getListHolder();
        RecyclerView core3 = cd2.recyclerView;
        if (core3 != null) {
            core3.setAdapter(null);
        }
        cd2.verticalSpanAdapter = null;
        cd2.horizontalEvenSpanAdapter = null;
        cd2.spanCalculator = null;
        cd2.horizontalAdapter = null;
        cd2.verticalAdapter = null;
        cd2.horizontalEvenAdapter = null;
        cd2.scrollTopButton = null;
        cd2.recyclerView = null;
        // spanCount goes up by one on every view teardown, so span updates posted for the old view are dropped.
        cd2.spanCount++;

        // Cleared before super.onDestroyView so nothing holds the old backdrop once the view
        // lifecycle ends.
        this.placeholderImage = null;
        super.onDestroyView();
    }

    /**
     * The view's message queue runs the task after pending layout work, so the scroll applies to a
     * measured list.
     */
    @Override
    public final void onResume() {
        super.onResume();
        View view = getView();
        if (view != null) {
            view.post(new ScrollToTopTask(this, 1));
        }
    }

    /**
     * Keys written here match the ones onCreate reads. A null personal source is left out and a
     * null playlist id is stored as -1, and both read back as null.
     */
    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        PodcastRecord state = getBrowseState().record;
        bundle.putString("source_mode", state.sourceMode.name());
        bundle.putString("category_id", state.categoryId);
        bundle.putString("view_mode", state.viewMode.name());
        bundle.putString("sort_mode", state.sortMode.name());
        bundle.putBoolean("sort_ascending", state.sortAscending);
        bundle.putString("country", state.country);
        bundle.putString("language", state.language);
        PodcastSource i = state.personalSource;
        if (i != null) {
            bundle.putString("personal_source", i.name());
        }
        Long playlistId = state.playlistId;
        bundle.putLong("playlist_id", playlistId != null ? playlistId.longValue() : -1L);
        super.onSaveInstanceState(bundle);
    }

    /**
     * A theme event only re-colors the existing views; no view is rebuilt.
     */
    @Override
    public final void onThemeRefresh(PlaybackEvent event) {
        applyWindowInsets();
    }

    /**
     * Connects the built views to adapters and observers. With no saved state it starts a fresh
     * load; when restoring it goes through navigateToSource instead.
     */
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);

        GridSpanController holder = getListHolder();
        PodcastBrowseResultsUi ld = holder.host;
        RadioPagingAdapter main = new RadioPagingAdapter(ld.openPodcast, ld.showPodcastMenu);
        PodcastBrowseInvoker viewModeProvider = ld.browseViewMode;
        main.setViewMode((DisplayMode) viewModeProvider.invoke());
        holder.verticalSpanAdapter = main;

        RadioPagingAdapter search = new RadioPagingAdapter(ld.openPodcast, ld.showPodcastMenu);
        search.setViewMode(holder.displayMode);
        holder.horizontalEvenSpanAdapter = search;

        // The span calculator is given the remote-results title and sits between the two result
        // sections in the concat order below.
        String remoteTitle = ((Context) ld.context.invoke()).getString(R.string.podcast_search_remote_results);
        SpanCalculator sa = holder.spanCalculator = new SpanCalculator(remoteTitle);

        GridAdapter ga1 = new GridAdapter();
        ga1.setLayoutMode((DisplayMode) viewModeProvider.invoke());
        holder.horizontalAdapter = ga1;

        GridAdapter ga2 = new GridAdapter();
        ga2.setLayoutMode(holder.displayMode);
        holder.verticalAdapter = ga2;

        GridAdapter ga3 = new GridAdapter();
        ga3.setLayoutMode(holder.displayMode);
        holder.horizontalEvenAdapter = ga3;

        // Each footer's retry is bound to its own paging adapter, so a failed page in one section
        // retries only that section.
        ReceiverFunction mainRetry = new ReceiverFunction(0, main, RadioPagingAdapter.class, "retry", "retry()V", 0, 22);
        RadioListAdapter mainFooter = new RadioListAdapter(mainRetry);
        ReceiverFunction searchRetry = new ReceiverFunction(0, search, RadioPagingAdapter.class, "retry", "retry()V", 0, 23);
        RadioListAdapter searchFooter = new RadioListAdapter(searchRetry);

        RecyclerView recyclerView = holder.recyclerView;
        if (recyclerView != null) {
            // Adapter order sets the on-screen order: two grid adapters, the main results with
            // their footer, the span calculator, a third grid adapter, then the search results
            // with their footer.
            RecyclerView.Adapter[] adapters = {ga1, ga2, main.withFooter(mainFooter), sa, ga3, search.withFooter(searchFooter)};
            recyclerView.setAdapter(new ConcatAdapter(adapters));
        }

        PersonalSourceController headerHolder = getHeaderHolder();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        OnBackPressedDispatcher onBackPressedDispatcher = requireActivity().getOnBackPressedDispatcher();
        // Any callback left from an earlier view is removed first, so back presses are never
        // handled twice; registering with the view lifecycle owner removes the new one when that
        // view is destroyed.
        OnBackPressedCallback callback = headerHolder.backCallback;
        if (callback != null) {
            callback.remove();
        }
        BackPressedHandler newCallback = new BackPressedHandler(0, headerHolder);
        onBackPressedDispatcher.addCallback(viewLifecycleOwner, newCallback);
        headerHolder.backCallback = newCallback;

        GridSpanController controller = getListHolder();
        RecyclerView animatedView = controller.recyclerView;
        if (animatedView != null) {
            // Short add, remove, move and change durations; change animations are turned off, so
            // item updates are not cross-faded.
            DefaultItemAnimator animator = new DefaultItemAnimator();
            animator.setAddDuration(160L);
            animator.setRemoveDuration(120L);
            animator.setMoveDuration(180L);
            animator.setChangeDuration(120L);
            animator.setSupportsChangeAnimations(false);
            animatedView.setItemAnimator(animator);
        }

        RecyclerView view2 = controller.recyclerView;
        if (view2 != null) {
            view2.addOnScrollListener(new GridScrollListener(2, controller));
        }
        // Called after the adapters and listeners are attached, so the layout manager is set on a
        // fully wired RecyclerView.
        controller.updateLayoutManager();

        rebuildMenu();

        LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
        Context context2 = requireContext();
        viewLifecycleOwner2.getLifecycle().addObserver(new LifecycleSharedPrefsBinder(new android.os.Handler(android.os.Looper.getMainLooper()), viewLifecycleOwner2, new BrowseDelegateFactory(this, 10), context2));

        LifecycleOwner viewLifecycleOwner3 = getViewLifecycleOwner();
        BrowseDelegateFactory visibilityFactory = new BrowseDelegateFactory(this, 20);
        EpisodeCountUpdater updater = this.lifecycleObserver;
        LifecycleSharedPrefsBinder binder = new LifecycleSharedPrefsBinder(updater, visibilityFactory, 1);
        viewLifecycleOwner3.getLifecycle().addObserver(binder);

        PodcastBrowseController sessionModel = (PodcastBrowseController) this.sessionModel.getValue();
        LifecycleOwner viewLifecycleOwner4 = getViewLifecycleOwner();
        Coroutines.launch(StationUtils.getOrCreateScope(viewLifecycleOwner4.getLifecycle()), null, null,
                new FlowOperator2(viewLifecycleOwner4, sessionModel, null, 16), 3);

        // initial_personal_source is matched by exact enum name; an unknown name leaves no filter.
        Bundle args = getArguments();
        String source;
        PodcastSource filter = null;
        if (args != null && (source = args.getString("initial_personal_source")) != null) {
            Iterator iterator = PodcastSource.ENTRIES.iterator();
            while (iterator.hasNext()) {
                PodcastSource src = (PodcastSource) iterator.next();
                if (PlaybackUtils.objectsEqual(src.name(), source)) {
                    filter = src;
                    break;
                }
            }
        }

        // Fresh start: any earlier load is cancelled before a new one is launched with the current
        // selection and the argument filter, and the method returns without navigateToSource.
        if (bundle == null) {
            BrowseViewModel2 vm = getBrowseViewModel();
            PodcastSelection selection = createSourceRequest(getBrowseState().record.personalSource,
                    getBrowseState().record.playlistId);
            CoroutineRunner runner = vm.coroutineRunner();
            kotlinx.coroutines.Job previousLoad = runner.loadJob;
            if (previousLoad != null) {
                previousLoad.cancel(null);
            }
            runner.loadJob = Coroutines.launch(runner.cacheStore, null, null, new LoadSourceTask(runner, selection, filter, null, 7), 3);
            return;
        }
        // Only the restore path reaches this point; the filter from the arguments is not used
        // here.
        navigateToSource(main, view, null);
    }

    /**
     * Redraws the header chips from the current record and enabled categories. Chips are only
     * added when both rows exist, that is between onCreateView and onDestroyView; the visibility
     * and color steps at the end run either way.
     */
    public final void rebuildMenu() {
        PodcastScreenComposer screen = getToolbarHolder();
        PodcastBrowseControlsUi controls = screen.controls;
        ChipScrollView base = screen.primaryRow;
        if (base != null) {
            ChipScrollView secondary = screen.secondaryRow;
            if (secondary != null) {
                base.setInteractive(true);
                secondary.setInteractive(true);
                // Button references are cleared first and set again only as each button is created
                // below, so none still points to a button from an earlier build.
                screen.languageButton = null;
                screen.searchButton = null;
                screen.viewModeButton = null;
                ReferenceInvoker contextProvider = controls.context;
                ArrayList categories = CategoryPreferences.enabledCategories((Context) contextProvider.invoke(),
                        BrowseSection.PODCAST);
                // The recommended chip is selected when no personal source is active, and its
                // label is the default title then; otherwise it shows the recommended category
                // string.
                if (categories.contains("RECOMMENDED")) {
                    PodcastSource defaultSource = screen.currentRecord().personalSource;
                    String label;
                    if (defaultSource == null) {
                        label = screen.defaultTitle();
                    } else {
                        label = ((Context) contextProvider.invoke()).getString(R.string.podcast_category_recommended);
                    }
                    base.addChip(screen.buildChip(label, defaultSource == null, defaultSource == null,
                            new PodcastFilterTask(screen, 0)));
                }

                // Enabled category names are matched to PodcastSource entries by exact name, and
                // names with no match get no chip, keeping the settings order.
                ArrayList remoteSources = new ArrayList<>();
                int size = categories.size();
                for (int index = 0; index < size; index++) {
                    String name = (String) categories.get(index);
                    PodcastSource match = null;
                    Iterator iterator = PodcastSource.ENTRIES.iterator();
                    while (iterator.hasNext()) {
                        PodcastSource candidate = (PodcastSource) iterator.next();
                        if (PlaybackUtils.objectsEqual(candidate.name(), name)) {
                            match = candidate;
                            break;
                        }
                    }
                    if (match != null) {
                        remoteSources.add(match);
                    }
                }

                int sourceCount = remoteSources.size();
                for (int index = 0; index < sourceCount; index++) {
                    PodcastSource source = (PodcastSource) remoteSources.get(index);
                    String label = ((Context) contextProvider.invoke()).getString(source.labelRes);
                    base.addChip(screen.buildChip(label, screen.currentRecord().personalSource == source, false,
                            new DispatchLambda(screen, source, 16)));
                }

                PodcastRecord state = screen.currentRecord();
                PodcastSource personal = state.personalSource;
                List playlists = state.playlists;
                // The secondary row shows playlist chips only when playlists is the source and at
                // least one playlist exists; otherwise it shows the sort label and direction
                // toggle.
                if (personal == PodcastSource.PLAYLISTS && !((Collection) playlists).isEmpty()) {
                    for (PodcastPlaylist playlist : (List<PodcastPlaylist>) playlists) {
                        String label = playlist.name;
                        if (StringUtils.isBlank(label)) {
                            label = ((Context) contextProvider.invoke()).getString(R.string.radio_chip_playlist_fallback);
                        }
                        Long selectedId = screen.currentRecord().playlistId;
                        long playlistId = playlist.id;
                        secondary.addChip(screen.buildChip(label, selectedId != null && selectedId.longValue() == playlistId,
                                false, new DispatchLambda(screen, playlist, 17)));
                    }
                } else {
                    PodcastRecord currentState = screen.currentRecord();
                    SortMode sortMode = currentState.sortMode;
                    boolean sortAscending = currentState.sortAscending;
                    // The sort chip is highlighted for every mode except POPULAR; the arrow points
                    // up when ascending.
                    secondary.addChip(screen.buildChip(screen.sortModeLabel(sortMode), sortMode != SortMode.POPULAR, true,
                            new ReferenceInvoker(0, screen, PodcastScreenComposer.class, "showSortDialog", "showSortDialog()V", 0, 16)));
                    Context context = (Context) contextProvider.invoke();
                    int icon = sortAscending ? R.drawable.ic_arrow_up_24dp : R.drawable.ic_arrow_down_24dp;
                    String contentDescription = ((Context) contextProvider.invoke())
                            .getString(sortAscending ? R.string.sort_ascending : R.string.sort_descending);
                    secondary.addChip(AppUtils.createIconButton(context, icon, contentDescription,
                            new ReferenceInvoker(0, screen, PodcastScreenComposer.class, "toggleSortOrder", "toggleSortOrder()V", 0, 17)));
                }

                Context viewContext = (Context) contextProvider.invoke();
                String contentDescription = ((Context) contextProvider.invoke()).getString(R.string.view_options_grid);
                ImageButton it = AppUtils.createIconButton(viewContext, R.drawable.ic_view_list_24dp, contentDescription,
                        new PodcastFilterTask(screen, 1));
                secondary.addChip(it);
                screen.viewModeButton = it;

                Context languageContext = (Context) contextProvider.invoke();
                String languageButtonDescription = ((Context) contextProvider.invoke()).getString(R.string.radio_browse_language_menu);
                PodcastRecord languageState = screen.currentRecord();
                Scope scope = languageState.sourceMode;
                String currentLanguage = languageState.language;
                Locale locale = Locale.getDefault();
                String title = ((Context) contextProvider.invoke()).getString(R.string.radio_browse_language_menu);
                // Global scope always shows English; local scope uses the record language.
                String code = StationUtils.normalizeLanguage(scope == Scope.GLOBAL ? "en" : currentLanguage);
                // A normalized code spelled null in any case skips the lookup, and the button
                // keeps the plain menu title.
                if (!code.equalsIgnoreCase("null")) {
                    String displayName = LanguageResolver.languageDisplayName(code);
                    if (StringUtils.isBlank(displayName)) {
                        String displayLanguage = new Locale(code).getDisplayLanguage(locale);
                        displayName = StringUtils.trim(displayLanguage).toString();
                    }
                    if (!StringUtils.isBlank(displayName)) {
                        title = displayName;
                    }
                }
                String contentDescription2 = ((Context) contextProvider.invoke())
                        .getString(R.string.podcast_filter_language_format, title);
                // The content description combines the menu name and the formatted language, for
                // example the menu label followed by a colon and a string built from French.
                ImageButton button = AppUtils.createIconButton(languageContext, R.drawable.ic_language_24dp,
                        languageButtonDescription + ": " + contentDescription2, new PodcastFilterTask(screen, 2));
                secondary.addChip(button);
                screen.languageButton = button;

                Context searchContext = (Context) contextProvider.invoke();
                String contentDescription3 = ((Context) contextProvider.invoke()).getString(R.string.search_title);
                ImageButton searchButton = AppUtils.createIconButton(searchContext, R.drawable.ic_search_24dp,
                        contentDescription3, getHeaderHolder().showPanel::invoke);
                secondary.addChip(searchButton);
                screen.searchButton = searchButton;

                // Both rows finish layout before updateVisibility, so visibility is decided on the
                // final chip set.
                base.finishLayout();
                secondary.finishLayout();
                screen.updateVisibility();
            }
        }
        // Runs even when the rows were missing, so header visibility and colors always follow the
        // current search state.
        setHeaderVisibility(getHeaderHolder().isSearchOpen());
        applyWindowInsets();
    }

    /**
     * Combines the record's scope, category, sort and market with the given personal source and
     * playlist id; either of the last two may be null.
     */
    public final PodcastSelection createSourceRequest(PodcastSource bi, Long l) {
        return new PodcastSelection(getSourceMode(), getBrowseState().record.categoryId, getBrowseState().record.sortMode,
                getBrowseState().record.sortAscending, getCountry(), getLanguage2(), bi, l);
    }

    /**
     * Normalizes the category for the current scope and market, dispatching only when the result
     * differs from the stored category, which avoids a needless state update.
     */
    public final void syncSourceKey() {
        BrowseViewModel2 vm = getBrowseViewModel();
        PodcastRecord record = vm.currentRecord();
        Set recommendedTags = PodcastCategories.RECOMMENDED_TAGS;
        String categoryId = record.categoryId;
        String newKey = PodcastCategories.normalizeCategory(record.sourceMode, categoryId, record.country, record.language);
        if (vm.currentRecord().categoryId.equals(newKey)) {
            return;
        }
        vm.setFilterKey(newKey);
    }

    /**
     * Picks the market that will actually load. Global scope always uses US and en; local scope
     * keeps its country and language only when the view model reports a packaged local catalog for
     * them.
     */
    public final void resolveDefaultSource() {
        Scope currentMode = getSourceMode();
        String currentCountry = getCountry();
        String currentLanguage = getLanguage2();
        DispatchingFunction hasCatalog = new DispatchingFunction(2, getBrowseViewModel(), BrowseViewModel2.class,
                "hasPackagedLocalCatalog", "hasPackagedLocalCatalog(Ljava/lang/String;Ljava/lang/String;)Z", 0, 7);
        ResolvedSource target;
        if (currentMode == Scope.GLOBAL) {
            target = new ResolvedSource(Scope.GLOBAL, "US", "en");
        } else if ((Boolean) hasCatalog.invoke(currentCountry, currentLanguage)) {
            target = new ResolvedSource(currentMode, currentCountry, currentLanguage);
        } else {
            target = new ResolvedSource(Scope.GLOBAL, "US", "en");
        }

        BrowseViewModel2 vm = getBrowseViewModel();
        vm.setSourceMode(target.sourceMode);
        vm.dispatch(new SelectMarket(target.country, target.language));
    }

    @Override
    public final String screenName() {
        return "PodcastBrowseFragment";
    }

    public final PodcastScreenComposer getToolbarHolder() {
        return (PodcastScreenComposer) this.toolbarHolder.getValue();
    }

    public final String getCountry() {
        return getBrowseState().record.country;
    }

    public final PodcastActions getSearchController() {
        return (PodcastActions) this.searchController.getValue();
    }

    public final String getLanguage2() {
        return getBrowseState().record.language;
    }

    /**
     * Returns the flow's current value; it is a snapshot, so any later dispatch needs a new call
     * to be seen.
     */
    public final SearchViewState getBrowseState() {
        return (SearchViewState) getBrowseViewModel().stateStore.flow.getValue();
    }

    public final GridSpanController getListHolder() {
        return (GridSpanController) this.listHolder.getValue();
    }

    public final PersonalSourceController getHeaderHolder() {
        return (PersonalSourceController) this.headerHolder.getValue();
    }
}
