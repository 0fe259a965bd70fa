/*
 * Runs a radio browsing screen with three tabs. The code's messages and titles treat tab 0 as
 * genres, 1 as favourites and 2 as the top 500 stations. The constructor builds many binder
 * objects from small callback objects that each capture this fragment, and the methods below read
 * and write the fragment's public fields through them. Three pieces of state are shared:
 * navigationStack (the breadcrumb path, whose last level is the current genre), the item lists,
 * and the genre view model's uiStateHolder flow. saveUiState and loadGenres publish to that flow,
 * and applyUiState and onCreate restore from it. The lifecycle order is onCreate (view models and
 * initial path), onCreateView (inflate and header), onViewCreated (views, adapters, observation),
 * onStart and onResume (observers and pending reloads), then onStop, onSaveInstanceState and
 * onDestroyView to tear down.
 */
package unnamed;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleKt;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.caldanix.media.music.musicplayer.search.player.ui.fragments.BaseFragment;
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.WeakHashMap;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.text.StringsKt;

/**
 * Screen state lives in public fields because the callback objects built in the constructor reach
 * it through their captured fragment reference, as in ((ValueGetter)
 * binder.genreListSource).fragment.genreRecyclerView below. Renaming or removing a field therefore
 * affects those classes too.
 */
public final class RadioGenreFragment extends BaseFragment {
    public TextView breadcrumbTitleView;
    public TextView topSectionTitle;
    public TextView genresSectionTitle;
    public TextView favoritesSectionTitle;
    public View genresSectionContainer;
    public View favoritesSectionContainer;
    /**
     * Tab index 0, 1 or 2. The UiStateBinder's currentTab callback is read in its place throughout
     * this class, and applyUiState stores into it through setCurrentTab.
     */
    public int currentTab;
    /**
     * Returned unchanged by currentSelection.
     */
    public int previousTab;
    /**
     * Value 1 makes isFavoritesTab true. selectTab then replaces any requested tab with 1, and
     * rootEntry names the root level "Favorites" instead of "Genres".
     */
    public int selectedTabMode;
    public boolean isEmptyStateActive;
    /** The hide_recently_played argument (StateActions.setHideRecentlyPlayed, LambdaBinding 2). */
    public boolean hideRecentlyPlayed;
    public View rootView;
    /** The selected tab's name as FavoritesState.selectedKey saves it (LambdaBinding 12 sets it by name). */
    public BrowseTab genreRowState;
    /**
     * While true, isGenreLoadingVisible returns false whatever the state says.
     */
    public boolean isDetached;
    /** The genre id StateActions.setGenreId stores (RadioFragmentAction2's default case). */
    public Integer radioTab;
    /** RadioFragmentAction2 27 (ResumeStateBinder's setPaused) updates it. */
    public final ShuffleAllButton shuffleAllButton = new ShuffleAllButton();
    /** RadioFragmentAction 14, 15, 18 and 20 run its steps. */
    public final GenreRefreshController controller = new GenreRefreshController(this);
    public RadioGenreViewModel genreViewModel;
    public RadioViewModel radioViewModel;
    public GenreAdapter genreAdapter;
    public TopStationsAdapter topAdapter;
    public RadioLibraryAdapter favoritesAdapter;
    public GenreChipAdapter genreChipAdapter;
    public RecyclerView genreRecyclerView;
    public RecyclerView topRecyclerView;
    public RecyclerView favoritesRecyclerView;
    public RecyclerView chipRecyclerView;
    public SwipeRefreshLayout swipeRefreshLayout;
    public View leafContainer;
    public FloatingActionButton scrollTopButton;
    /** The list's loading indicator (progressbarlist). */
    public View progressView;
    public TextView emptyView;
    /**
     * The breadcrumb path as IdentifiedName levels, root first. currentGenreId returns the last
     * level's id, or -1 when the list is empty. onSaveInstanceState writes it out as parallel id
     * and name arrays, and onCreate reads it back from them. It is final and is cleared and
     * refilled in place, never reassigned, because the binders reach this same list object.
     */
    public final ArrayList navigationStack = new ArrayList<>();
    /**
     * Favourite genres. applyUiState fills it from state.favoriteGenres, and updateFavoriteGenres
     * reads each entry as a FavoriteGenre to build the chips.
     */
    public final ArrayList genreItems = new ArrayList<>();
    /**
     * Top station rows. applyUiState fills it from state.topRows, and saveUiState copies it into
     * the published state.
     */
    public final ArrayList topItems = new ArrayList<>();
    /** The favourite stations (FavoritesState.featured, filled by RadioShelfLoader case 2). */
    public final ArrayList featuredItems = new ArrayList<>();
    /** The recently played stations (FavoritesState.related, filled by RadioShelfLoader's default case). */
    public final ArrayList relatedItems = new ArrayList<>();
    /** The saved playlist shelves (FavoritesState.favorites). */
    public final ArrayList favoritesItems = new ArrayList<>();
    /** These lists as play queues, for the visible transport's queue. */
    public final RadioQueueContextProvider queueContextProvider = new RadioQueueContextProvider(this);
    public final PositionedItem positionedItem = new PositionedItem(this, 0);
    public final IdentityHashMap identityMap = new IdentityHashMap<>();
    /**
     * Row counts keyed by genre id, with -1 as the root key. updateBreadcrumb adds " (n)" after
     * every level that has an entry here.
     */
    public final HashMap genreCounts = new HashMap<>();
    /**
     * The same ListRules instance is passed to both sectionBinder and adapterBinder, so they share
     * one set of rules.
     */
    public final ListRules listRules = new ListRules(3);
    public final FragmentCallback fragmentCallback = new FragmentCallback(5, this);
    public final FragmentListener fragmentListener = new FragmentListener(this, 1);
    /**
     * The binders below are final and are built once in the constructor. Each one groups the
     * callbacks that one method of this class unpacks and casts to concrete callback types, so
     * changing a constructor argument's type breaks the matching cast at runtime.
     */
    public final GenreCategoryController sectionBinder;
    public final JobTracker dataBinder;
    public final HeaderBinder headerBinder;
    public final NavigationHelper navigationHelper;
    public final BindingGroup genreLoader;
    public final Top500Fetcher tabRowBinder;
    public final UiStateBinder uiStateBinder;
    public final AdapterBinder adapterBinder;
    public final TabModeUiUpdater tabBinder;
    public final BindingGroup emptyStateBinder;
    public final ActionGroup leafBinder;
    public final SectionTitleBinder sectionTitleBinder;
    public final ActionSet breadcrumbBinder;
    public final NavigationActions navUpBinder;
    public final FavoritesSubpageBinder clickBinder;
    public final ConnectionManager scrollBinder;
    public final RadioGenreTabDependencies restoreBinder;
    public final LibrarySectionActions refreshBinder;
    public final StationClickActions fetchBinder;
    public final ActionGroup loadBinder;
    public final FavoriteGenresBinder favoriteGenresBinder;
    public final MediaHelper resumeBinder;
    public final StationMenuController stateBinder;
    public final FavoriteGenreActions emptyViewBinder;
    public final ActionSet radioStateBinder;
    public final ConfigHolder viewBinder;
    public final LifecycleBinder lifecycleBinder;
    public final ResumeStateBinder resumeStateBinder;
    public final StateActions bundleBinder;

