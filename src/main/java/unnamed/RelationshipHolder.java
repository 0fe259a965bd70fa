package unnamed;

import androidx.browser.customtabs.CustomTabsCallback;

/**
 * Holds the custom tabs callback told whether a relationship to an origin was validated.
 */
public final class RelationshipHolder {
    public final CustomTabsCallback callback;

    public RelationshipHolder(CustomTabsCallback callback) {
        this.callback = callback;
    }
}
