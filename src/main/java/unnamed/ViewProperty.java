package unnamed;

import android.os.Build;
import android.view.View;

/**
 * An accessibility property of a view: read and written through the framework from minApi on,
 * and kept in the view tag key before that. A change notifies accessibility with changeType.
 */
public abstract class ViewProperty {
    public int key;
    public Class valueType;
    public int minApi;
    public int changeType;

    /** Whether old and new differ enough to be reported. */
    public abstract boolean areItemsDifferent(Object oldValue, Object newValue);

    /** The value as the framework holds it. */
    public abstract Object getViewValue(View view);

    /** Sets the value through the framework. */
    public abstract void setViewValue(View view, Object value);

    /** The view's value: from the framework when available, else from the tag. */
    public Object get(View view) {
        if (Build.VERSION.SDK_INT >= minApi) {
            return getViewValue(view);
        }
        Object value = view.getTag(key);
        return valueType.isInstance(value) ? value : null;
    }

    /** Sets the view's value, through the framework when available, else in the tag. */
    public void set(View view, Object value) {
        if (Build.VERSION.SDK_INT >= minApi) {
            setViewValue(view, value);
        } else if (areItemsDifferent(get(view), value)) {
            view.setTag(key, value);
        }
    }
}
