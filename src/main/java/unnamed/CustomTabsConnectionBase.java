/*
 * Pairs an ICustomTabsService with a ComponentName in two public final fields, each set once by
 * the constructor; the class is abstract, so only subclasses are built.
 */
package unnamed;

import android.content.ComponentName;
import android.support.customtabs.ICustomTabsService;

public abstract class CustomTabsConnectionBase {
    public final ICustomTabsService customTabsService;
    public final ComponentName originalServiceComponentName;

    public CustomTabsConnectionBase(ICustomTabsService iCustomTabsService, ComponentName componentName) {
        this.customTabsService = iCustomTabsService;
        this.originalServiceComponentName = componentName;
    }
}
