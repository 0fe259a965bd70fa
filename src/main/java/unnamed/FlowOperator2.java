package unnamed;

import android.net.Uri;

import com.privelor.jukebox.cutter.RecordingCutterActivity;
import com.privelor.jukebox.model.Station;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;

import androidx.lifecycle.LifecycleOwner;

/**
 * Several suspend blocks over two captured values, chosen by kind: a confirmed delete of local
 * songs (kind 6), a measurement trigger
 * registration (kind 9), a block run with a database session (kind 15), the podcast browse
 * session's observers (kind 16), a radio station's start handed to the service (kinds 19, 21), a playlist created on the radio playlist screen (kind 20), and the cutter's waveform, read on the IO dispatcher (kind 24) and
 * shown (kind 23).
 */
public final class FlowOperator2 extends SuspendLambda implements Function2<Object, Object, Object> {
    /** The 72 bars the cutter's placeholder shows. */
    public static final int WAVEFORM_BARS = 72;

    public final int kind;
    public final Object first;
    public final Object second;
    public int label;

    public FlowOperator2(Object first, Object second, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new FlowOperator2(first, second, continuation, kind);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((FlowOperator2) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (kind) {
            case 6:
                // Deletes the songs of the delete request through the controller's repository.
                ResultKt.throwOnFailure(result);
                return ((LocalMusicActionController) first).getDeleteRepository().deleteMediaFiles(((PendingDeleteRequest) second).songs);
            case 9:
                // Registers the trigger through the measurement API the factory wraps.
                if (label == 0) {
                    ResultKt.throwOnFailure(result);
                    label = 1;
                    Object outcome = MeasurementApi.doRegisterTrigger((MeasurementApi) ((ProviderFactory) first).impl, (Uri) second, this);
                    if (outcome == suspended) {
                        return suspended;
                    }
                } else {
                    ResultKt.throwOnFailure(result);
                }
                return Unit.INSTANCE;
            case 15:
                // Runs the caller's block with the session that was just put in the context.
                if (label == 0) {
                    ResultKt.throwOnFailure(result);
                    label = 1;
                    Object outcome = ((Function2) first).invoke(second, this);
                    return outcome == suspended ? suspended : outcome;
                }
                ResultKt.throwOnFailure(result);
                return result;
            case 16: {
                // Observes the podcast browse session while the view lives: the initial browse result and the personal source's
                // state, the view model's events (a wrapped count refresh request to onCountRefresh,
                // the rest to onEffect) and source results go to the screen's callbacks.
                ResultKt.throwOnFailure(result);
                LifecycleOwner owner = (LifecycleOwner) first;
                PodcastBrowseController session = (PodcastBrowseController) second;
                PodcastBrowseCallbacks callbacks = session.callbacks;
                CoroutineScope viewScope = StationUtils.getOrCreateScope(owner.getLifecycle());
                FlowKt.launchIn(FlowKt.onEach(FlowKt.filterNotNull(session.viewModel.initialResult),
                        (initial, continuation) -> callbacks.onInitialResult.invoke(initial)), viewScope);
                FlowKt.launchIn(FlowKt.onEach(FlowKt.filterNotNull(session.viewModel.personalState),
                        (state, continuation) -> callbacks.onPersonalState.invoke(state)), viewScope);
                FlowKt.launchIn(FlowKt.onEach(session.viewModel.viewEvents,
                        (event, continuation) -> event instanceof ViewEventWrapper
                                ? callbacks.onCountRefresh.invoke(((ViewEventWrapper) event).event)
                                : callbacks.onEffect.invoke(event)), viewScope);
                FlowKt.launchIn(FlowKt.onEach(session.viewModel.sourceResults,
                        (event, continuation) -> callbacks.onSourceResult.invoke(event)), viewScope);
                // The search's rows (of the tab shown; none once it closes) go to the search results list as one page;
                // newer rows replace a page still being handed over. Each answer ends the placeholder tiles
                // (PodcastBrowseResultsUi.updateSearchSkeleton) and picks the search's message at once
                // (PodcastSearchController.updateNoResultsMessage); the message goes when the search ends.
                boolean[] searching = {false};
                FlowKt.launchIn(FlowKt.mapLatest(FlowKt.distinctUntilChanged(FlowKt.mapLatest(session.viewModel.stateStore.flow,
                        (state, continuation) -> {
                            PodcastBrowseSearchState search = ((SearchViewState) state).browseState;
                            return search.tab == TabKind.REMOTE ? search.remoteResults : search.localResults;
                        })), (rows, continuation) -> {
                            session.search.queryProvider.fragment.getListHolder().host.updateSearchSkeleton.invoke();
                            if (session.search.viewModel.getSearch().hasQuery()) {
                                searching[0] = true;
                                session.search.updateNoResultsMessage();
                            } else if (searching[0]) {
                                searching[0] = false;
                                session.search.viewActions.hideMessage.invoke();
                            }
                            RadioPagingAdapter adapter = session.search.queryProvider.fragment.getListHolder().horizontalEvenSpanAdapter;
                            java.util.List page = rows == null ? java.util.Collections.emptyList() : (java.util.List) rows;
                            return adapter == null ? Unit.INSTANCE : adapter.collectPagingData(new ImageLoaderConfig(FlowKt.flowOf(new StaticListEvent(page)),
                                    ImageLoaderConfig.sCachedPages, ImageLoaderConfig.sCachedLists, new CachedPageEvent(page, 1)), continuation);
                        }), viewScope);
                return Unit.INSTANCE;
            }
            case 19:
            case 21:
                // Hands the bound radio service the start request, as the browse screen's start does (CoroutineBlock 6):
                // a station row tap's request (21), or a manual station's preview alone (19).
                if (label == 0) {
                    ResultKt.throwOnFailure(result);
                    label = 1;
                    Object request = kind == 21 ? second : new RadioPlaybackStartRequest((Station) second, null, 0, null, null, null, null, null, null, null, null, null, 0xFFE);
                    Object outcome = new CoroutineBlock(first, ((AppViewModel) first).getApplication().getApplicationContext(), request, null, 6).invoke(null, this);
                    if (outcome == suspended) {
                        return suspended;
                    }
                } else {
                    ResultKt.throwOnFailure(result);
                }
                return Unit.INSTANCE;
            case 20: {
                // Creates the radio playlist named on the playlist screen, then reloads the screen's list.
                ResultKt.throwOnFailure(result);
                Browse3RadioViewModel viewModel = (Browse3RadioViewModel) first;
                ((RadioPlaylistRepo) viewModel.repository.getValue()).getOrCreatePlaylistId((String) second);
                viewModel.startLoading();
                return Unit.INSTANCE;
            }
            case 23: {
                // Reads the clip's levels off the main thread, then shows them.
                RecordingCutterActivity cutter = (RecordingCutterActivity) first;
                if (label == 0) {
                    ResultKt.throwOnFailure(result);
                    label = 1;
                    result = BuildersKt.withContext(Dispatchers.getIO(), new FlowOperator2(cutter, second, null, 24), this);
                    if (result == suspended) {
                        return suspended;
                    }
                } else {
                    ResultKt.throwOnFailure(result);
                }
                WaveformRangeView waveform = cutter.waveformView;
                if (waveform != null) {
                    waveform.setWaveform((float[]) result);
                }
                return Unit.INSTANCE;
            }
            case 24: {
                ResultKt.throwOnFailure(result);
                RecordingCutterActivity cutter = (RecordingCutterActivity) first;
                try {
                    return AudioUtil.extractWaveform(cutter, (Uri) second, cutter.totalDurationMs, WAVEFORM_BARS);
                } catch (java.io.IOException e) {
                    throw new java.io.UncheckedIOException(e);
                }
            }
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