    /**
     * Only builds objects; no view exists yet. Callbacks that touch views are stored now and run
     * later from the lifecycle methods. The same callback class appears with different integer
     * arguments across binders, and each instance captures this fragment.
     */
    public RadioGenreFragment() {
        sectionBinder = new GenreCategoryController(new ActionGetter(this, 3), new ActionGetter(this, 26),
                new ProxyFunction0(this, 6), new ProxyFunction0(this, 18), new ProxyFunction0(this, 28),
                new LambdaBinding(this, 11), new LambdaBinding(this, 15), new Getter(this, 18),
                new RadioFragmentAction(this, 24), new ActionGetter(this, 9), new RadioStateAccessor(this, 20),
                new RadioStateAccessor(this, 29), new LambdaBinding(this, 18), new ValueGetter(this, 19),
                new RadioQueryTask(this), listRules, new RadioActionHandler2(this, 8), new FavoriteNavigator(1, this),
                new RadioCallback(this, 1), new Getter(this, 28), new RadioCallback(this, 6),
                new IntProvider(this, 16), new IntProvider(this, 25), new RadioCallback(this, 12),
                new FragmentPropertyGetter(this, 11), new FragmentPropertyGetter(this, 21));
        dataBinder = new JobTracker(new RadioFragmentAction(this, 4), new RadioFragmentAction(this, 17));
        headerBinder = new HeaderBinder(new RadioFragmentAction(this, 27), new ViewAction(this, 3),
                new ViewAction(this, 4), new ViewAction(this, 6), new ViewAction(this, 7), new ViewAction(this, 16),
                new ViewAction(this, 27), new FragmentAction(this, 10), new FragmentAction(this, 21),
                new ActionGetter(this, 2), new ActionGetter(this, 10), new ActionGetter(this, 18),
                new ActionGetter(this, 19));
        // getLifecycle is usable inside the constructor because the androidx Fragment base
        // constructor creates the lifecycle first. The scope belongs to the fragment's lifecycle,
        // not the view's, so work launched in it by NavigationHelper is cancelled at onDestroy
        // rather than onDestroyView.
        LifecycleCoroutineScope lifecycleScope = LifecycleKt.getCoroutineScope(getLifecycle());
        NavigationHelper navigation = new NavigationHelper();
        navigation.scope = lifecycleScope;
        navigation.listSource = new ActionGetter(this, 20);
        navigation.topListSource = new ActionGetter(this, 21);
        navigation.favoritesListSource = new ActionGetter(this, 22);
        navigation.chipListSource = new ActionGetter(this, 23);
        navigation.offsetSetter = new LambdaBinding(this, 4);
        navigation.scrollHandler = new RadioActionHandler2(this, 7);
        navigation.fabSource = new ActionGetter(this, 24);
        navigation.stateSaver = new ActionGetter(this, 27);
        navigationHelper = navigation;
        // loadGenres unpacks this group by field name (stateSource, containerSource, loadingCheck
        // and so on). The field names do not describe what the callbacks do there, so read
        // loadGenres before changing the argument order.
        genreLoader = new BindingGroup(new ActionGetter(this, 28), new ActionGetter(this, 29),
                new ProxyFunction0(this, 0), new ProxyFunction0(this, 1), new LambdaBinding(this, 5),
                new ProxyFunction0(this, 2), new LambdaBinding(this, 6), new ProxyFunction0(this, 3),
                new ProxyFunction0(this, 5), new ProxyFunction0(this, 7), new ProxyFunction0(this, 8),
                new ProxyFunction0(this, 9), new ProxyFunction0(this, 10), new ProxyFunction0(this, 11));
        tabRowBinder = new Top500Fetcher(new ProxyFunction0(this, 12), new ProxyFunction0(this, 13),
                new ProxyFunction0(this, 14), new ProxyFunction0(this, 16), new ProxyFunction0(this, 17),
                new ProxyFunction0(this, 19), new ProxyFunction0(this, 20), new ProxyFunction0(this, 21),
                new ProxyFunction0(this, 22));
        uiStateBinder = new UiStateBinder(new ProxyFunction0(this, 23), new ProxyFunction0(this, 24),
                new LambdaBinding(this, 7), new ProxyFunction0(this, 26), new LambdaBinding(this, 8),
                new ProxyFunction0(this, 27), new ProxyFunction0(this, 29), new RadioStateAccessor(this, 0),
                new RadioStateAccessor(this, 1), new LambdaBinding(this, 9), new LambdaBinding(this, 10),
                new RadioStateAccessor(this, 2), new RadioStateAccessor(this, 5), new RadioStateAccessor(this, 6),
                new RadioStateAccessor(this, 7), new RadioStateAccessor(this, 8), new RadioStateAccessor(this, 9),
                new RadioStateAccessor(this, 10), new LambdaBinding(this, 12), new RadioStateAccessor(this, 11));
        adapterBinder = new AdapterBinder(new LambdaBinding(this, 13), new LambdaBinding(this, 14),
                new RadioStateAccessor(this, 13), new RadioStateAccessor(this, 14), new RadioStateAccessor(this, 15),
                new RadioStateAccessor(this, 16), new FragmentPropertyGetter(this, 24), new FragmentAction(this, 0),
                new RadioStateAccessor(this, 4), new RadioStateAccessor(this, 25), new ValueGetter(this, 3),
                new ValueGetter(this, 12), new ValueGetter(this, 23), new LambdaBinding(this, 20), listRules,
                new SectionGetter(this, 11), new Getter(this, 9), new Getter(this, 25), new IntProvider(this, 5),
                new IntProvider(this, 12), new IntProvider(this, 19), new RadioCallback(this, 11),
                new RadioCallback(this, 13), new RadioCallback(this, 17));
        tabBinder = new TabModeUiUpdater(new FragmentPropertyGetter(this, 23), new RadioFragmentAction(this, 5),
                new RadioFragmentAction(this, 16), new ViewAction(this, 1), new RadioCallback(this, 29),
                new ViewAction(this, 5), new RadioFragmentAction2(this, 17), new ViewAction(this, 9), new ViewAction(this, 19),
                new ViewAction(this, 29), new FragmentAction(this, 11), new FragmentAction(this, 20),
                new ActionGetter(this, 0), new ActionGetter(this, 16), new ActionGetter(this, 25),
                new ProxyFunction0(this, 4), new ProxyFunction0(this, 15), new ProxyFunction0(this, 25),
                new RadioStateAccessor(this, 3), new RadioStateAccessor(this, 12), new RadioStateAccessor(this, 17),
                new RadioStateAccessor(this, 18), new RadioStateAccessor(this, 19), new RadioStateAccessor(this, 21),
                new RadioStateAccessor(this, 22), new RadioStateAccessor(this, 23), new FragmentFunction(18, this),
                new RadioStateAccessor(this, 24), new RadioStateAccessor(this, 26), new RadioStateAccessor(this, 27),
                new RadioStateAccessor(this, 28), new LambdaBinding(this, 16), new LambdaBinding(this, 17),
                new ValueGetter(this, 0), new ValueGetter(this, 1), new FragmentFunction(19, this),
                new ValueGetter(this, 2), new ValueGetter(this, 4), new ValueGetter(this, 5), new ValueGetter(this, 6));
        emptyStateBinder = new BindingGroup(new ValueGetter(this, 7), new ValueGetter(this, 8),
                new ValueGetter(this, 9), new FragmentFunction(18, this), new ValueGetter(this, 10),
                new LambdaBinding(this, 19), new ValueGetter(this, 11), new ValueGetter(this, 13),
                new ValueGetter(this, 14), new ValueGetter(this, 15), new ValueGetter(this, 16),
                new ValueGetter(this, 17), new ValueGetter(this, 18), new ValueGetter(this, 20),
                new ValueGetter(this, 21));
        leafBinder = new ActionGroup(new ValueGetter(this, 22), new ValueGetter(this, 24), new ValueGetter(this, 25),
                new ValueGetter(this, 26), new MultiFunction(11), 10);
        sectionTitleBinder = new SectionTitleBinder(new ValueGetter(this, 27), new ValueGetter(this, 28),
                new ValueGetter(this, 29), new SectionGetter(this, 0), new SectionGetter(this, 1),
                new SectionGetter(this, 2), new SectionGetter(this, 3), new SectionGetter(this, 4),
                new SectionGetter(this, 5), new SectionGetter(this, 6), new SectionGetter(this, 7),
                new SectionGetter(this, 8), new SectionGetter(this, 9), new SectionGetter(this, 10),
                new Getter(this, 0), new Getter(this, 1), new Getter(this, 2));
        breadcrumbBinder = new ActionSet(new Getter(this, 3), new Getter(this, 4), new Getter(this, 5),
                new Getter(this, 6), new Getter(this, 7), new Getter(this, 8), new Getter(this, 10),
                new RadioCallback(this, 0));
        navUpBinder = new NavigationActions(new Getter(this, 11), new Getter(this, 12), new Getter(this, 13),
                new Getter(this, 14), new Getter(this, 15), new Getter(this, 16), new Getter(this, 17),
                new Getter(this, 19), new RadioCallback(this, 2), new Getter(this, 20), new Getter(this, 21),
                new Getter(this, 22), new Getter(this, 23));
        clickBinder = new FavoritesSubpageBinder(new Getter(this, 24), new RadioCallback(this, 3),
                new RadioCallback(this, 4), new Getter(this, 26), new Getter(this, 27), new MultiFunction(this),
                new Getter(this, 29), new IntProvider(this, 0), new IntProvider(this, 1), new IntProvider(this, 2),
                new IntProvider(this, 3), new IntProvider(this, 4), new IntProvider(this, 6));
        scrollBinder = new ConnectionManager(new RadioCallback(this, 5), new IntProvider(this, 7),
                new IntProvider(this, 8), new IntProvider(this, 9), 11);
        restoreBinder = new RadioGenreTabDependencies(new IntProvider(this, 10), new RadioCallback(this, 7),
                new IntProvider(this, 11), new RadioCallback(this, 8), new GenreSelectionHandler(this, 0),
                new IntProvider(this, 13), new IntProvider(this, 14), new IntProvider(this, 15),
                new RadioPlaylistOpenAction(this), new IntProvider(this, 17), new RadioCallback(this, 9),
                new RadioCallback(this, 10), new IntProvider(this, 18), new IntProvider(this, 20),
                new IntProvider(this, 21), new IntProvider(this, 22));
        refreshBinder = new LibrarySectionActions(new IntProvider(this, 23), new IntProvider(this, 24),
                new IntProvider(this, 26), new GenreSelectionHandler(this, 1), new RadioResultAction(this, 1),
                new IntProvider(this, 27), new IntProvider(this, 28));
        // Built only to be handed to StationClickActions as its fourth argument; the fragment
        // keeps no field for it.
        StationPlayContext nestedRefresh = new StationPlayContext(new IntProvider(this, 29), new FragmentPropertyGetter(this, 0),
                new FragmentPropertyGetter(this, 1), new FragmentPropertyGetter(this, 2),
                new FragmentPropertyGetter(this, 3), new FragmentPropertyGetter(this, 4));
        fetchBinder = new StationClickActions(new FragmentPropertyGetter(this, 5), new FragmentPropertyGetter(this, 6),
                new FragmentPropertyGetter(this, 7), nestedRefresh, new FragmentPropertyGetter(this, 8),
                new RadioCallback(this, 14), new RadioCallback(this, 15), new RadioCallback(this, 16));
        loadBinder = new ActionGroup(new FragmentPropertyGetter(this, 9), new FragmentPropertyGetter(this, 10),
                new FragmentPropertyGetter(this, 12), new FragmentPropertyGetter(this, 13),
                new RadioActionHandler2(this, 0), 11);
        ActionBundle actionBundle = new ActionBundle(new FragmentPropertyGetter(this, 14),
                new FragmentPropertyGetter(this, 15), new FragmentPropertyGetter(this, 16),
                new FragmentPropertyGetter(this, 17), 11);
        // This one ModelProvider instance fills three slots: the station menu's stationSources and
        // holder, and the breadcrumb-style ActionSet's useLocalStack.
        ModelProvider provider = new ModelProvider(new FragmentPropertyGetter(this, 18),
                new FragmentPropertyGetter(this, 19), new FragmentPropertyGetter(this, 20), 4);
        // Unlike most binders, this one is filled by field assignment after construction.
        // updateFavoriteGenres and updateLibraryList read these fields by name.
        FavoriteGenresBinder favoriteGenres = new FavoriteGenresBinder(0);
        favoriteGenres.stationsSource = new FragmentPropertyGetter(this, 22);
        favoriteGenres.favoriteStationsSource = new FragmentPropertyGetter(this, 25);
        favoriteGenres.genresSource = new FragmentPropertyGetter(this, 26);
        favoriteGenres.chipsVisibleSource = new FragmentPropertyGetter(this, 27);
        favoriteGenres.genreItemsSource = new FragmentPropertyGetter(this, 28);
        favoriteGenres.emptyViewSource = new FragmentPropertyGetter(this, 29);
        favoriteGenres.favoritesAdapterSource = new RadioFragmentAction(this, 0);
        favoriteGenres.chipAdapterSource = new RadioFragmentAction(this, 1);
        favoriteGenres.afterUpdate = new RadioFragmentAction(this, 2);
        favoriteGenres.chipListSource = new RadioFragmentAction(this, 3);
        favoriteGenres.sectionSource = new RadioFragmentAction(this, 6);
        favoriteGenres.titleSource = new RadioFragmentAction(this, 7);
        favoriteGenresBinder = favoriteGenres;
        resumeBinder = new MediaHelper(20, new RadioFragmentAction(this, 8));
        stateBinder = new StationMenuController(new RadioFragmentAction(this, 9), new RadioFragmentAction(this, 10),
                new RadioFragmentAction(this, 11), new RadioFragmentAction(this, 12),
                new RadioFragmentAction(this, 13), new RadioFragmentAction(this, 14),
                new RadioFragmentAction(this, 15), new RadioFragmentAction(this, 18),
                new RadioFragmentAction(this, 19), new RadioFragmentAction(this, 20),
                new RadioFragmentAction(this, 21), new RadioFragmentAction(this, 22), new RadioCallback(this, 18),
                new RadioActionHandler2(this, 1));
        stateBinder.stationSources = provider;
        stateBinder.holder = provider;
        emptyViewBinder = new FavoriteGenreActions(new RadioFragmentAction(this, 23), new RadioFragmentAction(this, 25),
                new RadioFragmentAction(this, 26), new RadioFragmentAction(this, 28),
                new RadioActionHandler2(this, 2));
        // Assembled field by field like favoriteGenres. Its three action callbacks are also shared
        // with the station menu below.
        ActionSet radioState = new ActionSet();
        radioState.viewSource = new RadioFragmentAction(this, 29);
        radioState.readyCheck = new ViewAction(this, 0);
        radioState.useLocalStack = provider;
        radioState.textColorSource = actionBundle;
        radioState.stackSource = new RadioCallback(this, 19);
        radioState.stateSource = new RadioCallback(this, 20);
        radioState.countsSource = new RadioActionHandler2(this, 3);
        radioStateBinder = radioState;
        // The station menu's selection actions are the ones this bundle holds: add to a playlist
        // (RadioCallback 19), add to favourites (RadioCallback 20) and hide (RadioActionHandler2 3).
        stateBinder.playlistAction = radioState.stackSource;
        stateBinder.favoritesAction = radioState.stateSource;
        stateBinder.blacklistAction = radioState.countsSource;
        // The lambda reads favoritesAdapter each time it is called, not when it is built. It
        // returns null until onViewCreated's adapter setup has created the adapter, and again if
        // the adapter field is cleared.
        stateBinder.anchorSource = () -> favoritesAdapter != null ? favoritesAdapter.menuAnchor : null;
        viewBinder = new ConfigHolder(new ViewAction(this, 2), new RadioCallback(this, 21), new RadioCallback(this, 22),
                new RadioCallback(this, 23), new RadioCallback(this, 24), new RadioCallback(this, 25),
                new RadioCallback(this, 26), new RadioCallback(this, 27), new RadioCallback(this, 28),
                new RadioFragmentAction2(this, 0), new RadioFragmentAction2(this, 1), new RadioFragmentAction2(this, 2), new RadioFragmentAction2(this, 3),
                new RadioFragmentAction2(this, 4), new RadioFragmentAction2(this, 5), new RadioFragmentAction2(this, 6), new RadioFragmentAction2(this, 7),
                new RadioFragmentAction2(this, 8), new RadioFragmentAction2(this, 9), new RadioFragmentAction2(this, 10),
                new RadioFragmentAction2(this, 11), new RadioFragmentAction2(this, 12), new RadioFragmentAction2(this, 13),
                new RadioFragmentAction2(this, 14), new RadioFragmentAction2(this, 15), new RadioFragmentAction2(this, 16),
                new RadioActionHandler2(this, 4), new RadioActionHandler2(this, 5), new RadioFragmentAction2(this, 18),
                new RadioFragmentAction2(this, 19), new RadioActionHandler2(this, 6), new RadioFragmentAction2(this, 20),
                new RadioFragmentAction2(this, 21), new RadioFragmentAction2(this, 22), new ViewAction(this, 8));
        lifecycleBinder = new LifecycleBinder(new RadioFragmentAction2(this, 23), new ViewAction(this, 10),
                new ViewAction(this, 11), new ViewAction(this, 12), new ViewAction(this, 13), new ViewAction(this, 14),
                new ViewAction(this, 15), new RadioFragmentAction2(this, 24), new ViewAction(this, 17), new ViewAction(this, 18),
                new ViewAction(this, 20), new RadioFragmentAction2(this, 25), new ViewAction(this, 21), new ViewAction(this, 22),
                new ViewAction(this, 23), new ViewAction(this, 24), new ViewAction(this, 25), new ViewAction(this, 26),
                new ViewAction(this, 28));
        resumeStateBinder = new ResumeStateBinder(new FragmentAction(this, 1), new FragmentAction(this, 2),
                new FragmentAction(this, 3), new FragmentAction(this, 4), new FragmentAction(this, 5),
                new FragmentAction(this, 6), new FragmentAction(this, 7), new FragmentAction(this, 8),
                new FragmentAction(this, 9), new FragmentAction(this, 12), new RadioFragmentAction2(this, 26),
                new FragmentAction(this, 13), new RadioFragmentAction2(this, 27), new FragmentAction(this, 14),
                new FragmentAction(this, 15), new FragmentAction(this, 16), new FragmentAction(this, 17),
                new FragmentAction(this, 18), new FragmentAction(this, 19), new FragmentAction(this, 22),
                new RadioFragmentAction2(this, 28), new FragmentAction(this, 23), new FragmentAction(this, 24),
                new FragmentAction(this, 25), new FragmentAction(this, 26), new FragmentAction(this, 27),
                new FragmentAction(this, 28), new FragmentAction(this, 29), new ActionGetter(this, 1),
                new MultiFunction(10));
        bundleBinder = new StateActions(new ActionGetter(this, 4), new ActionGetter(this, 5),
                new ActionGetter(this, 6), new ActionGetter(this, 7), new ActionGetter(this, 8),
                new RadioFragmentAction2(this, 29), new LambdaBinding(this, 0), new LambdaBinding(this, 1),
                new LambdaBinding(this, 2), new ActionGetter(this, 11), new ActionGetter(this, 12),
                new LambdaBinding(this, 3), new ActionGetter(this, 13), new ActionGetter(this, 14),
                new ActionGetter(this, 15), new ActionGetter(this, 17));
    }

