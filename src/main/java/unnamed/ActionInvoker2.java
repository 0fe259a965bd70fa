/*
 * Implements a five-argument function whose branch is fixed by kind, and casts the arguments and
 * the stored receiver to different types in each branch. Kind 0 decides whether a Browse3Presenter
 * ignores an update, only binds controls or selects the current source, depending on whether the
 * current category is still listed. Kind 1 restarts a StationListViewModel's fetch job and can
 * publish a placeholder snapshot first. Any other kind compares an entry's source with the current
 * one, runs the source-switch sequence when they differ, dispatches a BrowseFunction and returns a
 * Browse3RadioTransition.
 */
package unnamed;

import androidx.lifecycle.ViewModelKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function5;
import kotlin.text.StringsKt;
import kotlinx.coroutines.Job;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ActionInvoker2 extends FunctionReferenceBase implements Function5 {
    /**
     * Chooses the branch in invoke. If kind does not match the receiver or argument types, a cast
     * fails with ClassCastException.
     */
    public final int kind;

    public ActionInvoker2(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, flags, owner, receiver, name, signature);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third, Object fourth, Object fifth) {
        ControlActionResult action;
        int kind = this.kind;
        // Stays false, so when no category is found the result falls back to BindControls.
        boolean defaultFlag = false;
        switch (kind) {
            case 0:
                {
                    RadioCategoryCountResult categoryResult = (RadioCategoryCountResult) first;
                    boolean isEnabled = (Boolean) second;
                    String key = (String) third;
                    List categories = (List) fourth;
                    List fallbackCategories = (List) fifth;
                    Browse3Presenter receiver = (Browse3Presenter) this.receiver;
                    BrowseResultMapper mapper = receiver.mapper();
                    // Only an enabled update whose key equals the result's contextKey is
                    // processed. Anything else yields Ignore. key must be non-null because equals
                    // is called on it.
                    if (isEnabled && key.equals(categoryResult.contextKey)) {
                        // Reads the category selected in the state store's current snapshot at the
                        // moment of the call.
                        MusicCategory current = ((Browse3RadioBrowseState) mapper.stateStore.current()).uiState.currentCategory;
                        Iterable iterable = (Iterable) categories;
                        boolean isCollection = iterable instanceof Collection;
                        ControlAction bindControls = ControlAction.BindControls;
                        boolean keepCurrent = false;
                        // An empty collection skips the scan and leaves keepCurrent false.
                        // Otherwise the scan stops at the first id equal to the current one.
                        // Example: ids [a, b] with current b keep it, while [a] with current b
                        // does not.
                        if (isCollection && ((Collection) iterable).isEmpty()) {
                            keepCurrent = false;
                        } else {
                            Iterator iterator = iterable.iterator();
                            while (true) {
                                if (!iterator.hasNext()) {
                                    break;
                                }
                                MusicCategory category = (MusicCategory) iterator.next();
                                if (category.id.equals(current.id)) {
                                    keepCurrent = true;
                                    break;
                                }
                            }
                        }
                        // The current category is still offered, so controls are rebound and the
                        // selection is left alone.
                        if (keepCurrent) {
                            action = new ControlActionResult(bindControls);
                        } else {
                            // Otherwise take the first of the categories, then of the fallback list
                            // if that gave null. The source is selected only when the repository's
                            // selectCategoryForBrowseIfChanged changed the category to it. With no
                            // category, controls are just bound.
                            MusicCategory selected = (MusicCategory) CollectionsKt.firstOrNull(categories);
                            if (selected == null) {
                                selected = (MusicCategory) CollectionsKt.firstOrNull(fallbackCategories);
                            }
                            ControlAction control = (selected != null ? ((Boolean) receiver.browseRepository().selectCategoryForBrowseIfChanged.invoke(selected)).booleanValue() : defaultFlag) ? ControlAction.SelectCurrentSource : bindControls;
                            action = new ControlActionResult(control);
                        }
                    } else {
                        ControlAction ignore = ControlAction.Ignore;
                        action = new ControlActionResult(ignore);
                    }
                    return action;
                }
            case 1:
                {
                    PlaylistSource source = (PlaylistSource) first;
                    Long playlistId = (Long) second;
                    List tracks = (List) third;
                    boolean showSkeleton = (Boolean) fourth;
                    String label = (String) fifth;
                    StationListViewModel receiver = (StationListViewModel) this.receiver;
                    // The earlier fetch is cancelled before anything else, so an older load does
                    // not keep running next to the new one.
                    Job previousJob = receiver.fetchJob;
                    if (previousJob != null) {
                        previousJob.cancel(null);
                    }
                    // When showSkeleton is set, the flow receives a PersonalSnapshot built from
                    // the new source, the tracks, playlistId twice and EmptyList before the load
                    // starts.
                    if (showSkeleton) {
                        MutableStateFlow mutable = receiver.mutableStations;
                        EmptyList emptyList = EmptyList.INSTANCE;
                        PersonalSnapshot snapshot = new PersonalSnapshot(source, tracks, playlistId, playlistId, emptyList, null, 192);
                        mutable.setValue(snapshot);
                    }
                    // The new job is stored so the next call can cancel it. It runs
                    // PersonalBrowseLoadCoroutine in the view-model scope on stationStore.io and
                    // passes label and tracks through.
                    receiver.fetchJob = CoroutineLauncher.launch(ViewModelKt.getViewModelScope(receiver), receiver.stationStore.io, null, new PersonalBrowseLoadCoroutine(receiver, source, playlistId, label, tracks, null), 2);
                    return Unit.INSTANCE;
                }
            default:
                {
                    BrowseEntry entry = (BrowseEntry) first;
                    String currentSource = (String) second;
                    // The third and fifth arguments arrive as Number and are unboxed here.
                    int intValue = ((Number) third).intValue();
                    String title = (String) fourth;
                    long longValue = ((Number) fifth).longValue();
                    Browse3Presenter receiver = (Browse3Presenter) this.receiver;
                    BrowseResultMapper mapper = receiver.mapper();
                    ActionDispatcher dispatcher = mapper.dispatcher;
                    KeyedJobScope scheduler = mapper.scheduler;
                    String entrySource = entry.sourceKey;
                    // A null current source never counts as a change, so the first selection skips
                    // the switch sequence. Example: current "a" with entry "b" gives true, and
                    // current null with entry "b" gives false.
                    boolean sourceChanged = (currentSource != null && !currentSource.equals(entrySource));
                    // Example: current "a", entry "a", 0 and StringsKt.isBlank(title) true means reload from
                    // cache. The same with current null means show the initial skeleton.
                    boolean reloadSameSourceFromCache = Intrinsics.areEqual(currentSource, entrySource) && intValue == 0 && StringsKt.isBlank(title);
                    boolean showInitialSkeleton = currentSource == null && intValue == 0 && StringsKt.isBlank(title);
                    // Returned to the caller whether or not a switch happened.
                    Browse3RadioTransition transition = new Browse3RadioTransition(sourceChanged, showInitialSkeleton, reloadSameSourceFromCache);
                    if (sourceChanged) {
                        // On a switch, state and both lists are cleared, then the old probe and
                        // timeout jobs are cancelled before new ones are scheduled.
                        // The repository's callbacks, in the order the factory hands them in:
                        // advanceBrowseGeneration, pauseSessionPreservingQuery, disableBrowseController.
                        BrowseRepository repository = receiver.browseRepository();
                        repository.advanceBrowseGeneration.invoke("source");
                        mapper.resetState();
                        repository.pauseSessionPreservingQuery.invoke();
                        repository.disableBrowseController.invoke();
                        PickerOption sourceSwitchProbe = PickerOption.SourceSwitchProbe;
                        // Both jobs are cancelled under the same keys that are used to launch them
                        // below, so new jobs do not run beside older ones.
                        scheduler.cancel(sourceSwitchProbe);
                        PickerOption sourceSwitchTimeout = PickerOption.SourceSwitchTimeout;
                        scheduler.cancel(sourceSwitchTimeout);
                        // Example: generation 4 in the current state gives 5. The start action,
                        // the probe and the timeout all receive that same value.
                        int nextIndex = ((Browse3RadioBrowseState) mapper.stateStore.current()).transientUiState.sourceGeneration + 1;
                        // Dispatched before the probe and timeout are launched.
                        dispatcher.invoke(new SourceSwitchStartAction(mapper, entrySource, nextIndex));
                        KeyedJobScope.launch(scheduler, sourceSwitchProbe, new SourceSwitchProbeTask(entry, mapper, nextIndex, null));
                        // The timeout task receives the fifth argument's long value together with
                        // the mapper, the new source and the generation.
                        KeyedJobScope.launch(scheduler, sourceSwitchTimeout, new DelayedSuspendTask(longValue, mapper, entrySource, nextIndex, null, 0));
                    }
                    // Dispatched on every path, after the switch sequence when one ran.
                    dispatcher.invoke(new BrowseFunction(entrySource, 9));
                    return transition;
                }
        }
    }
}
