/*
 * Runs one of several zero-argument actions for a Browse3Presenter, picked by the index fixed at
 * construction. Indices 0 and 2 act on the presenter and return Unit, and index 1 returns a set of
 * live IPTV names. Every other index builds a browse component (a job scope, handlers,
 * repositories, actions or a registry) and wires it to presenter methods through
 * function-reference objects that carry each method's name and signature. Some builders read other
 * presenter accessors such as remoteSearchHandler(), categoryBrowseHandler() and
 * browseRepository(), so building one component reaches through the presenter to others.
 */
package unnamed;

import androidx.lifecycle.ViewModelKt;

import unnamed.PlaylistSource;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import android.content.Context;

import java.util.Objects;
import java.util.Set;

public final class Browse3FactoryFunction implements ZeroArgAction {
    public final Browse3Presenter presenter;
    /**
     * Chooses the branch in invoke(); any value outside 0 to 9 falls to the default branch and
     * builds a Registry.
     */
    public final int index;

    public Browse3FactoryFunction(Browse3Presenter presenter, int index) {
        this.index = index;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                ((BrowseStationRepository) this.presenter.stationRepositoryLazy.getValue()).transientResultDispatcher.invoke(new BrowseQueryMapper(20));
                return Unit.INSTANCE;
            case 1:
                Object featured;
                try {
                    // A null context makes requireNonNull throw, and the catch below turns that
                    // into a FailureResult as well, so a missing context also ends in an empty set
                    // rather than an exception.
                    featured = new FeaturedStationLoader(Objects.requireNonNull(this.presenter.context)).loadLiveIptvNames();
                } catch (Throwable e) {
                    featured = new FailureResult(e);
                }
                // A failed load yields an empty set
                return (Set) (featured instanceof FailureResult ? kotlin.collections.SetsKt.emptySet() : featured);
            case 2:
                this.presenter.disableLocalModeForBrowseSelection();
                return Unit.INSTANCE;
            case 3:
                Browse3Presenter browsePresenter = this.presenter;
                // The scope is the presenter's ViewModel scope, and the four references passed
                // here let it call back into the presenter's cancel methods for the skeleton hide,
                // the remote search feedback timers, the sub-filter snapshot load and the mood
                // snapshot load.
                return new KeyedJobScope(ViewModelKt.getViewModelScope(browsePresenter), browsePresenter.eventSink, new ReferenceInvoker(0, browsePresenter, Browse3Presenter.class, "cancelSearchSkeletonHide", "cancelSearchSkeletonHide()V", 0, 2), new ActionDispatcher(1, browsePresenter, Browse3Presenter.class, "cancelRemoteSearchFeedbackTimers", "cancelRemoteSearchFeedbackTimers(Z)V", 0, 7), new ReferenceInvoker(0, browsePresenter, Browse3Presenter.class, "cancelSubFilterSnapshotLoad", "cancelSubFilterSnapshotLoad()V", 0, 3), new ReferenceInvoker(0, browsePresenter, Browse3Presenter.class, "cancelMoodSnapshotLoad", "cancelMoodSnapshotLoad()V", 0, 4));
            case 4:
                Browse3Presenter browsePresenter2 = this.presenter;
                DefaultSearchState searchDefaults = DefaultSearchState.INSTANCE;
                // Reads state through a StateSource bound to the presenter's browseState value and
                // sends intents and transient results back through the presenter's onIntent and
                // dispatchTransientResult.
                return new RemoteSearchHandler(new StateSource(0, 2, SearchStateHolder.class, browsePresenter2.browseState, "value", "getValue()Lcom/example/jukebox/browse3/ui/Browse3RadioBrowseState;"), new ActionDispatcher(1, browsePresenter2, Browse3Presenter.class, "onIntent", "onIntent(Lcom/example/jukebox/browse3/ui/Browse3RadioIntent;)V", 0, 17), new ActionDispatcher(1, browsePresenter2, Browse3Presenter.class, "dispatchTransientResult", "dispatchTransientResult(Lkotlin/jvm/functions/Function1;)V", 0, 18), browsePresenter2.coroutineScope());
            case 5:
                Browse3Presenter browsePresenter3 = this.presenter;
                // Takes two references bound to the presenter's remoteSearchHandler() result, so
                // the handler returned there is the one whose mood selection and log key this
                // handler drives.
                return new CategoryBrowseHandler(new StateSource(0, 3, SearchStateHolder.class, browsePresenter3.browseState, "value", "getValue()Lcom/example/jukebox/browse3/ui/Browse3RadioBrowseState;"), new ActionDispatcher(1, browsePresenter3, Browse3Presenter.class, "onIntent", "onIntent(Lcom/example/jukebox/browse3/ui/Browse3RadioIntent;)V", 0, 19), new ActionDispatcher(1, browsePresenter3, Browse3Presenter.class, "dispatchTransientResult", "dispatchTransientResult(Lkotlin/jvm/functions/Function1;)V", 0, 20), new ActionDispatcher(1, browsePresenter3, Browse3Presenter.class, "clearSubFilterState", "clearSubFilterState(Z)V", 0, 21), new ActionDispatcher(1, browsePresenter3, Browse3Presenter.class, "requestScrollToTop", "requestScrollToTop(Ljava/lang/String;)V", 0, 22), new ActionDispatcher(1, browsePresenter3.remoteSearchHandler(), RemoteSearchHandler.class, "markMoodSelectionStarted", "markMoodSelectionStarted(J)V", 0, 23), new ReferenceInvoker(0, browsePresenter3.remoteSearchHandler(), RemoteSearchHandler.class, "clearMoodSearchResultLogKey", "clearMoodSearchResultLogKey()V", 0, 5));
            case 6:
                Browse3Presenter browsePresenter4 = this.presenter;
                return new BrowseResultMapper(new StateSource(0, 0, SearchStateHolder.class, browsePresenter4.browseState, "value", "getValue()Lcom/example/jukebox/browse3/ui/Browse3RadioBrowseState;"), new ActionDispatcher(1, browsePresenter4, Browse3Presenter.class, "onIntent", "onIntent(Lcom/example/jukebox/browse3/ui/Browse3RadioIntent;)V", 0, 8), new ActionDispatcher(1, browsePresenter4, Browse3Presenter.class, "dispatchTransientResult", "dispatchTransientResult(Lkotlin/jvm/functions/Function1;)V", 0, 9), new ActionDispatcher(1, browsePresenter4, Browse3Presenter.class, "dispatchDataResult", "dispatchDataResult(Lkotlin/jvm/functions/Function1;)V", 0, 10), browsePresenter4.coroutineScope(), browsePresenter4.dataStore);
            case 7:
                Browse3Presenter browsePresenter5 = this.presenter;
                Context context = browsePresenter5.context;
                // Throws NullPointerException before any object is built if the presenter has no
                // context.
                context.getClass();
                // Passes a new instance of this class with index 2 as the callback that turns off
                // local mode, and binds references to the remote search handler and category
                // browse handler so repository code can query and steer them.
                return new BrowseRepository(context, new StateSource(0, 4, SearchStateHolder.class, browsePresenter5.browseState, "value", "getValue()Lcom/example/jukebox/browse3/ui/Browse3RadioBrowseState;"), new ActionDispatcher(1, browsePresenter5, Browse3Presenter.class, "onIntent", "onIntent(Lcom/example/jukebox/browse3/ui/Browse3RadioIntent;)V", 0, 24), new ActionDispatcher(1, browsePresenter5, Browse3Presenter.class, "dispatchTransientResult", "dispatchTransientResult(Lkotlin/jvm/functions/Function1;)V", 0, 25), browsePresenter5.coroutineScope(), browsePresenter5.settings, new ReferenceInvoker(0, browsePresenter5.remoteSearchHandler(), RemoteSearchHandler.class, "isActive", "isActive()Z", 0, 6), new ActionDispatcher(1, browsePresenter5.categoryBrowseHandler(), CategoryBrowseHandler.class, "selectCategoryForBrowseIfChanged", "selectCategoryForBrowseIfChanged(Lcom/example/jukebox/browse3/ui/MusicCategory;)Z", 0, 26), new ActionDispatcher(1, browsePresenter5.categoryBrowseHandler(), CategoryBrowseHandler.class, "advanceBrowseGeneration", "advanceBrowseGeneration(Ljava/lang/String;)V", 0, 27), new ReferenceInvoker(0, browsePresenter5.remoteSearchHandler(), RemoteSearchHandler.class, "pauseSessionPreservingQuery", "pauseSessionPreservingQuery()V", 0, 7), new Browse3FactoryFunction(browsePresenter5, 2), browsePresenter5.dataStore);
            case 8:
                Browse3Presenter browsePresenter6 = this.presenter;
                // Needs only a scope, the presenter's station source and the transient result
                // dispatcher, and takes no other presenter component.
                return new BrowseStationRepository(browsePresenter6.coroutineScope(), browsePresenter6.stationSource, new ActionDispatcher(1, browsePresenter6, Browse3Presenter.class, "dispatchTransientResult", "dispatchTransientResult(Lkotlin/jvm/functions/Function1;)V", 0, 16));
            case 9:
                Browse3Presenter browsePresenter7 = this.presenter;
                // Three references bind to the object browseRepository() returns, so row status
                // and the displayed personal and playlist sources are written through that
                // repository.
                return new PersonalActions(new StateSource(0, 1, SearchStateHolder.class, browsePresenter7.browseState, "value", "getValue()Lcom/example/jukebox/browse3/ui/Browse3RadioBrowseState;"), new ActionDispatcher(1, browsePresenter7, Browse3Presenter.class, "onIntent", "onIntent(Lcom/example/jukebox/browse3/ui/Browse3RadioIntent;)V", 0, 11), new ActionDispatcher(1, browsePresenter7, Browse3Presenter.class, "dispatchDataResult", "dispatchDataResult(Lkotlin/jvm/functions/Function1;)V", 0, 12), new PlayerStateDispatcher(3, browsePresenter7.browseRepository(), BrowseRepository.class, "updateRowsStatus", "updateRowsStatus(Lcom/example/jukebox/browse3/ui/Browse3RadioRowsStatus;Ljava/lang/String;Ljava/lang/String;)V", 0, 20), new ActionDispatcher(1, browsePresenter7, Browse3Presenter.class, "clearSubFilterState", "clearSubFilterState(Z)V", 0, 13), new ActionDispatcher(1, browsePresenter7.browseRepository(), BrowseRepository.class, "setDisplayedPersonalSource", "setDisplayedPersonalSource(Lcom/example/jukebox/browse3/ui/PersonalSource;)V", 0, 14), new ActionDispatcher(1, browsePresenter7.browseRepository(), BrowseRepository.class, "setDisplayedPlaylistSource", "setDisplayedPlaylistSource(Ljava/lang/Long;)V", 0, 15));
            default:
                Browse3Presenter browsePresenter8 = this.presenter;
                return new Registry(browsePresenter8.coroutineScope(), new PlayerStateDispatcher(3, browsePresenter8, Browse3Presenter.class, "debugCacheSnapshot", "debugCacheSnapshot(Lcom/example/jukebox/browse3/BrowseSourceKey;ILkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 19), new DatabaseQueryFunction(2));
        }
    }
}