    /**
     * Resolution order is the favoritesOnly check, then the given state's tab, then the live
     * current tab. For example, with favoritesOnly false, a null state and currentTab 2, the
     * result is 2; with favoritesOnly true, the result is 1 whatever the state holds.
     */
    public final int resolveTab(FavoritesState state) {
        UiStateBinder binder = this.uiStateBinder;
        if ((Boolean) binder.favoritesOnly.invoke()) {
            return 1;
        }
        if (state != null) {
            return state.tab;
        }
        return ((Number) binder.currentTab.invoke()).intValue();
    }

    /**
     * True only when the fragment is not detached, a state exists with genresLoading set, the
     * resolved tab is 0, and no leaf screen is open. Because resolveTab forces 1 under the
     * favoritesOnly check, genre loading never shows in that mode.
     */
    public final boolean isGenreLoadingVisible(FavoritesState state) {
        return !isDetached && state != null && state.genresLoading && resolveTab(state) == 0
                && !leafBinder.isLeafVisible();
    }

    /**
     * The two views are null-checked independently, and the listener runs even if
     * neither exists.
     */
    public final void hideGenreContent() {
        ActionGroup binder = this.leafBinder;
        View genreList = ((ValueGetter) binder.genreListSource).fragment.genreRecyclerView;
        View leaf = ((ValueGetter) binder.leafContainerSource).fragment.leafContainer;
        if (genreList != null) {
            genreList.setVisibility(View.GONE);
        }
        if (leaf != null) {
            leaf.setVisibility(View.GONE);
        }
        ((ValueGetter) binder.onVisibilityChanged).invoke();
    }

    /**
     * A child fragment in genreContentContainer counts as an open leaf. When there is one, the
     * list is hidden and the leaf container shown. Otherwise only the list is made visible (0) and
     * the leaf container keeps its current visibility.
     */
    public final void updateLeafVisibility() {
        // Each callback exposes the fragment it captured, and the method reads the fragment's
        // views through those references.
        ActionGroup binder = this.leafBinder;
        ValueGetter hostSource = (ValueGetter) binder.hostSource;
        ValueGetter onVisibilityChanged = (ValueGetter) binder.onVisibilityChanged;
        Fragment host = hostSource.fragment;
        View genreList = ((ValueGetter) binder.genreListSource).fragment.genreRecyclerView;
        View leaf = ((ValueGetter) binder.leafContainerSource).fragment.leafContainer;
        // A leaf is whatever child fragment currently occupies genreContentContainer in the host's
        // child fragment manager. This method only reads it and does not add or remove one.
        if (host.getChildFragmentManager().findFragmentById(R.id.genreContentContainer) != null) {
            if (genreList != null) {
                genreList.setVisibility(View.GONE);
            }
            if (leaf != null) {
                leaf.setVisibility(View.VISIBLE);
            }
            onVisibilityChanged.invoke();
        } else {
            if (genreList != null) {
                genreList.setVisibility(View.VISIBLE);
            }
            onVisibilityChanged.invoke();
        }
        onVisibilityChanged.invoke();
    }

