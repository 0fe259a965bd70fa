/*
 * Finishes wiring an AppAlertDialog once it is shown and its buttons exist. onShow applies dialog
 * colors, builds a PlaylistImportCallback from the captured widgets and the three buttons, stores
 * it in renderHolder, gives the positive and neutral buttons and the FAB click handlers, then runs
 * the ZeroArgAction held in actionHolder. The DataHolder2 cells are shared with those handlers,
 * which receive the cells themselves rather than their current values.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.FragmentActivity;
import android.content.DialogInterface;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public final class SleepTimerDialogShowListener implements DialogInterface.OnShowListener {

    public final AppAlertDialog dialog;
    public final DataHolder2 renderHolder;
    public final FloatingActionButton fab;
    public final DataHolder2 actionHolder;
    public final FragmentActivity state;
    public final RadioButton minutesRadio;
    public final RadioButton itemsRadio;
    public final RadioButton currentRadio;
    public final ArrayList options;
    public final Spinner unitSpinner;
    public final EditText minutesInput;
    public final kotlin.jvm.internal.Ref.BooleanRef timerHandle;
    public final RadioPlaylistRepo resources;
    public final StyledSpinnerAdapter listener;
    public final LinkedHashSet selectedItems;
    public final ValueSupplier2 playlist;
    public final List queue;
    public final LinkedHashSet selected;
    public final RecyclerView list;
    public final DataHolder2 holder;

    /**
     * Only stores references; nothing is read or attached until onShow.
     */
    public SleepTimerDialogShowListener(AppAlertDialog dialog, DataHolder2 renderHolder, FloatingActionButton fab, DataHolder2 actionHolder, FragmentActivity state, RadioButton minutesRadio, RadioButton itemsRadio,
                                       RadioButton currentRadio, ArrayList options, Spinner unitSpinner, EditText minutesInput, kotlin.jvm.internal.Ref.BooleanRef timerHandle, RadioPlaylistRepo resources,
                                       StyledSpinnerAdapter listener, LinkedHashSet selectedItems, ValueSupplier2 playlist, List queue, LinkedHashSet selected, RecyclerView list,
                                       DataHolder2 holder) {
        this.dialog = dialog;
        this.renderHolder = renderHolder;
        this.fab = fab;
        this.actionHolder = actionHolder;
        this.state = state;
        this.minutesRadio = minutesRadio;
        this.itemsRadio = itemsRadio;
        this.currentRadio = currentRadio;
        this.options = options;
        this.unitSpinner = unitSpinner;
        this.minutesInput = minutesInput;
        this.timerHandle = timerHandle;
        this.resources = resources;
        this.listener = listener;
        this.selectedItems = selectedItems;
        this.playlist = playlist;
        this.queue = queue;
        this.selected = selected;
        this.list = list;
        this.holder = holder;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // Colors are applied first, before any listener is attached.
        RadioStationUtils.applyDialogColorsIfAttached(this.dialog);
        // -1, -3 and -2 are DialogInterface's positive, neutral and negative button ids.
        Button positive = this.dialog.getButtonByWhich(-1);
        Button neutral = this.dialog.getButtonByWhich(-3);
        Button negative = this.dialog.getButtonByWhich(-2);

        // The negative button is passed to the control but gets no click listener here.
        PlaylistImportCallback control = new PlaylistImportCallback(
                this.state, this.minutesRadio, this.itemsRadio, this.currentRadio, this.options, this.unitSpinner, this.minutesInput, positive, neutral, negative,
                this.fab, this.timerHandle, this.resources, this.listener, this.selectedItems, this.dialog, this.playlist
        );

        // Published before the handlers are attached and before the final action runs, so the
        // control is already in renderHolder when any of them can run.
        this.renderHolder.value = control;

        // setOnClickListener replaces any listener the button already had; ClickDispatcher
        // variants 4 and 5 select the handler.
        positive.setOnClickListener(new ClickDispatcher(this.queue, this.renderHolder, this.selected, 4));
        neutral.setOnClickListener(new ClickDispatcher(this.list, this.holder, this.renderHolder, 5));
        this.fab.setOnClickListener(new DialogActionListener(this.queue, this.state, this.selected, this.renderHolder, this.actionHolder, 3));

        // actionHolder must be filled before the dialog shows. A null value ends in a thrown
        // exception after Intrinsics.throwUninitializedPropertyAccessException reports "renderPage".
        Object value = this.actionHolder.value;
        if (value == null) {
            Intrinsics.throwUninitializedPropertyAccessException("renderPage");
            throw null;
        }
        ((ZeroArgAction) value).invoke();
    }
}
