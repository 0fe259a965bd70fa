package unnamed;

import androidx.appcompat.view.ActionMode;

import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * What the station list's blacklist handler runs once it has acted on the selection (MultiRoleDelegate
 * kind 25, item 3): kind 1 ends the selection's action mode. Kind 2 tells the M3U import rows whether
 * a selection is under way: true while any station URL is selected.
 */
public final class LambdaBooleanAction implements ZeroArgAction {
    public final int kind;
    public final Object target;

    public LambdaBooleanAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        if (kind == 2) {
            return Boolean.valueOf(!((Collection) target).isEmpty());
        }
        ((ActionMode) target).finish();
        return Unit.INSTANCE;
    }
}
