package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * The radio presenter's initial browse of a restored selection (DispatchingFunction 5,
 * Browse3Presenter.requestInitialBrowseResult), launched under PickerOption.InitialBrowse.
 */
public final class InitialBrowseTask implements Function2 {
    public final boolean buffering;
    public final Browse3Presenter presenter;
    public final Browse3RadioPersistedSelection selection;

    public InitialBrowseTask(boolean buffering, Browse3Presenter presenter, Browse3RadioPersistedSelection selection,
            Object completion) {
        this.buffering = buffering;
        this.presenter = presenter;
        this.selection = selection;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // No code of the program calls requestInitialBrowseResult (ScreenTeardown only holds the reference).
        throw new UnsupportedOperationException("InitialBrowseTask.invoke: not in the first commit");
    }
}
