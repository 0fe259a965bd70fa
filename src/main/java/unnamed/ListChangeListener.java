package unnamed;

import java.util.List;

/**
 * Told when a list differ's current list has changed.
 */
public interface ListChangeListener {
    void onCurrentListChanged(List previousList, List currentList);
}
