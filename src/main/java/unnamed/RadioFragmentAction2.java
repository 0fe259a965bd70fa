/*
 * Dispatches one-argument callbacks for a radio genre screen, choosing the behaviour by the
 * actionId fixed at construction, so each instance acts as one bound callback on a
 * RadioGenreFragment. Some branches only store a passed view, adapter or flag in a fragment field.
 * Others handle genre, favorite-chip and station clicks, favorite toggling, menus and the
 * selection action mode by reading the fragment's helper objects and calling their function-typed
 * members. One branch wires the root view's lists, adapters and swipe layout, and another starts
 * collecting the genre view model in the view lifecycle scope. Most branches return Unit.INSTANCE,
 * but the favorite query returns a Boolean and the tab branch returns whatever resolveTab gives.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import kotlin.Unit;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.caldanix.media.music.musicplayer.search.player.ui.fragments.RadioFragment;
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.privelor.jukebox.model.Genre;
import com.privelor.jukebox.model.Station;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class RadioFragmentAction2 implements OneArgFunction {
    /**
     * Set once in the constructor; values 0 to 28 pick a branch, and any other value falls to the
     * default branch, which stores the argument as the fragment's radioTab.
     */
    public final int actionId;
    /**
     * Target of every branch: its fields are written directly and its helper objects are read for
     * the click and binding logic.
     */
    public final RadioGenreFragment fragment;

    /**
     * The fragment comes first and the action id second, the reverse of the field order.
     */
    public RadioFragmentAction2(RadioGenreFragment radioGenreFragment, int i) {
        this.actionId = i;
        this.fragment = radioGenreFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument's type depends on the case, and each branch casts it directly, so a wrong
        // type fails with ClassCastException rather than being ignored.
        switch (this.actionId) {
            case 0:
                // Cases 0 through 9 only store the passed view or adapter in a fragment field,
                // with no null check, so a null argument clears that field.
                this.fragment.breadcrumbTitleView = (TextView) obj;
                return Unit.INSTANCE;
            case 1:
                this.fragment.topSectionTitle = (TextView) obj;
                return Unit.INSTANCE;
            case 2:
                this.fragment.genresSectionTitle = (TextView) obj;
                return Unit.INSTANCE;
            case 3:
                this.fragment.favoritesSectionTitle = (TextView) obj;
                return Unit.INSTANCE;
            case 4:
                this.fragment.genresSectionContainer = (View) obj;
                return Unit.INSTANCE;
            case 5:
                this.fragment.leafContainer = (View) obj;
                return Unit.INSTANCE;
            case 6:
                this.fragment.genreAdapter = (GenreAdapter) obj;
                return Unit.INSTANCE;
            case 7:
                this.fragment.topAdapter = (TopStationsAdapter) obj;
                return Unit.INSTANCE;
            case 8:
                this.fragment.favoritesAdapter = (RadioLibraryAdapter) obj;
                return Unit.INSTANCE;
            case 9:
                this.fragment.genreChipAdapter = (GenreChipAdapter) obj;
                return Unit.INSTANCE;
            case 10:
                Genre genre = (Genre) obj;
                // Calling getClass() throws NullPointerException for a null genre before any state
                // is touched; the later cases use the same idiom for their arguments.
                genre.getClass();
                GenreCategoryController genreCategoryController = this.fragment.sectionBinder;
                RadioGenreFragment radioGenreFragment = genreCategoryController.viewHost.fragment;
                // When enabledCheck returns false the whole click is ignored: no logging, no
                // analytics and no navigation.
                if (((Boolean) genreCategoryController.enabledCheck.invoke()).booleanValue()) {
                    // The value from emptyHandler serves as the parent genre id in the logs, in
                    // the analytics flag and as the second argument to navigate for leaf genres.
                    int intValue = ((Number) genreCategoryController.emptyHandler.invoke()).intValue();
                    AppLog.d("RADIO_GENRE_TRACE", "click type=list name=" + genre.getName() + " genreId=" + genre.getGenreId() + " parentGenreId=" + intValue + " hasChildren=" + genre.haschildren());
                    // The second argument is true only when the parent id is positive, so a click
                    // at the top level (parent 0 or negative) is reported as not nested.
                    BehaviorAnalytics.logGenreClick(genre.getName(), intValue > 0);
                    String genreId = genre.getGenreId();
                    // A null id also keeps Integer.MIN_VALUE, because parsing is skipped entirely
                    // in that case.
                    int parseInt = Integer.MIN_VALUE;
                    if (genreId != null) {
                        try {
                            parseInt = Integer.parseInt(genreId);
                        } catch (Exception e) {
                            // ids that are not numbers keep Integer.MIN_VALUE
                        }
                    }
                    AppLog.d("RADIO_CONTEXT", "GENRE_CLICK name=" + genre.getName() + " id=" + genre.getGenreId() + " parsedId=" + parseInt + " hasChildren=" + genre.haschildren() + " currentNav=" + RadioGenreViewModel.pathToString(radioGenreFragment.navigationStack) + " currentTab=" + radioGenreFragment.currentTab);
                    // A parsed id of exactly -99 takes the path the log calls top500: it shows the
                    // genre categories and skips onLoaded and all navigation below.
                    if (parseInt == -99) {
                        AppLog.d("RADIO_GENRE_TRACE", "open top500 from genre click");
                        BehaviorAnalytics.recordEvent("radio_top500_click");
                        genreCategoryController.showGenreCategories();
                    } else {
                        // onLoaded always receives the first parsed value, even Integer.MIN_VALUE
                        // for a null or non-numeric id, before the second parse below decides
                        // whether navigation happens.
                        genreCategoryController.onLoaded.invoke(Integer.valueOf(parseInt));
                        int parseInt2;
                        // Integer.parseInt throws NumberFormatException for a null or non-numeric
                        // id, so such genres are logged as invalid and return here without opening
                        // any screen.
                        try {
                            parseInt2 = Integer.parseInt(genre.getGenreId());
                        } catch (Exception e) {
                            AppLog.e("RadioGenreNavigationController", "Invalid genre id: " + genre.getGenreId(), e);
                            return Unit.INSTANCE;
                        }
                        // Genres with children open another genre level through logNavigation;
                        // leaf genres open the station list through the navigator's navigate.
                        if (genre.haschildren()) {
                            AppUtils.logDebugWithGenre(parseInt2, "open child genre screen name=", genre.getName(), " genreId=", "RADIO_GENRE_TRACE");
                            String name2 = genre.getName();
                            List path = radioGenreFragment.navigationStack;
                            // Depth counts only stack entries with a non-negative id; for a stack
                            // with ids [-1, 12, 34] it is 2, and an empty stack gives 0.
                            int depth = 0;
                            for (int k = 0; k < path.size(); k++) {
                                if (((IdentifiedName) path.get(k)).id >= 0) {
                                    depth++;
                                }
                            }
                            genreCategoryController.logNavigation(parseInt2, Math.max(0, depth), name2);
                        } else {
                            Logger2.appendAndLog(intValue, "RADIO_GENRE_TRACE", AppUtils2.buildGenreMessage(parseInt2, "open station screen name=", genre.getName(), " genreId=", " parentGenreId="));
                            FavoriteNavigator favoriteNavigator = genreCategoryController.analytics;
                            String name2 = genre.getName();
                            List currentStyle = radioGenreFragment.navigationStack;
                            // name of the deepest real genre in the current path
                            String parentName = null;
                            // Scans from the end of the stack; for ids [12, 34, -1] the result is
                            // the name of the entry with id 34, and it stays null when no entry
                            // has a non-negative id.
                            for (int k = currentStyle.size() - 1; k >= 0; k--) {
                                IdentifiedName entry = (IdentifiedName) currentStyle.get(k);
                                if (entry.id >= 0) {
                                    parentName = entry.name;
                                    break;
                                }
                            }
                            // Arguments are the leaf genre id, the parent id from emptyHandler,
                            // the leaf's name and the nearest real ancestor's name, which may be
                            // null.
                            favoriteNavigator.navigate(parseInt2, intValue, name2, parentName);
                        }
                    }
                }
                return Unit.INSTANCE;
            case 11:
                Genre genre2 = (Genre) obj;
                genre2.getClass();
                FavoriteGenreActions mediaHelper2 = this.fragment.emptyViewBinder;
                mediaHelper2.getClass();
                RadioGenreViewModel radioGenreViewModel = mediaHelper2.handler.fragment.genreViewModel;
                // Toggling needs both a genre view model and a true answer from the owner gate;
                // otherwise the long press does nothing.
                if (radioGenreViewModel != null && ((Boolean) ((RadioFragmentAction) mediaHelper2.owner).invoke()).booleanValue()) {
                    // A null or non-numeric id becomes -1, the same rule as the favorite query in
                    // case 12, so both build the same path for the same genre.
                    String genreId2 = genre2.getGenreId();
                    int favoriteId;
                    if (genreId2 != null) {
                        try {
                            favoriteId = Integer.parseInt(genreId2);
                        } catch (Exception e) {
                            favoriteId = -1;
                        }
                    } else {
                        favoriteId = -1;
                    }
                    FavoriteGenre favoriteGenre = radioGenreViewModel.buildPath(favoriteId, genre2.getName(), genre2.haschildren());
                    // For a genre already saved, nothing is changed here: the extras handler gets
                    // the prompt text and a FavoriteActionCallback built with flag 1.
                    if (radioGenreViewModel.isFavorite(favoriteGenre)) {
                        ((RadioActionHandler2) mediaHelper2.extras).invoke("Remove this genre from favorites?", new FavoriteActionCallback(radioGenreViewModel, favoriteGenre, mediaHelper2, 1));
                    } else {
                        // Copies the current favorites from the UI state so the saved list is a
                        // new object; an existing entry found by either indexOfPath or
                        // containsPath prevents a duplicate, and a new one goes to the front at
                        // index 0.
                        ArrayList favorites = new ArrayList<>((Collection) ((FavoritesState) radioGenreViewModel.uiStateHolder.getValue()).favoriteGenres);
                        if (RadioGenreViewModel.indexOfPath(favoriteGenre.path(), favorites) < 0 && !RadioGenreViewModel.containsPath(favorites, favoriteGenre)) {
                            favorites.add(0, favoriteGenre);
                            radioGenreViewModel.saveFavorites(favorites);
                        }
                        ((RadioFragmentAction) mediaHelper2.onFavoritesChanged).invoke();
                        ((RadioFragmentAction) mediaHelper2.onFavoriteAdded).invoke();
                    }
                }
                return Unit.INSTANCE;
            case 12:
                Genre genre3 = (Genre) obj;
                genre3.getClass();
                FavoriteGenreActions mediaHelper22 = this.fragment.emptyViewBinder;
                mediaHelper22.getClass();
                RadioGenreViewModel radioGenreViewModel2 = mediaHelper22.handler.fragment.genreViewModel;
                // Stays false when there is no genre view model, so the query never fails for a
                // missing model.
                boolean isFavorite = false;
                if (radioGenreViewModel2 != null) {
                    String genreId3 = genre3.getGenreId();
                    int favoriteId2;
                    if (genreId3 != null) {
                        try {
                            favoriteId2 = Integer.parseInt(genreId3);
                        } catch (Exception e) {
                            favoriteId2 = -1;
                        }
                    } else {
                        favoriteId2 = -1;
                    }
                    // The path is built exactly as in case 11, so this answer matches what that
                    // toggle would find.
                    isFavorite = radioGenreViewModel2.isFavorite(radioGenreViewModel2.buildPath(favoriteId2, genre3.getName(), genre3.haschildren()));
                }
                return Boolean.valueOf(isFavorite);
            case 13:
                Station station = (Station) obj;
                station.getClass();
                StationClickActions listenerBundle = this.fragment.fetchBinder;
                RadioCallback handler = listenerBundle.slot;
                StationPlayContext controllerBundle = listenerBundle.bundle;
                FragmentPropertyGetter owner = listenerBundle.provider;
                // The provider gate guards the whole click; when it returns false nothing is sent,
                // logged or shown.
                if (((Boolean) owner.invoke()).booleanValue()) {
                    // A station counts as podcast-like when its media type equals "podcast"
                    // ignoring case or when AudiobookRepository marks it as an audiobook; such
                    // stations are sent with index 0 and no queue.
                    if ("podcast".equalsIgnoreCase(station.getMt()) || AudiobookRepository.isAudiobook(station)) {
                        RadioStationStore.sendToService(station, controllerBundle.sourceTypeFor(station), controllerBundle.currentGenreId(), controllerBundle.currentSubGenreId(), 0);
                        if (AudiobookRepository.isAudiobook(station)) {
                            String currentScreen = controllerBundle.currentScreen();
                            String stationId = station.getStationId();
                            // Null station ids and names are logged as empty strings so the click
                            // event always gets non-null values.
                            if (stationId == null) {
                                stationId = "";
                            }
                            String name3 = station.getName();
                            EventBuilder.logActionClick("audiobook", "aaction", currentScreen, stationId, name3 != null ? name3 : "");
                        } else {
                            String currentScreen2 = controllerBundle.currentScreen();
                            String stationId2 = station.getStationId();
                            if (stationId2 == null) {
                                stationId2 = "";
                            }
                            String name4 = station.getName();
                            EventBuilder.logActionClick("podcast", "paction", currentScreen2, stationId2, name4 != null ? name4 : "");
                        }
                        // menuCallback runs before the gate is asked again, so the error message
                        // appears only when the callback returns false and the gate still returns
                        // true.
                        if (!((Boolean) listenerBundle.menuCallback.invoke(station)).booleanValue() && ((Boolean) owner.invoke()).booleanValue()) {
                            handler.invoke("Unable to open podcast");
                        }
                    } else {
                        String stationId3 = station.getStationId();
                        // An id that is null or empty after trimming, such as "  ", cannot be
                        // played and only produces a message.
                        if (stationId3 == null || StringUtils.trim(stationId3).toString().length() == 0) {
                            handler.invoke("Unable to open station");
                        } else {
                            Context context = listenerBundle.gate.fragment.getContext();
                            // With no context, for example once the fragment is detached, the
                            // click ends here and nothing is recorded or played.
                            if (context == null) {
                                return Unit.INSTANCE;
                            }
                            RadioStationStore.markRecent(context, station);
                            // Both callbacks run before the queue is built and before the view
                            // model is checked, so they fire even when playback cannot start.
                            listenerBundle.playStarted.invoke();
                            listenerBundle.stationPlayed.invoke(station);
                            Collection topItems = controllerBundle.topItemsSource.fragment.topItems;
                            IntProvider sourceModeProvider = controllerBundle.sourceModeProvider;
                            List list2;
                            // Queue choice: source mode 2 with a non-empty top list uses the top
                            // list, and mode 1 uses the featured list when it holds the station
                            // (the Saved screen's Top 500 rows are not in it). Otherwise the
                            // related list is used if it holds the station, then the featured
                            // list if it holds it, and finally a single-item
                            // list. Each chosen list is copied, so later changes to the fragment's
                            // lists leave this queue unchanged.
                            if (((Number) sourceModeProvider.invoke()).intValue() == 2 && !topItems.isEmpty()) {
                                // Mode 2 takes the top list even when it lacks the station; the
                                // index search below then falls back to position 0.
                                list2 = new ArrayList<>(topItems);
                            } else {
                                ArrayList featuredItems = controllerBundle.featuredSource.fragment.featuredItems;
                                if (((Number) sourceModeProvider.invoke()).intValue() == 1 && featuredItems.contains(station)) {
                                    list2 = new ArrayList<>(featuredItems);
                                } else {
                                    ArrayList relatedItems = controllerBundle.relatedSource.fragment.relatedItems;
                                    if (!relatedItems.isEmpty() && relatedItems.contains(station)) {
                                        list2 = new ArrayList<>(relatedItems);
                                    } else if (!featuredItems.isEmpty() && featuredItems.contains(station)) {
                                        list2 = new ArrayList<>(featuredItems);
                                    } else {
                                        list2 = Collections.singletonList(station);
                                    }
                                }
                            }
                            // The start index is the first position whose station id equals the
                            // clicked one; for ids [a, b, c] and a click on b it is 1, and it
                            // stays 0 when the id is null or not found.
                            int i2 = 0;
                            String stationId4 = station.getStationId();
                            if (stationId4 != null) {
                                int size = list2.size();
                                int i3 = 0;
                                while (true) {
                                    if (i3 >= size) {
                                        i3 = 0;
                                        break;
                                    } else if (stationId4.equals(((Station) list2.get(i3)).getStationId())) {
                                        break;
                                    } else {
                                        i3++;
                                    }
                                }
                                i2 = i3;
                            }
                            Handler mainHandler = AppHandlers.mainHandler;
                            // The computed queue position is recorded with the click event before
                            // the playback view model is checked.
                            EventBuilder.logRadioStationClick(i2, station, controllerBundle.currentScreen(), null);
                            RadioViewModel playbackViewModel = listenerBundle.holder.fragment.radioViewModel;
                            // Without a playback view model the queue is discarded, although the
                            // recent entry and the callbacks above have already run.
                            if (playbackViewModel != null) {
                                String sourceTypeFor = controllerBundle.sourceTypeFor(station);
                                String currentGenreId = controllerBundle.currentGenreId();
                                String currentSubGenreId = controllerBundle.currentSubGenreId();
                                // The trailing six arguments are always empty strings in this
                                // request.
                                RadioPlaybackStartRequest radioPlaybackStartRequest = new RadioPlaybackStartRequest(station, list2, i2, sourceTypeFor, currentGenreId, currentSubGenreId, "", "", "", "", "", "");
                                kotlinx.coroutines.Job job = playbackViewModel.playbackJob;
                                // The previous playback job is cancelled first, so only the launch
                                // for the latest click keeps running.
                                if (job != null) {
                                    job.cancel(null);
                                }
                                Context context2 = playbackViewModel.appContext;
                                context2.getClass();
                                RadioStationStore.markRecent(context2, station);
                                RadioStationStore.sendToService(station, sourceTypeFor, currentGenreId, currentSubGenreId, i2);
                                // The new job replaces the stored one so the next click can cancel
                                // it.
                                playbackViewModel.playbackJob = CoroutineLauncher.launch(MediaUtils3.getViewModelScope(playbackViewModel), null, null, new FlowOperator2(playbackViewModel, radioPlaybackStartRequest, null, 21), 3);
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            case 14:
                Station station2 = (Station) obj;
                station2.getClass();
                StationMenuController stationMenuController = this.fragment.stateBinder;
                stationMenuController.getClass();
                // Adding to a playlist needs an activity, a context and a true isActive; the
                // station is passed as a one-item list.
                AppActivity appActivity = (AppActivity) stationMenuController.activity.invoke();
                if (appActivity != null) {
                    Context context3 = (Context) stationMenuController.context.invoke();
                    if (context3 != null && ((Boolean) stationMenuController.isActive.invoke()).booleanValue()) {
                        MusicUtils.fetchRadioPlaylist(appActivity, new RadioPlaylistRepo(context3), Collections.singletonList(station2));
                    }
                }
                return Unit.INSTANCE;
            case 15:
                ((Station) obj).getClass();
                // The menu gets a StationClickListener built with mode 0 as its follow-up
                // callback.
                this.fragment.stateBinder.showStationMenu((Station) obj, new StationClickListener(this.fragment, 0));
                return Unit.INSTANCE;
            case 16:
                StationPlayRequest playRequest = (StationPlayRequest) obj;
                playRequest.getClass();
                LibrarySectionActions controllerBundle2 = this.fragment.refreshBinder;
                GenreSelectionHandler playHandler = controllerBundle2.playlistsAction;
                // The request is forwarded only while enabled and when the station id is positive;
                // a zero or negative id is dropped, and the third argument is always false.
                if (((Boolean) controllerBundle2.enabledCheck.invoke()).booleanValue() && playRequest.stationId > 0) {
                    playHandler.invoke(Long.valueOf(playRequest.stationId), playRequest.streamUrl, Boolean.FALSE);
                }
                return Unit.INSTANCE;
            case 17:
                // Returns the result of resolveTab instead of Unit.
                return this.fragment.resolveTab((FavoritesState) obj);
            case 18:
                String it = (String) obj;
                it.getClass();
                // Only the "recently_played" key reacts, and only while the fragment is added,
                // because getString needs an attached fragment.
                if (it.equals("recently_played") && this.fragment.isAdded()) {
                    MediaHelper dialogHelper = this.fragment.resumeBinder;
                    String string = this.fragment.getString(R.string.radio_library_clear_recently_played);
                    string.getClass();
                    StationClickListener onConfirm = new StationClickListener(this.fragment, 1);
                    dialogHelper.getClass();
                    // The title comes from substringBefore on '?', the message is the full string,
                    // and confirming runs a StationClickListener built with mode 1.
                    dialogHelper.showDialog(StringUtils.substringBefore(string, '?'), string, "Clear", onConfirm);
                }
                return Unit.INSTANCE;
            case 19:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                Fragment parentFragment = this.fragment.getParentFragment();
                // A true argument turns the parent pager's swiping off and false turns it back on;
                // with any other parent the value is ignored.
                if (parentFragment instanceof RadioFragment) {
                    ((RadioFragment) parentFragment).setPagerUserInputEnabledForNestedShelf(!booleanValue);
                }
                return Unit.INSTANCE;
            case 20:
                FavoriteGenre favorite = (FavoriteGenre) obj;
                favorite.getClass();
                GenreCategoryController genreCategoryController2 = this.fragment.sectionBinder;
                genreCategoryController2.getClass();
                // The depth logged and the analytics flag both come from the raw entry count,
                // before non-real entries are filtered out below.
                AppUtils.logDebugWithGenre(favorite.entries.size(), "click type=favorite_chip name=", favorite.label(), " depth=", "RADIO_GENRE_TRACE");
                BehaviorAnalytics.logGenreClick(favorite.label(), favorite.entries.size() > 1);
                // On tab 0 the chip always navigates; on other tabs onStart is asked first, and
                // navigation happens only when it returns false.
                if (this.fragment.currentTab == 0 || !((Boolean) genreCategoryController2.onStart.invoke(favorite)).booleanValue()) {
                    List list6 = favorite.entries;
                    ArrayList arrayList = new ArrayList();
                    // Only entries with a non-negative id take part; for ids [-1, 5, 9] the
                    // filtered list is [5, 9], the target is 9 and the depth passed on is 1.
                    for (Object obj2 : list6) {
                        if (((IdentifiedName) obj2).id >= 0) {
                            arrayList.add(obj2);
                        }
                    }
                    // A favorite with no real entries does nothing after the logging above.
                    if (!arrayList.isEmpty()) {
                        IdentifiedName identifiedName3 = (IdentifiedName) arrayList.get(arrayList.size() - 1);
                        String str = identifiedName3.name;
                        // A parent is looked up only when at least two real entries remain;
                        // otherwise it is null, so navigate gets -1 and a null parent name.
                        IdentifiedName identifiedName4 = arrayList.size() < 2 ? null : (IdentifiedName) AppUtils2.getFromEnd(2, arrayList);
                        int i4 = identifiedName3.id;
                        // The id -99 opens the genre categories here too, matching the list click
                        // in case 10.
                        if (i4 == -99) {
                            genreCategoryController2.showGenreCategories();
                        } else if (!favorite.hasChildren) {
                            genreCategoryController2.analytics.navigate(i4, identifiedName4 != null ? identifiedName4.id : -1, str, identifiedName4 != null ? identifiedName4.name : null);
                        } else {
                            // Depth is the real entry count minus one, so a single-entry favorite
                            // opens at depth 0.
                            genreCategoryController2.logNavigation(i4, Math.max(0, arrayList.size() - 1), str);
                        }
                    }
                }
                return Unit.INSTANCE;
            case 21:
                FavoriteGenre favorite2 = (FavoriteGenre) obj;
                favorite2.getClass();
                FavoriteGenreActions mediaHelper23 = this.fragment.emptyViewBinder;
                mediaHelper23.getClass();
                RadioGenreViewModel radioGenreViewModel3 = mediaHelper23.handler.fragment.genreViewModel;
                // Removal is offered only when the view model exists, the owner gate passes and
                // the favorite's path is still in the saved list, so a stale chip is ignored.
                if (radioGenreViewModel3 != null && ((Boolean) ((RadioFragmentAction) mediaHelper23.owner).invoke()).booleanValue() && RadioGenreViewModel.indexOfPath(favorite2.path(), ((FavoritesState) radioGenreViewModel3.uiStateHolder.getValue()).favoriteGenres) >= 0) {
                    ((RadioActionHandler2) mediaHelper23.extras).invoke("Remove this genre from favorites?", new FavoriteActionCallback(radioGenreViewModel3, favorite2, mediaHelper23, 0));
                }
                return Unit.INSTANCE;
            case 22:
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                ListenerBundle listenerBundle2 = this.fragment.stateBinder;
                RadioFragmentAction handler2 = (RadioFragmentAction) listenerBundle2.provider;
                ActionModeHost listener = (ActionModeHost) listenerBundle2.holder;
                // Both the gate and a non-null activity from the provider are needed; otherwise
                // the menu is not refreshed either.
                if (((Boolean) ((ZeroArgAction) listenerBundle2.gate).invoke()).booleanValue() && handler2.invoke() != null) {
                    if (booleanValue2) {
                        AppActivity appActivity2 = (AppActivity) handler2.invoke();
                        if (appActivity2 != null) {
                            // A true argument with an action mode already open dismisses it; with
                            // none open it starts one and stores it in slot so later calls can
                            // find it.
                            if (((androidx.appcompat.view.ActionMode) listenerBundle2.slot) != null) {
                                listenerBundle2.dismissActionMode();
                                listener.refreshMenu();
                            } else {
                                listenerBundle2.slot = appActivity2.startSupportActionMode(new MultiRoleDelegate(25, listenerBundle2, appActivity2, false));
                            }
                        }
                    } else if (listener.getSelectedCount() != 0) {
                        listenerBundle2.showActionMode();
                    } else {
                        listenerBundle2.dismissActionMode();
                    }
                    // The menu is refreshed after every path that got past the gate.
                    listener.refreshMenu();
                }
                return Unit.INSTANCE;
            case 23:
                View view = (View) obj;
                view.getClass();
                // Binding for the root view: each view is looked up by id and may be null, so
                // every use below is null-checked and the configHolder callbacks receive whatever
                // was found.
                ConfigHolder configHolder = this.fragment.viewBinder;
                BooleanProvider requireAttachedContext = configHolder.colorScheme;
                RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.list_genres);
                RecyclerView recyclerView2 = (RecyclerView) view.findViewById(R.id.topStationsRecycler);
                RecyclerView recyclerView3 = (RecyclerView) view.findViewById(R.id.yourLibraryRecycler);
                RecyclerView recyclerView4 = (RecyclerView) view.findViewById(R.id.favoriteGenreChipsRecycler);
                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.radioSwipeRefresh);
                configHolder.primaryText.invoke(recyclerView);
                configHolder.errorColor.invoke(swipeRefreshLayout);
                configHolder.accentColor.invoke(view.findViewById(R.id.progressbarlist));
                configHolder.overlayColor.invoke(view.findViewById(R.id.radio_empty_state));
                configHolder.titleStyle.invoke(view.findViewById(R.id.breadcrumbText));
                configHolder.bodyStyle.invoke(view.findViewById(R.id.topStationsTitle));
                configHolder.captionStyle.invoke(view.findViewById(R.id.genresTitle));
                configHolder.buttonStyle.invoke(view.findViewById(R.id.yourLibraryTitle));
                configHolder.labelStyle.invoke(view.findViewById(R.id.genreSectionBody));
                configHolder.hintStyle.invoke(view.findViewById(R.id.genreContentContainer));
                configHolder.secondaryText.invoke(recyclerView2);
                configHolder.dividerColor.invoke(recyclerView3);
                configHolder.surfaceColor.invoke(recyclerView4);
                // The button is looked up by resource name at run time; getIdentifier returns 0
                // when no such id exists, which skips findViewById and falls back to the tag
                // lookup.
                int identifier = view.getResources().getIdentifier("radio_manual_station_fab", "id", view.getContext().getPackageName());
                View findViewById = identifier != 0 ? view.findViewById(identifier) : null;
                if (findViewById == null) {
                    View findViewWithTag = view.findViewWithTag("manual_station_fab");
                    // The tag lookup accepts only a FloatingActionButton, so a view of another
                    // type with that tag is treated as absent.
                    findViewById = findViewWithTag instanceof FloatingActionButton ? findViewWithTag : null;
                }
                FloatingActionButton floatingActionButton = (FloatingActionButton) findViewById;
                // When found, the button loses its click listener and is hidden; disabledColor is
                // called either way, possibly with null.
                if (floatingActionButton != null) {
                    floatingActionButton.setOnClickListener(null);
                    floatingActionButton.setVisibility(View.GONE);
                }
                configHolder.disabledColor.invoke(floatingActionButton);
                if (recyclerView != null) {
                    view.getContext();
                    // The layout is not reversed. The favorite chips
                    // below use a three-column grid instead.
                    recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.VERTICAL, false));
                }
                if (recyclerView != null) {
                    recyclerView.setHasFixedSize(true);
                }
                if (recyclerView != null) {
                    recyclerView.setItemAnimator(null);
                }
                // The genre adapter gets the activity from the colorScheme provider and three
                // ClickHandlers built with ids 10, 11 and 12.
                GenreAdapter genreAdapter = new GenreAdapter((AppActivity) requireAttachedContext.invoke(), new ClickHandler(configHolder, 10), new ClickHandler(configHolder, 11), new ClickHandler(configHolder, 12));
                if (recyclerView != null) {
                    recyclerView.setAdapter(genreAdapter);
                }
                configHolder.linkStyle.invoke(genreAdapter);
                if (recyclerView2 != null) {
                    view.getContext();
                    recyclerView2.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.VERTICAL, false));
                }
                if (recyclerView3 != null) {
                    view.getContext();
                    recyclerView3.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.VERTICAL, false));
                }
                if (recyclerView4 != null) {
                    view.getContext();
                    // The chip list uses a three-column grid while the other three lists are
                    // vertical.
                    recyclerView4.setLayoutManager(new GridLayoutManager(view.getContext(), 3));
                }
                if (recyclerView2 != null) {
                    recyclerView2.setHasFixedSize(true);
                }
                if (recyclerView2 != null) {
                    recyclerView2.setItemAnimator(null);
                }
                if (recyclerView3 != null) {
                    recyclerView3.setHasFixedSize(true);
                }
                if (recyclerView3 != null) {
                    recyclerView3.setItemAnimator(null);
                }
                if (recyclerView4 != null) {
                    recyclerView4.setHasFixedSize(true);
                }
                if (recyclerView4 != null) {
                    recyclerView4.setItemAnimator(null);
                }
                if (recyclerView4 != null) {
                    // With clipToPadding off, chips can scroll into the list's padding area
                    // instead of being cut at its edge.
                    recyclerView4.setClipToPadding(false);
                }
                // Each adapter is cast from the same colorScheme provider, so all three are built
                // for the same activity.
                RadioLibraryAdapter libraryAdapter = new RadioLibraryAdapter((AppActivity) requireAttachedContext.invoke(), new StationContentSource(configHolder, 1), new PlaylistAddListener(configHolder, 0), new FavoriteToggleListener(configHolder, 0), new ClickHandler(configHolder, 16), new Preconditions2(), new ClickHandler(configHolder, 18), new ClickHandler(configHolder, 19), new ClickHandler(configHolder, 5));
                TopStationsAdapter topStationsAdapter = new TopStationsAdapter((AppActivity) requireAttachedContext.invoke(), new StationContentSource(configHolder, 0), new PlaylistAddListener(configHolder, 1), new FavoriteToggleListener(configHolder, 1));
                GenreChipAdapter genreChipAdapter = new GenreChipAdapter((AppActivity) requireAttachedContext.invoke(), new ClickHandler(configHolder, 20), new ClickHandler(configHolder, 21));
                if (recyclerView2 != null) {
                    recyclerView2.setAdapter(topStationsAdapter);
                }
                if (recyclerView3 != null) {
                    recyclerView3.setAdapter(libraryAdapter);
                }
                if (recyclerView4 != null) {
                    recyclerView4.setAdapter(genreChipAdapter);
                }
                configHolder.chipStyle.invoke(topStationsAdapter);
                configHolder.tabStyle.invoke(libraryAdapter);
                configHolder.menuStyle.invoke(genreChipAdapter);
                if (swipeRefreshLayout != null) {
                    Context context8 = view.getContext();
                    context8.getClass();
                    // Refresh colors come from the theme palette, but with no listener, disabled
                    // and not refreshing, pull-to-refresh cannot start.
                    swipeRefreshLayout.setColorSchemeColors(PlaybackUiHelper.getThemePalette(context8).primaryColor);
                    swipeRefreshLayout.setOnRefreshListener(null);
                    swipeRefreshLayout.setEnabled(false);
                    swipeRefreshLayout.setRefreshing(false);
                }
                // One TaggedWrapper instance is shared by the top adapter's selection listener and
                // the library adapter's header and footer holders.
                TaggedWrapper taggedWrapper = new TaggedWrapper(20, configHolder);
                topStationsAdapter.selectionListener = taggedWrapper;
                libraryAdapter.headerHolder.owner = taggedWrapper;
                libraryAdapter.footerHolder.owner = taggedWrapper;
                return Unit.INSTANCE;
            case 24:
                // The collector is launched in the view lifecycle's scope, so it stops when the
                // view is destroyed; getViewLifecycleOwner throws IllegalStateException if the
                // fragment has no view.
                RadioGenreViewModel viewModel = (RadioGenreViewModel) obj;
                viewModel.getClass();
                RadioGenreFragment radioGenreFragment2 = this.fragment;
                ViewModelObserver viewModelObserver = new ViewModelObserver(20, radioGenreFragment2);
                androidx.lifecycle.LifecycleOwner viewLifecycleOwner = radioGenreFragment2.getViewLifecycleOwner();
                viewLifecycleOwner.getClass();
                CoroutineLauncher.launch(androidx.lifecycle.LifecycleKt.getCoroutineScope(viewLifecycleOwner.getLifecycle()), null, null, new FragmentLaunchBlock(radioGenreFragment2, viewModel, viewModelObserver, null, 29), 3);
                return Unit.INSTANCE;
            case 25:
                // Stores the Boolean object as passed, so a null argument leaves the flag unset
                // rather than false.
                this.fragment.isEmptyStateActive = (Boolean) obj;
                return Unit.INSTANCE;
            case 26:
                boolean booleanValue3 = ((Boolean) obj).booleanValue();
                // Only stores the flag on the tab row binder; no fetch is started from here.
                this.fragment.tabRowBinder.fetchDeferred = booleanValue3;
                return Unit.INSTANCE;
            case 27:
                boolean booleanValue4 = ((Boolean) obj).booleanValue();
                this.fragment.shuffleAllButton.update(booleanValue4);
                return Unit.INSTANCE;
            case 28:
                boolean booleanValue5 = ((Boolean) obj).booleanValue();
                // Unlike case 26, this forwards the flag to fetchTop500, which starts the fetch on
                // the binder.
                this.fragment.tabRowBinder.fetchTop500(booleanValue5);
                return Unit.INSTANCE;
            default:
                // Any action id not listed above lands here and stores the argument as the
                // selected radio tab.
                this.fragment.radioTab = (Integer) obj;
                return Unit.INSTANCE;
        }
    }
}
