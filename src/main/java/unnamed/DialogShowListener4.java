/*
 * One show-listener class whose actionId picks what runs when its dialog appears. Most ids, and
 * any id not listed, apply dialog colours through RadioStationUtils.applyDialogColorsIfAttached.
 * Ids 6 and 7 use DialogStyler.applyColors instead. A few ids hand both the dialog and the shown
 * DialogInterface to the playback-speed dialog, the equalizer preset dialogs or the radio
 * recording-source navigator. The id is fixed at construction, so each dialog needs its own
 * instance.
 */
package unnamed;

import android.content.DialogInterface;

import com.caldanix.media.music.musicplayer.search.player.ui.dialog.LocalPlaybackSpeedDialog;
import com.caldanix.media.music.musicplayer.search.player.ui.fragments.ProEqualizerFragment;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.navigation.RadioRecordingSourceNavigator;

public final class DialogShowListener4 implements DialogInterface.OnShowListener {
    /**
     * Selects the branch taken in onShow and never changes after the constructor. Values outside 0
     * to 28 reach the default branch.
     */
    public final int actionId;
    public final AppAlertDialog dialog;

    public DialogShowListener4(AppAlertDialog dialog, int actionId) {
        this.actionId = actionId;
        this.dialog = dialog;
    }

    /**
     * Copies both final fields into locals and switches on actionId. Every branch makes exactly
     * one call and returns, so one handler runs per show event.
     */
    @Override
    public final void onShow(DialogInterface dialogInterface) {
        int actionId = this.actionId;
        AppAlertDialog dialog = this.dialog;
        switch (actionId) {
            case 0:
                RadioStationUtils.applyDialogColorsIfAttached(dialog);
                return;
            case 1:
                RadioStationUtils.applyDialogColorsIfAttached(dialog);
                return;
            case 2:
                RadioStationUtils.applyDialogColorsIfAttached(dialog);
                return;
            case 3:
                RadioStationUtils.applyDialogColorsIfAttached(dialog);
                return;
            // Id 4 is the playback-speed branch; like the equalizer and navigator branches, it
            // also receives the DialogInterface, which the colour helpers do not.
            case 4:
                LocalPlaybackSpeedDialog.onDialogShown(dialog, dialogInterface);
                return;
            case 5:
                RadioStationUtils.applyDialogColorsIfAttached(dialog);
                return;
            // Ids 6 and 7 style the dialog through DialogStyler rather than through
            // RadioStationUtils, which the other colour branches use.
            case 6:
                DialogStyler.applyColors(dialog);
                return;
            case 7:
                DialogStyler.applyColors(dialog);
                return;
            case 8:
                RadioStationUtils.applyDialogColorsIfAttached(dialog);
                return;
            case 9:
                RadioStationUtils.applyDialogColorsIfAttached(dialog);
                return;
            case 10:
                RadioStationUtils.applyDialogColorsIfAttached(dialog);
                return;
            case 11:
                RadioStationUtils.applyDialogColorsIfAttached(dialog);
                return;
            case 12:
                RadioStationUtils.applyDialogColorsIfAttached(dialog);
                return;
            case 13:
                RadioStationUtils.applyDialogColorsIfAttached(dialog);
                return;
            case 14:
                RadioStationUtils.applyDialogColorsIfAttached(dialog);
                return;
            case 15:
                RadioStationUtils.applyDialogColorsIfAttached(dialog);
                return;
            case 16:
                RadioStationUtils.applyDialogColorsIfAttached(dialog);
                return;
            // Ids 17 and 18 route to the equalizer fragment's preset-choice and save-preset show
            // handlers, respectively.
            case 17:
                ProEqualizerFragment.onPresetDialogShow(dialog, dialogInterface);
                return;
            case 18:
                ProEqualizerFragment.onSavePresetDialogShow(dialog, dialogInterface);
                return;
            case 19:
                RadioStationUtils.applyDialogColorsIfAttached(dialog);
                return;
            case 20:
                RadioStationUtils.applyDialogColorsIfAttached(dialog);
                return;
            case 21:
                RadioStationUtils.applyDialogColorsIfAttached(dialog);
                return;
            case 22:
                RadioStationUtils.applyDialogColorsIfAttached(dialog);
                return;
            case 23:
                RadioStationUtils.applyDialogColorsIfAttached(dialog);
                return;
            case 24:
                RadioStationUtils.applyDialogColorsIfAttached(dialog);
                return;
            case 25:
                RadioStationUtils.applyDialogColorsIfAttached(dialog);
                return;
            // Id 26 gives the dialog and its interface to the radio recording-source navigator's
            // show handler.
            case 26:
                RadioRecordingSourceNavigator.dismissDialogOnShow(dialog, dialogInterface);
                return;
            case 27:
                RadioStationUtils.applyDialogColorsIfAttached(dialog);
                return;
            case 28:
                RadioStationUtils.applyDialogColorsIfAttached(dialog);
                return;
            // Unlisted ids, including negative ones, get the same colour treatment as most listed
            // ids, so a new colour-only dialog works without a new case.
            default:
                RadioStationUtils.applyDialogColorsIfAttached(dialog);
                return;
        }
    }
}
