/*
 * Exposes the given list as a read-only view, so later changes to sourceList show through, but
 * writes through items are rejected.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class UnmodifiableItemList extends Scte35SpliceCommand {
    public final List items;

    public UnmodifiableItemList(ArrayList sourceList) {
        items = Collections.unmodifiableList(sourceList);
    }
}
