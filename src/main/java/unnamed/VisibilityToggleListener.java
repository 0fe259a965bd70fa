/*
 * A one-argument callback turns a Boolean into a radio selection, then shows or hides a playlist
 * spinner and a text field to match the checked radios. It refreshes the playlists when the
 * spinner is to be shown.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;
import kotlin.Unit;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;

import java.util.ArrayList;

public final class VisibilityToggleListener implements OneArgFunction {
    public final RadioButton firstRadio;
    public final RadioButton secondRadio;
    public final RadioButton thirdRadio;
    public final Spinner spinner;
    public final EditText textInput;
    public final kotlin.jvm.internal.Ref.BooleanRef initializer;
    public final ArrayList items;
    public final RadioPlaylistRepo playlistRepo;
    public final FragmentActivity hostActivity;
    public final StyledSpinnerAdapter spinnerAdapter;

    public VisibilityToggleListener(RadioButton firstRadio, RadioButton secondRadio, RadioButton thirdRadio, Spinner spinner, EditText textInput, kotlin.jvm.internal.Ref.BooleanRef initializer, ArrayList items, RadioPlaylistRepo playlistRepo, FragmentActivity hostActivity, StyledSpinnerAdapter spinnerAdapter) {
        this.firstRadio = firstRadio;
        this.secondRadio = secondRadio;
        this.thirdRadio = thirdRadio;
        this.spinner = spinner;
        this.textInput = textInput;
        this.initializer = initializer;
        this.items = items;
        this.playlistRepo = playlistRepo;
        this.hostActivity = hostActivity;
        this.spinnerAdapter = spinnerAdapter;
    }

    @Override
    public final Object invoke(Object checked) {
        // The argument must be a Boolean: null fails on unboxing and any other type fails the
        // cast. true checks the first radio, false the second.
        if (((Boolean)checked)) firstRadio.setChecked(true);
        else secondRadio.setChecked(true);
        boolean existing = firstRadio.isChecked();

        // The third radio is never set here, so the text field follows whatever state that radio
        // already has.
        boolean other = thirdRadio.isChecked();
        if (existing) {
            // The refresh runs before the spinner is made visible, so the spinner appears with
            // current playlists; the last argument is passed as null.
            RadioManualStationUtils.refreshPlaylists(initializer, items, playlistRepo, hostActivity, spinnerAdapter, null);
        }
        spinner.setVisibility(existing ? View.VISIBLE : View.GONE);

        textInput.setVisibility(other ? View.VISIBLE : View.GONE);
        return Unit.INSTANCE;
    }
}
