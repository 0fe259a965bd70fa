package unnamed;

import androidx.appcompat.view.ActionMode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * What the station list's blacklist handler runs once it has acted on the selection (MultiRoleDelegate
 * kind 25, item 3): kind 1 ends the selection's action mode.
 */
public final class LambdaBooleanAction implements Function0<Unit> {
    public final int kind;
    public final Object target;

    public LambdaBooleanAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Unit invoke() {
        ((ActionMode) target).finish();
        return Unit.INSTANCE;
    }
}
