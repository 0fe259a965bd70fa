/*
 * Keeps the add-station form's widgets and its host activity so that run can put the form back
 * into its usable state and then show the invalid-URL message. Every field is set once in the
 * constructor and is never reassigned. run makes only two calls: it passes all the widgets, the
 * host, false and a null Integer to RadioManualStationUtils.setImportFormEnabled, and then it
 * shows a toast.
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

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.util.List;

/**
 * A manually entered URL that could not be read (RadioManualStationImportTask), on the UI thread:
 * the add-station form is made editable again and stays open, and the user is told.
 */
public final class StationImportFailureTask implements Runnable {
    public final Throwable error;
    public final FragmentActivity host;
    public final EditText urlInput;
    public final EditText titleInput;
    public final EditText genreInput;
    public final CheckBox favoriteBox;
    public final CheckBox offlineBox;
    public final RadioButton primaryRadio;
    /**
     * A list that is passed to setImportFormEnabled along with the single widgets.
     */
    public final List extraTags;
    public final RadioButton secondaryRadio;
    public final Spinner typeSpinner;
    public final EditText noteInput;
    public final Button saveButton;
    public final Button cancelButton;
    public final LinearLayout formLayout;
    public final TextView statusView;

    /**
     * Each argument is stored as given, and nothing here checks for null, so a null widget only
     * shows up once run passes it on.
     */
    public StationImportFailureTask(Throwable error, FragmentActivity host, EditText urlInput, EditText titleInput, EditText genreInput, CheckBox favoriteBox, CheckBox offlineBox, RadioButton primaryRadio, List extraTags, RadioButton secondaryRadio, Spinner typeSpinner, EditText noteInput, Button saveButton, Button cancelButton, LinearLayout formLayout, TextView statusView) {
        this.error = error;
        this.host = host;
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
        // The form is restored before the toast is built, so the message appears over the form the
        // user goes back to.
        RadioManualStationUtils.setImportFormEnabled(urlInput, titleInput, genreInput, favoriteBox, offlineBox, primaryRadio, extraTags, secondaryRadio, typeSpinner, noteInput, saveButton, cancelButton, formLayout, statusView, host, false, (Integer) null);
        // The 0 duration and the invalid-URL string resource go to makeToastFromResource, and the
        // toast it returns is shown at once.
        RadioStreamUtils.makeToastFromResource(host, R.string.radio_manual_station_url_invalid, 0).show();
    }
}
