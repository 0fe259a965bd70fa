package unnamed;

import kotlin.Unit;

/**
 * One of the radio browse fragment's one-argument callbacks; index picks which (ReloadAction
 * joined: its ids and these are one numbering).
 */
public final class Consumer3 implements OneArgFunction {
    public final int index;
    public final Browse3RadioFragment fragment;

    public Consumer3(Browse3RadioFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object arg) {
        Browse3RadioFragment fragment = this.fragment;
        switch (this.index) {
            case 0:
            case 4:
                // A label's string resource.
                return fragment.getString(((Number) arg).intValue());
            case 1:
                Browse3RadioFragment.logDebug((String) arg);
                return Unit.INSTANCE;
            case 2:
                // A message is known by its text.
                return String.valueOf(arg);
            case 3: {
                // A delayed empty panel (MessagePresenter's reveal) shows only while the screen still shows the
                // source, personal source and playlist it was queued for (Browse3Presenter.applyEmptyPanelDelay).
                RadioEmptyStateRevealResult reveal = (RadioEmptyStateRevealResult) arg;
                Browse3RadioUiState ui = fragment.getPresenter().presenterState().uiState;
                return Boolean.valueOf(reveal.sourceKey.equals(fragment.getBrowseCategories().resolveSourceKey().sourceKey)
                        && PlaybackUtils.objectsEqual(reveal.personalSourceName, ui.personalSource == null ? null : ui.personalSource.name())
                        && PlaybackUtils.objectsEqual(reveal.playlistId, ui.playlistId));
            }
            case 5:
                // A pages update of the list (Browse1 4: notifyUpdated with its reason) is logged.
                Browse3RadioFragment.logDebug("rows updated " + arg);
                return Unit.INSTANCE;
            case 7: {
                // The search rows' count (Browse1 4's updateRowCount): the presenter's search empty decision shows
                // the tab's no-match message (a tap closes the search) or failure message (a tap runs it again), or hides it.
                SearchViewModel search = fragment.getSearchViewModel();
                EmptyViewAction empty = (EmptyViewAction) search.emptyActionDecider.invoke(search.sessionActiveSupplier.invoke(), arg, android.os.SystemClock.elapsedRealtime());
                if (empty == EmptyViewAction.Hide) {
                    search.hideMessage.invoke();
                } else if (empty != EmptyViewAction.None) {
                    boolean failed = empty == EmptyViewAction.ShowRemoteFailed;
                    search.showMessageAfterDelay.invoke((failed ? search.remoteFailedText : empty == EmptyViewAction.ShowLocalNoMatches
                            ? search.noLocalMatchesText : search.noRemoteMatchesText).invoke(), (ZeroArgAction) () -> {
                        if (failed) {
                            search.submit((RadioSearchRunRequest) search.requestFactory.invoke(Boolean.FALSE));
                        } else {
                            fragment.closeSearch();
                        }
                        return Unit.INSTANCE;
                    });
                }
                return Unit.INSTANCE;
            }
            case 6:
                // The empty view hides once rows show (Browse1 4's setEmptyVisible).
                if (fragment.emptyImage != null) {
                    fragment.emptyImage.setVisibility(((Boolean) arg).booleanValue() ? android.view.View.VISIBLE : android.view.View.GONE);
                }
                return Unit.INSTANCE;
            case 8:
                // The personal rows are already in the presenter's state: the list renders them.
                fragment.showBrowseResults();
                return Unit.INSTANCE;
            case 12: {
                // The station MoodPlayController selects (its item id, or null): the results list marks it, and the
                // row marked before is drawn again (RadioPagingAdapter.notifySelectionChanged rebinds one row).
                RadioPagingAdapter adapter = fragment.getResultsController().pagingAdapter;
                if (adapter != null) {
                    String previous = adapter.selectedId;
                    adapter.selectedId = (String) arg;
                    adapter.notifySelectionChanged(previous);
                    adapter.notifySelectionChanged((String) arg);
                }
                return Unit.INSTANCE;
            }
            case 13: {
                // A station MoodPlayController asked to play (MoodPlayRequest): PlaybackStartRequestCoroutine makes its start
                // request (the playable rows as the queue, the station's index in it; its body does not suspend and
                // reads no collector), which the controller plays (handlePlaybackStartRequest, RadioActionHandler 27).
                MoodPlayRequest request = (MoodPlayRequest) arg;
                Object start = new PlaybackStartRequestCoroutine(null, request.item, null, request.sourceType, request.sourceGenreId,
                        request.sourceSubGenreId, request.navigationTargetKey, request.navigationTitle, request.navigationSubtitle,
                        request.navigationEmptyMessage, request.stations).invokeSuspend(Unit.INSTANCE);
                if (start != null) {
                    new RadioActionHandler(1, fragment.getMoodPlayController(), MoodPlayController.class, "handlePlaybackStartRequest",
                            "handlePlaybackStartRequest(Lcom/privelor/jukebox/playback/RadioPlaybackStartRequest;)V", 0, 27).invoke(start);
                }
                return Unit.INSTANCE;
            }
            case 17:
                // The station menu's play item (RecordingCutterLauncher.taskFactory): the row is played as a click would.
                fragment.getMoodPlayController().playStation((BrowseItem) arg);
                return Unit.INSTANCE;
            case 22: {
                // On resume (ReloadController, given the context): a source whose last load failed is loaded again.
                String sourceKey = fragment.getBrowseCategories().resolveSourceKey().id;
                if (fragment.getPresenter().getRemoteGateway().isFailed(sourceKey)) {
                    fragment.retryCurrentBrowseSurface();
                }
                return Unit.INSTANCE;
            }
            case 14: {
                // The search view model's results mode (on while the search is shown, off when it closes): the list
                // takes the search layout's display mode, or the browse selection's view mode again, as
                // renderSearchResults and showBrowseResults do. The layout manager is made again only on a change.
                RadioResultsController results = fragment.getResultsController();
                DisplayMode mode = ((Boolean) arg).booleanValue() ? fragment.getEffectiveLayoutMode() : fragment.getViewMode();
                if (results.layoutMode != mode) {
                    results.applyLayoutMode(mode);
                }
                return Unit.INSTANCE;
            }
            case 15:
                // The search view model's resultsCallback: SearchViewModel keeps it and no code of the program calls it.
                throw new UnsupportedOperationException("Consumer3.resultsCallback: not in the first commit");
            case 28:
                // PersonalBindings' callback28: the source whose pages were submitted to the list is marked
                // (the presenter's submittedPagingSourceKey), so a pages update can tell they belong to it.
                fragment.getPresenter().dispatch(new SubmittedPagingSourceKey((String) arg));
                return Unit.INSTANCE;
            case 20:
                // RadioStationMatcher's rowMapper: the list's rows are the station items themselves, as a
                // source's rows reach the list (StationPages hands browse3Snapshot's rows to the page as they are).
                return arg;
            case 9:
                // A personal load's reason key ("personal-favorites", "personal-playlist"): logged, not shown.
                Browse3RadioFragment.logDebug("personal state message " + arg);
                return Unit.INSTANCE;
            case 11:
            case 18:
            case 19:
            case 23:
            case 24: {
                // The loading indicator: a new source with nothing shown yet, a personal source loading,
                // the category chip counts (RadioStateController.setRefreshingAction), the selected
                // sub-filter's snapshot (RadioStateController.setLoading) or the recommended source's
                // network load (SourceSwitchBindings.setRefreshing) loading.
                ProgressMessageView progress = fragment.adapterHolder;
                if (progress != null) {
                    progress.progressBar.setVisibility(((Boolean) arg).booleanValue() ? 0 : 8);
                }
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalArgumentException("no browse callback " + this.index);
        }
    }
}
