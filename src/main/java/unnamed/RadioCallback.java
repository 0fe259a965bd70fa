/*
 * One function object serves many callbacks of a RadioGenreFragment: the id fixed at construction
 * picks a branch of invoke, and that branch casts the single argument to the type it expects.
 * Branches store the argument in a fragment field (views, tab indices, the navigation stack, the
 * detached flag), forward it to a fragment helper or binder, or drive the genre view model by
 * publishing a new FavoritesState. Cases 1, 5 and 15 return a Boolean saying whether the action
 * was handled; every other branch returns Unit. Case 5 also calls two further RadioCallback
 * instances held by its binder.
 */
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import androidx.fragment.app.Fragment;
import kotlin.Unit;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.caldanix.media.music.musicplayer.search.player.ui.fragments.RadioFragment;
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.privelor.jukebox.model.Station;

import java.util.ArrayList;
import java.util.List;

public final class RadioCallback implements OneArgFunction {
    /**
     * Picks the branch of invoke. Values 0 to 28 each have their own case; any other value falls
     * to the default, which stores previousTab.
     */
    public final int id;
    public final RadioGenreFragment fragment;

    public RadioCallback(RadioGenreFragment fragment, int id) {
        this.id = id;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int id = this.id;
        RadioGenreFragment fragment = this.fragment;
        switch (id) {
            case 0:
                // Breadcrumb navigation. The argument is the index of the crumb that was chosen;
                // it is unboxed, so a null argument throws.
                int intValue = (Integer) obj;
                NavigationActions controller = fragment.navUpBinder;
                RadioGenreViewModel viewModel = ((Getter) controller.fragmentGetter).fragment.genreViewModel;
                // Nothing happens unless a view model exists and the index lies in [0, count),
                // where count comes from the controller's countGetter rather than from the path
                // itself.
                if (viewModel != null && intValue >= 0 && intValue < ((Number) ((Getter) controller.countGetter).invoke()).intValue()) {
                    ((Getter) controller.hook).invoke();
                    // The hook runs before the current path is read, so anything it changes is
                    // already reflected in currentPath.
                    ArrayList currentPath = viewModel.getCurrentPath();

                    // A second range check against the real path length. If the count and the path
                    // disagree, the navigation is logged as blocked and the state is left alone,
                    // but onNavigated below still runs.
                    if (intValue >= 0 && intValue < currentPath.size()) {
                        // Keeps the path up to and including the chosen crumb. For a path [Root,
                        // Rock, Indie] and index 1, the new path is [Root, Rock].
                        ArrayList arrayList = new ArrayList(currentPath.subList(0, intValue + 1));
                        String pathToString2 = RadioGenreViewModel.pathToString(currentPath);
                        String pathToString3 = RadioGenreViewModel.pathToString(arrayList);
                        StringBuilder sb = new StringBuilder("VM_NAV_TO index=");

                        sb.append(intValue);
                        sb.append(" from=");
                        sb.append(pathToString2);
                        sb.append(" to=");
                        AppUtils2.appendAndLogDebug(sb, pathToString3, "RADIO_CONTEXT");

                        MutableStateFlow g = viewModel.uiStateHolder;
                        FavoritesState value = (FavoritesState) g.getValue();
                        int q = RadioGenreViewModel.navLevel(arrayList);
                        // The published copy takes its id from the last entry of the truncated
                        // path, its level from navLevel and its nodes from toNodes. It passes
                        // false and an empty list for the flag and list arguments that follow.
                        FavoritesState.publish(g, FavoritesState.copy(value, ((IdentifiedName) CollectionUtils.last(arrayList)).id, q, RadioGenreViewModel.toNodes(arrayList), false, EmptyList.INSTANCE, null, null, null, false, null, null, null, null, null, false, 65512), 65512);
                    } else {
                        AppLog.d("RADIO_CONTEXT", "VM_NAV_TO_BLOCKED index=" + intValue + " current=" + RadioGenreViewModel.pathToString(currentPath));
                    }
                    // Runs whenever the outer checks passed, whether or not the path actually
                    // changed.
                    controller.onNavigated(viewModel);
                }
                return Unit.INSTANCE;
            case 1:
                FavoriteGenre item = (FavoriteGenre) obj;

                // getClass() acts only as a null check: a null argument throws
                // NullPointerException here. The same idiom recurs in the later branches.
                item.getClass();
                boolean z = false;
                Fragment parentFragment = fragment.getParentFragment();
                // Returns true only when the parent fragment is a RadioFragment, which then opens
                // the favorite genre path. The item itself is not passed on.
                if (parentFragment instanceof RadioFragment) {
                    ((RadioFragment) parentFragment).openFavoriteGenrePath();
                    z = true;
                }
                return Boolean.valueOf(z);
            case 2:
                FavoritesState ui = (FavoritesState) obj;

                ui.getClass();
                // Cases 2 and 6 handle a FavoritesState identically, handing it to the fragment's
                // applyUiState.
                fragment.applyUiState(ui);
                return Unit.INSTANCE;
            case 3:
                Integer state = (Integer) obj;
                // Cases 3 and 10 both just record the tab index on the fragment.
                fragment.currentTab = state;
                return Unit.INSTANCE;
            case 4:
                List path = (List) obj;

                path.getClass();
                ArrayList arrayList2 = fragment.navigationStack;
                // Clearing and refilling keeps the same list object, so anything holding
                // fragment.navigationStack sees the new path. Cases 4 and 9 behave the same.
                arrayList2.clear();
                arrayList2.addAll(path);
                return Unit.INSTANCE;
            case 5:
                // The argument is a favorites group name. The branch returns false only when there
                // is no view model; otherwise it switches to that group and returns true.
                String state2 = (String) obj;
                state2.getClass();
                FavoritesSubpageBinder controller2 = fragment.clickBinder;
                MultiFunction visibilitySetter = controller2.visibilitySetter;
                RadioGenreViewModel viewModel2 = ((Getter) controller2.provider).fragment.genreViewModel;

                if (viewModel2 == null) {
                    z = false;
                } else {
                    ((Getter) controller2.beforeSelect).invoke();
                    // Builds the two-level path Favorites > name. Both entries carry id -1, and
                    // the state is published with id -1 at level 1.
                    ArrayList path2 = RadioUtils.arrayListOf(new IdentifiedName[]{new IdentifiedName(-1, "Favorites"), new IdentifiedName(-1, state2)});
                    MutableStateFlow g2 = viewModel2.uiStateHolder;
                    FavoritesState value2 = (FavoritesState) g2.getValue();
                    FavoritesState.publish(g2, FavoritesState.copy(value2, -1, 1, RadioGenreViewModel.toNodes(path2), false, null, null, null, null, false, null, null, null, null, null, false, 65528), 65528);

                    // The state is read back after publishing, so its tab and navigation already
                    // reflect the new path.
                    FavoritesState ui2 = viewModel2.getUiState();
                    RadioCallback function = (RadioCallback) controller2.callback;
                    Object obj2 = ui2.tab;
                    // The binder's callbacks are RadioCallback instances invoked directly, so
                    // their own branches run synchronously, first with the tab and then with the
                    // breadcrumb list.
                    function.invoke(obj2);

                    RadioCallback function2 = (RadioCallback) controller2.breadcrumbCallback;
                    List items = ui2.navigation;
                    // Each GenreEntry is converted to an IdentifiedName with the same id and name
                    // before the breadcrumb callback receives the list.
                    ArrayList arrayList3 = new ArrayList(items.size());
                    for (GenreEntry entry : (List<GenreEntry>) items) {
                        arrayList3.add(new IdentifiedName(entry.id, entry.name));
                    }

                    function2.invoke(arrayList3);

                    ((Getter) controller2.countGetter).invoke();
                    Boolean shown = Boolean.TRUE;
                    // Shows the genres section, the favorites section and the favorites title, and
                    // hides the favorites list and the breadcrumb title.
                    visibilitySetter.invoke(((Getter) controller2.fragmentGetter).fragment.genresSectionContainer, shown);

                    visibilitySetter.invoke(((IntProvider) controller2.hook).fragment.favoritesSectionContainer, shown);

                    RecyclerView u = ((IntProvider) controller2.favoritesListProvider).fragment.favoritesRecyclerView;
                    Boolean b = Boolean.FALSE;
                    visibilitySetter.invoke(u, b);

                    visibilitySetter.invoke(((IntProvider) controller2.breadcrumbProvider).fragment.breadcrumbTitleView, b);

                    visibilitySetter.invoke(((IntProvider) controller2.favoritesTitleProvider).fragment.favoritesSectionTitle, shown);

                    ((IntProvider) controller2.clearLeafAction).invoke();
                    ((IntProvider) controller2.refreshAction).invoke();
                    z = true;
                }

                return Boolean.valueOf(z);
            case 6:
                FavoritesState favoritesState11 = (FavoritesState) obj;
                favoritesState11.getClass();
                fragment.applyUiState(favoritesState11);
                return Unit.INSTANCE;
            case 7:
                Integer state3 = (Integer) obj;
                fragment.selectTab(state3);
                return Unit.INSTANCE;
            case 8:
                boolean z2 = (Boolean) obj;
                // The flag is unboxed before it reaches fetchTop500, so a null argument throws.
                // Case 12 does the same.
                fragment.tabRowBinder.fetchTop500(z2);
                return Unit.INSTANCE;
            case 9:
                List path3 = (List) obj;
                path3.getClass();
                ArrayList arrayList4 = fragment.navigationStack;
                arrayList4.clear();
                arrayList4.addAll(path3);
                return Unit.INSTANCE;
            case 10:
                Integer favoritesState33 = (Integer) obj;
                fragment.currentTab = favoritesState33;
                return Unit.INSTANCE;
            case 11:
                Boolean favoritesState34 = (Boolean) obj;
                // Stores the detached flag as the boxed Boolean, so null passes through unchanged.
                fragment.isDetached = favoritesState34;
                return Unit.INSTANCE;
            case 12:
                boolean z3 = (Boolean) obj;
                fragment.tabRowBinder.fetchTop500(z3);
                return Unit.INSTANCE;
            case 13:
                FavoritesState favoritesState42 = (FavoritesState) obj;
                favoritesState42.getClass();
                Top500Fetcher g0 = fragment.tabRowBinder;
                RadioGenreFragment depFactory = g0.fragmentHolder.fragment;
                // Acts only when the state says the top list is no longer loading and the fetcher
                // had a load requested. Clearing loadRequested means later states do nothing until
                // a new load is requested.
                if (!favoritesState42.topLoading && g0.loadRequested) {
                    g0.fetching = false;
                    g0.loadRequested = false;
                    g0.resetPending = true;
                    TopStationsAdapter adapter = depFactory.topAdapter;
                    if (adapter != null) {
                        // The footer is hidden only when an adapter exists.
                        adapter.setFooterVisible(false);
                    }

                    g0.adapterProvider.invoke();
                    View t = g0.viewCreatedProvider.fragment.topRecyclerView;
                    int size = g0.fragmentSource.fragment.topItems.size();
                    TopStationsAdapter adapter2 = depFactory.topAdapter;

                    // The fallbacks -1 and "null" let the log line print even when the adapter or
                    // the view is missing.
                    int adapterCount = adapter2 != null ? adapter2.getItemCount() : -1;
                    Object valueOf = t != null ? Integer.valueOf(t.getVisibility()) : "null";
                    float alpha = t != null ? t.getAlpha() : -1.0f;
                    AppLog.d("RADIO_CONTEXT", "TOP500_FETCH_SUCCESS finalSize=" + size + " adapterCount=" + adapterCount + " rvVisibility=" + valueOf + " rvAlpha=" + alpha);
                }
                return Unit.INSTANCE;
            case 14:
                Station station8 = (Station) obj;
                station8.getClass();
                // Nothing happens when no RadioFragment can be found from this fragment.
                RadioFragment radioFragment = AppHelpers.findRadioFragment(fragment);
                if (radioFragment != null) {
                    radioFragment.showLoadingStateForStation(station8);
                }
                return Unit.INSTANCE;
            case 15:
                Station station19 = (Station) obj;
                station19.getClass();
                boolean z4 = false;
                RadioFragment radioFragment2 = AppHelpers.findRadioFragment(fragment);
                if (radioFragment2 != null) {
                    // Returns true only when a RadioFragment was found and asked to open the
                    // episodes.
                    radioFragment2.openPodcastEpisodes(station19);
                    z4 = true;
                }
                return Boolean.valueOf(z4);
            case 16:
                String text = (String) obj;

                text.getClass();
                View view = fragment.getView();
                if (view != null) {
                    // The snackbar is shown only while the fragment has a view.
                    RadioStationUtils.makeStyledSnackbar(view, text, -1).show();
                }
                return Unit.INSTANCE;
            case 17:
                ThrowingSource values = (ThrowingSource) obj;
                values.getClass();
                // Hands the ThrowingSource to the section binder's onFailure.
                fragment.sectionBinder.onFailure(values);
                return Unit.INSTANCE;
            case 18:
                Runnable runnable = (Runnable) obj;
                Unit result = Unit.INSTANCE;
                runnable.getClass();
                // The runnable runs in a coroutine scoped to the fragment's view lifecycle. When
                // there is no view lifecycle owner (no view exists), the runnable is dropped.
                Object data = fragment.getViewLifecycleOwnerLiveData().getValue();
                androidx.lifecycle.LifecycleOwner owner = (androidx.lifecycle.LifecycleOwner) data;
                if (owner != null) {
                    CoroutineLauncher.launch(StationUtils.getOrCreateScope(owner.getLifecycle()), null, null, new TaskContinuation(runnable, null, 7), 3);
                }
                return result;
            case 19:
                List values2 = (List) obj;
                values2.getClass();
                StationMenuController clickBinder = fragment.stateBinder;
                clickBinder.getClass();
                AppActivity activity = (AppActivity) clickBinder.activity.invoke();
                if (activity != null) {
                    Context context = (Context) clickBinder.context.invoke();
                    // The playlist is fetched only when an activity and a context exist and
                    // isActive returns true; otherwise the list is ignored. The isActive result is
                    // unboxed, so a null there throws.
                    if (context != null && (Boolean) clickBinder.isActive.invoke()) {
                        MusicUtils.fetchRadioPlaylist(activity, new RadioPlaylistRepo(context), values2);
                    }
                }
                return Unit.INSTANCE;
            case 20:
                List list = (List) obj;
                list.getClass();
                StationMenuController clickBinder2 = fragment.stateBinder;
                clickBinder2.getClass();
                RadioGenreViewModel viewModel3 = (RadioGenreViewModel) clickBinder2.viewModel.invoke();
                if (viewModel3 != null) {
                    ViewModelScope scope = new ViewModelScope(clickBinder2);
                    // pendingReset is set before the launch, so it is already true when
                    // StationSelectionTask starts in the view model's scope with mutex.io as its
                    // context.
                    viewModel3.pendingReset = true;
                    CoroutineLauncher.launch(MediaUtils3.getViewModelScope(viewModel3), viewModel3.mutex.io, null, new StationSelectionTask(list, viewModel3, scope, null, 0), 2);
                }
                return Unit.INSTANCE;
            case 21:
                RecyclerView view2 = (RecyclerView) obj;
                // Cases 21 to 28 each store the view they receive in the matching fragment field,
                // binding the fragment's views one at a time.
                fragment.genreRecyclerView = view2;
                return Unit.INSTANCE;
            case 22:
                RecyclerView recyclerView = (RecyclerView) obj;
                fragment.topRecyclerView = recyclerView;
                return Unit.INSTANCE;
            case 23:
                RecyclerView view3 = (RecyclerView) obj;
                fragment.favoritesRecyclerView = view3;
                return Unit.INSTANCE;
            case 24:
                RecyclerView recyclerView2 = (RecyclerView) obj;
                fragment.chipRecyclerView = recyclerView2;
                return Unit.INSTANCE;
            case 25:
                SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) obj;
                fragment.swipeRefreshLayout = refreshLayout;
                return Unit.INSTANCE;
            case 26:
                View view4 = (View) obj;
                fragment.progressView = view4;
                return Unit.INSTANCE;
            case 27:
                FloatingActionButton state4 = (FloatingActionButton) obj;
                fragment.scrollTopButton = state4;
                return Unit.INSTANCE;
            case 28:
                TextView view5 = (TextView) obj;
                fragment.emptyView = view5;
                return Unit.INSTANCE;
            default:
                Integer favoritesState22 = (Integer) obj;
                // Any id outside 0 to 28 lands here and stores the Integer as previousTab.
                fragment.previousTab = favoritesState22;
                return Unit.INSTANCE;
        }
    }
}
