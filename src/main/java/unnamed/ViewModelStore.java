/*
 * Keeps view models in insertion order; clear() calls each model's clear hook in that order, then
 * empties the map.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;

public final class ViewModelStore {
    public final LinkedHashMap map = new LinkedHashMap();

    public final void clear() {
        Iterator it = this.map.values().iterator();
        while (it.hasNext()) {
            ((androidx.lifecycle.ViewModel) it.next()).clear$lifecycle_viewmodel_release();
        }
        this.map.clear();
    }
}
