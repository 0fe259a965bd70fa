package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Hands what the local music screen's views report to the screen. A browse target from the
 * breadcrumbs (kind 0) opens that target; every other value is an intent for the screen's
 * controller and is dispatched to it.
 */
public final class ValueConsumer implements OneArgFunction {
    public final LocalMusicFragment fragment;
    /** 0 breadcrumbs, 1 folder actions, 2 header actions, 3 sections, 4 item actions, 5 search. */
    public final int kind;

    public ValueConsumer(LocalMusicFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        LocalMusicFragment fragment = this.fragment;
        if (kind == 0 && value instanceof BrowseTarget) {
            fragment.getViewModel().dispatch(new NavigateEvent((BrowseTarget) value, fragment.hasMediaPermission(), false));
        } else {
            fragment.getViewModel().dispatch(value);
        }
        return Unit.INSTANCE;
    }
}
