package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A bound two-argument member reference of the radio browse screen; kind picks the member: 1 and
 * 28 the state controller's mood snapshot refresh (if needed, and always).
 */
public final class BrowseTwoArgRef extends FunctionReferenceBase implements Function2 {
    public final int kind;

    public BrowseTwoArgRef(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, flags, owner, receiver, name, signature);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        RadioStateController controller = (RadioStateController) receiver;
        if (kind == 1) {
            controller.refreshMoodSnapshotIfNeeded((BrowseEntry) first, ((Boolean) second).booleanValue());
        } else {
            controller.refreshMoodSnapshot((BrowseEntry) first, ((Boolean) second).booleanValue());
        }
        return Unit.INSTANCE;
    }
}
