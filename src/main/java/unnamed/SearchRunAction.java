package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A presenter step that the browse screen's lifecycle observer runs; kind 0 refreshes the browse list. */
public final class SearchRunAction implements Function0 {
    public final Browse3Presenter presenter;
    public final int kind;

    public SearchRunAction(Browse3Presenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 0) {
            presenter.refresh(false);
        }
        return Unit.INSTANCE;
    }
}
