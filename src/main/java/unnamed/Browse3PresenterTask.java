package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The radio presenter's persist of a personal selection (DispatchingFunction 0,
 * Browse3Presenter.persistPersonalSelection: the personal source and playlist a chip or the radio
 * navigation picked), launched on the presenter's scope; kind 2 is that persist, the only kind
 * launched. The source and playlist are already the presenter's selection (SelectPersonalSource), so it
 * persists the browse selection as the presenter does (persistCurrentBrowseSelection).
 */
public final class Browse3PresenterTask implements Function2 {
    public final Browse3Presenter presenter;

    public Browse3PresenterTask(Browse3Presenter presenter, PlaylistSource source, Long playlistId, Object completion, int kind) {
        this.presenter = presenter;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        presenter.persistCurrentBrowseSelection();
        return Unit.INSTANCE;
    }
}
