/*
 * Handles a button press in the dialog that imports selected radio stations into a playlist. It
 * captures at construction every view and state object the two RadioManualStationUtils helpers
 * need. On click it checks existingOption and moves the spinner to the preselected entry. It then
 * has the helpers update which playlist-target views are visible and run the import. The option
 * and spinner are set first, so both helpers receive views already in that state.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public final class PlaylistDialogClickListener implements DialogInterface.OnClickListener {
    public final List items;
    public final RadioButton existingOption;
    /**
     * A negative value means there is no entry to preselect, and the spinner keeps its current
     * position.
     */
    public final int selectionIndex;
    public final Spinner spinner;
    public final RadioButton newOption;
    public final EditText nameInput;
    /**
     * A mutable Boolean box passed by reference to both helpers, so a write through it by one is
     * visible to the other and to any other holder.
     */
    public final kotlin.jvm.internal.Ref.BooleanRef state;
    public final ArrayList entries;
    public final RadioPlaylistRepo repository;
    public final androidx.fragment.app.FragmentActivity host;
    public final StyledSpinnerAdapter adapter;
    public final RadioButton otherOption;
    public final Button firstButton;
    public final Button secondButton;
    public final Button thirdButton;
    public final FloatingActionButton fab;
    public final LinkedHashSet selection;
    public final AppAlertDialog dialogHost;
    public final ValueSupplier2 longProvider;

    public PlaylistDialogClickListener(RadioButton existingOption, int selectionIndex, Spinner spinner, List items, RadioButton newOption, EditText nameInput, kotlin.jvm.internal.Ref.BooleanRef state, ArrayList entries, RadioPlaylistRepo repository, androidx.fragment.app.FragmentActivity host, StyledSpinnerAdapter adapter, RadioButton otherOption, Button firstButton, Button secondButton, Button thirdButton, FloatingActionButton fab, LinkedHashSet selection, AppAlertDialog dialogHost, ValueSupplier2 longProvider) {
        this.existingOption = existingOption;
        this.selectionIndex = selectionIndex;
        this.spinner = spinner;
        this.newOption = newOption;
        this.nameInput = nameInput;
        this.state = state;
        this.entries = entries;
        this.repository = repository;
        this.host = host;
        this.adapter = adapter;
        this.otherOption = otherOption;
        this.items = items;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fab = fab;
        this.selection = selection;
        this.dialogHost = dialogHost;
        this.longProvider = longProvider;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        // which is not read, so every button this listener is attached to runs the same steps.
        this.existingOption.setChecked(true);
        int index = this.selectionIndex;
        if (index >= 0) {
            this.spinner.setSelection(index);
        }
        RadioManualStationUtils.updatePlaylistTargetVisibility(this.existingOption, this.newOption, this.spinner, this.nameInput, this.state, this.entries, this.repository, this.host, this.adapter);
        RadioManualStationUtils.importSelectedStations(this.host, this.otherOption, this.existingOption, this.newOption, this.entries, this.spinner, this.nameInput, this.firstButton, this.secondButton, this.thirdButton, this.fab, this.state, this.repository, this.adapter, this.selection, this.dialogHost, this.longProvider, this.items);
    }
}
