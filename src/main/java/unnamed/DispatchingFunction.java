/*
 * Acts as a two-argument function object that routes each call to one of 23 operations, picked by
 * the kind fixed at construction and aimed at the bound receiver. invoke casts both arguments and
 * the receiver to the types that kind expects, so a mismatched receiver or argument throws
 * ClassCastException. Branches either hand work to a presenter, view model, repository, flow or
 * database, or compute and return a value themselves: a timeout decision, an adapter plan, a
 * comparison result or a boolean. Branches with nothing to return yield Unit.INSTANCE, and kinds
 * above 22 throw.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.room.RoomDatabase;
import android.content.Context;
import android.os.SystemClock;
import android.view.View;

import com.privelor.jukebox.model.Station;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.util.List;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.text.StringsKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.internal.JsonElementMarker;

public final class DispatchingFunction extends FunctionReferenceBase implements Function2 {
    /**
     * Set once by the constructor and never changed, so each instance always runs the same branch
     * of invoke.
     */
    public final int kind;

    /**
     * The arguments go to FunctionReferenceBase in a different order from this signature: flags
     * before ownerClass, and target after it. Only kind is kept here.
     */
    public DispatchingFunction(int arity, Object target, Class ownerClass, String name, String signature, int flags, int kind) {
        super(arity, flags, ownerClass, target, name, signature);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Kept in a local because kind 3 may set it to null before returning it.
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                PlaylistSource trigger = (PlaylistSource) first;
                Long value = (Long) second;
                // The getClass() calls in this method serve as null checks: a null argument throws
                // NullPointerException before any work starts.
                trigger.getClass();
                Browse3Presenter browse3Presenter = (Browse3Presenter) this.receiver;
                browse3Presenter.getClass();
                // The work runs in the presenter's scope under the key "persistPersonalSelection",
                // carrying the trigger and value. invoke returns Unit as soon as the launch call
                // returns.
                KeyedJobScope.launch(browse3Presenter.scope(), "persistPersonalSelection", new Browse3PresenterTask(browse3Presenter, trigger, value, null, 2));
                return unit;
            case 1:
                CharSequence label = (CharSequence) first;
                ZeroArgAction primaryAction = (ZeroArgAction) second;
                label.getClass();
                ((MessagePresenter) this.receiver).showResolved(label, primaryAction);
                return unit;
            case 2:
                RadioSourceSwitchTimeoutResult timeoutResult = (RadioSourceSwitchTimeoutResult) first;
                int rowCount = ((Number) second).intValue();
                timeoutResult.getClass();
                Browse3Presenter browse3Presenter2 = (Browse3Presenter) this.receiver;
                browse3Presenter2.getClass();
                BrowseRepository repository = browse3Presenter2.getRepository();
                repository.getClass();
                // Reads the repository's state once, so the decision below uses a single snapshot
                // of the submitted key and cached row count.
                Browse3RadioTransientUiState transientUiState = ((Browse3RadioBrowseState) repository.state.value()).transientUiState;
                String sourceKey = timeoutResult.sourceKey;
                // The result depends on both the generation and the key, so a timeout from an
                // older switch to the same source still counts as not current.
                boolean isCurrent = repository.isCurrent(timeoutResult.generation, sourceKey);
                String submittedPagingSourceKey = transientUiState.submittedPagingSourceKey;
                int cachedRows = transientUiState.sourceSwitchCachedRows;
                TimeoutDecision decision;
                // A stale result gets an empty message and leads to no repository calls.
                if (!isCurrent) {
                    decision = new TimeoutDecision(ListRenderEvent.Ignore, "");
                } else if (PlaybackUtils.objectsEqual(submittedPagingSourceKey, sourceKey) && rowCount > 0) {
                    decision = new TimeoutDecision(ListRenderEvent.RowsRendered, AppUtils2.concatWithInt(rowCount, "source switch loader timed out after rows rendered source=", sourceKey, " rows="));
                } else {
                    // Reached when the keys differ or no rows were rendered. The message lists
                    // cachedRows, the submitted key and rowCount so the mismatch can be seen in
                    // the text.
                    decision = new TimeoutDecision(ListRenderEvent.ShowRetry, AppUtils2.newBuilderWithInt(cachedRows, "source switch loader timed out source=", sourceKey, " cachedRows=", " submitted=").append(submittedPagingSourceKey).append(" rows=").append(rowCount).toString());
                }
                // The branches depend only on ordinal: 0 does nothing, 1 turns loading off, and 2
                // records the timeout and dispatches a BrowseFunction for the source. Reordering
                // ListRenderEvent's constants would change which event takes which path.
                int ordinal = decision.event.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal == 2) {
                            KeyedJobScope scope2 = repository.scope;
                            scope2.getClass();
                            scope2.record(PickerOption.SourceSwitchTimeout);
                            repository.dispatcher.invoke(new BrowseFunction(sourceKey, 12));
                        } else {
                            // For any other ordinal, noBranchMatched is called and the method then
                            // returns null instead of a decision.
                            BranchErrors.noBranchMatched();
                            decision = null;
                        }
                    } else {
                        repository.setLoading(false);
                    }
                }
                // Returns the decision rather than Unit, so the caller gets both the event and its
                // message.
                return decision;
            case 3:
                RadioSourceSwitchProbeResult probeResult = (RadioSourceSwitchProbeResult) first;
                ShowState showState = (ShowState) second;
                probeResult.getClass();
                showState.getClass();
                ShowStateSink showStateSink = (ShowStateSink) this.receiver;
                showStateSink.getClass();
                // The probe's source and row count are logged before the state is checked,
                // whatever the state is.
                Function1 logger = showStateSink.logger;
                String probeSourceKey = probeResult.sourceKey;
                logger.invoke("source switch cache source=" + probeSourceKey + " rows=" + probeResult.rowCount);
                // Ordinal 0 only logs. Ordinal 1 clears the loading flag, resets and logs the
                // empty local source. Any other value calls noBranchMatched and returns null.
                int stateOrdinal = showState.ordinal();
                if (stateOrdinal != 0) {
                    if (stateOrdinal == 1) {
                        showStateSink.loadingFlag.invoke(Boolean.FALSE);
                        // Both suppliers are read at this moment, count first, so the reset uses
                        // the current values and not any captured at construction.
                        showStateSink.resetHandler.invoke(showStateSink.countSupplier.invoke(), showStateSink.sourceSupplier.invoke());
                        logger.invoke("source switch local empty source=".concat(probeSourceKey));
                    } else {
                        BranchErrors.noBranchMatched();
                        unit = null;
                    }
                }
                return unit;
            case 4:
                // Same behaviour as kind 1: the label must not be null, and the action is passed
                // on unchecked.
                CharSequence label2 = (CharSequence) first;
                ZeroArgAction primaryAction2 = (ZeroArgAction) second;
                label2.getClass();
                ((MessagePresenter) this.receiver).showResolved(label2, primaryAction2);
                return unit;
            case 5:
                SourceSelection search = (SourceSelection) first;
                boolean buffering = ((Boolean) second).booleanValue();
                search.getClass();
                Browse3Presenter browse3Presenter3 = (Browse3Presenter) this.receiver;
                browse3Presenter3.getClass();
                KeyedJobScope scope3 = browse3Presenter3.scope();
                // The task is launched under the PickerOption.InitialBrowse key and carries the
                // buffering flag, the presenter and the selection.
                InitialBrowseTask initialBrowseTask = new InitialBrowseTask(buffering, browse3Presenter3, search, null);
                KeyedJobScope.launch(scope3, PickerOption.InitialBrowse, initialBrowseTask);
                return unit;
            case 6:
                SerialDescriptor descriptor = (SerialDescriptor) first;
                int index = ((Number) second).intValue();
                descriptor.getClass();
                // The receiver is cast and null-checked, but the result comes only from the
                // descriptor.
                JsonElementMarker boolMapAttribute = (JsonElementMarker) this.receiver;
                boolMapAttribute.getClass();
                // True only when the element at index is not optional and its descriptor is
                // nullable (the library's marker keeps its own copy of this flag).
                return !descriptor.isElementOptional(index) && descriptor.getElementDescriptor(index).isNullable();
            case 7:
                String endRole = (String) first;
                String responseFormat = (String) second;
                // hasPackagedLocalCatalog(country, language), as the fragment's reference of this kind names it.
                return ((BrowseViewModel2) this.receiver).hasPackagedLocalCatalog(endRole, responseFormat);
            case 8:
                // bindLoadState(LoadState, Int): its body is PodcastPanelController.bindLoadState,
                // reached through the view.
                ((PageLoadState) first).getClass();
                ((EmptyMessageResolver) this.receiver).bindLoadState(first, (Integer) second);
                return unit;
            case 9:
                // Here the first argument is a row count and the second is a playing flag, the
                // reverse of the object-then-value order most other kinds use.
                int rows = ((Number) first).intValue();
                boolean isPlaying = ((Boolean) second).booleanValue();
                BrowseViewModel2 browseViewModel3 = (BrowseViewModel2) this.receiver;
                PodcastSource sourceToReport2 = browseViewModel3.currentRecord().personalSource;
                PodcastPersonalBrowseState personalState2 = (PodcastPersonalBrowseState) browseViewModel3.personalState.getValue();
                // Example: rows 3 and not playing give (true, true, true, false, true, false,
                // null, true). With rows 0 and not playing, the sixth flag is set and the source
                // is reported only if the personal state is loaded, holds this exact source
                // instance (!= compares identity) and has no items. Every other case gives a plan
                // whose only possibly true flag is the fourth, copied from isPlaying.
                return rows > 0 ? new AdapterUpdatePlan(true, true, true, isPlaying, !isPlaying, false, null, true) : (isPlaying || sourceToReport2 == null || personalState2 == null || !personalState2.loaded || personalState2.source != sourceToReport2 || !personalState2.items.isEmpty()) ? new AdapterUpdatePlan(false, false, false, isPlaying, false, false, null, false) : new AdapterUpdatePlan(false, false, false, false, false, true, sourceToReport2, false);
            case 10:
                View originView = (View) first;
                BrowseItem item = (BrowseItem) second;
                originView.getClass();
                item.getClass();
                PodcastActions podcastActions = (PodcastActions) this.receiver;
                BrowseViewModel2 browseViewModel4 = podcastActions.viewModel;
                String mediaTypeString = item.sourceType;
                // This one check decides both how the item becomes a Station and the pinned flag
                // the selection carries.
                boolean podcastFlag = DummyMediaDrm.isPinnedPlaylist(mediaTypeString);
                Station station = podcastFlag ? PlayerUtils2.podcastToStation(item) : AppUtils.toStation(item);
                String stationIdHash = station.getStationIdProperty();
                // Selection is null, and nothing else happens, when both the station id and
                // uriString are null or are blank.
                StationSelection stationSelection = (stationIdHash == null || StringsKt.isBlank(stationIdHash)) && ((stationIdHash = station.uriString) == null || StringsKt.isBlank(stationIdHash)) ? null : new StationSelection(station, podcastFlag);
                if (stationSelection != null) {
                    // Example: requestVersion 7 gives requestId 8. The same id is written into the
                    // search state and passed to the LoadStationTask.
                    long requestId = browseViewModel4.getState().requestVersion + 1L;
                    StateStore stateFlowHolder = browseViewModel4.stateStore;
                    stateFlowHolder.getClass();
                    MutableStateFlow stateFlow = (MutableStateFlow) stateFlowHolder.flow;
                    Object currentValue;
                    SearchViewState playerState;
                    SearchUiState nextBrowseState;
                    // The loop rebuilds the copy from the latest value and retries until
                    // stateFlow.compareAndSet accepts it. The request id itself is fixed before the loop.
                    do {
                        currentValue = stateFlow.getValue();
                        playerState = (SearchViewState) currentValue;
                        playerState.getClass();
                        nextBrowseState = SearchUiState.copy(playerState.searchState, null, null, null, false, false, null, 0L, 0L, null, null, requestId, 0L, null, 7167);
                    } while (!stateFlow.compareAndSet(currentValue, StateReducers.reduceStationState(playerState, new StateUpdateLambda(nextBrowseState))));
                    // The anchor view is stored only after the state update succeeds and only when
                    // a selection exists.
                    podcastActions.anchorView = originView;
                    boolean pinned = stationSelection.pinned;
                    Station selectedStation = stationSelection.station;
                    // The label is resolved from the current context when invoke runs, not inside
                    // the launched task.
                    String localLabel = ((Context) podcastActions.context.invoke()).getString(R.string.podcast_source_local);
                    localLabel.getClass();
                    PersonalSourceLoader sourceSwitcher = browseViewModel4.getEpisodeLoader();
                    sourceSwitcher.getClass();
                    // Any earlier load job is cancelled before the new one is stored, so loadJob
                    // always holds the newest load started here.
                    kotlinx.coroutines.Job previousJob = sourceSwitcher.loadJob;
                    if (previousJob != null) {
                        previousJob.cancel(null);
                    }
                    sourceSwitcher.loadJob = CoroutineLauncher.launch(sourceSwitcher.scope, null, null, new LoadStationTask(sourceSwitcher, pinned, selectedStation, localLabel, requestId, null), 3);
                }
                return unit;
            case 11:
                CharSequence label4 = (CharSequence) first;
                ZeroArgAction primaryAction3 = (ZeroArgAction) second;
                label4.getClass();
                ((EmptyMessageResolver) this.receiver).showMessage(label4, primaryAction3);
                return unit;
            case 12:
                PodcastSource podcastSource = (PodcastSource) first;
                Long requestValue = (Long) second;
                podcastSource.getClass();
                PodcastBrowseFragment podcastBrowseFragment = (PodcastBrowseFragment) this.receiver;
                // The request is built by the fragment from the source and the value, which may be
                // null.
                PodcastSelection update = podcastBrowseFragment.createSourceRequest(podcastSource, requestValue);
                BrowseViewModel2 browseViewModel5 = podcastBrowseFragment.getBrowseViewModel();
                browseViewModel5.getClass();
                kotlinx.coroutines.channels.Channel events = browseViewModel5.events;
                events.getClass();
                // trySendBlocking blocks the calling thread while the channel is full, so this
                // branch can stall the caller until the event is accepted.
                kotlinx.coroutines.channels.ChannelsKt.trySendBlocking(events, new ViewStateEvent(update, 2));
                return unit;
            case 13:
                String endRole2 = (String) first;
                String responseFormat2 = (String) second;
                // hasPackagedLocalCatalog(country, language), as the references of this kind name it.
                return ((BrowseViewModel2) this.receiver).hasPackagedLocalCatalog(endRole2, responseFormat2);
            case 14:
                String endRole3 = (String) first;
                String responseFormat3 = (String) second;
                // Same call as kinds 7 and 13. Unlike most kinds, neither string is null-checked
                // here.
                return ((BrowseViewModel2) this.receiver).hasPackagedLocalCatalog(endRole3, responseFormat3);
            case 15:
                CharSequence label5 = (CharSequence) first;
                ZeroArgAction primaryAction4 = (ZeroArgAction) second;
                label5.getClass();
                ((EmptyMessageResolver) this.receiver).showMessage(label5, primaryAction4);
                return unit;
            case 16:
                // Unlike kinds 11 and 15, this calls loadWithCaption and not showMessage. Only the
                // text is null-checked.
                CharSequence activeText = (CharSequence) first;
                ZeroArgAction anchorAction = (ZeroArgAction) second;
                activeText.getClass();
                ((EmptyMessageResolver) this.receiver).loadWithCaption(activeText, anchorAction);
                return unit;
            case 17:
                PodcastBrowseUiEffect event = (PodcastBrowseUiEffect) first;
                Continuation continuation = (Continuation) second;
                // Passes the continuation straight to emit and returns its result, so a suspended
                // emit comes back as the coroutine suspension marker, not Unit.
                return ((MutableSharedFlow) this.receiver).emit(event, continuation);
            case 18:
                EpisodeDraft episode = (EpisodeDraft) first;
                EpisodeDraft otherEpisode = (EpisodeDraft) second;
                episode.getClass();
                otherEpisode.getClass();
                ((PodcastParser) this.receiver).getClass();
                // Newest first; ties fall through to season, episode, title number, then feed order
                int order;
                // The first four keys compare other-then-this, so larger values sort earlier.
                // feedIndex alone compares this-then-other, so among full ties the lower feed
                // index sorts first.
                int byPublished = AppHelpers.compareNullable(otherEpisode.publishedAtMs, episode.publishedAtMs);
                if (byPublished != 0) {
                    order = byPublished;
                } else {
                    int bySeason = AppHelpers.compareNullable(otherEpisode.seasonNumber, episode.seasonNumber);
                    if (bySeason != 0) {
                        order = bySeason;
                    } else {
                        int byEpisode = AppHelpers.compareNullable(otherEpisode.episodeNumber, episode.episodeNumber);
                        if (byEpisode != 0) {
                            order = byEpisode;
                        } else {
                            int byTitleNumber = AppHelpers.compareNullable(otherEpisode.titleEpisodeNumber, episode.titleEpisodeNumber);
                            // feedIndex is boxed so the same nullable comparison helper can serve
                            // as the last tie-breaker.
                            order = byTitleNumber != 0 ? byTitleNumber : AppHelpers.compareNullable(Integer.valueOf(episode.feedIndex), Integer.valueOf(otherEpisode.feedIndex));
                        }
                    }
                }
                return order;
            case 19:
                // Kinds 19 and 20 behave the same: both lists are null-checked and merged by the
                // static helper, and the receiver is only cast and null-checked.
                List older = (List) first;
                List newer = (List) second;
                older.getClass();
                newer.getClass();
                ((PodcastStationResolver) this.receiver).getClass();
                // mergeUnique(older, newer), as the references of this kind name it.
                return PodcastStationResolver.mergeUnique(older, newer);
            case 20:
                List older2 = (List) first;
                List newer2 = (List) second;
                older2.getClass();
                newer2.getClass();
                ((PodcastStationResolver) this.receiver).getClass();
                return PodcastStationResolver.mergeUnique(older2, newer2);
            case 21:
                // The first argument is the block to run, executed in a transaction on the
                // receiver database. The continuation is passed through, and the helper's return
                // value is returned as-is.
                Function1 lib = (Function1) first;
                Continuation songs = (Continuation) second;
                return AppUtils.runInTransaction((RoomDatabase) this.receiver, lib, songs);
            case 22:
                // Same as kind 21, with a different bound database.
                Function1 lib2 = (Function1) first;
                Continuation songs2 = (Continuation) second;
                return AppUtils.runInTransaction((RoomDatabase) this.receiver, lib2, songs2);
            // Only kinds 0 to 22 are handled, and every other value ends here.
            default:
                // Kinds 23 and up compared two values of the app's Firestore copy; that copy stands in
                // DispatchingFunctionLibraryCopies, and nothing the program builds makes these kinds.
                throw new UnsupportedOperationException("DispatchingFunction kind " + this.kind + ": not in the build (DispatchingFunctionLibraryCopies)");
        }
    }
}
