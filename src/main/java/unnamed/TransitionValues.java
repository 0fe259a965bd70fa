package unnamed;

import android.view.View;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The property values a transition captured for one view, and the transitions that targeted it.
 */
public final class TransitionValues {
    public final Map values = new HashMap();
    public View view;
    public final ArrayList targetedTransitions = new ArrayList();

    public TransitionValues(View view) {
        this.view = view;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TransitionValues && view == ((TransitionValues) other).view && values.equals(((TransitionValues) other).values);
    }

    @Override
    public int hashCode() {
        return 31 * view.hashCode() + values.hashCode();
    }
}