    /**
     * Snapshots the visible screen into the genre view model's uiStateHolder so a later onCreate
     * can rebuild it through restoreState. That rebuild happens only when the view model survives,
     * for example across a configuration change in the same ViewModelStore. It does nothing when
     * no view model has been obtained yet.
     */
    public final void saveUiState() {
        UiStateBinder binder = this.uiStateBinder;
        RadioGenreViewModel viewModel = binder.viewModelSource.fragment.genreViewModel;
        if (viewModel == null) {
            return;
        }
        FavoritesState current = viewModel.getUiState();
        binder.syncNavigation();
        int genreId = ((Number) binder.currentGenreId.invoke()).intValue();
        // The same rule as resolveTab: the favoritesOnly check forces tab 1 over the live tab.
        int tab = ((Boolean) binder.favoritesOnly.invoke()).booleanValue() ? 1
                : ((Number) binder.currentTab.invoke()).intValue();
        ArrayList stack = binder.navigationSource.fragment.navigationStack;
        // The path is converted level by level from IdentifiedName to GenreEntry, the type
        // FavoritesState keeps.
        ArrayList entries = new ArrayList<>(stack.size());
        int size = stack.size();
        int index = 0;
        while (index < size) {
            Object item = stack.get(index);
            index++;
            IdentifiedName level = (IdentifiedName) item;
            entries.add(new GenreEntry(level.id, level.name));
        }
        // The two loading flags, favorites and favoriteGenres are carried over from the state
        // being replaced, not recomputed from the screen.
        boolean genresLoading = current.genresLoading;
        List genreRows = (List) binder.genreRows.invoke();
        boolean topLoading = current.topLoading;
        // The top, featured and related lists are copied into new ArrayLists, so later in-place
        // edits of the fragment's lists do not change the published state.
        ArrayList topRows = new ArrayList<>(binder.topItemsSource.fragment.topItems);
        ArrayList featured = new ArrayList<>(binder.featuredSource.fragment.featuredItems);
        ArrayList related = new ArrayList<>(binder.relatedSource.fragment.relatedItems);
        List favorites = current.favorites;
        List favoriteGenres = current.favoriteGenres;
        boolean recentlyPlayedHidden = (Boolean) binder.recentlyPlayedHidden.invoke();
        String selectedKey = (String) binder.selectedKey.invoke();
        // The flag is set before publishing. onCreate checks it to decide that the view model's
        // state wins over the saved bundle.
        viewModel.hasUiState = true;
        MutableStateFlow state = viewModel.uiStateHolder;
        // cacheKey, genreStations and leafKey are read from the flow's value at publish time, so
        // they keep whatever loadGenres last stored. An empty path is stored as the single root
        // entry (-1, "Genres"), so a restore never yields an empty breadcrumb.
        state.setValue(
                new FavoritesState(genreId, tab, entries.isEmpty() ? CollectionsKt.listOf(new GenreEntry(-1, "Genres")) : entries,
                        genresLoading, genreRows, ((FavoritesState) state.getValue()).cacheKey,
                        ((FavoritesState) state.getValue()).genreStations, ((FavoritesState) state.getValue()).leafKey,
                        topLoading, topRows, featured, related, favorites, favoriteGenres, recentlyPlayedHidden,
                        selectedKey));
    }

