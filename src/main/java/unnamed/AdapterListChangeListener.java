package unnamed;

import java.util.List;

/**
 * Passes a differ's list changes on to its adapter.
 */
public final class AdapterListChangeListener implements ListChangeListener {
    public final ListChangeListener adapter;

    public AdapterListChangeListener(ListChangeListener adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onCurrentListChanged(List previousList, List currentList) {
        adapter.onCurrentListChanged(previousList, currentList);
    }
}
