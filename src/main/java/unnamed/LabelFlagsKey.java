/*
 * An immutable key made of a label and two flags. Two keys are equal when their labels match by
 * TextUtils.equals and both flags match.
 */
package unnamed;

import android.text.TextUtils;

public final class LabelFlagsKey {
    public final String label;
    public final boolean enabled;
    public final boolean visible;

    public LabelFlagsKey(String label, boolean isEnabled, boolean isVisible) {
        this.label = label;
        this.enabled = isEnabled;
        this.visible = isVisible;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && LabelFlagsKey.class == obj.getClass()) {
            LabelFlagsKey labelFlagsKey = (LabelFlagsKey) obj;
            if (TextUtils.equals(this.label, labelFlagsKey.label) && this.enabled == labelFlagsKey.enabled && this.visible == labelFlagsKey.visible) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each part is mixed in with 31, and the flags use 1231 and 1237, the values
        // Boolean.hashCode gives for true and false. Example: label "a" (hash 97) with both flags
        // true gives ((97 + 31) * 31 + 1231) * 31 + 1231 = 162400.
        return ((((this.label.hashCode() + 31) * 31) + (!this.enabled ? 1237 : 1231)) * 31) + (!this.visible ? 1237 : 1231);
    }
}
