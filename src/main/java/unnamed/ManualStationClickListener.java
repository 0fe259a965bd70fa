/*
 * Handles a click on the manual radio station form. It reads the trimmed name and URL, then
 * normalizes and validates the URL. Each rejection logs a radio_manual_station_validation_error
 * analytics event with a reason and shows a toast. Accepted input is logged as a submit, and the
 * form is switched into its testing state. A background task named radio-manual-validate-save then
 * receives every form widget with the host, dialog, callback handler and view-state store captured
 * here. The listener keeps no mutable state, so each click validates afresh from the current
 * widget contents.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.util.List;

public final class ManualStationClickListener implements View.OnClickListener {
    public final EditText $bitrateInput;
    public final CheckBox $cachedOnlyCheckBox;
    public final Button $cancelButton;
    public final RadioPlaylistRepo $callbackHandler;
    public final EditText $codecInput;
    public final Spinner $contentTypeSpinner;
    public final List $contentTypes;
    public final LinearLayout $form;
    public final FragmentActivity $host;
    public final AppAlertDialog $host1;
    public final EditText $nameInput;
    public final EditText $networkInput;
    public final RadioButton $noTagsRadio;
    public final CheckBox $presentationCheckBox;
    public final EditText $sampleRateInput;
    public final Button $submitButton;
    public final TextView $title;
    public final EditText $urlInput;
    public final RadioButton $useLeftTagsRadio;
    public final ValueSupplier2 $viewStateStore;

    /**
     * Arguments are positional: the first two EditTexts are the name and URL inputs, and the rest
     * map in order to the network, option, tag, content-type, codec, button, form and title
     * fields.
     */
    public ManualStationClickListener(EditText inputVal, EditText inputVal1, FragmentActivity host, EditText editText, CheckBox checkBox, CheckBox checkBox2, RadioButton radioButton, List list, RadioButton radioButton2, Spinner spinner, EditText editText2, Button button, Button button2, LinearLayout form, TextView title, AppAlertDialog host1, RadioPlaylistRepo callbackHandler, ValueSupplier2 viewStateStore) {
        this.$nameInput = inputVal;
        this.$urlInput = inputVal1;
        this.$host = host;
        this.$networkInput = editText;
        this.$presentationCheckBox = checkBox;
        this.$cachedOnlyCheckBox = checkBox2;
        this.$useLeftTagsRadio = radioButton;
        this.$contentTypes = list;
        this.$noTagsRadio = radioButton2;
        this.$contentTypeSpinner = spinner;
        this.$codecInput = editText2;
        this.$submitButton = button;
        this.$cancelButton = button2;
        this.$form = form;
        this.$title = title;
        this.$host1 = host1;
        this.$callbackHandler = callbackHandler;
        this.$viewStateStore = viewStateStore;
        this.$bitrateInput = null;
        this.$sampleRateInput = null;
    }

    @Override
    public final void onClick(View v) {
        String trim;
        String trim2;
        EditText $this$trimmedString$iv$iv = this.$nameInput;
        CharSequence charSequence = $this$trimmedString$iv$iv.getText();
        // A null text or a null string becomes an empty name, so later steps never see null.
        if (charSequence != null) {
            String str$iv$iv$iv = charSequence.toString();
            trim = str$iv$iv$iv != null ? StringUtils.trim(str$iv$iv$iv).toString() : null;
        } else {
            trim = null;
        }
        if (trim == null) {
            trim = "";
        }
        EditText $this$trimmedString$iv$iv2 = this.$urlInput;
        CharSequence charSequence2 = $this$trimmedString$iv$iv2.getText();
        if (charSequence2 != null) {
            String str$iv$iv$iv2 = charSequence2.toString();
            trim2 = str$iv$iv$iv2 != null ? StringUtils.trim(str$iv$iv$iv2).toString() : null;
        } else {
            trim2 = null;
        }
        // A missing URL is normalized from the empty string, and the playlist check runs on the
        // normalized value before validation.
        String url = RadioManualStationUtils.normalizeStreamUrl(trim2 != null ? trim2 : "");
        boolean isPlaylist = RadioManualStationUtils.isPlaylistUrl(url);
        // Clears an earlier error so a corrected URL does not keep a stale message.
        $this$trimmedString$iv$iv2.setError(null);
        // Checks run in order and only the first failure is reported: an empty URL, then a URL
        // that isStreamUrl rejects, then a missing name.
        if (url.length() == 0) {
            Bundle bundle = new Bundle();
            bundle.putString("reason", "url_required");
            AnalyticsLogger.logEvent(bundle, "radio_manual_station_validation_error");
            // Empty-URL and invalid-URL failures both mark the URL field with the error and show
            // the same text as a toast.
            $this$trimmedString$iv$iv2.setError(this.$host.getString(R.string.radio_manual_station_url_required));
            RadioStreamUtils.makeToastRes(this.$host, R.string.radio_manual_station_url_required, 0).show();
        } else if (!RadioManualStationUtils.isStreamUrl(url)) {
            Bundle bundle = new Bundle();
            bundle.putString("reason", "url_invalid");
            // Only a truncated form of the URL goes into the analytics bundle.
            bundle.putString("url", RadioManualStationUtils.truncateLabel(url));
            AnalyticsLogger.logEvent(bundle, "radio_manual_station_validation_error");
            $this$trimmedString$iv$iv2.setError(this.$host.getString(R.string.radio_manual_station_url_invalid));
            RadioStreamUtils.makeToastRes(this.$host, R.string.radio_manual_station_url_invalid, 0).show();
        } else {
            // The name is derived from the typed name and the URL. An empty result is rejected
            // only for non-playlist URLs, with a toast but no field error.
            String name2 = RadioManualStationUtils.deriveStationName(trim, url);
            if (!isPlaylist && name2.length() == 0) {
                Bundle bundle = new Bundle();
                bundle.putString("reason", "name_required");
                bundle.putString("url", RadioManualStationUtils.truncateLabel(url));
                AnalyticsLogger.logEvent(bundle, "radio_manual_station_validation_error");
                RadioStreamUtils.makeToastRes(this.$host, R.string.radio_manual_station_name_or_url_required, 0).show();
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("url", RadioManualStationUtils.truncateLabel(url));
            bundle.putBoolean("is_playlist_url", isPlaylist);
            bundle.putString("name", RadioManualStationUtils.truncateLabel(name2));
            AnalyticsLogger.logEvent(bundle, "radio_manual_station_submit");
            // The debug log keeps the full URL, while analytics gets only the truncated one.
            AppLog.d("RadioManualStation", "package:mine RADIO_IMPORT_INPUT | url=" + url + " | playlistUrl=" + isPlaylist);
            Integer valueOf = Integer.valueOf(R.string.radio_manual_station_testing);
            EditText editText = this.$networkInput;
            CheckBox checkBox = this.$presentationCheckBox;
            CheckBox checkBox2 = this.$cachedOnlyCheckBox;
            RadioButton radioButton = this.$useLeftTagsRadio;
            List list = this.$contentTypes;
            RadioButton radioButton2 = this.$noTagsRadio;
            Spinner spinner = this.$contentTypeSpinner;
            EditText editText2 = this.$codecInput;
            Button button = this.$submitButton;
            Button button2 = this.$cancelButton;
            LinearLayout linearLayout = this.$form;
            TextView textView = this.$title;
            // Before the task starts, the form is put into its testing state by passing true and
            // the testing string to setImportFormEnabled.
            RadioManualStationUtils.setImportFormEnabled(this.$nameInput, $this$trimmedString$iv$iv2, editText, checkBox, checkBox2, radioButton, list, radioButton2, spinner, editText2, button, button2, linearLayout, textView, this.$host, true, valueOf);
            // The task gets the derived name rather than the typed one, along with the playlist
            // flag and the normalized URL computed above.
            BaseAdapterItem.launchTask("radio-manual-validate-save", new RadioManualStationImportTask(isPlaylist, url, this.$host, this.$host1, this.$callbackHandler, this.$viewStateStore, this.$nameInput, this.$urlInput, this.$networkInput, this.$presentationCheckBox, this.$cachedOnlyCheckBox, this.$useLeftTagsRadio, this.$contentTypes, this.$noTagsRadio, this.$contentTypeSpinner, this.$codecInput, this.$submitButton, this.$cancelButton, this.$form, this.$title, name2));
        }
    }
}
