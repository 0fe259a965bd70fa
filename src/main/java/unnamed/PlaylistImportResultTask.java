/*
 * run is the only method, and it keeps no state between calls. The task holds every view of the
 * add-station form so run can hand all of them to RadioManualStationUtils in one call. The
 * repository, parsed stations and callback are only carried through to the results dialog.
 */
package unnamed;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.util.List;

/**
 * The stations parsed from an M3U playlist URL (RadioManualStationImportTask), on the UI thread:
 * the add-station form is made editable again, its dialog closed, and the import dialog opened on
 * the parsed stations.
 */
public final class PlaylistImportResultTask implements Runnable {
    public final AppAlertDialog dialog;
    public final FragmentActivity host;
    public final RadioPlaylistRepo repository;
    /**
     * The list the parse produced, passed unchanged to showImportResultsDialog.
     */
    public final List parsedStations;
    /**
     * Handed to the results dialog along with the repository; this class never calls it itself.
     */
    public final ValueSupplier2 callback;
    public final EditText urlInput;
    public final EditText titleInput;
    public final EditText genreInput;
    public final CheckBox favoriteBox;
    public final CheckBox offlineBox;
    public final RadioButton primaryRadio;
    public final List extraTags;
    public final RadioButton secondaryRadio;
    public final Spinner typeSpinner;
    public final EditText noteInput;
    public final Button saveButton;
    public final Button cancelButton;
    public final LinearLayout formLayout;
    public final TextView statusView;

    /**
     * Each argument is stored as given, and none is checked for null.
     */
    public PlaylistImportResultTask(AppAlertDialog dialog, FragmentActivity host, RadioPlaylistRepo repository, List parsedStations, ValueSupplier2 callback, EditText urlInput, EditText titleInput, EditText genreInput, CheckBox favoriteBox, CheckBox offlineBox, RadioButton primaryRadio, List extraTags, RadioButton secondaryRadio, Spinner typeSpinner, EditText noteInput, Button saveButton, Button cancelButton, LinearLayout formLayout, TextView statusView) {
        this.dialog = dialog;
        this.host = host;
        this.repository = repository;
        this.parsedStations = parsedStations;
        this.callback = callback;
        this.urlInput = urlInput;
        this.titleInput = titleInput;
        this.genreInput = genreInput;
        this.favoriteBox = favoriteBox;
        this.offlineBox = offlineBox;
        this.primaryRadio = primaryRadio;
        this.extraTags = extraTags;
        this.secondaryRadio = secondaryRadio;
        this.typeSpinner = typeSpinner;
        this.noteInput = noteInput;
        this.saveButton = saveButton;
        this.cancelButton = cancelButton;
        this.formLayout = formLayout;
        this.statusView = statusView;
    }

    @Override
    public final void run() {
        // The form is reset first, while its dialog is still open, with false and a null Integer
        // as the last two arguments.
        RadioManualStationUtils.setImportFormEnabled(urlInput, titleInput, genreInput, favoriteBox, offlineBox, primaryRadio, extraTags, secondaryRadio, typeSpinner, noteInput, saveButton, cancelButton, formLayout, statusView, host, false, (Integer) null);
        // The dialog is dismissed only after the form reset and before the results dialog is
        // built.
        dialog.dismiss();
        // The results dialog is built from host rather than from the dismissed dialog.
        RadioManualStationUtils.showImportResultsDialog(host, repository, parsedStations, callback);
    }
}
