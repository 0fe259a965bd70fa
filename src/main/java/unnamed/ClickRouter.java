/*
 * Routes a view click to one of many unrelated actions. The constructor stores an integer kind and
 * an untyped target, and onClick switches on kind, casts target to the type that case expects and
 * calls into it, often passing the clicked view along. Most cases are a single delegation, such as
 * dismissing a dialog or running a callback. A few carry their own logic: clearing a search field,
 * toggling password masking, leaving the recording cutter, and starting a tag save from the tagger
 * dialog. Any kind not matched by cases 0 to 27 falls through to the tag-save path.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.caldanix.media.music.musicplayer.search.player.MusicPlayerApplication;
import com.caldanix.media.music.musicplayer.search.player.ui.adapters.ArtworkChooserAdapter;
import com.caldanix.media.music.musicplayer.search.player.ui.artwork.ArtworkOnlineSearchDialog;
import com.caldanix.media.music.musicplayer.search.player.ui.fragments.SkinFragment;
import com.caldanix.media.music.musicplayer.search.player.ui.modelviews.FacebookAdView;
import com.caldanix.media.music.musicplayer.search.player.ui.modelviews.SongView;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.feedback.RadioBufferingFeedbackPresenter;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer.RadioMiniPlayerHostController;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingDialogBindFragmentController;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingDialogClickBinder;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioTransportFragmentController;
import com.caldanix.media.music.musicplayer.search.player.ui.settings.SettingsParentFragment;
import com.privelor.jukebox.cutter.RecordingCutterActivity;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Click listener that picks the action to run from {@code kind} and applies it to {@code target}.
 */
public final class ClickRouter implements View.OnClickListener {
    /**
     * Selects the case in onClick and must agree with the runtime type of target; a mismatch fails
     * with a ClassCastException when the click arrives, not at construction.
     */
    public final int kind;
    /**
     * Receiver of the action, whose expected type depends entirely on kind: for example a Dialog
     * for kinds 8 and 19, and a TaggerDialog for any kind outside 0 to 27.
     */
    public final Object target;

