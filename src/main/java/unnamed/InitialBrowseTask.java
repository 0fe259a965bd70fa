package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The radio presenter's initial browse of a selection (DispatchingFunction 5,
 * Browse3Presenter.requestInitialBrowseResult, with the filter view model's current selection),
 * launched under PickerOption.InitialBrowse: on the view's initial load the current source loads.
 */
public final class InitialBrowseTask implements Function2 {
    public final boolean buffering;
    public final Browse3Presenter presenter;
    public final SourceSelection selection;

    public InitialBrowseTask(boolean buffering, Browse3Presenter presenter, SourceSelection selection,
            Object completion) {
        this.buffering = buffering;
        this.presenter = presenter;
        this.selection = selection;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        if (buffering) {
            presenter.refresh(false);
        }
        return Unit.INSTANCE;
    }
}