    /**
     * Shows one empty message, or hides the view, depending on the resolved tab and the counts the
     * binder's callbacks report. It returns without touching anything unless the ready check
     * passes and both the context and emptyView exist.
     */
    public final void updateEmptyState() {
        BindingGroup binder = this.emptyStateBinder;
        ValueGetter topCountSource = (ValueGetter) binder.topCountSource;
        ValueGetter leafCheck = (ValueGetter) binder.leafCheck;
        ValueGetter loadingCheck = (ValueGetter) binder.loadingCheck;
        Context context = ((ValueGetter) binder.hostCheck).fragment.getContext();
        TextView emptyView = ((ValueGetter) binder.viewCheck).fragment.emptyView;
        if ((Boolean) ((ValueGetter) binder.readyCheck).invoke() && context != null && emptyView != null) {
            if (Boolean.FALSE) {
                emptyView.setVisibility(View.GONE);
                return;
            }
            // The tab comes from the tabResolver callback applied to the current state, not from
            // currentTab directly.
            FavoritesState state = (FavoritesState) ((ValueGetter) binder.stateSource).invoke();
            int tab = ((Number) ((LambdaBinding) binder.tabResolver).invoke(state)).intValue();
            // Genre tab is busy while its rows load or while a leaf screen covers it.
            boolean genresBusy;
            // Genres count as busy only on tab 0. With a state, busy means state.genresLoading.
            // Without a state, busy means the leaf container is visible. For example, a null state
            // with the leaf container VISIBLE makes genresBusy true, and no message is shown.
            if (tab == 0) {
                if (state == null || !state.genresLoading) {
                    if (state != null) {
                        genresBusy = false;
                    } else {
                        View leaf = ((ValueGetter) binder.containerSource).fragment.leafContainer;
                        genresBusy = leaf != null && leaf.getVisibility() == View.VISIBLE;
                    }
                } else {
                    genresBusy = true;
                }
            } else {
                genresBusy = false;
            }
            // The top tab is busy only on tab 2. It takes state.topLoading when a state exists,
            // otherwise the loadingCheck callback.
            boolean topBusy = tab == 2
                    && (state != null ? state.topLoading : ((Boolean) loadingCheck.invoke()).booleanValue());
            boolean leafVisible = (Boolean) leafCheck.invoke();
            boolean isTopTab = tab == 2;
            boolean isFavoritesTab = tab == 1;
            int topCount = ((Number) topCountSource.invoke()).intValue();
            int favoriteCount = ((Number) ((ValueGetter) binder.favoriteCountSource).invoke()).intValue();
            int recentCount = ((Number) ((ValueGetter) binder.recentCountSource).invoke()).intValue();
            int favoriteGenreCount = ((Number) ((ValueGetter) binder.favoriteGenreCountSource).invoke()).intValue();
            int genreCount = ((Number) ((ValueGetter) binder.genreCountSource).invoke()).intValue();
            boolean recentHidden = (Boolean) ((ValueGetter) binder.recentHiddenCheck).invoke();
            String message = null;
            // No message is shown while a leaf is open or either tab is loading. Otherwise the
            // three cases are checked in order and at most one message is picked.
            if (!leafVisible && !genresBusy && !topBusy) {
                // Recently played stations count toward the favourites total only when they are
                // not hidden. For example, favouriteCount 0, recentCount 3 with recentHidden true
                // and favouriteGenreCount 0 gives a total of 0, so the favourites tab shows
                // radio_empty_favorites.
                int favoritesTotal = favoriteCount + (recentHidden ? 0 : recentCount) + favoriteGenreCount;
                if (isTopTab && topCount == 0) {
                    message = context.getString(R.string.radio_empty_top500);
                } else if (isFavoritesTab && favoritesTotal == 0) {
                    message = context.getString(R.string.radio_empty_favorites);
                } else if (!isTopTab && !isFavoritesTab && genreCount == 0) {
                    message = context.getString(R.string.radio_empty_genres_refresh);
                }
            }
            boolean show = message != null;
            if (show) {
                emptyView.setText(message);
                // The text colour is set again on every show so the message follows the current
                // theme palette.
                emptyView.setTextColor(PlaybackUiHelper.buildThemePalette(context).textColor);
                emptyView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.GONE);
            }
            // Diagnostics only, written for the top tab. The count, loading flag and leaf check
            // are read a second time here for the log line.
            if (tab == 2) {
                Object topSize = topCountSource.invoke();
                boolean topLoading = state != null ? state.topLoading : ((Boolean) loadingCheck.invoke()).booleanValue();
                Object leafShown = leafCheck.invoke();
                int visibility = emptyView.getVisibility();
                AppLog.d("RADIO_CONTEXT",
                        "TOP500_EMPTY_STATE show=" + show + " message=" + message + " topSize=" + topSize
                        + " topLoading=" + topLoading + " leafVisible=" + leafShown + " emptyVisibility="
                        + visibility);
            }
        }
    }

    /**
     * Writes the three section titles. It does nothing unless the ready check passes and a context
     * exists. Each title view is null-checked on its own, so a layout without one of them still
     * gets the others updated.
     */
    public final void updateSectionTitles() {
        SectionTitleBinder binder = this.sectionTitleBinder;
        Context context = ((ValueGetter) binder.contextSource).fragment.getContext();
        if ((Boolean) ((ValueGetter) binder.readyCheck).invoke() && context != null) {
            int tab = ((Number) ((SectionGetter) binder.currentTab).invoke()).intValue();
            int textColor = PlaybackUiHelper.getSurfaceTextColor(context);
            TextView topTitle = ((SectionGetter) binder.topTitleSource).fragment.topSectionTitle;
            if (topTitle != null) {
                List stack = ((SectionGetter) binder.navigationSource).fragment.navigationStack;
                // The top title has three forms. On tab 1 inside a favourite genre with a path
                // deeper than one level, it shows "Favorites  >  " plus the last level's name, for
                // example [Favorites, Jazz] gives "Favorites  >  Jazz". On tab 2 with a deeper
                // path, it shows the fixed text "Genres  >  Top 500".
                if (tab == 1 && (Boolean) ((SectionGetter) binder.inFavoriteGenre).invoke() && stack.size() > 1) {
                    topTitle.setText("Favorites  >  " + ((IdentifiedName) stack.get(stack.size() - 1)).name);
                    // Both breadcrumb forms clear the background to transparent and drop the
                    // vertical padding, undoing the card styling the default form applies.
                    topTitle.setBackgroundColor(0);
                    topTitle.setTextColor(textColor);
                    topTitle.setPadding(topTitle.getPaddingLeft(), 0, topTitle.getPaddingRight(), 0);
                } else if (tab == 2 && stack.size() > 1) {
                    topTitle.setText("Genres  >  Top 500");
                    topTitle.setBackgroundColor(0);
                    topTitle.setTextColor(textColor);
                    topTitle.setPadding(topTitle.getPaddingLeft(), 0, topTitle.getPaddingRight(), 0);
                } else {
                    // The default form formats the title with the number 500, puts it on a card in
                    // the palette's card colour, and sets 8 dp of vertical padding. The padding is
                    // converted with density times 8 plus 0.5, truncated; for example density 2.75
                    // gives 22.5, which becomes 22 px.
                    topTitle.setText(PlaybackHelper.getFormattedString(context, R.string.radio_top_section_title, 500));
                    topTitle.setBackground(RadioStationUtils.createCardDrawable(
                            PlaybackUiHelper.buildThemePalette(context).cardColor, context));
                    topTitle.setPadding(topTitle.getPaddingLeft(),
                            (int) (context.getResources().getDisplayMetrics().density * 8.0F + 0.5F),
                            topTitle.getPaddingRight(),
                            (int) (8.0F * context.getResources().getDisplayMetrics().density + 0.5F));
                    topTitle.setTextColor(textColor);
                }
            }
            // The genre count fills both the genres title and the log line below.
            int genreCount = ((Number) ((Getter) binder.genreCountSource).invoke()).intValue();
            TextView genresTitle = ((SectionGetter) binder.genresTitleSource).fragment.genresSectionTitle;
            if (genresTitle != null) {
                genresTitle.setText(
                        PlaybackHelper.getFormattedString(context, R.string.radio_genres_section_title, genreCount));
                genresTitle.setTextColor(textColor);
            }
            TextView favoritesTitle = ((SectionGetter) binder.favoritesTitleSource).fragment.favoritesSectionTitle;
            if (favoritesTitle != null) {
                favoritesTitle.setText(PlaybackHelper.getFormattedString(context,
                        R.string.radio_favorites_section_title,
                        ((Number) ((Getter) binder.favoritesCountSource).invoke()).intValue()));
                favoritesTitle.setTextColor(textColor);
            }
            Object topLoading = ((Getter) binder.topLoadingCheck).invoke();
            AppLog.d("RADIO_CONTEXT",
                    StringHelpers.startBuilder("SECTION_TITLES tab=", tab, " genreCount=", genreCount, " topLoading=")
                    .append(topLoading).toString());
        }
    }

    /**
     * All tab visibility and styling is TabModeUiUpdater's work; this is the single entry point
     * other methods call.
     */
    public final void renderTabs() {
        tabBinder.applyTabModeUiState();
    }

    /**
     * Draws the screen again from the lists it holds: the tabs, the favourite genre chips and the
     * Your Library list, the section titles, the empty message and the breadcrumb.
     */
    public final void refreshContent() {
        renderTabs();
        updateFavoriteGenres();
        updateSectionTitles();
        updateEmptyState();
        updateBreadcrumb();
    }

    /** Loads the current genre level again (the genre list's own load, as a pull to refresh does). */
    public final void retryLoading() {
        loadGenres();
    }

    /** Scrolls the screen back to its top: the scroll container and each list to its first row. */
    public final void scrollToTop() {
        // Inside the refresh layout, only NestedScrollView children are scrolled; other child
        // types are left where they are.
        SwipeRefreshLayout refresh = swipeRefreshLayout;
        if (refresh != null) {
            for (int i = 0; i < refresh.getChildCount(); i++) {
                View child = refresh.getChildAt(i);
                if (child instanceof androidx.core.widget.NestedScrollView) {
                    child.scrollTo(0, 0);
                }
            }
        }
        // Lists that are not bound yet (null) are skipped, so this can run before onViewCreated
        // without failing.
        RecyclerView[] lists = {genreRecyclerView, topRecyclerView, favoritesRecyclerView};
        for (RecyclerView list : lists) {
            if (list != null) {
                list.scrollToPosition(0);
            }
        }
    }

    /**
     * RadioFragmentAction 28 (FavoriteGenreActions.onFavoriteAdded, after a genre joined the
     * favourites): the screen closes itself, popping its host's back stack.
     */
    public final void closeScreen() {
        // FragmentManager.popBackStack is queued rather than run at once, so the caller's
        // remaining code still runs while this fragment is attached.
        getParentFragmentManager().popBackStack();
    }

    /** Loads the top stations of the tab row that tabRowBinder binds. */
    public final void refreshTabRow() {
        tabRowBinder.fetchTop500(false);
    }

    /**
     * Obtains two view models the same way the Kotlin viewModels and activityViewModels delegates
     * do, using the DefaultKey prefix plus the class's qualified name. genreViewModel is scoped to
     * this fragment; radioViewModel comes from the activity's store, so it is shared with whatever
     * else in the activity asks for it. The navigation path is then restored, with the view
     * model's saved UI state taking precedence over the saved bundle, and the bundle over the
     * arguments.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ViewModelStore viewModelStore = getViewModelStore();
        ViewModelProvider.Factory defaultViewModelProviderFactory = getDefaultViewModelProviderFactory();
        CreationExtras defaultViewModelCreationExtras = getDefaultViewModelCreationExtras();
        ViewModelProvider provider = new ViewModelProvider(viewModelStore, defaultViewModelProviderFactory,
                defaultViewModelCreationExtras);
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(RadioGenreViewModel.class);
        String qualifiedName = viewModelClass.getQualifiedName();
        // getQualifiedName returns null only for local or anonymous classes, which is the case the
        // two throws at the end report.
        if (qualifiedName != null) {
            this.genreViewModel = (RadioGenreViewModel) provider.get(
                    "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), RadioGenreViewModel.class);
            FragmentActivity activity = requireActivity();
            ViewModelStore activityStore = activity.getViewModelStore();
            ViewModelProvider.Factory activityFactory = activity.getDefaultViewModelProviderFactory();
            CreationExtras activityExtras = activity.getDefaultViewModelCreationExtras();
            ViewModelProvider activityProvider = new ViewModelProvider(activityStore, activityFactory, activityExtras);
            KClass radioClass = Reflection.getOrCreateKotlinClass(RadioViewModel.class);
            String radioName = radioClass.getQualifiedName();
            if (radioName != null) {
                radioViewModel = (RadioViewModel) activityProvider.get(
                        "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(radioName), RadioViewModel.class);
                StateActions stateActions = bundleBinder;
                ActionGetter rootItem = (ActionGetter) stateActions.rootItem;
                ActionGetter refresh = (ActionGetter) stateActions.refresh;
                RadioGenreFragment fragment = ((ActionGetter) stateActions.navigationSource).fragment;
                RadioFragmentAction2 setGenreId = (RadioFragmentAction2) stateActions.setGenreId;
                ((ActionGetter) stateActions.prepare).invoke();
                ((ActionGetter) stateActions.reset).invoke();
                // Argument defaults: genre_id -1 (root), initial_tab 0, and hide_recently_played
                // false. They also apply when there are no arguments at all.
                BaseBundle arguments = ((ActionGetter) stateActions.argumentsSource).fragment.getArguments();
                int genreId = -1;
                if (arguments != null) {
                    genreId = arguments.getInt("genre_id", -1);
                }
                int initialTab;
                if (arguments != null) {
                    initialTab = arguments.getInt("initial_tab", 0);
                } else {
                    initialTab = 0;
                }
                // The argument values are stored first, so the restore branches below can replace
                // the genre id and path.
                setGenreId.invoke(genreId);
                ((LambdaBinding) stateActions.setInitialTab).invoke(initialTab);
                ((LambdaBinding) stateActions.setSelectedTab).invoke(initialTab);
                ((LambdaBinding) stateActions.setHideRecentlyPlayed)
                        .invoke(arguments != null ? arguments.getBoolean("hide_recently_played", false) : false);
                RadioGenreViewModel viewModel = ((ActionGetter) stateActions.viewModelSource).fragment.genreViewModel;
                // View model state exists only after saveUiState or loadGenres has run against the
                // same view model instance. In that case the bundle is not read.
                if (viewModel != null && viewModel.hasUiState) {
                    ((LambdaBinding) stateActions.restoreState).invoke(viewModel.uiStateHolder.getValue());
                } else if (bundle != null) {
                    int[] levelIds = bundle.getIntArray("state_level_ids");
                    ArrayList<String> levelNames = bundle.getStringArrayList("state_level_names");
                    List stack = fragment.navigationStack;
                    stack.clear();
                    // The saved id and name arrays must both exist and have equal length. For
                    // example, ids [-1, 12] with names ["Genres", "Rock"] restore two levels, and
                    // the genre id becomes the last level's id. Any mismatch leaves just the root
                    // level.
                    if (levelIds != null && levelNames != null && levelIds.length == levelNames.size()) {
                        int length = levelIds.length;
                        for (int index = 0; index < length; index++) {
                            int levelId = levelIds[index];
                            String levelName = levelNames.get(index);
                            stack.add(new IdentifiedName(levelId, levelName));
                        }
                        ((ActionGetter) stateActions.onStackRestored).invoke();
                        setGenreId.invoke(((ActionGetter) stateActions.lastGenreId).invoke());
                        refresh.invoke();
                    } else {
                        stack.add(rootItem.invoke());
                    }
                } else {
                    // Fresh start: the path is the root entry, plus one level for the argument's
                    // genre id.
                    ActionGetter genreIdSource = (ActionGetter) stateActions.genreIdSource;
                    List stack = fragment.navigationStack;
                    stack.clear();
                    stack.add(rootItem.invoke());
                    // The extra level is added only outside favourites mode and only for an id of
                    // 0 or more. Its name is the literal "Selected", so the breadcrumb shows that
                    // text until other code replaces the level.
                    if (!(Boolean) ((ActionGetter) stateActions.favoritesOnly).invoke()
                            && ((Number) genreIdSource.invoke()).intValue() >= 0) {
                        int selectedId = ((Number) genreIdSource.invoke()).intValue();
                        stack.add(new IdentifiedName(selectedId, "Selected"));
                    }
                }
                // Every branch that reaches here ends with the refresh callback. The bundle branch
                // with a valid stack also calls it once above, before this one.
                refresh.invoke();
                return;
            }
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        // The layout is inflated without attaching it (false), because the fragment manager adds
        // the returned view itself. rootView is stored before headerBinder.bind runs.
        rootView = inflater.inflate(R.layout.genre_list, group, false);
        headerBinder.bind();
        return rootView;
    }

    @Override
    public final void onDestroyView() {
        // Releases run before super.onDestroyView, in the order adapters, lists, tabs, refresh,
        // breadcrumb, views. The fragment itself outlives its view, so the fields must let go of
        // view objects here.
        LifecycleBinder binder = lifecycleBinder;
        binder.releaseAdapters.invoke();
        binder.releaseLists.invoke();
        binder.releaseTabs.invoke();
        binder.releaseRefresh.invoke();
        binder.releaseBreadcrumb.invoke();
        binder.releaseViews.invoke();
        super.onDestroyView();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs the reloads that were flagged while the screen was not resumed, then refreshes the
        // titles and empty state, then handles the top tab and the pending leaf.
        ResumeStateBinder binder = resumeStateBinder;
        RadioFragmentAction2 fetchTop = binder.fetchTop;
        RadioFragmentAction2 setTopFetchDeferred = binder.setTopFetchDeferred;
        MultiFunction logger = binder.logger;
        FragmentAction isTopTab = binder.isTopTab;
        RadioFragmentAction2 setPaused = binder.setPaused;
        Boolean no = Boolean.FALSE;
        // The paused flag is cleared first, before any reload runs.
        setPaused.invoke(no);
        // A pending full reload takes priority: the lighter refresh runs only when no reload is
        // pending. The favourites, genres and top reloads after this are checked independently, so
        // several of them can run in one resume.
        if ((Boolean) binder.reloadPending.invoke()) {
            binder.reload.invoke();
        } else if ((Boolean) binder.refreshPending.invoke()) {
            binder.refresh.invoke();
        }
        if ((Boolean) binder.favoritesPending.invoke()) {
            binder.reloadFavorites.invoke();
        }
        if ((Boolean) binder.genresPending.invoke()) {
            binder.reloadGenres.invoke();
        }
        if ((Boolean) binder.topPending.invoke()) {
            binder.reloadTop.invoke();
        }
        binder.updateTitles.invoke();
        binder.updateEmptyState.invoke();
        // On the top tab, a fetch starts when the top list is empty, or when a fetch was deferred
        // earlier. The deferred flag is cleared before fetching, so a second resume does not fetch
        // again for the same deferral.
        if ((Boolean) isTopTab.invoke() && (Boolean) binder.topEmpty.invoke()) {
            logger.invoke("RADIO_CONTEXT", "TOP500_RESUME_EMPTY -> triggering cache-first fetch");
            setTopFetchDeferred.invoke(no);
            fetchTop.invoke(no);
        } else if ((Boolean) isTopTab.invoke() && (Boolean) binder.topFetchDeferred.invoke()) {
            logger.invoke("RADIO_CONTEXT", "TOP500_RESUME_DEFERRED_FETCH -> triggering cache-first fetch");
            setTopFetchDeferred.invoke(no);
            fetchTop.invoke(no);
        }
        // Scroll is restored after the reloads above have been started.
        binder.restoreScroll.invoke();
        // A pending leaf opens only if canOpenLeaf also allows it; otherwise it stays pending for
        // a later resume.
        if ((Boolean) binder.hasPendingLeaf.invoke() && (Boolean) binder.canOpenLeaf.invoke()) {
            binder.openPendingLeaf.invoke();
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Writes the path as two parallel entries, an int array of ids and a string list of names.
        // onCreate reads back these exact keys and requires equal lengths.
        StateActions stateActions = bundleBinder;
        List stack = (List) ((ActionGetter) stateActions.navigationSource).invoke();
        int size = stack.size();
        int[] levelIds = new int[size];
        ArrayList<String> levelNames = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            IdentifiedName level = (IdentifiedName) stack.get(i);
            levelIds[i] = level.id;
            levelNames.add(level.name);
        }
        bundle.putIntArray("state_level_ids", levelIds);
        bundle.putStringArrayList("state_level_names", levelNames);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Observers are registered here and unregistered in onStop, so they are active only while
        // the fragment is started.
        resumeStateBinder.registerObservers.invoke();
    }

    @Override
    public final void onStop() {
        // Observers are removed, scroll is saved and jobs are cancelled, all before super.onStop.
        ResumeStateBinder binder = resumeStateBinder;
        binder.unregisterObservers.invoke();
        binder.saveScroll.invoke();
        binder.cancelJobs.invoke();
        super.onStop();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Setup runs in a fixed order: bind views, then adapters, lists, tabs, refresh and
        // breadcrumb. The view model is observed only after all of that exists.
        LifecycleBinder binder = lifecycleBinder;
        binder.bindViews.invoke(view);
        binder.setupAdapters.invoke();
        binder.setupLists.invoke();
        binder.setupTabs.invoke();
        binder.setupRefresh.invoke();
        binder.setupBreadcrumb.invoke();
        // Observation is skipped when onCreate did not obtain a view model.
        RadioGenreViewModel viewModel = (RadioGenreViewModel) binder.viewModelSource.invoke();
        if (viewModel != null) {
            binder.observeViewModel.invoke(viewModel);
        }
        binder.applyInitialState.invoke();
        // The genre list starts visible only on tab 0 outside favourites mode.
        binder.setGenresVisible.invoke(!(Boolean) binder.favoritesOnly.invoke()
                && ((Number) binder.currentTab.invoke()).intValue() == 0);
        binder.restoreScroll.invoke();
    }

    /**
     * The reverse of saveUiState: it copies a published FavoritesState back into the fragment's
     * fields and lists, then logs the result.
     */
    public final void applyUiState(FavoritesState state) {
        UiStateBinder binder = this.uiStateBinder;
        List topRows = state.topRows;
        List genreRows = state.genreRows;
        LambdaBinding setCurrentGenreId = binder.setCurrentGenreId;
        setCurrentGenreId.invoke(state.genreId);
        LambdaBinding setCurrentTab = binder.setCurrentTab;
        ProxyFunction0 favoritesOnly = binder.favoritesOnly;
        // The favoritesOnly check forces tab 1, as in resolveTab and saveUiState.
        setCurrentTab.invoke(((Boolean) favoritesOnly.invoke()).booleanValue() ? 1 : state.tab);
        List stack = binder.navigationSource.fragment.navigationStack;
        // The path is rebuilt from the state's GenreEntry list before syncNavigation runs.
        stack.clear();
        List entries = state.navigation;
        ArrayList levels = new ArrayList<>(entries.size());
        for (GenreEntry entry : (List<GenreEntry>) entries) {
            levels.add(new IdentifiedName(entry.id, entry.name));
        }
        stack.addAll(levels);
        binder.syncNavigation();
        // In favourites mode the genre id is reset to -1 after the path sync, whatever id the
        // state held.
        if ((Boolean) favoritesOnly.invoke()) {
            setCurrentGenreId.invoke(-1);
        }
        binder.setGenreRows.invoke(genreRows);
        binder.onStateApplied.invoke(state);
        // Each list is cleared and refilled in place rather than reassigned, because they are
        // final fields that the binders reach by reference. featured and related go through
        // UiStateBinder.copyEntries; the other lists are added as they are.
        List topList = binder.topItemsSource.fragment.topItems;
        topList.clear();
        topList.addAll((Collection) topRows);
        List featuredList = binder.featuredSource.fragment.featuredItems;
        ArrayList featuredEntries = UiStateBinder.copyEntries(state.featured);
        featuredList.clear();
        featuredList.addAll(featuredEntries);
        List relatedList = binder.relatedSource.fragment.relatedItems;
        ArrayList relatedEntries = UiStateBinder.copyEntries(state.related);
        relatedList.clear();
        relatedList.addAll(relatedEntries);
        List favoritesList = binder.favoritesSource.fragment.favoritesItems;
        List favorites = state.favorites;
        favoritesList.clear();
        favoritesList.addAll((Collection) favorites);
        List genreList = binder.genreItemsSource.fragment.genreItems;
        List favoriteGenres = state.favoriteGenres;
        genreList.clear();
        genreList.addAll((Collection) favoriteGenres);
        binder.setSelectedKey.invoke(state.selectedKey);
        Object genreId = binder.currentGenreId.invoke();
        Object tab = binder.currentTab.invoke();
        String nav = binder.navigationPath();
        int genreRowCount = genreRows.size();
        int topRowCount = topRows.size();
        boolean genresLoading = state.genresLoading;
        Object leafVisible = binder.leafVisible.invoke();
        StringBuilder builder = new StringBuilder("APPLY_UI_STATE currentGenreId=");
        builder.append(genreId);
        builder.append(" currentTab=");
        builder.append(tab);
        builder.append(" nav=");
        StringHelpers.appendParts(builder, nav, " genreRows=", genreRowCount, " topRows=");
        AppLog.d("RADIO_CONTEXT", builder.append(topRowCount).append(" genresLoading=").append(genresLoading)
                .append(" leafVisible=").append(leafVisible).toString());
    }

    /**
     * Removes whatever leaf occupies genreContentContainer and shows the genre list again. It logs
     * the state before and after.
     */
    public final void clearLeaf() {
        ActionGroup binder = this.leafBinder;
        Fragment host = ((ValueGetter) binder.hostSource).fragment;
        Fragment leaf = host.getChildFragmentManager().findFragmentById(R.id.genreContentContainer);
        int backStack = host.getChildFragmentManager().getBackStackEntryCount();
        MultiFunction logger = (MultiFunction) binder.logger;
        logger.invoke("RADIO_CONTEXT",
                "CLEAR_LEAF -> backStack=" + backStack + ", leaf=" + (leaf != null ? leaf.getClass().getSimpleName() : "null"));
        FragmentManager childFragmentManager = host.getChildFragmentManager();
        Fragment current = childFragmentManager.findFragmentById(R.id.genreContentContainer);
        // With back-stack entries, popBackStack with a null name and flag 1
        // (POP_BACK_STACK_INCLUSIVE) pops every entry. Without any, a leaf added without the back
        // stack is removed by a plain transaction.
        if (childFragmentManager.getBackStackEntryCount() > 0) {
            childFragmentManager.popBackStack((String) null, 1);
        } else if (current != null) {
            FragmentTransaction transaction = childFragmentManager.beginTransaction();
            transaction.remove(current);
            transaction.commit();
        }
        View genreList = ((ValueGetter) binder.genreListSource).fragment.genreRecyclerView;
        if (genreList != null) {
            genreList.setVisibility(View.VISIBLE);
        }
        ((ValueGetter) binder.onVisibilityChanged).invoke();
        // popBackStack is queued, not immediate, so the count logged here can still include the
        // entries being popped.
        logger.invoke("RADIO_CONTEXT",
                "CLEAR_LEAF_DONE -> backStack=" + host.getChildFragmentManager().getBackStackEntryCount()
                + ", leafVisible=" + binder.isLeafVisible());
    }

    public final IdentifiedName rootEntry() {
        // Id -1 matches the root used by currentGenreId, saveUiState and loadGenres. Only the
        // label depends on favourites mode.
        return new IdentifiedName(-1, isFavoritesTab() ? "Favorites" : "Genres");
    }

    /**
     * Tabs outside 0..2 are ignored and favorites-only mode forces 1. The tab-change step (auxiliaryAccessor) runs only on a
     * real change and before the new tab is stored. applyTabModeUiState always runs.
     */
    public final void selectTab(int tab) {
        TabModeUiUpdater binder = this.tabBinder;
        if (tab >= 0 && tab <= 2) {
            if (isFavoritesTab()) {
                tab = 1;
            }
            // The stored tab is compared with the new one before the callback stores it. For
            // example, selecting 2 while 2 is stored skips the tab-change step but still stores
            // the tab and re-renders.
            if (((Number) binder.secondaryAction.invoke()).intValue() != tab) {
                binder.auxiliaryAccessor.invoke();
            }
            binder.callback.invoke(tab);
            binder.applyTabModeUiState();
        }
    }

    @Override
    public final String screenName() {
        return "RadioGenreFragment";
    }

    /**
     * For example, a path [Genres(-1), Rock(12)] gives 12. An empty path gives -1, the id
     * loadGenres treats as the root.
     */
    public final int currentGenreId() {
        ArrayList stack = navigationStack;
        if (stack.isEmpty()) {
            return -1;
        }
        return ((IdentifiedName) stack.get(stack.size() - 1)).id;
    }

    /** The tab selectTab last stored (RadioCallback 29 stores it in previousTab). */
    public final int currentSelection() {
        return previousTab;
    }

    public final boolean isFavoritesTab() {
        return selectedTabMode == 1;
    }

    /**
     * Loads the genre rows for the binder's current genre id into the view model. It first repairs
     * ids below -1 by resetting the path to the root. Cached rows from the repository's memory
     * cache are published before the background load starts.
     */
    public final void loadGenres() {
        BindingGroup loader = this.genreLoader;
        int genreId = ((Number) ((ProxyFunction0) loader.stateSource).invoke()).intValue();
        ((LambdaBinding) loader.containerSource).invoke(genreId);
        Object nav = ((ProxyFunction0) loader.loadingCheck).invoke();
        Object leafVisible = ((ProxyFunction0) loader.genreCountSource).invoke();
        AppLog.d("RADIO_CONTEXT",
                "LOAD_GENRES currentGenreId=" + genreId + " nav=" + nav + " synthetic=false leafVisible=" + leafVisible);
        // Ids below -1 have no entry to load. The path is reset to a single root level, the id is
        // stored as -1 through tabResolver, and topCountSource runs, before the load continues
        // with -1.
        if (genreId < -1) {
            AppLog.w("RadioGenreLoadController",
                    "Synthetic browse entry missing for id=" + genreId + ". Resetting to root genres.");
            List stack = ((ProxyFunction0) loader.leafCheck).fragment.navigationStack;
            stack.clear();
            stack.add(new IdentifiedName(-1, "Genres"));
            ((LambdaBinding) loader.tabResolver).invoke(-1);
            ((ProxyFunction0) loader.topCountSource).invoke();
            genreId = -1;
        }
        String key;
        // The root id uses the repository's root key. Any other id uses "genre_" plus the id, for
        // example 42 gives "genre_42".
        if (genreId == -1) {
            key = RadioRepository.genresRootKey;
        } else {
            Set genreKeys = RadioRepository.genreTags;
            key = "genre_" + genreId;
        }
        // The fetch runs only when all three checks pass and a view model exists; otherwise
        // nothing is published or launched.
        if ((Boolean) ((ActionGetter) loader.hostCheck).invoke() && (Boolean) ((ActionGetter) loader.readyCheck).invoke()
                && (Boolean) ((ProxyFunction0) loader.viewCheck).invoke()) {
            AppLog.d("RADIO_CONTEXT", "GENRE_FETCH_START key=" + key + " requestedGenreId=" + genreId);
            ((ProxyFunction0) loader.favoriteCountSource).invoke();
            RadioGenreViewModel viewModel = ((ProxyFunction0) loader.recentHiddenCheck).fragment.genreViewModel;
            if (viewModel != null) {
                MutableStateFlow state = viewModel.uiStateHolder;
                viewModel.hasUiState = true;
                viewModel.getPlayerRef();
                // A hit is copied into a new list before conversion, so the cache's own list is
                // never handed to the state. Both the rows and the key passed to copy depend on
                // whether the copy exists.
                List cached = (List) RadioRepository.categoryMemoryCache.get(key);
                ArrayList cachedCopy;
                if (cached == null) {
                    cachedCopy = null;
                } else {
                    cachedCopy = new ArrayList<>((Collection) cached);
                }
                List empty = EmptyItems.INSTANCE;
                List genres = cachedCopy != null ? RadioGenreViewModel.toGenres(cachedCopy) : empty;
                FavoritesState.publish(state,
                        FavoritesState.copy((FavoritesState) state.getValue(), 0, 0, null, true,
                        cachedCopy != null ? genres : empty,
                        cachedCopy != null ? key : ((FavoritesState) state.getValue()).cacheKey, empty, null, false,
                        null, null, null, null, null, false, 65287), 65287);
                // LoadGenresTask runs on the IO dispatcher in the view model's scope, so it
                // continues across view destruction and is tied to the view model's life instead.
                Coroutines.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), null,
                        new LoadGenresTask(viewModel, key, null), 2);
            }
        }
    }

    /**
     * Handles one back step inside the screen and reports whether it consumed it. A false return
     * leaves the back press to the caller. It does nothing when the fragment is not added, is
     * detached, or its parent's state is already saved.
     */
    public final boolean navigateUp() {
        NavigationActions binder = this.navUpBinder;
        Getter clearLeaf = (Getter) binder.clearLeaf;
        Getter navDepth = (Getter) binder.navDepth;
        Getter leafVisible = (Getter) binder.leafVisible;
        boolean notAttached;
        if ((Boolean) ((Getter) binder.addedCheck).invoke() && !(Boolean) ((Getter) binder.detachedCheck).invoke()) {
            notAttached = false;
        } else {
            notAttached = true;
        }
        boolean parentStateSaved;
        if (!notAttached && (Boolean) ((Getter) binder.parentStateSaved).invoke()) {
            parentStateSaved = true;
        } else {
            parentStateSaved = false;
        }
        if (!notAttached && !parentStateSaved) {
            // Strategies are tried in order: pop the child back stack, close an open leaf, then
            // step the path up. At the root, the method returns false.
            FragmentManager manager = (FragmentManager) ((Getter) binder.childManagerSource).invoke();
            boolean leafShown = (Boolean) leafVisible.invoke();
            int backStack = manager.getBackStackEntryCount();
            Object depth = navDepth.invoke();
            boolean stateSaved = manager.isStateSaved();
            AppLog.d("RADIO_CONTEXT",
                    "NAV_UP -> backStack=" + backStack + ", navDepth=" + depth + ", leafVisible=" + leafShown
                    + ", stateSaved=" + stateSaved);
            RadioGenreViewModel viewModel = ((Getter) binder.viewModelSource).fragment.genreViewModel;
            if (viewModel == null) {
                return false;
            }
            MutableStateFlow state = viewModel.uiStateHolder;
            if (manager.getBackStackEntryCount() > 0) {
                // A pop after state saving would throw, so it is skipped. popBackStackImmediate
                // can still throw IllegalStateException, for example while another transaction is
                // executing; that is caught and reported as not handled.
                if (manager.isStateSaved()) {
                    AppLog.w("RADIO_CONTEXT", "NAV_UP_SKIPPED stateSaved=true");
                    return false;
                }
                try {
                    manager.popBackStackImmediate();
                } catch (IllegalStateException e) {
                    AppLog.w("RADIO_CONTEXT", "NAV_UP_SKIPPED illegal_state=" + e.getMessage());
                    return false;
                }
                // After the pop, the view model also steps up its path, and the binder re-syncs
                // the fragment from the view model.
                viewModel.navigateUp();
                binder.syncFromViewModel(viewModel);
                Object depthAfter = navDepth.invoke();
                Object leafAfter = leafVisible.invoke();
                AppLog.d("RADIO_CONTEXT", "NAV_UP_DONE_BACKSTACK -> navDepth=" + depthAfter + ", leafVisible=" + leafAfter);
                return true;
            }
            // An open leaf is closed first. The path steps up only when the view model's
            // navigation is deeper than one level, so closing a leaf at the root keeps the root.
            if (leafShown) {
                clearLeaf.invoke();
                if (((FavoritesState) state.getValue()).navigation.size() > 1) {
                    viewModel.navigateUp();
                }
                binder.syncFromViewModel(viewModel);
                Object depthAfter = navDepth.invoke();
                Object leafAfter = leafVisible.invoke();
                AppLog.d("RADIO_CONTEXT", "NAV_UP_DONE_LEAF_ONLY -> navDepth=" + depthAfter + ", leafVisible=" + leafAfter);
                return true;
            }
            // With no back stack and no leaf, a path deeper than one level is stepped up manually.
            // For example, navigation [Genres, Rock] goes back to [Genres] and returns true.
            if (((FavoritesState) state.getValue()).navigation.size() > 1) {
                clearLeaf.invoke();
                viewModel.navigateUp();
                binder.syncFromViewModel(viewModel);
                Object depthAfter = navDepth.invoke();
                Object leafAfter = leafVisible.invoke();
                AppLog.d("RADIO_CONTEXT", "NAV_UP_DONE_MANUAL -> navDepth=" + depthAfter + ", leafVisible=" + leafAfter);
                return true;
            }
            AppLog.d("RADIO_CONTEXT", "NAV_UP_BLOCKED_ROOT");
            return false;
        }
        AppLog.w("RADIO_CONTEXT", "NAV_UP_SKIPPED not_attached=" + notAttached + ", parentStateSaved=" + parentStateSaved);
        return false;
    }

    /**
     * Rebuilds the chip list from genreItems, then runs afterUpdate and refills the library list.
     * It is a no-op until the favourites adapter exists, which is only after the view's adapters
     * are set up.
     */
    public final void updateFavoriteGenres() {
        FavoriteGenresBinder binder = this.favoriteGenresBinder;
        if (((RadioFragmentAction) binder.favoritesAdapterSource).fragment.favoritesAdapter == null) {
            return;
        }
        GenreChipAdapter chipAdapter = ((RadioFragmentAction) binder.chipAdapterSource).fragment.genreChipAdapter;
        if (chipAdapter != null) {
            ArrayList genres = ((FragmentPropertyGetter) binder.genreItemsSource).fragment.genreItems;
            ArrayList items = chipAdapter.genres;
            items.clear();
            // notifyDataSetChanged runs in both branches, so an empty or null source clears the
            // chips on screen.
            if (genres != null && !genres.isEmpty()) {
                // Keeps the first valid genre of each name, compared case-insensitively.
                AbstractCollection seenNames = new LinkedHashSet<>();
                int size = genres.size();
                int i = 0;
                while (i < size) {
                    Object item = genres.get(i);
                    i++;
                    FavoriteGenre genre = (FavoriteGenre) item;
                    // Invalid genres are dropped before the duplicate check, so they never take up
                    // a name.
                    if (!genre.isValid()) {
                        continue;
                    }
                    // The key is trimmed and lower-cased with Locale.ROOT so the result does not
                    // depend on the device language. For example, " Jazz " and "JAZZ" both give
                    // "jazz", and only the first of them becomes a chip.
                    String name = StringsKt.trim((CharSequence) genre.getName()).toString();
                    String nameKey = name.toLowerCase(Locale.ROOT);
                    if (seenNames.add(nameKey)) {
                        items.add(genre);
                    }
                }
                chipAdapter.notifyDataSetChanged();
            } else {
                chipAdapter.notifyDataSetChanged();
            }
        }
        ((RadioFragmentAction) binder.afterUpdate).invoke();
        updateLibraryList(binder);
    }

    /**
     * Fills the Your Library list (RadioLibraryAdapter) from the binder's sources: the favourite
     * stations, the recently played ones unless the screen hides them, then the saved playlist
     * sections. Which of the list's views show is TabModeUiUpdater's work.
     */
    public final void updateLibraryList(FavoriteGenresBinder binder) {
        RadioLibraryAdapter adapter = ((RadioFragmentAction) binder.favoritesAdapterSource).fragment.favoritesAdapter;
        if (adapter == null) {
            return;
        }
        // The lists come from binder callbacks, not from the fragment's lists directly. featured
        // fills the "Favorites" section, related fills "Recently Played", and playlists are
        // appended after both.
        List featured = (List) ((FragmentPropertyGetter) binder.genresSource).invoke();
        List related = (List) ((FragmentPropertyGetter) binder.favoriteStationsSource).invoke();
        List playlists = (List) ((FragmentPropertyGetter) binder.chipsVisibleSource).invoke();
        ArrayList sections = new ArrayList<>();
        if (!featured.isEmpty()) {
            sections.add(new RadioLibraryStationSection("favorites", "Favorites", new ArrayList<>(featured), -1L,
                    featured.size()));
        }
        // Empty lists produce no section. Recently played is also skipped when the
        // hideRecentlyPlayed field is set. For example, 2 featured, 3 related with hiding on, and
        // 1 playlist give two sections.
        if (!related.isEmpty() && !hideRecentlyPlayed) {
            sections.add(new RadioLibraryStationSection("recently_played", "Recently Played", new ArrayList<>(related),
                    -1L, related.size()));
        }
        sections.addAll(playlists);
        adapter.setSections(sections);
    }

    /**
     * Reapplies the theme everywhere that keeps its own colours: the header, the breadcrumb, the
     * tabs, all three list adapters, then an open leaf fragment chosen by its type.
     */
    public final void applyTheme() {
        headerBinder.applyTheme(true);
        updateBreadcrumb();
        renderTabs();
        RecyclerView.Adapter genreListAdapter = this.genreAdapter;
        if (genreListAdapter != null) {
            genreListAdapter.notifyDataSetChanged();
        }
        RecyclerView.Adapter topListAdapter = this.topAdapter;
        if (topListAdapter != null) {
            topListAdapter.notifyDataSetChanged();
        }
        RecyclerView.Adapter favoritesListAdapter = this.favoritesAdapter;
        if (favoritesListAdapter != null) {
            favoritesListAdapter.notifyDataSetChanged();
        }
        Fragment leaf = getChildFragmentManager().findFragmentById(R.id.genreContentContainer);
        // A Browse3RadioFragment leaf only needs its adapters refreshed, and the method ends
        // there.
        if (leaf instanceof Browse3RadioFragment) {
            ((Browse3RadioFragment) leaf).refreshAdapters();
            return;
        }
        // A playlist leaf is themed only while it is added. Its list is redrawn and a follow-up
        // task is posted, and then the same is done for a detail fragment nested inside it, if
        // that one is also added.
        if (leaf instanceof RadioPlaylistFragment) {
            RadioPlaylistFragment playlist = (RadioPlaylistFragment) leaf;
            if (playlist.isAdded()) {
                playlist.applyThemeColors();
                RecyclerView.Adapter playlistAdapter = playlist.adapter;
                playlistAdapter.notifyDataSetChanged();
                View playlistList = playlist.recyclerView;
                playlistList.invalidate();
                View playlistListAgain = playlist.recyclerView;
                playlistListAgain.post(new TaskRunnable5(24, playlist));
                Fragment child = playlist.getChildFragmentManager()
                        .findFragmentById(R.id.playlist_detail_container);
                PlaylistDetailFragment detail;
                if (child instanceof PlaylistDetailFragment) {
                    detail = (PlaylistDetailFragment) child;
                } else {
                    detail = null;
                }
                if (detail != null && detail.isAdded()) {
                    detail.applyTheme();
                    RecyclerView.Adapter detailAdapter = detail.adapter;
                    detailAdapter.notifyDataSetChanged();
                    View detailList = detail.recyclerView;
                    detailList.invalidate();
                    View detailListAgain = detail.recyclerView;
                    detailListAgain.post(new RadioPlaylistTask(detail, 0));
                    return;
                }
            }
        }
    }

    /**
     * Renders the navigation path into the breadcrumb view. It does nothing unless the view exists
     * and the ready check passes.
     */
    public final void updateBreadcrumb() {
        ActionSet binder = this.breadcrumbBinder;
        RadioGenreFragment countsHost = ((Getter) binder.countsSource).fragment;
        TextView breadcrumb = ((Getter) binder.viewSource).fragment.breadcrumbTitleView;
        if (breadcrumb != null && (Boolean) ((Getter) binder.readyCheck).invoke()) {
            int color = ((Number) ((Getter) binder.textColorSource).invoke()).intValue();
            RadioGenreFragment stackHost = ((Getter) binder.stackSource).fragment;
            ArrayList levels;
            // Levels come from one of three places: a copy of the local stack when useLocalStack
            // says so, the view model state's navigation converted to IdentifiedName, or, with no
            // state, the live stack itself (not copied).
            if ((Boolean) ((Getter) binder.useLocalStack).invoke()) {
                levels = new ArrayList<>(stackHost.navigationStack);
            } else {
                FavoritesState state = (FavoritesState) ((Getter) binder.stateSource).invoke();
                if (state != null) {
                    List entries = state.navigation;
                    levels = new ArrayList<>(entries.size());
                    for (GenreEntry entry : (List<GenreEntry>) entries) {
                        levels.add(new IdentifiedName(entry.id, entry.name));
                    }
                } else {
                    levels = stackHost.navigationStack;
                }
            }
            // Zero or one level gives plain text. The title is "Genres" when empty, otherwise the
            // level's name. The count always comes from the root key -1, for example "Genres
            // (40)".
            if (levels.size() <= 1) {
                String title;
                if (levels.isEmpty()) {
                    title = "Genres";
                } else {
                    title = ((IdentifiedName) levels.get(0)).name;
                }
                Integer count = (Integer) countsHost.genreCounts.get(-1);
                String text = count != null ? title + " (" + count + ")" : title;
                breadcrumb.setText(new SpannableString(text), TextView.BufferType.SPANNABLE);
                breadcrumb.setTextColor(color);
                breadcrumb.setHighlightColor(0);
                // The movement method is cleared so links from an earlier multi-level render stop
                // handling touches.
                breadcrumb.setMovementMethod(null);
                WeakHashMap viewMap = ViewCompatHelper.viewMap;
                ViewCompat.setAccessibilityHeading(breadcrumb, true);
                return;
            }
            // Each level is a clickable span that navigates back to that level.
            SpannableStringBuilder builder = new SpannableStringBuilder();
            int size = levels.size();
            for (int i = 0; i < size; i++) {
                IdentifiedName level = (IdentifiedName) levels.get(i);
                if (i > 0) {
                    builder.append("  >  ");
                }
                int start = builder.length();
                builder.append(level.name);
                Integer count = (Integer) countsHost.genreCounts.get(level.id);
                if (count != null) {
                    builder.append(" (").append(count.toString()).append(")");
                }
                int end = builder.length();
                // Each span covers one level's name and count, not the separator. Flag 33 is
                // SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge is not included in the
                // span.
                builder.setSpan(new CategorySpan(binder, i, color), start, end, 33);
            }
            breadcrumb.setText(builder, TextView.BufferType.SPANNABLE);
            breadcrumb.setTextColor(color);
            // A highlight colour of 0 keeps a tapped level from being tinted, and
            // LinkMovementMethod is what makes the spans respond to taps.
            breadcrumb.setHighlightColor(0);
            breadcrumb.setMovementMethod(LinkMovementMethod.getInstance());
            WeakHashMap viewMap = ViewCompatHelper.viewMap;
            ViewCompat.setAccessibilityHeading(breadcrumb, true);
        }
    }
}
