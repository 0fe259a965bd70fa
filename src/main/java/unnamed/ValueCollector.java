package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Collects a flow for one of several owners, chosen by kind: kind 6 refreshes a podcast search
 * screen as its query state changes, any other kind tells a settings listener of a change.
 */
public final class ValueCollector implements FlowCollector {
    public final int kind;
    public final Object target;

    public ValueCollector(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (kind) {
            case 6:
                ((PodcastSearchController) target).refreshVisibility();
                break;
            default:
                ((SettingsListener) target).onSettingsChanged();
                break;
        }
        return Unit.INSTANCE;
    }
}
