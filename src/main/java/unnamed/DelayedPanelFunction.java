package unnamed;

import kotlin.jvm.functions.Function4;

/**
 * A bound four-argument member reference of the radio browse presenter: 0 decides the empty
 * panel's delay (FragmentCaseSupplier's message presenter), any other kind decides a remote search
 * request (the search view model FragmentValueSource builds).
 */
public final class DelayedPanelFunction extends FunctionReferenceBase implements Function4, MessagePolicy {
    public final int kind;

    public DelayedPanelFunction(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, flags, owner, receiver, name, signature);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third, Object fourth) {
        Browse3Presenter presenter = (Browse3Presenter) receiver;
        if (kind == 0) {
            return presenter.applyEmptyPanelDelay((String) first, ((Boolean) second).booleanValue(), (String) third,
                    ((Number) fourth).longValue());
        }
        return presenter.applyRemoteSearchRequest((String) first, ((Boolean) second).booleanValue(), (String) third,
                ((Boolean) fourth).booleanValue());
    }

    /** The empty-panel reference (kind 0) is the MessagePresenter's policy: it decides through invoke. */
    @Override
    public final Object decide(Object key, Object showing, Object value, Object delayMs) {
        return invoke(key, showing, value, delayMs);
    }
}
