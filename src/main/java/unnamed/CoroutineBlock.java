package unnamed;

import android.content.Context;
import android.content.Intent;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioServiceStartPolicy;
import com.privelor.jukebox.RadioPlaybackService;
import com.privelor.jukebox.model.Station;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.sync.Mutex;

import java.util.List;

/**
 * The suspend blocks launched by kind: the category chips' counts loaded in the browse mapper's
 * scope (4, ReceiverBoundFunction 0), the language picker's options for a query (5, ActionHandler 3),
 * a radio playback start's service work (6, ActionHandler 21) and a lifecycle-bound job that runs
 * its block under the observer's mutex (10, LifecycleJobObserver).
 */
public final class CoroutineBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;
    public Object scope;
    private int label;

    public CoroutineBlock(Object first, Object second, Continuation completion, int kind) {
        this(first, second, null, completion, kind);
    }

    public CoroutineBlock(Object first, Object second, Object third, Continuation completion, int kind) {
        super(2, completion);
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        CoroutineBlock block = new CoroutineBlock(this.first, this.second, this.third, completion, this.kind);
        block.scope = value;
        return block;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((CoroutineBlock) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.kind) {
            case 10:
                return runLocked(result);
            case 4:
                return loadCategoryCounts(result);
            case 5: {
                ResultKt.throwOnFailure(result);
                // The picker's entries for the country asked (LocaleSuggester: the country, the
                // device's, English regional variants, common languages) go to the screen as one
                // event, which the picker shows while its country snapshot still matches.
                Browse3Presenter presenter = (Browse3Presenter) this.first;
                String country = (String) this.second;
                List entries = new LocaleSuggester(presenter.context).getSuggestions(country);
                presenter.coroutineScope().events.emit(new LanguagePickerOptionsLoaded(new LanguagePickerResult(country, entries)));
                return Unit.INSTANCE;
            }
            default:
                return playRadio(result);
        }
    }

    /**
     * Kind 6: binds RadioPlaybackService (started too while the app may start services) and waits
     * until PlayRadioServiceConnection has handed it the request (first: the view model, second: the
     * application context, third: the request), the bind failed or the service went away.
     */
    private Object playRadio(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0: {
                ResultKt.throwOnFailure(result);
                Context context = (Context) this.second;
                RadioPlaybackStartRequest request = (RadioPlaybackStartRequest) this.third;
                this.label = 1;
                kotlinx.coroutines.CancellableContinuationImpl continuation = new kotlinx.coroutines.CancellableContinuationImpl(IntrinsicsKt.intercepted(this), 1);
                continuation.initCancellability();
                Ref.BooleanRef bound = new Ref.BooleanRef();
                Ref.BooleanRef pending = new Ref.BooleanRef();
                pending.element = true;
                Ref.ObjectRef connectionRef = new Ref.ObjectRef();
                Station station = request.station;
                PlayRadioServiceConnection connection = new PlayRadioServiceConnection(continuation, station.getStationIdProperty(), request, request.sourceType, station, bound, context, connectionRef, pending);
                connectionRef.element = connection;
                Intent intent = new Intent(context, RadioPlaybackService.class);
                bound.element = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
                if (RadioServiceStartPolicy.isAppInForegroundForServiceStart()) {
                    context.startService(intent);
                }
                if (!bound.element) {
                    PlayRadioServiceConnection.finishBinding(pending, continuation, bound, context, connectionRef);
                }
                Object outcome = continuation.getResult();
                if (outcome == suspended) {
                    return suspended;
                }
                return Unit.INSTANCE;
            }
            case 1:
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }

    /**
     * Kind 4: the station counts of the category chips (first: the browse mapper, second: the chips, third: their
     * context key, "KIND/country/language/tag" as BrowseCategories.categoryChipCountContextKey makes it), each
     * under the id of the source its chip opens (sourceKeyForCategoryChip's rules), the rows that source loads, off the
     * main thread; the counts go to the presenter's transient state and the result to the screen as CategoryCountsLoaded.
     */
    private Object loadCategoryCounts(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        BrowseResultMapper mapper = (BrowseResultMapper) this.first;
        String contextKey = (String) this.third;
        switch (this.label) {
            case 0: {
                ResultKt.throwOnFailure(result);
                this.label = 1;
                Browse3Repository repository = (Browse3Repository) mapper.dataStore;
                List chips = (List) this.second;
                result = kotlinx.coroutines.BuildersKt.withContext(repository.getDispatchers().io,
                        (scope, continuation) -> countChips(repository, chips, contextKey), this);
                if (result == suspended) {
                    return suspended;
                }
                break;
            }
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // The counts go to the transient state the chips read (MultiCaseFunction 5) while their context is current.
        if (contextKey.equals(((Browse3RadioBrowseState) mapper.state.getState()).transientUiState.categoryCountContextKey)) {
            mapper.dispatcher.invoke(new MultiCaseFunction(5, result));
        }
        mapper.callback.emit(new CategoryCountsLoaded(new RadioCategoryCountResult(contextKey, (java.util.Map) result)));
        return Unit.INSTANCE;
    }

    private static java.util.Map countChips(Browse3Repository repository, List chips, String contextKey) {
        String[] parts = contextKey.split("/", -1);
        CategoryKind kind = CategoryKind.valueOf(parts[0]);
        String country = "null".equals(parts[1]) ? null : parts[1];
        String language = "null".equals(parts[2]) ? null : parts[2];
        String languageTag = "null".equals(parts[3]) ? null : parts[3];
        java.util.LinkedHashMap counts = new java.util.LinkedHashMap();
        for (Object chip : chips) {
            MusicCategory category = (MusicCategory) chip;
            BrowseEntry key = kind == CategoryKind.RECOMMENDED ? BrowseSourceKeys.forCategory(category, country, language, languageTag)
                    : kind == CategoryKind.GLOBAL ? new RadioGlobalCacheKey(category.query) : new GenreBrowse(category.query);
            // The number of rows the chip's source loads, as its list loads them (StationPages); a failed load has none.
            int rows;
            try {
                rows = ((List) kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                        (scope, continuation) -> Browse3SnapshotTaskKt.browse3Snapshot(key, repository, false, false, true, continuation))).size();
            } catch (Exception e) {
                rows = 0;
            }
            counts.put(key.id, rows);
        }
        return counts;
    }

    /** Kind 10: the block (second) runs in its own scope while the mutex (first) is held. */
    private Object runLocked(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        Mutex mutex = (Mutex) this.first;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                this.label = 1;
                if (mutex.lock(null, this) == suspended) {
                    return suspended;
                }
                result = Unit.INSTANCE;
            case 1:
                ResultKt.throwOnFailure(result);
                this.label = 2;
                try {
                    result = CoroutineScopeKt.coroutineScope((Function2) this.second, this);
                } catch (Throwable t) {
                    mutex.unlock(null);
                    throw t;
                }
                if (result == suspended) {
                    return suspended;
                }
            case 2:
                try {
                    ResultKt.throwOnFailure(result);
                } finally {
                    mutex.unlock(null);
                }
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
