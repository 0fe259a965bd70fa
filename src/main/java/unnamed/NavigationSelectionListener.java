package unnamed;

import android.view.MenuItem;

/**
 * The NavigationSelectionListener contract that TaggedWrapper calls: only those members.
 */
public interface NavigationSelectionListener {
    boolean onItemSelected(MenuItem p0);
}
