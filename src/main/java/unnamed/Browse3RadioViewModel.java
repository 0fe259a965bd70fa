/*
 * Backs a playlist list screen. uiState starts as an empty PlaylistUiState that is not loading,
 * and startLoading marks it loading before launching a CoroutineTask on the I/O dispatcher within
 * the view model scope. Readers observe the read-only uiStateHolder. PlaylistEditor callers get
 * the lazily built repository and the mutable refreshRequests flow, whose read-only view is
 * refreshHandler.
 */
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import android.app.Application;

public final class Browse3RadioViewModel extends AppViewModel implements PlaylistEditor {
    public final SharedEventBus dispatchers;
    public final kotlin.Lazy repository;
    public final MutableStateFlow uiState;
    public final kotlinx.coroutines.flow.StateFlow uiStateHolder;
    public final kotlinx.coroutines.flow.SharedFlow refreshHandler;
    public final kotlinx.coroutines.flow.MutableSharedFlow refreshRequests;

    public Browse3RadioViewModel(Application application) {
        super(application);
        // Throws NullPointerException on a null application before anything else is built.
        application.getClass();
        SharedEventBus eventBus = new SharedEventBus();
        ContextServiceFactory factory = new ContextServiceFactory(application, 5);
        this.dispatchers = eventBus;
        // The repository is built from the ContextServiceFactory only on first access of the Lazy.
        this.repository = kotlin.LazyKt.lazy(factory);
        this.uiState = StationUtils.wrapNullable(new PlaylistUiState(EmptyList.INSTANCE, false));
        this.uiStateHolder = kotlinx.coroutines.flow.FlowKt.asStateFlow(this.uiState);
        this.refreshRequests = RadioUtils2.createSharedFlowWithDefaults(1, 5);
        this.refreshHandler = kotlinx.coroutines.flow.FlowKt.asSharedFlow(this.refreshRequests);
    }

    public final void startLoading() {
        MutableStateFlow flow = this.uiState;
        // The loading flag is written to the flow before the task is launched, so the flag is
        // already set when the task starts.
        PlaylistUiState state = PlaylistUiState.withLoading((PlaylistUiState) flow.getValue(), true);
        flow.getClass();
        flow.setValue(state);
        CoroutineLauncher.launch(MediaUtils3.getViewModelScope(this), this.dispatchers.io, null, new CoroutineTask(this, 15), 2);
    }

    @Override
    public kotlin.Lazy<Object> getRepository() {
        return this.repository;
    }

    @Override
    public kotlinx.coroutines.flow.MutableSharedFlow<Object> getMessages() {
        return this.refreshRequests;
    }

    /** A renamed playlist shows in the reloaded list. */
    @Override
    public void onRenamed() {
        startLoading();
    }
}
