/*
 * A deferred task whose six untyped fields are cast differently per kind. Kind 0 loads playlists
 * from a RadioPlaylistRepo. It posts them to the activity's UI thread in a DispatchRunnable5,
 * together with the flag, callback, item list and adapter the task holds. Any other kind updates
 * the visibility of a scan-settings form from a checkbox, a radio button and the list of scan
 * folders. Both paths return Unit.INSTANCE.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;
import kotlin.Unit;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.List;

public final class ViewStateTask implements ZeroArgAction {
    public final int kind;
    public final Object first;
    public final KeyEvent.Callback host;
    public final Object rowState;
    public final Object list;
    public final Object spinner;
    public final Object editField;

    public ViewStateTask(Object first, KeyEvent.Callback host, Object rowState, Object list, Object spinner, Object editField, int kind) {
        this.kind = kind;
        this.first = first;
        this.host = host;
        this.rowState = rowState;
        this.list = list;
        this.spinner = spinner;
        this.editField = editField;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                RadioPlaylistRepo repo = (RadioPlaylistRepo) this.first;
                FragmentActivity activity = (FragmentActivity) this.host;
                kotlin.jvm.internal.Ref.BooleanRef init = (kotlin.jvm.internal.Ref.BooleanRef) this.rowState;
                OneArgFunction selectionCallback = (OneArgFunction) this.list;
                ArrayList items = (ArrayList) this.spinner;
                StyledSpinnerAdapter playlistListener = (StyledSpinnerAdapter) this.editField;
                List playlists;
                // Any Throwable from the repository becomes an empty list, so the UI update is
                // still posted.
                try {
                    playlists = repo.getPlaylists();
                } catch (Throwable e) {
                    playlists = EmptyList.INSTANCE;
                }
                activity.runOnUiThread(new DispatchRunnable5(init, playlists, selectionCallback, items, playlistListener, 4));
                break;
            default:
                CheckBox checkBox = (CheckBox) first;
                RadioGroup radioGroup = (RadioGroup) host;
                RadioButton fuckingRadioButton = (RadioButton) rowState;
                List scanFolders = (List) list;
                Spinner scanFolderSpinner = (Spinner) spinner;
                EditText scanFolderText = (EditText) editField;
                // With scanning unchecked, the group, spinner and text field are all hidden. With
                // scanning checked, the radio button off and at least one folder, isFolderSelected
                // is true: the spinner shows and the text field hides. With scanning checked and
                // either the radio button on or no folders, the spinner hides and the text field
                // shows.
                boolean isScanEnabled = checkBox.isChecked();
                radioGroup.setVisibility(isScanEnabled ? View.VISIBLE : View.GONE);
                boolean isFolderSelected = !fuckingRadioButton.isChecked() && !scanFolders.isEmpty();
                scanFolderSpinner.setVisibility((isScanEnabled && !scanFolders.isEmpty() && isFolderSelected) ? View.VISIBLE : View.GONE);
                scanFolderText.setVisibility((isScanEnabled && !isFolderSelected) ? View.VISIBLE : View.GONE);
        }
        return Unit.INSTANCE;
    }
}
