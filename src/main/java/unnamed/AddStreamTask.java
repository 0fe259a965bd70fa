/*
 * Finishes adding one manually entered stream once its quick check is done. The constructor
 * captures the dialog, the check result, the host activity, the repository, the stream URL and
 * name, a callback, and every widget of the import form. run then disables the whole form,
 * dismisses the dialog, and warns with a short toast if the check failed. Finally it opens the
 * import results dialog with a one-item list built from the stream URL and name.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.List;

public final class AddStreamTask implements Runnable {
  /**
   * Every field is final and set only in the constructor, so run always works on the widgets and
   * values captured when the task was built.
   */
  public final AppAlertDialog dialog;
  public final StreamCheckResult verifyResult;
  public final FragmentActivity host;
  public final RadioPlaylistRepo station;
  public final String streamUrl;
  public final String streamName;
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

   public AddStreamTask(AppAlertDialog dialog, StreamCheckResult verifyResult, FragmentActivity host, RadioPlaylistRepo station, String streamUrl, String streamName, ValueSupplier2 callback, EditText urlInput, EditText titleInput, EditText genreInput, CheckBox favoriteBox, CheckBox offlineBox, RadioButton primaryRadio, List extraTags, RadioButton secondaryRadio, Spinner typeSpinner, EditText noteInput, Button saveButton, Button cancelButton, LinearLayout formLayout, TextView statusView) {
      this.dialog = dialog;
      this.verifyResult = verifyResult;
      this.host = host;
      this.station = station;
      this.streamUrl = streamUrl;
      this.streamName = streamName;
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
        // Passing false disables every captured widget before the dialog is dismissed, so no
        // further input reaches the form.
        RadioManualStationUtils.setImportFormEnabled(this.urlInput, this.titleInput, this.genreInput, this.favoriteBox, this.offlineBox, this.primaryRadio, this.extraTags, this.secondaryRadio, this.typeSpinner, this.noteInput, this.saveButton, this.cancelButton, this.formLayout, this.statusView, this.host, false, (Integer)null);
        this.dialog.dismiss();
        // A failed check does not stop the add: the toast only tells the user, and the results
        // dialog still opens.
        if (!this.verifyResult.success) {
            RadioStreamUtils.makeStyledToast(this.host, "Could not verify stream quickly. Added anyway.", 0).show();
        }

        // The third ImportedStation argument is empty, so only the URL and name come from the
        // form.
        List stations = RadioUtils.singletonList(new ImportedStation(this.streamUrl, this.streamName, ""));
        RadioManualStationUtils.showImportResultsDialog(this.host, this.station, stations
              , this.callback);
   }
}
