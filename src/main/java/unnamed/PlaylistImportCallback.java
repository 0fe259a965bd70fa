/*
 * Wraps one step of a playlist import dialog as a one-argument function. The constructor captures
 * the dialog's activity, radio buttons, spinner, text field, buttons, shared flag, repository,
 * adapter, station set, dialog and dismiss action, and invoke passes all of them, plus the list it
 * receives, to RadioManualStationUtils.importSelectedStations. The superclass arguments only
 * describe a referenced function by owner, name and signature for Kotlin reflection, equality and
 * toString, and do not change what invoke calls.
 */
package unnamed;


import kotlin.jvm.internal.Ref;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.Unit;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public final class PlaylistImportCallback extends FunctionReferenceImpl implements OneArgFunction {
    public final FragmentActivity $activity;
    public final RadioButton $btnOverwrite;
    public final RadioButton $btnNew;
    public final RadioButton $btnSkip;
    public final ArrayList $existingPlaylistItems;
    public final Spinner $spinner;
    public final EditText $etNewName;
    public final Button $btnCancel;
    public final Button $btnViewList;
    public final Button $btnChooseFile;
    public final FloatingActionButton $btnImport;
    /**
     * A shared mutable flag: the same Ref object is held by whoever built this callback, so a
     * change made through it by either side is seen by the other.
     */
    public final Ref.BooleanRef $importInProgress;
    public final RadioPlaylistRepo $playlistRepository;
    public final StyledSpinnerAdapter $existingPlaylistAdapter;
    /**
     * The callee receives the caller's set itself, not a copy; LinkedHashSet keeps stations in
     * insertion order.
     */
    public final LinkedHashSet $stationSet;
    public final AppAlertDialog $alertDialog;
    public final ValueSupplier2 $dismissAction;

    @Override
    public final Object invoke(Object obj) {
        // A non-List argument throws ClassCastException here; null passes the cast and is
        // forwarded unchanged.
        List list = (List) obj;
        RadioManualStationUtils.importSelectedStations(this.$activity, this.$btnOverwrite, this.$btnNew, this.$btnSkip, this.$existingPlaylistItems, this.$spinner, this.$etNewName, this.$btnCancel, this.$btnViewList, this.$btnChooseFile, this.$btnImport, this.$importInProgress, this.$playlistRepository, this.$existingPlaylistAdapter, this.$stationSet, this.$alertDialog, this.$dismissAction, list);
        // Returns Unit because the Kotlin function type expects a value, and the helper's result,
        // if any, is not used.
        return Unit.INSTANCE;
    }

    public PlaylistImportCallback(FragmentActivity appBackupHandler, RadioButton radioButton, RadioButton radioButton2, RadioButton radioButton3, ArrayList arrayList, Spinner spinner, EditText editText, Button button, Button button2, Button button3, FloatingActionButton floatingActionButton, Ref.BooleanRef booleanRef, RadioPlaylistRepo radioPlaylistRepository, StyledSpinnerAdapter existingPlaylistAdapter, LinkedHashSet linkedHashSet, AppAlertDialog alertDialog, ValueSupplier2 valueSupplier2) {
        // Arity 1 matches invoke's single argument; the trailing 0 is the flags value passed to
        // FunctionReferenceImpl.
        super(1, PlaybackHelpers.class, "importStationsNow", "showPlaylistImportDialog$lambda$93$importStationsNow(Landroidx/fragment/app/FragmentActivity;Landroid/widget/RadioButton;Landroid/widget/RadioButton;Landroid/widget/RadioButton;Ljava/util/ArrayList;Landroid/widget/Spinner;Landroid/widget/EditText;Landroid/widget/Button;Landroid/widget/Button;Landroid/widget/Button;Lcom/google/android/material/floatingactionbutton/FloatingActionButton;Lkotlin/jvm/internal/Ref$Ref.BooleanRef;Lcom/privelor/jukebox/data/RadioPlaylistRepository;Lcom/privelor/jukebox/fragment/RadioManualStationDialogHelper$showPlaylistImportDialog$existingPlaylistAdapter$1;Ljava/util/LinkedHashSet;Landroidx/appcompat/app/AlertDialog;Lkotlin/jvm/functions/Function0;Ljava/util/List;)V", 0);
        this.$activity = appBackupHandler;
        this.$btnOverwrite = radioButton;
        this.$btnNew = radioButton2;
        this.$btnSkip = radioButton3;
        this.$existingPlaylistItems = arrayList;
        this.$spinner = spinner;
        this.$etNewName = editText;
        this.$btnCancel = button;
        this.$btnViewList = button2;
        this.$btnChooseFile = button3;
        this.$btnImport = floatingActionButton;
        this.$importInProgress = booleanRef;
        this.$playlistRepository = radioPlaylistRepository;
        this.$existingPlaylistAdapter = existingPlaylistAdapter;
        this.$stationSet = linkedHashSet;
        this.$alertDialog = alertDialog;
        this.$dismissAction = valueSupplier2;
    }
}
