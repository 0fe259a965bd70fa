/*
 * Serves as one click handler for several dialogs, choosing its behavior by the action code and
 * reading the five untyped fields as whatever that action needs. Code 0 applies a chosen artwork,
 * 1 delivers tag edits, 2 opens a podcast manage menu, 3 shows a menu for selected imported radio
 * stations, 4 opens a create-playlist dialog, 5 hands off to the settings edit handler, and any
 * other code applies a sleep-timer value. Fields are set once in a constructor and never change,
 * so each listener instance always performs the same action.
 */
package unnamed;

import androidx.appcompat.app.AppCompatDialog;

import kotlin.jvm.internal.Ref;

import kotlin.Pair;
import androidx.fragment.app.FragmentActivity;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewParent;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.preference.Preference;

import com.caldanix.media.music.musicplayer.search.player.MusicPlayerApplication;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackClients;
import com.caldanix.media.music.musicplayer.search.player.ui.adapters.ArtworkChooserAdapter;
import com.caldanix.media.music.musicplayer.search.player.ui.artwork.ArtworkFileStore;
import com.caldanix.media.music.musicplayer.search.player.ui.settings.SettingsParentFragment;
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.io.File;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

public final class DialogActionListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; values other than 0 to 5 all reach the sleep-timer branch.
     */
    public final int action;
    public final Object second;
    public final Object third;
    public final Object first;
    public final Object fourth;
    public final Object fifth;

    /**
     * Places target in second, text in third and context in first, the layout the settings branch
     * and the sleep-timer branch read back.
     */
    public DialogActionListener(Object target, EditText text, Context context, Object extra, AppAlertDialog dialog, int action) {
        this.action = action;
        this.second = target;
        this.third = text;
        this.first = context;
        this.fourth = extra;
        this.fifth = dialog;
    }

    /**
     * Stores each argument in the field of the same position.
     */
    public DialogActionListener(Object first, Object second, Object third, Object fourth, Object fifth, int action) {
        this.action = action;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        // Only case 0 assigns this, while unwrapping the context.
        Activity activity = null;
        Object fifth = this.fifth;
        Object fourth = this.fourth;
        Object first = this.first;
        Object third = this.third;
        Object second = this.second;
        switch (action) {
            case 0:
                Context context = (Context) first;
                ArtworkRequest artworkRequest = (ArtworkRequest) second;
                ArtworkChooserAdapter artworkChooserAdapter = (ArtworkChooserAdapter) third;
                Runnable runnable = (Runnable) fourth;
                AppCompatDialog artworkDialog = (AppAlertDialog) fifth;
                // A null selection returns after a toast, without dismissing the dialog or logging
                // the event.
                ArtworkChooserAdapter.Item selectedItem = artworkChooserAdapter.selectedItem();
                // Analytics parameters are collected as the branch runs but logged only at the
                // end, after a successful apply.
                Bundle bundle = new Bundle();
                bundle.putString("artwork_key", artworkRequest.getArtworkKey());
                bundle.putBoolean("has_selection", selectedItem != null);
                if (selectedItem == null) {
                    AppLog.d("ArtworkDialog", "ARTWORK_APPLY_NO_SELECTION -> key=" + artworkRequest.getArtworkKey());
                    RadioStreamUtils.makeStyledToast(context, "Select artwork first", 0).show();
                    return;
                }
                // The adapter item is turned into a model giving both the file and the numeric
                // type used throughout the rest of this branch.
                ArtworkModel artworkModel = selectedItem.toArtworkModel();
                File file = artworkModel.file;
                int type = artworkModel.type;
                // Only type 2 files pass through the file store before their path is saved; other
                // types keep their file as given.
                if (file != null && type == 2) {
                    file = ArtworkFileStore.materializeForApply(artworkRequest, file);
                }
                // A null file is stored with a null path rather than rejected.
                String path = file == null ? null : file.getPath();
                AppUtils2.appendAndLogDebug(new StringBuilder("ARTWORK_APPLY -> key=").append(artworkRequest.getArtworkKey()).append(", type=").append(type).append(", path="), path, "ArtworkDialog");
                // Maps type 0, 1, 3, 4 and 6 to resource strings and 2 to the literal Folder; 5
                // and any other value give null, e.g. type 5 stores a null selected_type.
                String typeLabel = type != 0 ? type != 1 ? type != 2 ? type != 3 ? type != 4 ? type != 6 ? null : MusicPlayerApplication.getInstance().getString(R.string.artwork_type_deezer) : MusicPlayerApplication.getInstance().getString(R.string.artwork_type_itunes) : MusicPlayerApplication.getInstance().getString(R.string.artwork_type_lastfm) : "Folder" : MusicPlayerApplication.getInstance().getString(R.string.artwork_type_tag) : MusicPlayerApplication.getInstance().getString(R.string.artwork_type_media_store);
                bundle.putString("selected_type", typeLabel);
                // Saves the choice to the content provider and the in-memory map, then bumps the
                // refresh version and clears Glide's memory cache.
                ContentValues contentValues = new ContentValues();
                contentValues.put("_key", artworkRequest.getArtworkKey());
                contentValues.put("type", Integer.valueOf(type));
                contentValues.put("_data", path);
                context.getContentResolver().insert(CustomArtworkDatabaseHelper.CONTENT_URI, contentValues);
                MusicPlayerApplication.getInstance().getUserSelectedArtworkMap().put(artworkRequest.getArtworkKey(), new CustomArtworkRecord(type, path));
                MusicPlayerApplication.getInstance().bumpArtworkRefreshVersion();
                com.bumptech.glide.Glide.get(context).clearMemory();
                try {
                    // Unwrap the context chain to find the hosting activity
                    Context current = context;
                    // Walks getBaseContext until it reaches an Activity, a non-wrapper, or a
                    // wrapper whose base is itself, which stops the loop from spinning forever on
                    // a self-referencing wrapper.
                    while (true) {
                        if (current instanceof ContextWrapper) {
                            if (current instanceof Activity) {
                                activity = (Activity) current;
                                break;
                            }
                            Context baseContext = ((ContextWrapper) current).getBaseContext();
                            if (baseContext != current) {
                                current = baseContext;
                                continue;
                            }
                        }
                        if (current instanceof Activity) {
                            activity = (Activity) current;
                        }
                        break;
                    }
                    // When no FragmentActivity is found, the selection notification is skipped without
                    // any message.
                    if (activity instanceof FragmentActivity) {
                        ArtworkDialogs.notifyArtworkSelected(((FragmentActivity) activity).getSupportFragmentManager());
                    }
                } catch (Exception e) {
                    AudioUtil.logError("ArtworkDialog", "Unable to refresh UI after artwork update", e);
                }
                // Each refresh has its own try so a failed UI refresh still lets the playback
                // refresh, the callback, the event log and the dismissal run.
                try {
                    LocalPlaybackClients.getActive().refreshMetadataAndQueue();
                } catch (Exception e) {
                    AudioUtil.logError("ArtworkDialog", "Unable to refresh playback artwork", e);
                }
                if (runnable != null) {
                    runnable.run();
                }
                AnalyticsLogger.logEvent(bundle, "artwork_applied");
                // Dismissal comes last, after the callback and event log.
                artworkDialog.dismiss();
                return;
            case 1:
                Ref.BooleanRef initializer = (Ref.BooleanRef) first;
                TagEditController tagEditController = (TagEditController) second;
                TagEditTarget tagEditTarget = (TagEditTarget) third;
                TagEditorFields tagEditorFields = (TagEditorFields) fourth;
                AppCompatDialog tagDialog = (AppAlertDialog) fifth;
                initializer.element = true;
                // Set before the result is delivered, so code reacting to the dismissal below can
                // already see it as true. The result pairs the edited target with the values
                // currently in the editor fields.
                tagEditController.resultCallback.invoke(new TagEditResult(tagEditTarget.target, tagEditorFields.toFieldValues()));
                tagDialog.dismiss();
                return;
            case 2:
                PodcastSavedFragment podcastSavedFragment = (PodcastSavedFragment) first;
                ZeroArgAction moveUpAction = (ZeroArgAction) second;
                ZeroArgAction moveDownAction = (ZeroArgAction) third;
                ZeroArgAction lastAction = (ZeroArgAction) fourth;
                String lastLabel = (String) fifth;
                // Stops the parent from intercepting the rest of this touch while the menu is
                // opened.
                ViewParent parent = view.getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                // Move up and move down are optional and appear only when their action is
                // non-null; the last pair is always added, so the menu has one to three entries.
                ArrayList actions = new ArrayList();
                if (moveUpAction != null) {
                    actions.add(new Pair(podcastSavedFragment.getString(R.string.podcast_saved_move_up_action), moveUpAction));
                }
                if (moveDownAction != null) {
                    actions.add(new Pair(podcastSavedFragment.getString(R.string.podcast_saved_move_down_action), moveDownAction));
                }
                actions.add(new Pair(lastLabel, lastAction));
                DialogBuilder manageBuilder = new DialogBuilder(podcastSavedFragment.requireContext()).setTitle(podcastSavedFragment.getString(R.string.podcast_saved_manage_action));
                // Labels are copied in the same order as the pairs, so menu index i names
                // actions.get(i).
                ArrayList labels = new ArrayList(CollectionUtils2.collectionSizeOrDefault(actions, 10));
                Iterator it = actions.iterator();
                while (it.hasNext()) {
                    labels.add((String) ((Pair) it.next()).getFirst());
                }
                // Each label and its action go to the click listener together; the show listener
                // is attached before show so it fires on this showing.
                AppAlertDialog manageDialog = manageBuilder.setItems((CharSequence[]) labels.toArray(new String[0]), new ActionListClickListener(1, actions)).create();
                manageDialog.getClass();
                manageDialog.setOnShowListener(new DialogShowListener4(manageDialog, 16));
                manageDialog.show();
                return;
            case 3:
                Iterable iterable = (List) first;
                FragmentActivity hostActivity = (FragmentActivity) second;
                AbstractCollection selectedUrls = (LinkedHashSet) third;
                DataHolder2 holder = (DataHolder2) fourth;
                DataHolder2 otherHolder = (DataHolder2) fifth;
                // Keeps stations whose url is in the selected set, in the list's order; urls
                // without a matching station are ignored.
                ArrayList selectedStations = new ArrayList();
                Iterator stationIterator = iterable.iterator();
                while (stationIterator.hasNext()) {
                    Object next = stationIterator.next();
                    if (selectedUrls.contains(((ImportedStation) next).url)) {
                        selectedStations.add(next);
                    }
                }
                if (selectedStations.isEmpty()) {
                    // With nothing matched the branch returns after a prompt toast and opens no
                    // menu.
                    RadioStreamUtils.makeToastFromResource(hostActivity, R.string.radio_manual_station_import_select_prompt, 0).show();
                    return;
                } else {
                    // The first option's text comes from resources; the second is a fixed Clear
                    // selected label.
                    String[] options = {hostActivity.getString(R.string.radio_manual_station_import_selected), "Clear selected"};
                    // Title carries the count, e.g. three matches give Selected stations (3).
                    AppAlertDialog selectionDialog = new DialogBuilder(hostActivity).setTitle("Selected stations (" + selectedStations.size() + ")").setItems((CharSequence[]) options, new HideClickListener(holder, selectedStations, selectedUrls, otherHolder, 4)).create();
                    selectionDialog.getClass();
                    selectionDialog.setOnShowListener(new DialogShowListener4(selectionDialog, 21));
                    selectionDialog.show();
                    return;
                }
            case 4:
                DataHolder2 dialogHolder = (DataHolder2) first;
                FragmentActivity playlistActivity = (FragmentActivity) second;
                RadioPlaylistRepo radioPlaylistRepo = (RadioPlaylistRepo) third;
                ArrayList items = (ArrayList) fourth;
                ArrayList otherItems = (ArrayList) fifth;
                // The holder must already hold the dialog that launched this one; a null value
                // throws instead of continuing.
                Object previousDialog = dialogHolder.value;
                if (previousDialog == null) {
                    PlaybackUtils.throwUninitialized("dialog");
                    throw null;
                }
                ((AppAlertDialog) previousDialog).dismiss();
                // Colors for the input come from the activity's theme palette; its background
                // blends the accent color into the background color at 0.16.
                ThemeColors themeColors = PlaybackUiHelper.buildThemePalette(playlistActivity);
                EditText editText = new EditText(playlistActivity);
                editText.setInputType(16385);
                editText.setHint("Playlist name");
                editText.setTextColor(themeColors.textColor);
                editText.setHintTextColor(themeColors.secondaryTextColor);
                editText.setBackgroundColor(ColorUtils.blend(themeColors.accentColor, 0.16f, themeColors.backgroundColor));
                // Converts 12 dp to pixels and rounds: at density 2.75, 12 × 2.75 + 0.5 = 33.5,
                // cast to 33.
                int inputPadding = (int) ((12.0f * playlistActivity.getResources().getDisplayMetrics().density) + 0.5f);
                editText.setPadding(inputPadding, inputPadding, inputPadding, inputPadding);
                FrameLayout frameLayout = new FrameLayout(playlistActivity);
                // Side padding is 20 dp and top padding 8 dp, converted with the same rounding;
                // bottom padding is zero.
                int sidePadding = (int) ((20.0f * playlistActivity.getResources().getDisplayMetrics().density) + 0.5f);
                frameLayout.setPadding(sidePadding, (int) ((playlistActivity.getResources().getDisplayMetrics().density * 8.0f) + 0.5f), sidePadding, 0);
                // The input fills the width and wraps its height.
                frameLayout.addView(editText, new FrameLayout.LayoutParams(-1, -2));
                AppAlertDialog createDialog = new DialogBuilder(playlistActivity).setTitle("Create Playlist").setView(frameLayout).setNegativeButton(android.R.string.cancel, null).setPositiveButtonText("Create", null).create();
                createDialog.getClass();
                createDialog.setOnShowListener(new EditTextDialogShowListener(createDialog, editText, playlistActivity, 3));
                createDialog.show();
                // The positive button is wired after show() so the dialog stays open on invalid input
                View positiveButton = createDialog.getButtonByWhich(-1);
                if (positiveButton != null) {
                    // The create handler receives the input, the repository and both item lists; a
                    // missing positive button leaves Create without it.
                    positiveButton.setOnClickListener(new PlaylistDialogClickListener2(editText, playlistActivity, createDialog, radioPlaylistRepo, otherItems, items));
                    return;
                }
                return;
            case 5:
                // Passes first as the Context and second as the fragment, undoing the remap done
                // by the first constructor.
                SettingsParentFragment.SettingsFragment.handleEditDialogClick((SettingsParentFragment.SettingsFragment) second, (EditText) third, (Context) first, (Preference) fourth, (AppAlertDialog) fifth);
                return;
            default:
                SleepTimer sleepTimer = (SleepTimer) second;
                EditText minutesInput = (EditText) third;
                Context timerContext = (Context) first;
                Runnable onTimerSet = (Runnable) fourth;
                AppCompatDialog timerDialog = (AppAlertDialog) fifth;
                // Empty input is ignored silently and the dialog stays open.
                if (!TextUtils.isEmpty(minutesInput.getText())) {
                    try {
                        int minutes = Integer.parseInt(minutesInput.getText().toString());
                        // Accepted range is 1 to 300 minutes inclusive; values outside it and
                        // non-numbers both show the same range message with 300 and keep the
                        // dialog open.
                        if (minutes < 1 || minutes > 300) {
                            RadioStreamUtils.makeStyledToast(timerContext, timerContext.getString(R.string.sleep_timer_range_error, 300), 0).show();
                        } else {
                            // startTimer takes seconds: 45 minutes becomes 2700, and the current
                            // playToEnd setting is passed through unchanged.
                            sleepTimer.startTimer(minutes * 60, sleepTimer.playToEnd);
                            onTimerSet.run();
                            timerDialog.dismiss();
                        }
                    } catch (NumberFormatException e) {
                        RadioStreamUtils.makeStyledToast(timerContext, timerContext.getString(R.string.sleep_timer_range_error, 300), 0).show();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
