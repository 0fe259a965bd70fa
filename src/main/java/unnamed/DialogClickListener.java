/*
 * Handles a dialog button or list-item click by the kind code chosen at construction. target and
 * data carry the two objects each case needs, cast to their types only inside that case, and the
 * clicked index i picks the action. Some cases chain further: kind 0 opens a three-item menu whose
 * listener is kind 1, and kind 2 hands a playlist request to a listener together with a follow-up
 * function. Any kind other than 0 to 13 goes to the share handler. A target or data of the wrong
 * type for the kind fails its cast on click.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.widget.EditText;

import com.caldanix.media.music.musicplayer.search.player.ui.activities.PlayStoreLifecycleCoordinator;
import com.caldanix.media.music.musicplayer.search.player.ui.dialog.ShareDialog;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.feedback.RadioBufferingFeedbackPresenter;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.navigation.RadioRecordingItemAction;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.navigation.RadioRecordingSourceNavigator;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.recording.RadioRecordingGateCoordinator;
import com.caldanix.media.music.musicplayer.search.player.ui.settings.SettingsPresenter;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.util.ArrayList;
import java.util.List;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Picks the branch in onClick; 0 to 13 each have a case, and any other value reaches the share
     * dialog handler.
     */
    public final int kind;
    public final Object target;
    public final Object data;

    /**
     * Used for kinds 0 and 1: the launcher is stored in data, not target, matching how those cases
     * read it.
     */
    public DialogClickListener(RecordingCutterLauncher recordingCutterLauncher, Object target, int kind) {
        this.kind = kind;
        this.data = recordingCutterLauncher;
        this.target = target;
    }

    /**
     * General form; what target and data hold depends entirely on kind.
     */
    public DialogClickListener(Object target, Object data, int kind) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Cases 7 and 8 share these; enteredText stays empty when no input text exists.
        String currentText = null;
        String enteredText = "";
        switch (this.kind) {
            case 0:
                List list = (List) this.target;
                RecordingCutterLauncher recordingCutterLauncher = (RecordingCutterLauncher) this.data;
                // getOrNull turns an out-of-range index into a null, so such a click does nothing
                // instead of throwing.
                RecordingInfo recordingInfo = (RecordingInfo) CollectionUtils.getOrNull(i, list);
                // The menu opens only when the launcher's enabled check returns true.
                if (recordingInfo != null && ((Boolean) recordingCutterLauncher.enabledCheck.invoke()).booleanValue()) {
                    Context context = (Context) recordingCutterLauncher.contextProvider.invoke();
                    String string = context.getString(R.string.cut_mp3);
                    String string2 = context.getString(R.string.recording_save_as_action);
                    String string3 = context.getString(R.string.recording_cutter_done);
                    // The items are cut, save as and done, in that order; the kind 1 listener
                    // built here acts on indexes 0 and 1 and ignores 2.
                    AppAlertDialog dialog = new DialogBuilder(context).setTitle(RecordingCutterLauncher.getRecordingTitle(context, recordingInfo)).setItems(new CharSequence[]{string, string2, string3}, new DialogClickListener(recordingCutterLauncher, recordingInfo, 1)).create();
                    dialog.setOnShowListener(new DialogShowListener4(dialog, 1));
                    dialog.show();
                    return;
                }
                return;
            case 1:
                RecordingCutterLauncher recordingCutterLauncher2 = (RecordingCutterLauncher) this.data;
                RecordingInfo recordingInfo2 = (RecordingInfo) this.target;
                // Index 0 opens the cutter and 1 selects the recording in the session; index 2,
                // 'done', just lets the dialog close.
                if (i == 0) {
                    recordingCutterLauncher2.openCutter(recordingInfo2);
                    return;
                } else if (i == 1) {
                    recordingCutterLauncher2.session.select(recordingInfo2);
                    return;
                } else {
                    return;
                }
            case 2:
                RecordingCutterLauncher recordingCutterLauncher3 = (RecordingCutterLauncher) this.data;
                PlaylistRemovalRequest request = (PlaylistRemovalRequest) this.target;
                // The listener gets the playlist and station ids plus a kind 2 callback built from
                // the same launcher and request.
                recordingCutterLauncher3.listener.invoke(request.playlistId, request.stationId, new MultiActionFunction(recordingCutterLauncher3, request, 2));
                return;
            case 3:
                PlaylistRemoveAction playlistRemoveAction = (PlaylistRemoveAction) this.target;
                TypedHolder typedHolder = (TypedHolder) this.data;
                long itemId = playlistRemoveAction.id;
                // Only ordinals 18 and 19 of the confirm kind lead to an action, clearing the item
                // or deleting the playlist, both by the same id; any other kind does nothing.
                int ordinal = playlistRemoveAction.confirmKind.ordinal();
                if (ordinal == 18) {
                    ((ValueConsumer) typedHolder.secondary).invoke(new ClearAction(itemId));
                    return;
                } else if (ordinal == 19) {
                    ((ValueConsumer) typedHolder.secondary).invoke(new DeletePlaylistAction(itemId));
                    return;
                } else {
                    return;
                }
            case 4:
                TypedHolder typedHolder2 = (TypedHolder) this.target;
                ShowAddToPlaylistPicker showAddToPlaylistPicker = (ShowAddToPlaylistPicker) this.data;
                // Index 0 asks to create a new playlist with the selected song ids; index 3, for
                // example, adds them to choices.get(2).
                if (i == 0) {
                    ((ValueConsumer) typedHolder2.secondary).invoke(new CreatePlaylistEvent(showAddToPlaylistPicker.songIds));
                    return;
                } else {
                    // the first item is not a playlist, so choices are shifted by one
                    ((ValueConsumer) typedHolder2.secondary).invoke(new AddToPlaylistEvent(((PlaylistChoice) showAddToPlaylistPicker.choices.get(i - 1)).id, showAddToPlaylistPicker.songIds));
                    return;
                }
            case 5:
                PlayStoreLifecycleCoordinator.onDialogClick((PlayStoreLifecycleCoordinator) this.target, (com.google.android.play.core.appupdate.AppUpdateInfo) this.data, dialogInterface, i);
                return;
            case 6:
                PlaylistDetailFragment playlistDetailFragment = (PlaylistDetailFragment) this.target;
                String value = (String) this.data;
                // The work is posted to the fragment's executor with the value and code 20 rather
                // than run in this callback.
                playlistDetailFragment.executor.execute(new DispatchRunnable6(playlistDetailFragment, value, 20));
                return;
            case 7:
                ArrayList arrayList = (ArrayList) this.target;
                PodcastEpisodeFragment podcastEpisodeFragment = (PodcastEpisodeFragment) this.data;
                // Each entry is a pair whose first element is the sort key; an index with no entry
                // returns without dismissing the dialog.
                ObjectPair countryLanguages = (ObjectPair) CollectionUtils.getOrNull(i, arrayList);
                if (countryLanguages != null) {
                    Object newKey = countryLanguages.first;
                    // Picking the current key again skips saving and refiltering, but the dialog
                    // is still dismissed.
                    if (!PlaybackUtils.objectsEqual(podcastEpisodeFragment.sortKey, newKey)) {
                        String sortKey = (String) newKey;
                        podcastEpisodeFragment.sortKey = sortKey;
                        // Only the 'name' key turns ascending order on; any other key turns it
                        // off.
                        podcastEpisodeFragment.sortAscending = PlaybackUtils.objectsEqual(sortKey, "name");
                        podcastEpisodeFragment.saveSortPreference();
                        podcastEpisodeFragment.updateSortButton();
                        EditText editText = podcastEpisodeFragment.searchInput;
                        if (editText != null) {
                            Editable text = editText.getText();
                            if (text != null) {
                                currentText = text.toString();
                            }
                        }
                        if (currentText != null) {
                            enteredText = currentText;
                        }
                        // Refilters with the current search text, or an empty string when there is
                        // no field or text, and passes a callback that refers to
                        // scrollEpisodesToTopAfterSort.
                        podcastEpisodeFragment.filterEpisodes(enteredText, new CatalogSource(0, podcastEpisodeFragment, PodcastEpisodeFragment.class, "scrollEpisodesToTopAfterSort", "scrollEpisodesToTopAfterSort()V", 0, 4));
                    }
                    dialogInterface.dismiss();
                    return;
                }
                return;
            case 8:
                EditText editText2 = (EditText) this.target;
                RadioPlaylistFragment radioPlaylistFragment = (RadioPlaylistFragment) this.data;
                Editable text2 = editText2.getText();
                if (text2 != null) {
                    String trimmed = text2.toString();
                    // The input is trimmed, so ' Rock ' becomes 'Rock'.
                    if (!(trimmed == null || (trimmed = StringUtils.trim(trimmed).toString()) == null)) {
                        enteredText = trimmed;
                    }
                }
                // An empty or whitespace-only name shows a short toast, and no playlist is
                // created.
                if (TextUtils.isEmpty(enteredText)) {
                    RadioStreamUtils.makeStyledToast(radioPlaylistFragment.requireContext(), "Playlist name required", 0).show();
                    return;
                }
                Browse3RadioViewModel viewModel = radioPlaylistFragment.getViewModel();
                viewModel.getClass();
                // Creation is launched in the view model's scope on its IO dispatcher.
                CoroutineLauncher.launch(MediaUtils3.getViewModelScope(viewModel), viewModel.dispatchers.io, null, new FlowOperator2(viewModel, enteredText, null, 20), 2);
                return;
            case 9:
                // The replace prompt's OK: the active recording stops before the new request.
                ((RecordingManager) this.target).stopActive("replace_with_radio");
                ((Runnable) this.data).run();
                return;
            case 10:
                ((RadioRecordingItemAction) this.target).run((RecordingInfo) this.data);
                return;
            case 11:
                Runnable runnable = (Runnable) this.target;
                Activity activity = (Activity) this.data;
                // The stored error message and the buffering suppression are cleared before the
                // action runs, and a long toast then confirms it.
                PlaybackUiHelper.lastErrorMessage = null;
                RadioBufferingFeedbackPresenter.clearBufferingSuppression();
                runnable.run();
                RadioStreamUtils.makeToastFromResource(activity, R.string.radio_blacklist_hidden_confirmation, 1).show();
                return;
            case 12:
                RecordingExporter recordingExporter = (RecordingExporter) this.target;
                RecordingInfo recordingInfo3 = (RecordingInfo) this.data;
                // Index 0 exports to Music; index 1 sets a ringtone, which first needs permission
                // to write system settings.
                if (i == 0) {
                    recordingExporter.export(recordingInfo3, ExportTarget.Music, false, R.string.recording_cutter_saved_to_music);
                    return;
                } else if (i == 1) {
                    Context context2 = (Context) recordingExporter.contextProvider.invoke();
                    // With no context, the click does nothing.
                    if (context2 != null) {
                        if (!Settings.System.canWrite(context2.getApplicationContext())) {
                            // remember the recording and ask for the write-settings permission first
                            recordingExporter.pendingRecordingId = recordingInfo3.id;
                            RadioStreamUtils.makeToastFromResource(context2, R.string.recording_cutter_write_settings_needed, 1).show();
                            try {
                                // The intent opens the write-settings screen for this package
                                // only.
                                recordingExporter.intentLauncher.invoke(new Intent("android.settings.action.MANAGE_WRITE_SETTINGS", Uri.parse("package:" + context2.getPackageName())));
                                return;
                            } catch (Throwable ignored) {
                                return;
                            }
                        } else {
                            recordingExporter.export(recordingInfo3, ExportTarget.Ringtone, true, R.string.recording_cutter_ringtone_set);
                            return;
                        }
                    }
                    return;
                } else {
                    return;
                }
            case 13:
                SettingsPresenter.onDialogClick((SettingsPresenter) this.target, (Context) this.data, dialogInterface, i);
                return;
            // Any other kind expects a Context as target and a song as data.
            default:
                ShareDialog.onDialogClick((Context) this.target, (Song2) this.data, dialogInterface, i);
                return;
        }
    }
}