    /**
     * Stores the pair without checking it, so the kind/target pairing is only checked by the cast
     * done at click time.
     */
    public ClickRouter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Each case returns right after its action, so exactly one branch runs per click; kinds 11
        // and 21 both invoke a DispatchLambda.
        switch (kind) {
            case 0:
                ArtworkChooserAdapter.ViewHolder.handleItemClick((ArtworkChooserAdapter.ViewHolder) target, view);
                return;
            case 1:
                ((Runnable) target).run();
                return;
            case 2:
                ((FooterViewHolder) target).callback.invoke();
                return;
            // Clears the search box. If the tapped view held focus, focus moves into the input
            // field so typing can continue there. The text is then emptied in place through its
            // Editable, and holder.onCleared runs. With no input field nothing happens, not even
            // onCleared.
            case 3: {
                SearchInputHolder holder = (SearchInputHolder) target;
                EditText editText = holder.inputField;
                if (editText != null) {
                    Editable text = editText.getText();
                    if (view.hasFocus()) {
                        holder.inputField.requestFocus();
                    }
                    if (text != null) {
                        text.clear();
                    }
                    holder.onCleared();
                }
                return;
            }
            case 4:
                ((ContextualSelectionManager) target).clearSelection();
                return;
            case 5:
                ((ActionPerformer) target).perform();
                return;
            case 6:
                ((FacebookAdView.ViewHolder) target).viewModel.onItemClick();
                return;
            case 7:
                ((LocalMusicFragment) target).getViewModel().dispatch(RefreshAction.INSTANCE);
                return;
            case 8:
                ((Dialog) target).dismiss();
                return;
            case 9: {
                PasswordToggleDelegate delegate = (PasswordToggleDelegate) target;
                TextView textView = delegate.editText;
                if (textView != null) {
                    // getSelectionEnd gives -1 when there is no cursor, which the check further
                    // down relies on.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView checkedView = delegate.editText;
                    // True when the text is currently masked by a PasswordTransformationMethod, so
                    // despite the name a true value means the password is hidden and the branch
                    // below removes the mask; any other transformation, or none, gets the mask
                    // applied.
                    boolean passwordVisible = checkedView != null && (checkedView.getTransformationMethod() instanceof PasswordTransformationMethod);
                    TextView targetView = delegate.editText;
                    if (passwordVisible) {
                        targetView.setTransformationMethod(null);
                    } else {
                        targetView.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    // Changing the transformation method can move the caret, so the end saved
                    // above is put back; a negative value is skipped because setSelection rejects
                    // indexes outside the text.
                    if (selectionEnd >= 0) {
                        delegate.editText.setSelection(selectionEnd);
                    }
                    // Runs only after the switch, so it sees the new transformation method.
                    delegate.refreshIconState();
                }
                return;
            }
            case 10:
                ((BottomSheetPlayerDialog) target).dismiss();
                return;
            case 11:
                ((DispatchLambda) target).invoke();
                return;
            case 12:
                ((PodcastSavedFragment) target).consumeBackPress();
                return;
            case 13:
                ((RadioTransportFragmentController) target).playPause(view);
                return;
            case 14:
                RadioMiniPlayerHostController.openRadioBlacklist((RadioMiniPlayerHostController) target, view);
                return;
            case 15:
                RadioNowPlayingDialogBindFragmentController.showQueue((RadioNowPlayingDialogBindFragmentController) target, view);
                return;
            case 16:
                ((View.OnClickListener) target).onClick(view);
                return;
            case 17:
                ((RunnableTask) target).run();
                return;
            case 18: {
                ActionRunnable actionRunnable = (ActionRunnable) target;
                // The buffering suppression is cleared before the action runs, so whatever the
                // action starts already sees it cleared.
                RadioBufferingFeedbackPresenter.clearBufferingSuppression();
                actionRunnable.run();
                return;
            }
            case 19: {
                Dialog dialog = (Dialog) target;
                int i = RecordingCutterActivity.DEFAULT_STATE_INDEX;
                dialog.dismiss();
                return;
            }
            case 20: {
                RecordingCutterActivity recordingCutterActivity = (RecordingCutterActivity) target;
                int i = RecordingCutterActivity.DEFAULT_STATE_INDEX;
                // While a save is still running, the saving dialog is closed and a short toast
                // says saving continues; the activity finishes either way.
                if (recordingCutterActivity.saving) {
                    recordingCutterActivity.dismissSavingDialog();
                    Toast.makeText(recordingCutterActivity, R.string.recording_cutter_saving_continues, Toast.LENGTH_SHORT).show();
                }
                recordingCutterActivity.finish();
                return;
            }
            case 21:
                ((DispatchLambda) target).invoke();
                return;
            case 22: {
                OneArgFunction oneArgFunction = (OneArgFunction) target;
                // getClass on the view throws NullPointerException when view is null, so a null
                // view fails here instead of reaching the function.
                view.getClass();
                oneArgFunction.invoke(view);
                return;
            }
            case 23:
                ((RecordingListFragment) target).getNavigationController().popViewController();
                return;
            case 24: {
                DocumentPickerFragment documentPickerFragment = (DocumentPickerFragment) target;
                Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT_TREE");
                PackageManager packageManager = MusicPlayerApplication.getInstance().getPackageManager();
                // resolveActivity returns null when no installed activity handles
                // OPEN_DOCUMENT_TREE; launching then would fail, so a long toast is shown instead.
                if (intent.resolveActivity(packageManager) != null) {
                    documentPickerFragment.launcher.launch(intent);
                } else {
                    Toast.makeText(documentPickerFragment.requireContext(), R.string.R_string_toast_no_document_provider, Toast.LENGTH_LONG).show();
                }
                return;
            }
            case 25:
                SettingsParentFragment.handleClick((SettingsParentFragment) target, view);
                return;
            case 26:
                SkinFragment.handleClick((SkinFragment) target, view);
                return;
            case 27:
                SongView.ViewHolder.handleClick((SongView.ViewHolder) target, view);
                return;
            // Catches every kind outside 0 to 27 and starts saving the edited tags of a
            // TaggerDialog. It first collects search terms, then shows a progress dialog, then
            // submits a write task whose callback receives those terms.
            default: {
                TaggerDialog taggerDialog = (TaggerDialog) target;
                // Saving needs a resumed dialog that still has a context; otherwise only an error
                // is logged and nothing is written.
                if (taggerDialog.isResumed() && taggerDialog.getContext() != null) {
                    // A LinkedHashSet keeps first-insertion order and drops repeats, so a term
                    // produced by two sources appears once, at its first position.
                    LinkedHashSet linkedHashSet = new LinkedHashSet();
                    AlbumGroup albumGroup = taggerDialog.albumGroup;
                    // The term source is chosen by precedence: an album group first, else a song
                    // group, else a single song; with none of them the list stays empty.
                    if (albumGroup != null) {
                        TaggerDialog.addTrimmed(linkedHashSet, albumGroup.name);
                        // Preferred artist, passed to firstNonBlank in this order: album-artist
                        // field, artist field, then the group name.
                        String firstNonBlank = TaggerDialog.firstNonBlank(TaggerDialog.textOf(taggerDialog.albumArtistInput), TaggerDialog.textOf(taggerDialog.artistInput), taggerDialog.albumGroup.name);
                        TaggerDialog.addTrimmed(linkedHashSet, TaggerDialog.trimOrNull(firstNonBlank));
                        List arrayList = taggerDialog.albumGroup.albums;
                        if (arrayList != null) {
                            int albumCount = arrayList.size();
                            int index = 0;
                            // For every album two combined terms are added: its own album artist
                            // joined with its name, and the preferred artist joined with its name.
                            while (index < albumCount) {
                                Object item = arrayList.get(index);
                                index++;
                                Album2 album2 = (Album2) item;
                                TaggerDialog.addTrimmed(linkedHashSet, TaggerDialog.joinTrimmed(album2.albumArtistName, album2.name));
                                TaggerDialog.addTrimmed(linkedHashSet, TaggerDialog.joinTrimmed(firstNonBlank, album2.name));
                            }
                        }
                    } else {
                        // For a song group the album title prefers the album field over the group
                        // name, and the artist prefers the album-artist field, then the artist
                        // field, then the group's album artist.
                        Album2 songGroup = taggerDialog.songGroup;
                        if (songGroup != null) {
                            TaggerDialog.addTrimmed(linkedHashSet, songGroup.searchKey());
                            String albumTitle = TaggerDialog.firstNonBlank(TaggerDialog.textOf(taggerDialog.albumInput), songGroup.name);
                            String artistName = TaggerDialog.firstNonBlank(TaggerDialog.textOf(taggerDialog.albumArtistInput), TaggerDialog.textOf(taggerDialog.artistInput), songGroup.albumArtistName);
                            TaggerDialog.addTrimmed(linkedHashSet, TaggerDialog.joinTrimmed(artistName, albumTitle));
                            TaggerDialog.addTrimmed(linkedHashSet, TaggerDialog.trimOrNull(songGroup.albumArtistName));
                            TaggerDialog.addTrimmed(linkedHashSet, TaggerDialog.trimOrNull(artistName));
                        } else {
                            // A single song follows the same pattern but adds both its artist and
                            // its album artist as separate terms before the preferred artist.
                            Song2 song2 = taggerDialog.song;
                            if (song2 != null) {
                                TaggerDialog.addTrimmed(linkedHashSet, song2.searchKey());
                                String albumTitle = TaggerDialog.firstNonBlank(TaggerDialog.textOf(taggerDialog.albumInput), song2.albumName);
                                String artistName = TaggerDialog.firstNonBlank(TaggerDialog.textOf(taggerDialog.albumArtistInput), TaggerDialog.textOf(taggerDialog.artistInput), song2.artistName);
                                TaggerDialog.addTrimmed(linkedHashSet, TaggerDialog.joinTrimmed(artistName, albumTitle));
                                TaggerDialog.addTrimmed(linkedHashSet, TaggerDialog.trimOrNull(song2.artistName));
                                TaggerDialog.addTrimmed(linkedHashSet, TaggerDialog.trimOrNull(song2.albumArtistName));
                                TaggerDialog.addTrimmed(linkedHashSet, TaggerDialog.trimOrNull(artistName));
                            }
                        }
                    }
                    // Copies the set into a list, keeping insertion order, for the save callback.
                    ArrayList searchTerms = new ArrayList(linkedHashSet);
                    int size = taggerDialog.paths.size();
                    // Context is checked again; if it is gone here, the progress dialog is skipped
                    // but the save below still runs.
                    if (taggerDialog.getContext() != null) {
                        // Any earlier loading dialog is dismissed before a new one replaces
                        // loadingDialog.
                        taggerDialog.dismissLoading();
                        // The bar maximum is at least 1, so three paths give the label suffix "
                        // (0/3)" while no paths give " (0/1)" rather than a zero maximum.
                        int max = Math.max(1, size);
                        View inflate = LayoutInflater.from(taggerDialog.getContext()).inflate(R.layout.dialog_progress, (ViewGroup) null, false);
                        ProgressBar progressBar = (ProgressBar) inflate.findViewById(R.id.indeterminateProgress);
                        // The horizontal bar and status text are kept in fields of the dialog, so
                        // they outlive this click.
                        taggerDialog.progressBar = (ProgressBar) inflate.findViewById(R.id.horizontalProgress);
                        taggerDialog.statusText = (TextView) inflate.findViewById(R.id.paths);
                        if (progressBar != null) {
                            // The spinner is hidden in favour of the determinate
                            // horizontal bar.
                            progressBar.setVisibility(View.GONE);
                        }
                        ProgressBar horizontalBar = taggerDialog.progressBar;
                        if (horizontalBar != null) {
                            horizontalBar.setVisibility(View.VISIBLE);
                            taggerDialog.progressBar.setIndeterminate(false);
                            taggerDialog.progressBar.setMax(max);
                            taggerDialog.progressBar.setProgress(0);
                        }
                        TextView statusView = taggerDialog.statusText;
                        if (statusView != null) {
                            statusView.setText(taggerDialog.getResources().getString(R.string.saving_tags) + " (0/" + max + ")");
                        }
                        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(taggerDialog.requireContext(), 0);
                        alertDialogBuilder.setTitle(R.string.saving_tags);
                        AlertDialogBuilder builderWithView = alertDialogBuilder.setView(inflate);
                        // Cancelability is set on the builder params directly before create, so
                        // the progress dialog can be closed by the user.
                        builderWithView.params.cancelable = true;
                        taggerDialog.loadingDialog = builderWithView.create();
                        taggerDialog.loadingDialog.show();
                    }
                    // The callback is given the dialog and the ordered search terms.
                    final TaggerSaveCallback taggerSaveCallback = new TaggerSaveCallback(taggerDialog, searchTerms);
                    // A first TaggerTask gathers every input's current text plus paths, URIs,
                    // artwork URIs and the album and track flags; its values are then copied field
                    // by field into a second task, which is the one submitted.
                    TaggerTask template = new TaggerTask();
                    template.artworkUris = new ArrayList<>();
                    template.label = "unknown";
                    template.albumEnabled = taggerDialog.showAlbum;
                    template.extendedFields = taggerDialog.showTrack;
                    template.paths = taggerDialog.paths;
                    template.audioUris = taggerDialog.uris;
                    // Each input is read with getText().toString() without a null check, so all
                    // these EditText fields must be set by now or the save throws.
                    template.title = taggerDialog.trackNameInput.getText().toString();
                    template.album = taggerDialog.albumInput.getText().toString();
                    template.artist = taggerDialog.artistInput.getText().toString();
                    template.albumArtist = taggerDialog.albumArtistInput.getText().toString();
                    template.year = taggerDialog.yearInput.getText().toString();
                    template.track = taggerDialog.trackNumberInput.getText().toString();
                    template.trackTotal = taggerDialog.trackTotalInput.getText().toString();
                    template.discNo = taggerDialog.discNumberInput.getText().toString();
                    template.discTotal = taggerDialog.discTotalInput.getText().toString();
                    template.lyrics = taggerDialog.lyricsInput.getText().toString();
                    template.comment = taggerDialog.commentInput.getText().toString();
                    template.genre = taggerDialog.genreInput.getText().toString();
                    template.artworkUris = taggerDialog.artworkUris;
                    template.tagSource = taggerSaveCallback;
                    boolean showAlbum = template.albumEnabled;
                    boolean showTrack = template.extendedFields;
                    List paths = template.paths;
                    List audioUris = template.audioUris;
                    String trackName = template.title;
                    String album = template.album;
                    String artist = template.artist;
                    String albumArtist = template.albumArtist;
                    String year = template.year;
                    String trackNumber = template.track;
                    String trackTotal = template.trackTotal;
                    String discNumber = template.discNo;
                    String discTotal = template.discTotal;
                    String lyrics = template.lyrics;
                    String comment = template.comment;
                    String genre = template.genre;
                    List artworkUris = template.artworkUris;
                    TaggerSaveCallback callback = template.tagSource;
                    TaggerTask task = new TaggerTask();
                    task.artworkUris = new ArrayList<>();
                    task.label = "unknown";
                    task.albumEnabled = showAlbum;
                    task.extendedFields = showTrack;
                    task.paths = paths;
                    task.audioUris = audioUris;
                    task.title = trackName;
                    task.album = album;
                    task.artist = artist;
                    task.albumArtist = albumArtist;
                    task.year = year;
                    task.track = trackNumber;
                    task.trackTotal = trackTotal;
                    task.discNo = discNumber;
                    task.discTotal = discTotal;
                    task.lyrics = lyrics;
                    task.comment = comment;
                    task.genre = genre;
                    task.artworkUris = artworkUris;
                    task.tagSource = callback;
                    // The task runs on TaggerTask's shared executor, wrapped in an IndexedTask
                    // built with 12, and the returned Future is kept in writeTask.
                    task.writeTask = TaggerTask.executor.submit(new IndexedTask(12, task));
                } else {
                    AudioUtil.logError("TaggerDialog", "Save tags returning early.. Context null or dialog not resumed.", null);
                }
                return;
            }
        }
    }
}
