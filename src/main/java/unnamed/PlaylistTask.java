/*
 * Runs one of two deferred actions chosen by which constructor built the instance, returning Unit
 * either way. Variant 0 reads the URL text field and shows or hides parts of a manual station
 * form; variant 1 gets or creates a named playlist, stores the stations in it, logs an analytics
 * event and posts a follow-up task to the activity's UI thread. The six shared fields hold
 * different types per variant, and invoke casts them back according to variant.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;
import kotlin.Unit;
import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;

import java.util.ArrayList;

public final class PlaylistTask implements ZeroArgAction {
    // 0: updates the manual station form for the entered URL, 1: creates a playlist from stations
    public final int variant;
    public final EditText editText;
    public final Object storeOrStreamField;
    public final Object stationIdsOrCheckBox;
    public final Object stationsOrOptionBox;
    public final KeyEvent.Callback activityOrRadioGroup;
    public final KeyEvent.Callback dialogOrSpinner;
    public final Object nameOrExtraField;

    public PlaylistTask(RadioPlaylistRepo store, String name, ArrayList ids, ArrayList tracks, FragmentActivity activity, AppAlertDialog listener, EditText editText) {
        this.variant = 1;
        this.storeOrStreamField = store;
        this.nameOrExtraField = name;
        this.stationIdsOrCheckBox = ids;
        this.stationsOrOptionBox = tracks;
        this.activityOrRadioGroup = activity;
        this.dialogOrSpinner = listener;
        this.editText = editText;
    }

    @Override
    public Object invoke() {
        Unit unit = Unit.INSTANCE;
        String trimmed = null;
        switch (this.variant) {
            case 0: {
                View streamField = (EditText) storeOrStreamField;
                View extraCheckBox = (CheckBox) stationIdsOrCheckBox;
                CheckBox optionBox = (CheckBox) stationsOrOptionBox;
                View radioGroup = (RadioGroup) activityOrRadioGroup;
                View spinner = (Spinner) dialogOrSpinner;
                View extraField = (EditText) nameOrExtraField;
                // A null Editable leaves trimmed null, which becomes "" before normalizing, so an
                // empty field is treated as blank.
                Editable text = editText.getText();
                if (text != null) {
                    String raw = text.toString();
                    if (raw != null) {
                        trimmed = StringUtils.trim(raw).toString();
                    }
                }

                String url = RadioManualStationUtils.normalizeStreamUrl(trimmed == null ? "" : trimmed);
                boolean blank = StringUtils.isBlank(url);
                boolean playlistUrl;
                // Exactly one case holds: blank, playlist URL, or stream URL (any non-blank URL
                // that isPlaylistUrl rejects); for example empty input is blank, so both flags
                // stay false.
                if (!blank && RadioManualStationUtils.isPlaylistUrl(url)) {
                    playlistUrl = true;
                } else {
                    playlistUrl = false;
                }

                boolean streamUrl;
                if (!blank && !playlistUrl) {
                    streamUrl = true;
                } else {
                    streamUrl = false;
                }

                // The stream field shows only for a stream URL; the extra check box and option box
                // are hidden in every case.
                streamField.setVisibility(streamUrl ? View.VISIBLE : View.GONE);
                extraCheckBox.setVisibility(View.GONE);
                optionBox.setVisibility(View.GONE);

                // The three branches hide the radio group, spinner and extra field alike and
                // differ only in the option box: unchecked and disabled for a playlist URL,
                // disabled for a stream URL, enabled when blank.
                if (playlistUrl) {
                    optionBox.setChecked(false);
                    optionBox.setEnabled(false);
                    radioGroup.setVisibility(View.GONE);
                    spinner.setVisibility(View.GONE);
                    extraField.setVisibility(View.GONE);
                } else if (streamUrl) {
                    optionBox.setEnabled(false);
                    radioGroup.setVisibility(View.GONE);
                    spinner.setVisibility(View.GONE);
                    extraField.setVisibility(View.GONE);
                } else {
                    optionBox.setEnabled(true);
                    radioGroup.setVisibility(View.GONE);
                    spinner.setVisibility(View.GONE);
                    extraField.setVisibility(View.GONE);
                }

                return unit;
            }
            default: {
                RadioPlaylistRepo store = (RadioPlaylistRepo) storeOrStreamField;
                String name = (String) nameOrExtraField;
                ArrayList ids = (ArrayList) stationIdsOrCheckBox;
                ArrayList tracks = (ArrayList) stationsOrOptionBox;
                Activity activity = (FragmentActivity) activityOrRadioGroup;
                AppAlertDialog listener = (AppAlertDialog) dialogOrSpinner;
                try {
                    // A non-positive id is turned into an exception so it takes the same failure
                    // path as any error thrown below.
                    long playlistId = store.getOrCreatePlaylistId(name);
                    if (playlistId <= 0L) throw new IllegalStateException("invalid_playlist_id");

                    // Stations are cached before the items are appended, so the append runs only
                    // once the id check and the cache step have passed.
                    RadioPlaylistRepo.cacheStations(store, ids);
                    store.appendPlaylistItems(playlistId, tracks);

                    Bundle bundle = new Bundle();
                    // The success event reports how many stations were appended, so 3 tracks give
                    // station_count 3, with created_count fixed at 1.
                    bundle.putInt("station_count", tracks.size());
                    bundle.putInt("created_count", 1);
                    AnalyticsLogger.logEvent(bundle, "radio_add_to_new_playlist_success");

                    activity.runOnUiThread(new MetadataUpdateTask(activity, name, tracks, listener, 18));
                } catch (Throwable exception) {
                    AnalyticsLogger.logEvent(null, "radio_add_to_new_playlist_failed");
                    activity.runOnUiThread(new MetadataUpdateTask(editText, listener, activity, exception, 19));
                }

                return unit;
            }
        }
    }

    /**
     * Builds variant 0 from the URL edit text and the six form views it toggles.
     */
    public PlaylistTask(EditText editText, EditText streamField, CheckBox extraCheckBox, CheckBox optionBox, RadioGroup radioGroup, Spinner spinner, EditText extraField) {
        this.variant = 0;
        this.editText = editText;
        this.storeOrStreamField = streamField;
        this.stationIdsOrCheckBox = extraCheckBox;
        this.stationsOrOptionBox = optionBox;
        this.activityOrRadioGroup = radioGroup;
        this.dialogOrSpinner = spinner;
        this.nameOrExtraField = extraField;
    }
}
