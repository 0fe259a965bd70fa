/*
 * Turns one bound function reference into many callbacks: each instance stores a kind, and invoke
 * runs the branch for that kind against this.receiver, cast to the type that branch expects (a
 * personal-list controller, the browse presenter, the radio fragment, a locale config, filter,
 * search, play or browse view model). A kind paired with a receiver of another type fails with
 * ClassCastException. Most branches return Unit. Kinds 10, 13, 17, 23 and 28 return a Boolean, 12
 * a String or null, 15 a LoadResult, 19 an ApplyResult, and 20 and 27 whatever the presenter calls
 * return. Kinds 15 to 20 and 12, 28 and the default branch work on the presenter's shared browse
 * state through its personal-actions and search-handler helpers.
 */
package unnamed;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.Job;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.privelor.jukebox.model.Station;

import java.util.List;
import java.util.Locale;
import java.util.Set;

// Bound function reference; kind selects which receiver member is invoked.
public final class ActionHandler extends FunctionReferenceImpl implements OneArgFunction {
   /**
    * Picks the branch in invoke. Values 0 to 28 have their own case, and any other value falls to
    * the default branch, which treats the argument as a search query string.
    */
   public final int kind;
   /**
    * The first six arguments go unchanged to FunctionReferenceImpl, which keeps receiver as
    * this.receiver, the object every branch casts and calls.
    */
   public ActionHandler(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
      super(arity, receiver, owner, name, signature, flags);
      this.kind = kind;
   }
   @Override public final Object invoke(Object p) {
      int i = this.kind;
      // These locals are shared by several branches: loading by kinds 15 and 16, emptyList by 16
      // and 17, empty by 23, and unit is the return value of most branches.
      LoadState loading = LoadState.Loading;
      EmptyList emptyList = EmptyList.INSTANCE;
      String empty = "";
      Unit unit = Unit.INSTANCE;
      // Only kind 23 uses str, to hold the trimmed URL of the current station.
      String str = null;
      Object obj = null;
      switch (i) {
         case 0: {
            // Kind 0 applies a personal snapshot to the screen. The controller's resolveState
            // turns it into a LoadResult, and the status ordinal picks what happens: 0 does
            // nothing, 1 only refreshes the UI, 2 applies the full result, and any other value
            // throws.
            obj = (PersonalSnapshot) p;
            Object obj2 = obj;
            PersonalController controller = (PersonalController) this.receiver;
            BrowseFragmentAccessor fragmentAccessor0 = controller.refreshUi;
            LoadResult result = (LoadResult) controller.resolveState.invoke(obj2);
            LoadStatus status0 = result.status;
            boolean refresh = result.refresh;
            int ordinal = status0.ordinal();
            if (ordinal != 0) {
               if (ordinal == 1) {
                  fragmentAccessor0.invoke();
               } else if (ordinal != 2) {
                  Assertions.throwNoWhenBranchMatched();
                  return null;
               } else {
                  PersonalSnapshot personalSnapshot = (PersonalSnapshot) obj2;
                  // With status ordinal 2 and a null snapshot nothing is applied, and unit is
                  // still returned.
                  if (personalSnapshot != null) {
                     PlaylistSource source = personalSnapshot.source;
                     // The refresh indicator is stopped and the UI refreshed before the
                     // empty-state view is chosen, so that view is set on the refreshed screen.
                     controller.setRefreshing.invoke(Boolean.FALSE);
                     fragmentAccessor0.invoke();
                     ButtonVisibility visibility = result.visibility;
                     SwitchingFunction switchingFunction = controller.showEmptyState;
                     // Visibility ordinal 0 leaves the empty state as it is, 1 hides it, 2 shows
                     // the normal empty text and action, and 3 shows the failure text with a
                     // ThunkDispatcher bound to the controller as its action. Any other value
                     // throws.
                     int ordinal2 = visibility.ordinal();
                     if (ordinal2 != 0) {
                        if (ordinal2 == 1) {
                           controller.hideEmptyState.invoke();
                        } else if (ordinal2 == 2) {
                           switchingFunction.invoke(controller.emptyStateText.invoke(), controller.emptyStateAction.invoke());
                        } else if (ordinal2 != 3) {
                           Assertions.throwNoWhenBranchMatched();
                           return null;
                        } else {
                           switchingFunction.invoke(controller.failedStateText.invoke(), new ThunkDispatcher(3, controller));
                        }

                     }

                     // The selection is tracked and logged on every applied snapshot, whether or
                     // not rows are refreshed.
                     controller.trackSelection.invoke(source, personalSnapshot.playlistId);
                     ActionHandler actionHandler1 = controller.log;
                     int size = personalSnapshot.rows.size();
                     actionHandler1.invoke("personal state handled source=" + source + " rows=" + size + " refresh=" + refresh);
                     // Rows are submitted and onRefreshed is called only when the result asks for
                     // a refresh. Otherwise the list keeps the rows it already shows.
                     if (refresh) {
                        controller.submitRows.invoke(personalSnapshot);
                        controller.onRefreshed.invoke();
                     }

                     String msg1 = result.message;
                     // Any message is shown last, after the rows have been submitted.
                     if (msg1 != null) {
                        controller.showMessage.invoke(msg1);
                     }

                  }
               }
            }

            return unit;
         }
         case 1: {
            // Kind 1 logs chip counts and refreshes the UI, but only when the controller reports
            // both active and attached. A null profile does nothing. A profile with 3 recordings,
            // 2 playlists and 10 playlist stations logs "PERSONAL_CHIP_PROFILE recordings=3
            // playlists=2 playlistStations=10".
            obj = (PersonalChipProfile) p;
            Object obj3 = obj;
            PersonalChipProfile personalChipProfile = (PersonalChipProfile) obj3;
            PersonalController controller = (PersonalController) this.receiver;
            if (personalChipProfile != null) {
               if (((Boolean) controller.isActive.invoke()).booleanValue() && ((Boolean) controller.isAttached.invoke()).booleanValue()) {
                  ActionHandler actionHandler2 = controller.log;
                  actionHandler2.invoke(StringConcat.builder("PERSONAL_CHIP_PROFILE recordings=", personalChipProfile.recordingCount, " playlists=", personalChipProfile.playlistCount,
                        " playlistStations=").append(personalChipProfile.playlistStationCount).toString());
                  controller.refreshUi.invoke();
               }
            } else {
               controller.getClass();
            }
            return unit;
         }
         case 2: {
            // Kinds 2, 9, 14, 18 and 26 are identical: the string goes to the static logMessage.
            // The getClass calls act as null checks, so a null argument throws
            // NullPointerException.
            obj = (String) p;
            Object obj4 = p;
            obj4.getClass();
            ((Browse3RadioFragment) this.receiver).getClass();
            Browse3RadioFragment.logMessage((String) obj4);
            return unit;
         }
         case 3: {
            obj = (String) p;
            Object value = p;
            value.getClass();
            // Kind 3 runs a coroutine block for the given string in the presenter's scope,
            // launched under the LanguagePickerOptions key. The scope must be a KeyedJobScope or
            // the cast fails.
            Browse3Presenter presenter = (Browse3Presenter) this.receiver;
            presenter.getClass();
            CoroutineScope scope = presenter.scope();
            CoroutineBlock block = new CoroutineBlock(presenter, (String) value, null, 5);
            KeyedJobScope.launch((KeyedJobScope) scope, PickerOption.LanguagePickerOptions, block);
            return unit;
         }
         case 4: {
            // Kind 4 applies a requested country and language to the browse screen.
            obj = (LocaleRequest) p;
            Object obj5 = p;
            obj5.getClass();
            LocaleRequest localeRequest = (LocaleRequest) obj5;
            LocaleConfig localeConfig = (LocaleConfig) this.receiver;
            Browse3RadioFragment fragment1 = localeConfig.defaultRegionProvider.fragment;
            // Locale requests are dropped unless the fragment is added (ready) and has its view
            // (enabled).
            if (((Boolean) localeConfig.languageProvider.invoke()).booleanValue() && ((Boolean) localeConfig.scriptProvider.invoke()).booleanValue()) {
               String str1 = localeRequest.country;
               String str2;
               // The country is trimmed, upper-cased with Locale.US, and stripped of every
               // character other than A-Z, 0-9, underscore and hyphen. A result that ends up blank
               // becomes "US". For example " de-at " becomes "DE-AT", and "??" becomes "" and then
               // "US". A null country falls back to the fragment's current queryText.
               if (str1 != null) {
                  String trimmed = StringUtils.trim(str1).toString();
                  Locale locale1 = Locale.US;
                  str2 = CommonUtils2.replaceRegex("[^A-Z0-9_-]+", AppUtils2.toUpperCaseLocale(locale1, trimmed, locale1), "");
                  if (StringUtils.isBlank(str2)) {
                     str2 = "US";
                  }
               } else {
                  str2 = fragment1.queryText();
               }
               List list = LocaleUtil.REGION_CODES;
               String str3 = localeRequest.language;
               str2.getClass();
               // The cleaned country and the requested language are resolved together, and the
               // resolved pair is what gets compared and stored.
               CountryCode resolveLocale = StationLocaleUtils.resolveLocale(str2, str3, true);
               String str4 = resolveLocale.country;
               String str5 = resolveLocale.language;
               ContextProvider2 contextProvider20 = localeConfig.contextProvider;
               Browse3RadioFragment fragment = localeConfig.defaultLanguageProvider.fragment;
               // The listener is told about the new pair only when the country or the language
               // differs from what the fragments hold. In both branches the fragments' values are
               // read again when setOverrides is called, so it stores whatever they hold at that
               // point, after the listener has run.
               if (!PlaybackUtils.objectsEqual(fragment1.queryText(), str4) || !PlaybackUtils.objectsEqual(fragment.searchHint(), str5)) {
                  localeConfig.listener.invoke(new LocaleResult(str4, str5));
                  LocaleUtils.setOverrides((Context) contextProvider20.invoke(), fragment1.queryText(), fragment.searchHint());
                  // The counts of the old market's categories are dropped (clearCategoryCounts) and
                  // the presenter reloads (refresh).
                  localeConfig.lookupProvider.invoke();
                  localeConfig.nameProvider.invoke();
               } else {
                  LocaleUtils.setOverrides((Context) contextProvider20.invoke(), fragment1.queryText(), fragment.searchHint());
               }

            }
            return unit;
         }
         case 5: {
            // Kind 5 maps a browse entry to a CategoryFilter. The TOP cache policy and any
            // unmatched entry give a TOP filter. A global key gives GLOBAL with its category.
            // Recommended entries use id, title and tag, with a null tag becoming "music". Artist
            // entries give RECOMMENDED with country, language and category, album entries give
            // RECOMMENDED with country and language, and genre entries give GENRES with the genre.
            obj = (BrowseEntry) p;
            Object obj6 = p;
            kotlin.jvm.functions.Function1 consumer3 = ((FilterViewModel) this.receiver).applyFilter;
            CategoryFilter filter;
            // The equality test with TopRadioCachePolicy.TOP runs before the instanceof checks, so
            // that object always maps to TOP.
            if (PlaybackUtils.objectsEqual(obj6, TopRadioCachePolicy.TOP)) {
               CategoryKind categoryKind = CategoryKind.TOP;
               filter = new CategoryFilter(categoryKind, null, null, null, 62);
            } else if (obj6 instanceof RadioGlobalCacheKey) {
               filter = new CategoryFilter(CategoryKind.GLOBAL, null, null, ((RadioGlobalCacheKey) obj6).category, 46);
            } else if (obj6 instanceof RecommendedBrowse) {
               RecommendedBrowse recommendedBrowse = (RecommendedBrowse) obj6;
               CategoryKind categoryKind = CategoryKind.RECOMMENDED;
               String str29 = recommendedBrowse.id;
               String str30 = recommendedBrowse.title;
               String str31 = recommendedBrowse.tag;
               if (str31 == null) {
                  str31 = "music";
               }
               filter = new CategoryFilter(categoryKind, str29, str30, str31, 32);
            } else if (obj6 instanceof ArtistBrowse) {
               ArtistBrowse artistBrowse = (ArtistBrowse) obj6;
               CategoryKind categoryKind1 = CategoryKind.RECOMMENDED;
               filter = new CategoryFilter(categoryKind1, artistBrowse.countryCode, artistBrowse.languageCode, artistBrowse.category, 32);
            } else if (obj6 instanceof AlbumBrowse) {
               AlbumBrowse albumBrowse0 = (AlbumBrowse) obj6;
               CategoryKind categoryKind2 = CategoryKind.RECOMMENDED;
               filter = new CategoryFilter(categoryKind2, albumBrowse0.countryCode, albumBrowse0.languageCode, null, 16);
            } else if (obj6 instanceof GenreBrowse) {
               filter = new CategoryFilter(CategoryKind.GENRES, null, null, ((GenreBrowse) obj6).genre, 44);
            } else {
               CategoryKind categoryKind3 = CategoryKind.TOP;
               filter = new CategoryFilter(categoryKind3, null, null, null, 62);
            }
            consumer3.invoke(filter);
            return unit;
         }
         case 6: {
            obj = (Boolean) p;
            ((FilterViewModel) this.receiver).ensureSelectedCategory((boolean) (Boolean) p);
            return unit;
         }
         case 7: {
            obj = (CategoryAction) p;
            Object obj7 = p;
            obj7.getClass();
            ((Browse3Presenter) this.receiver).onCategoryAction((CategoryAction) obj7);
            return unit;
         }
         case 8: {
            // Kind 8 logs analytics for a mood search result count. Nothing is logged unless the
            // fragment has a current country and hasFilteredResults accepts it.
            obj = (Number) p;
            int resultCount = ((Number) p).intValue();
            SearchViewModel searchTracker = (SearchViewModel) this.receiver;
            kotlin.jvm.functions.Function1 analyticsSink = searchTracker.analytics;
            DownloadSource country = searchTracker.fragmentRef.fragment.currentCountry();
            if (country != null) {
               String moodSlug = country.value;
               if (((Boolean) searchTracker.hasFilteredResults.invoke(country)).booleanValue()) {
                  String[] parts = new String[4];
                  parts[0] = moodSlug;
                  String queryFromBrowseTerm = (String) searchTracker.queryText.invoke();
                  TabKind selectedTab = searchTracker.selectedTab;
                  long queryStartedAt = searchTracker.queryStartedAt;
                  long nowElapsedMs = SystemClock.elapsedRealtime();
                  queryFromBrowseTerm.getClass();
                  selectedTab.getClass();
                  CharSequence charSequence0 = StringUtils.trim(queryFromBrowseTerm);
                  String query4 = charSequence0.toString();
                  parts[1] = query4;
                  parts[2] = selectedTab.name();
                  parts[3] = String.valueOf(resultCount);
                  List asListOrNull = RadioUtils.asListOrEmpty(parts);
                  // The dedup key joins the mood, the trimmed query, the tab's enum name and the
                  // count with "|". For mood "chill", query " jazz " and 0 results it is
                  // "chill|jazz|NAME|0", where NAME is the tab's name.
                  String item3 = CollectionUtils.joinToString(asListOrNull, "|", null, null, null, 62);
                  // The event carries at most the first 48 characters of the trimmed query, and
                  // the tab name lower-cased with Locale.US.
                  String query5 = StringUtils.take(48, query4);
                  String selectedTab1 = selectedTab.name();
                  Locale locale7 = Locale.US;
                  String selectedTab2 = AppUtils2.toLowerCaseLocale(locale7, selectedTab1, locale7);
                  long elapsedMs = 0L;
                  // elapsed_ms stays 0 when no start time has been recorded (a value of 0 or
                  // less). Otherwise it is the elapsedRealtime difference in milliseconds.
                  if (queryStartedAt > 0L) {
                     elapsedMs = nowElapsedMs - queryStartedAt;
                  }
                  boolean noMatch = resultCount == 0;
                  // The count event is sent only when the key differs from the last logged key, so
                  // the same mood, query, tab and count is not logged twice in a row. The key is
                  // stored both in the field and through setLastLoggedKey before the event is
                  // sent.
                  if (!PlaybackUtils.objectsEqual(searchTracker.lastLoggedKey, item3)) {
                     searchTracker.lastLoggedKey = item3;
                     searchTracker.setLastLoggedKey.invoke(item3);
                     Bundle bundle = new Bundle();
                     bundle.putString("mood", moodSlug);
                     bundle.putString("query", query5);
                     bundle.putString("tab", selectedTab2);
                     bundle.putInt("result_count", resultCount);
                     bundle.putLong("elapsed_ms", elapsedMs);
                     analyticsSink.invoke(new AnalyticsEvent("radio_mood_search_result_count", bundle));
                     // A count of 0 also sends a separate no-match event, which has no count or
                     // elapsed time.
                     if (noMatch) {
                        Bundle noMatchBundle = new Bundle();
                        noMatchBundle.putString("mood", moodSlug);
                        noMatchBundle.putString("query", query5);
                        noMatchBundle.putString("tab", selectedTab2);
                        AnalyticsEvent noMatchEvent = new AnalyticsEvent("radio_mood_search_no_match", noMatchBundle);
                        analyticsSink.invoke(noMatchEvent);
                     }

                  }
               }

            }

            return unit;
         }
         case 9: {
            obj = (String) p;
            Object obj8 = p;
            obj8.getClass();
            ((Browse3RadioFragment) this.receiver).getClass();
            Browse3RadioFragment.logMessage((String) obj8);
            return unit;
         }
         case 10: {
            obj = (String) p;
            // Kind 10 returns true, and dispatches the clearing action, only when a reset is
            // eligible. It returns false otherwise.
            BrowseResultMapper mapper = ((Browse3Presenter) this.receiver).resultMapper();
            String itemId = (String) p;
            Browse3RadioTransientUiState stateFlow0 = ((Browse3RadioBrowseState) mapper.state.current()).transientUiState;
            // Eligible when a scroll to the top is pending or the pending list-top reset is for
            // this source. A null itemId can qualify only through pendingScrollToTop.
            boolean refreshEligible = stateFlow0.pendingScrollToTop || itemId != null && PlaybackUtils.objectsEqual(stateFlow0.pendingListTopResetKey, itemId);
            if (refreshEligible) {
               // BrowseQueryMapper 26 clears both.
               mapper.dispatcher.invoke(new BrowseQueryMapper(26));
               return Boolean.valueOf(true);
            } else {
               return Boolean.valueOf(false);
            }
         }
         case 11: {
            // Kind 11 asks the mood play controller to play the item. A null item throws before
            // the call.
            obj = (BrowseItem) p;
            Object obj9 = p;
            obj9.getClass();
            ((MoodPlayController) this.receiver).playStation((BrowseItem) obj9);
            return unit;
         }
         case 12: {
            obj = (String) p;
            Object obj10 = p;
            obj10.getClass();
            Browse3Presenter presenter = (Browse3Presenter) this.receiver;
            presenter.getClass();
            RemoteSearchHandler searchHandler1 = presenter.searchHandler();
            String query = (String) obj10;
            searchHandler1.getClass();
            // Kind 12 returns the trimmed query only when the search handler is active, a personal
            // source is selected, and the trimmed text has at least 2 characters. For example "
            // rock " gives "rock", and " a " gives null. Every other case returns null.
            if (searchHandler1.isActive()) {
               PlaylistSource source1 = ((Browse3RadioBrowseState) searchHandler1.state.current()).selection.source;
               CharSequence charSequence1 = StringUtils.trim(query);
               String safeQuery = charSequence1.toString();
               String clean = source1 != null && safeQuery.length() >= 2 ? safeQuery : null;
               if (clean != null) {
                  return clean;
               }

            }

            return null;
         }
         case 13: {
            // Kind 13 returns whether the item counts as unrecognized against the presenter's
            // current set of source tags.
            obj = (BrowseItem) p;
            Object obj11 = p;
            obj11.getClass();
            Browse3Presenter presenter = (Browse3Presenter) this.receiver;
            presenter.getClass();
            Set sourceTags = (Set) presenter.sourceTags.getValue();
            return Boolean.valueOf(MediaUtils.isUnrecognizedEntry((BrowseItem) obj11, sourceTags));
         }
         case 14: {
            obj = (String) p;
            Object obj12 = p;
            obj12.getClass();
            ((Browse3RadioFragment) this.receiver).getClass();
            Browse3RadioFragment.logMessage((String) obj12);
            return unit;
         }
         case 15: {
            // Kind 15 turns a loaded personal snapshot into a LoadResult and updates the browse
            // state. A null snapshot, or a snapshot whose source differs from the current
            // selection, gives Ignore.
            obj = (PersonalSnapshot) p;
            PersonalActions actions = ((Browse3Presenter) this.receiver).personalActions();
            PersonalSnapshot loaded = (PersonalSnapshot) p;
            LoadResult persona;
            if (loaded == null) {
               persona = new LoadResult(LoadStatus.Ignore);
            } else {
               Throwable error = loaded.error;
               Long timestamp = loaded.playlistId;
               PlaylistSource source2 = loaded.source;
               Browse3RadioUiState selectionState0 = ((Browse3RadioBrowseState) actions.state.current()).selection;
               PlaylistSource currentSource = selectionState0.source;
               Long playlistId = null;
               if (currentSource == PlaylistSource.PLAYLISTS) {
                  playlistId = selectionState0.playlistId;
               }

               if (currentSource != source2) {
                  persona = new LoadResult(LoadStatus.Ignore);
               } else if (source2 != PlaylistSource.PLAYLISTS && playlistId != null) {
                  persona = new LoadResult(LoadStatus.Ignore);
               } else {
                  // For playlists, a snapshot that names an expected playlist other than the
                  // selected one is ignored. It returns before anything is dispatched, so the
                  // state is left unchanged.
                  if (source2 == PlaylistSource.PLAYLISTS) {
                     Long expectedPlaylistId = loaded.expectedPlaylistId;
                     if (expectedPlaylistId != null && !expectedPlaylistId.equals(playlistId)) {
                        return new LoadResult(LoadStatus.Ignore);
                     }

                  }

                  List receivedPlaylists = loaded.playlists;
                  // The available playlists and the selection are dispatched first. Then the
                  // playlist (by the snapshot's playlistId) or the source is loaded, and the
                  // snapshot is reduced into the state.
                  actions.dispatcher.invoke(new SetAvailablePlaylists(receivedPlaylists));
                  ActionDispatcher actionDispatcher = actions.dispatcher;
                  actionDispatcher.invoke(new SelectPersonalSource(source2, timestamp));
                  if (source2 == PlaylistSource.PLAYLISTS) {
                     actions.loadPlaylist.invoke(timestamp);
                  } else {
                     actions.loadSource.invoke(source2);
                  }

                  actions.reduce.invoke(new MultiCaseFunction(4, loaded));
                  // While the snapshot is still loading, the state is set to Loading with reason
                  // "personal-loading", and a Loading result is returned without visibility or
                  // message.
                  if (loaded.loading) {
                     actions.setLoadState.invoke(loading, AnimatorAttributes.selectionKey(source2, timestamp), "personal-loading");
                     persona = new LoadResult(LoadStatus.Loading);
                  } else {
                     List rows = loaded.rows;
                     // An error wins over the rows: an error gives Failed, empty rows give Empty,
                     // and anything else gives Ready. For example no error and no rows gives
                     // Empty, reason "personal-empty" and visibility Show. The result asks for a
                     // row refresh only in the Ready case.
                     LoadState visualState = error != null ? LoadState.Failed : (rows.isEmpty() ? LoadState.Empty : LoadState.Ready);
                     PlayerStateDispatcher stateDispatcher0 = actions.setLoadState;
                     String sourceKey = AnimatorAttributes.selectionKey(source2, timestamp);
                     String stateName = visualState.name();
                     Locale locale = Locale.US;
                     locale.getClass();
                     String lowerCaseLocale = stateName.toLowerCase(locale);
                     lowerCaseLocale.getClass();
                     stateDispatcher0.invoke(visualState, sourceKey, "personal-" + lowerCaseLocale);
                     ButtonVisibility visibility1 = error != null ? ButtonVisibility.ShowLoadFailed : (rows.isEmpty() ? ButtonVisibility.Show : ButtonVisibility.Hide);
                     persona = new LoadResult(LoadStatus.Loaded, visibility1, loaded.message, visualState == LoadState.Ready);
                  }

               }

            }

            return persona;
         }
         case 16: {
            // Kind 16 applies a selection request. It selects the source and playlist, reduces the
            // request, marks the selection key Loading with reason "personal-selection", and sets
            // pending only for a forced refresh. Then it loads the playlist or the source.
            obj = (SelectionRequest) p;
            Object obj14 = p;
            obj14.getClass();
            Browse3Presenter presenter = (Browse3Presenter) this.receiver;
            presenter.getClass();
            PersonalActions playlistProfileState1 = presenter.personalActions();
            playlistProfileState1.getClass();
            SelectionRequest request2 = (SelectionRequest) obj14;
            PlaylistSource source3 = request2.source;
            ActionDispatcher actionDispatcher1 = playlistProfileState1.dispatcher;
            actionDispatcher1.invoke(new SelectPersonalSource(source3, request2.playlistId));
            playlistProfileState1.reduce.invoke(new MultiCaseFunction(3, request2));
            playlistProfileState1.setLoadState.invoke(loading, AnimatorAttributes.selectionKey(source3, request2.playlistId), "personal-selection");
            if (request2.forceRefresh) {
               playlistProfileState1.setPending.invoke(Boolean.TRUE);
            }

            if (source3 == PlaylistSource.PLAYLISTS) {
               playlistProfileState1.loadPlaylist.invoke(request2.playlistId);
            } else {
               playlistProfileState1.loadSource.invoke(source3);
               // A source other than playlists has no playlist list, so the available playlists
               // are cleared to the empty list.
               actionDispatcher1.invoke(new SetAvailablePlaylists(emptyList));
            }

            return unit;
         }
         case 17: {
            obj = (Boolean) p;
            // Kind 17 clears the personal selection, the available playlists and the related state
            // when a source is selected or a refresh is forced. It returns true only when it
            // cleared.
            boolean refresh1 = ((Boolean) p).booleanValue();
            PersonalActions playlistProfileState2 = ((Browse3Presenter) this.receiver).personalActions();
            StateSource source5 = playlistProfileState2.state;
            ActionDispatcher actionDispatcher2 = playlistProfileState2.dispatcher;
            if (((Browse3RadioBrowseState) source5.current()).selection.source != null || refresh1) {
               actionDispatcher2.invoke(new SelectPersonalSource(null, null));
               actionDispatcher2.invoke(new SetAvailablePlaylists(emptyList));
               playlistProfileState2.reduce.invoke(new BrowseQueryMapper(19));
               return Boolean.valueOf(true);
            } else {
               return Boolean.valueOf(false);
            }
         }
         case 18: {
            obj = (String) p;
            Object obj15 = p;
            obj15.getClass();
            ((Browse3RadioFragment) this.receiver).getClass();
            Browse3RadioFragment.logMessage((String) obj15);
            return unit;
         }
         case 19: {
            obj = (PlaylistSource) p;
            Object obj16 = p;
            obj16.getClass();
            Browse3Presenter presenter = (Browse3Presenter) this.receiver;
            presenter.getClass();
            PersonalActions playlistProfileState0 = presenter.personalActions();
            playlistProfileState0.getClass();
            PlaylistSource playlistSource0 = (PlaylistSource) obj16;
            Browse3RadioBrowseState state = (Browse3RadioBrowseState) playlistProfileState0.state.current();
            // A selection is applied when the source changes or none has been applied yet (no
            // personal snapshot, which applying a selection sets and clearing drops). Otherwise an
            // empty ApplyResult is returned.
            if (state.selection.source != playlistSource0 || state.dataState.personalSnapshot == null) {
               return new ApplyResult(ApplyAction.ApplySelection, PersonalActions.selectionFor((PlaylistSource) obj16));
            }

            return new ApplyResult();
         }
         case 20: {
            obj = (PlaylistSource) p;
            Object obj17 = p;
            obj17.getClass();
            Browse3Presenter presenter = (Browse3Presenter) this.receiver;
            presenter.getClass();
            PersonalActions actions = presenter.personalActions();
            actions.getClass();
            // Kind 20 returns the selection for the given source without touching the state.
            return PersonalActions.selectionFor((PlaylistSource) obj17);
         }
         case 21: {
            obj = (RadioPlaybackStartRequest) p;
            Object obj0 = p;
            obj0.getClass();
            BrowseViewModel viewModel = (BrowseViewModel) this.receiver;
            viewModel.getClass();
            RadioPlaybackStartRequest request = (RadioPlaybackStartRequest) obj0;
            Station station5 = request.station;
            // Any running playback job is cancelled first, so only the job of the latest request
            // stays active.
            Job previousJob = viewModel.playbackJob;
            if (previousJob != null) {
                previousJob.cancel(null);
            }

            android.app.Application application = viewModel.getApplication();
            application.getClass();
            Context context = application.getApplicationContext();
            context.getClass();
            // The station is marked recent and sent to the service before the follow-up coroutine
            // starts. The new job is stored so that the next request can cancel it.
            RadioStationStore.markRecent(context, station5);
            RadioStationStore.sendToService(station5, request.sourceType, request.sourceGenreId, request.sourceSubGenreId, request.sourceIndex);
            viewModel.playbackJob = CoroutineLauncher.launch(MediaUtils3.getViewModelScope(viewModel), null, null, new CoroutineBlock(viewModel, context, request, null, 6), 3);
            return unit;
         }
         case 22: {
            obj = (AnalyticsEvent) p;
            obj.getClass();
            ((Browse3RadioFragment) this.receiver).getClass();
            AnalyticsEvent event = (AnalyticsEvent) obj;
            // Kind 22 passes the event's params and name to the analytics logger.
            AnalyticsLogger.log(event.params, event.name);
            return unit;
         }
         case 23: {
            obj = (BrowseItem) p;
            Object obj18 = p;
            obj18.getClass();
            Browse3Presenter presenter = (Browse3Presenter) this.receiver;
            presenter.getClass();
            BrowseItem item1 = (BrowseItem) obj18;
            // The item's playback URL is the one its station is played with (a podcast's
            // non-blank feed URL, else the stream URL), trimmed.
            String playbackUrl = StringUtils.trim(StationLocaleUtils.toStation(item1).uriString).toString();

            // A null current URL is treated as empty.
            String currentStationUrl = RadioPlaybackUtils.getCurrentStationUrl();
            if (currentStationUrl != null) {
               CharSequence charSequence5 = StringUtils.trim(currentStationUrl);
               str = charSequence5.toString();
            }

            if (str == null) {
               str = empty;
            }

            Boolean active;
            // A station counts as active only when both URLs are non-empty and equal after
            // trimming. Nothing is playing, or a station without a URL, gives false.
            if (playbackUrl.length() > 0 && str.length() > 0 && playbackUrl.equals(str)) {
               active = true;
            } else {
               active = false;
            }

            return active;
         }
         case 24: {
            obj = (String) p;
            Object obj19 = p;
            obj19.getClass();
            Browse3Presenter presenter = (Browse3Presenter) this.receiver;
            presenter.getClass();
            Registry registry = (Registry) presenter.registry.getValue();
            registry.getClass();
            KeyedJobScope scope1 = registry.store;
            StringBuilder sb = new StringBuilder();
            sb.append("debug-empty:");
            sb.append((String) obj19);
            scope1.getClass();
            // Kind 24 logs "debug-empty:" followed by the key on the registry's store, then
            // removes any listener registered under that key.
            scope1.logTag(sb.toString());
            registry.listeners.remove((String) obj19);
            return unit;
         }
         case 25: {
            obj = (String) p;
            Object obj20 = p;
            obj20.getClass();
            ((Browse3RadioFragment) this.receiver).getClass();
            // Kind 25 logs the string as a warning under the fragment's tag, rather than through
            // logMessage.
            AppLog.w("Browse3RadioFragment", (String) obj20);
            return unit;
         }
         case 26: {
            obj = (String) p;
            Object message = p;
            message.getClass();
            ((Browse3RadioFragment) this.receiver).getClass();
            Browse3RadioFragment.logMessage((String) message);
            return unit;
         }
         case 27: {
            obj = (Boolean) p;
            boolean forceRemote = ((Boolean) p).booleanValue();
            // Kind 27 unboxes the flag, so null throws, and returns the presenter's search run
            // request as is.
            return ((Browse3Presenter) this.receiver).activeSearchRunRequest(forceRemote);
         }
         case 28: {
            obj = (DownloadSource) p;
            boolean matches = false;
            DownloadSource source0 = (DownloadSource) p;
            RemoteSearchHandler searchHandler0 = ((Browse3Presenter) this.receiver).searchHandler();
            // Kind 28 returns true only for a non-null source while the search handler is active
            // and no personal source is selected. A null source gives false.
            if (source0 != null) {
               if (!searchHandler0.isActive() || ((Browse3RadioBrowseState) searchHandler0.state.current()).selection.source != null) {
                  return Boolean.valueOf(false);
               }

               matches = true;
            } else {
               searchHandler0.getClass();
               return Boolean.valueOf(false);
            }

            return Boolean.valueOf(matches);
         }
         default: {
            obj = (String) p;
            Object obj21 = p;
            obj21.getClass();
            Browse3Presenter presenter = (Browse3Presenter) this.receiver;
            presenter.getClass();
            RemoteSearchHandler searchHandler = presenter.searchHandler();
            searchHandler.getClass();
            // The default branch wraps the query in a BrowseFunction and emits it on the search
            // handler's query events.
            searchHandler.queryEvents.invoke(new BrowseFunction((String) obj21, 4));
            return unit;
         }
      }

   }

}
