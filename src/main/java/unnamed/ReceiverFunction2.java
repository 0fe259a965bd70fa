package unnamed;

import kotlin.Unit;

/**
 * A bound no-argument member reference of the radio browse screen; kind picks the member: 17 and 18
 * the browse view model's cache reload and refresh, 19 the message hide, 20 and 24 the fragment's
 * empty message, 21 and 25 its empty action, 22 the categories' source key, 23 the presenter's
 * source switch error clear, and 26 the fragment's browse retry.
 */
public final class ReceiverFunction2 extends FunctionReferenceBase implements ZeroArgAction {
    public final int kind;

    public ReceiverFunction2(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, flags, owner, receiver, name, signature);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 17:
                ((BrowseViewModel) receiver).reloadCurrentSourceFromCache();
                return unit;
            case 18:
                ((BrowseViewModel) receiver).refresh();
                return unit;
            case 19:
                ((MessagePresenter) receiver).hide();
                return unit;
            case 20:
            case 24:
                return ((Browse3RadioFragment) receiver).getEmptyMessage();
            case 21:
            case 25:
                return ((Browse3RadioFragment) receiver).getEmptyAction();
            case 22:
                return ((BrowseCategories) receiver).resolveSourceKey();
            case 23:
                ((Browse3Presenter) receiver).clearSourceSwitchErrors();
                return unit;
            default:
                ((Browse3RadioFragment) receiver).retryCurrentBrowseSurface();
                return unit;
        }
    }
}
