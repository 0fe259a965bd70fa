package unnamed;

import android.view.MenuItem;

import androidx.core.view.ActionProvider;

/**
 * A menu item with the support library's extras: a support action provider, and content
 * description and tooltip setters that return the item itself.
 */
public interface CompatMenuItem extends MenuItem {
    ActionProvider getCompatActionProvider();

    CompatMenuItem setCompatActionProvider(ActionProvider provider);

    CompatMenuItem setContentDescriptionCompat(CharSequence contentDescription);

    CompatMenuItem setTooltipTextCompat(CharSequence tooltipText);
}
