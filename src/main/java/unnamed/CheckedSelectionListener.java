/*
 * Reacts to a checkbox toggle by adding or removing, in the shared selected set, the URL of each
 * station that RadioManualStationUtils.filterStations picks from the items. It then runs the
 * ZeroArgAction held in the owner holder. The set is passed in by whoever builds the listener, so
 * they see the changes directly.
 */
package unnamed;

import android.widget.CompoundButton;

import java.util.LinkedHashSet;
import java.util.List;

public final class CheckedSelectionListener implements CompoundButton.OnCheckedChangeListener {
    public final DataHolder2 $owner;
    public final DataHolder2 $source;
    public final List $items;
    public final LinkedHashSet $selectedItems;

    public CheckedSelectionListener(DataHolder2 owner, DataHolder2 source, List items, LinkedHashSet selectedItems) {
        this.$owner = owner;
        this.$source = source;
        this.$items = items;
        this.$selectedItems = selectedItems;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        compoundButton.getClass();
        // Stations are tracked by URL, so adding one twice keeps a single entry in the
        // LinkedHashSet, and removing an absent URL does nothing.
        for (ImportedStation importedStation : (List<ImportedStation>) RadioManualStationUtils.filterStations(this.$source, this.$items)) {
            if (checked) {
                this.$selectedItems.add(importedStation.url);
            } else {
                this.$selectedItems.remove(importedStation.url);
            }
        }
        Object zeroArgAction = this.$owner.value;
        // The owner's action must be set before any toggle; while it is still null the call throws
        // an uninitialized-property exception naming renderPage.
        if (zeroArgAction == null) {
            PlaybackUtils.throwUninitializedPropertyAccessException("renderPage");
            throw null;
        }
        ((ZeroArgAction) zeroArgAction).invoke();
    }
}
