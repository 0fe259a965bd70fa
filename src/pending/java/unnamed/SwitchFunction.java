/*
 * One-argument function whose behaviour is picked by a variant number fixed at construction. The
 * five shared instances cover variants 0 to 4, and the owner-taking constructor builds variant 5,
 * which runs the default branch. invoke casts its argument to the type each case expects, so a
 * wrong type throws ClassCastException. The cases turn a file into a kz5 of its canonical absolute
 * path, format a preferences entry as an indented line, read the refresh request's state from a
 * MediatorLoadState, test night mode, give a simple class name, or reset a MediatorLoadState and
 * report whether it then has a next request.
 */
package unnamed;

import androidx.datastore.preferences.core.Preferences;
import kotlin.jvm.internal.Lambda;
import android.content.res.Resources;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

public final class SwitchFunction extends Lambda implements OneArgFunction {
    public static final SwitchFunction CANONICAL_PATH = new SwitchFunction(1, 0);
    public static final SwitchFunction ENTRY_TO_STRING = new SwitchFunction(1, 1);
    public static final SwitchFunction REFRESH_STATE = new SwitchFunction(1, 2);
    public static final SwitchFunction IS_NIGHT_MODE = new SwitchFunction(1, 3);
    public static final SwitchFunction SIMPLE_CLASS_NAME = new SwitchFunction(1, 4);

    // Selects which case of invoke() this instance runs.
    public final int variant;

    /**
     * arity goes to Lambda; any variant outside 0 to 4 runs the default branch.
     */
    public SwitchFunction(int arity, int variant) {
        super(arity);
        this.variant = variant;
    }

    /**
     * The owner argument is ignored.
     */
    public SwitchFunction(MediatorAccessor owner) {
        this(1, 5);
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            switch (this.variant) {
                case 0:
                    File file = (File) obj;
                    // Each getClass() call in this method only forces a NullPointerException on a
                    // null argument.
                    file.getClass();
                    // getCanonicalFile can throw IOException, the only checked exception caught
                    // below.
                    File cacheDir = file.getCanonicalFile();
                    cacheDir.getClass();
                    return new kz5(cacheDir.getAbsolutePath());
                case 1:
                    Map.Entry entry = (Map.Entry) obj;
                    entry.getClass();
                    Object value = entry.getValue();
                    // Example: a key named volume with value 3 gives "  volume = 3"; byte arrays
                    // are listed with ", " between elements.
                    return "  " + ((Preferences.Key) entry.getKey()).getName() + " = " + (value instanceof byte[] ? ListFactory.joinToString((byte[]) value, ", ", null, 56) : String.valueOf(entry.getValue()));
                case 2:
                    MediatorLoadState holder = (MediatorLoadState) obj;
                    holder.getClass();
                    StateSlot refresh = StateSlot.REFRESH;
                    // Finds the first pending request whose load type is REFRESH and returns its
                    // state, or null when there is none.
                    Iterator it = holder.pendingRequests.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            obj = null;
                            break;
                        }
                        Object next = it.next();
                        if (((PendingRequest) next).loadType == refresh) {
                            obj = next;
                            break;
                        }
                    }
                    PendingRequest request = (PendingRequest) obj;
                    if (request != null) {
                        return request.state;
                    }
                    return null;
                case 3:
                    Resources resources = (Resources) obj;
                    resources.getClass();
                    // Masking uiMode with 48 keeps the night-mode bits, and 32 is the night-yes
                    // value, matching Android's Configuration constants.
                    return Boolean.valueOf((resources.getConfiguration().uiMode & 48) == 32);
                case 4:
                    ys0 constraintController = (ys0) obj;
                    constraintController.getClass();
                    // Uses the runtime class, so a subclass gives its own name.
                    return constraintController.getClass().getSimpleName();
                default:
                    MediatorLoadState resetHolder = (MediatorLoadState) obj;
                    resetHolder.getClass();
                    StateSlot loadType = StateSlot.REFRESH;
                    // Clears the refresh request, sets all three slots to state 2, and drops
                    // pending requests and typeStates entries 1 and 2 before asking for the next
                    // request.
                    resetHolder.clearRequest(loadType);
                    resetHolder.setState(loadType, 2);
                    resetHolder.setState(StateSlot.PREPEND, 2);
                    resetHolder.setState(StateSlot.APPEND, 2);
                    resetHolder.pendingRequests.clear();
                    resetHolder.typeStates[1] = null;
                    resetHolder.typeStates[2] = null;
                    return Boolean.valueOf(resetHolder.nextRequest() != null);
            }
        } catch (IOException e) {
            throw rethrow(e);
        }
    }

    // Rethrows a checked exception without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so no cast happens at run time and the original exception
        // propagates; the RuntimeException return type lets callers write throw rethrow(e).
        throw (T) thrown;
    }
}
