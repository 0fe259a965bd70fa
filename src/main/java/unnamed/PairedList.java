/*
 * A List that also exposes one primary value and a secondary list.
 */
package unnamed;

import java.util.List;

public interface PairedList extends List {
    Object getPrimaryValue();
    List getSecondaryList();
}
