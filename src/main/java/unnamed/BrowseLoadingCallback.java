package unnamed;

import kotlin.Unit;

// Builds a Browse3RadioFragment value, chosen by kind; kind 5 is the fragment's filterStateLazy.
public final class BrowseLoadingCallback implements ZeroArgAction {
    public final int kind;
    public final Browse3RadioFragment fragment;

    public BrowseLoadingCallback(Browse3RadioFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Browse3RadioFragment browseFragment = this.fragment;
        switch (this.kind) {
            case 5:
                // Reset clears the shown rows and message (as the fixed directory retry does), the
                // loading step is the fragment's loading indicator, and reload starts a new browse generation so the
                // current source loads again.
                return new RadioFilterState(() -> {
                    browseFragment.getCacheController().clear(true);
                    browseFragment.getMessagePresenter().dismiss();
                    return Unit.INSTANCE;
                }, new Consumer3(browseFragment, 23), () -> {
                    browseFragment.getPresenter().refresh(true);
                    return Unit.INSTANCE;
                });
            default:
                throw new UnsupportedOperationException("BrowseLoadingCallback.invoke: not in the first commit");
        }
    }
}
