/*
 * Serves as one click listener for many unrelated views, whose action depends on an int kind. The
 * constructor stores two untyped arguments and the kind, and onClick casts the arguments to that
 * case's types (fragments, adapters, snackbars, view holders, callbacks) and runs its action.
 * Kinds 0 through 23 each have a case, and any other value falls to the default case. The casts
 * are unchecked, so a listener built with arguments of the wrong types for its kind fails with
 * ClassCastException only when clicked. The three fields are final and are read again on every
 * click.
 */
package unnamed;

import com.google.android.material.snackbar.Snackbar;
import kotlinx.coroutines.flow.MutableStateFlow;

import kotlinx.coroutines.CoroutineScope;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.lifecycle.ViewModelLazy;

import com.caldanix.media.music.musicplayer.search.player.ui.activities.MainActivity;
import com.caldanix.media.music.musicplayer.search.player.ui.dialog.RatePromptFlow;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingDialogBindFragmentController;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingOverflowMenuPresenter;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingOverflowMenuState;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingSnapshot;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingTransportUiState;
import com.caldanix.media.music.musicplayer.search.player.ui.settings.SettingsParentFragment;
import com.privelor.jukebox.model.Station;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

// Shared click listener; the action is picked by kind, first and second are its arguments.
public final class DispatchingClickListener
        implements View.OnClickListener {

    /**
     * Selects the case in onClick; values outside 0 to 23 run the default case.
     */
    public final int kind;

    /**
     * Its type depends on kind. In most cases it is the owner (fragment, adapter, holder), but in
     * cases 8, 15, 19, 20 and 23 it holds another argument.
     */
    public final Object first;

    public final Object second;

    /**
     * The kind comes last, after the two arguments it gives meaning to.
     */
    public DispatchingClickListener(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Browse3RadioFragment fragment = (Browse3RadioFragment) this.first;
                String stationUrl = (String) this.second;
                Browse3Presenter presenter = fragment.getPresenter();
                // Fails at once with NullPointerException if the URL is null, before any search
                // state changes.
                stationUrl.getClass();
                RemoteSearchHandler handler = presenter.getRemoteSearchHandler();
                handler.getClass();
                // A URL that is not a remote station only ends the search session, and no feedback
                // is recorded.
                if (!handler.isRemoteStation(stationUrl)) {
                    fragment.clearSearchSession();
                    return;
                }
                handler.finishFeedback(false);
                handler.recordFeedback(false);
                // The scope must really be a KeyedJobScope, because the launch below casts it. The
                // job is keyed by RemoteSearchFeedback.
                CoroutineScope scope = handler.remoteController;
                PlaybackSuspendLambda block = new PlaybackSuspendLambda(handler, stationUrl, null, 12);
                KeyedJobScope.launch((KeyedJobScope) scope, PickerOption.RemoteSearchFeedback, block);
                return;
            case 1:
                ((OneArgFunction) this.first).invoke((BrowseItem) this.second);
                return;
            case 2:
                SearchInputPanel panel = (SearchInputPanel) this.first;
                Context context = (Context) this.second;
                KeyboardBackEditText keyboardBackEditText = panel.searchInput;
                // Does nothing if the search field is missing or not visible.
                if (keyboardBackEditText != null && keyboardBackEditText.getVisibility() == View.VISIBLE) {
                    keyboardBackEditText.requestFocus();
                    CharSequence text = keyboardBackEditText.getText();
                    // Puts the caret at the end of the text. For "rock" the selection becomes 4,
                    // and a null text gives 0.
                    keyboardBackEditText.setSelection(text != null ? text.length() : 0);
                    // The runnable is posted, so it runs later on the field's UI queue and not
                    // inside this click.
                    keyboardBackEditText.post(new DispatchRunnable2(context, keyboardBackEditText, 20));
                }
                return;
            case 3:
                Runnable runnable = (Runnable) this.first;
                Snackbar builder = (Snackbar) this.second;
                // The action runs before the snackbar is dismissed.
                runnable.run();
                builder.dismiss();
                return;
            case 4:
                GenreChipViewHolder holder = (GenreChipViewHolder) this.first;
                GenreChipAdapter chipAdapter = (GenreChipAdapter) this.second;
                ArrayList list = chipAdapter.genres;
                // getBindingAdapterPosition gives -1 when the holder is no longer bound. The size
                // check also drops stale positions, so with 3 genres a position of 3 is ignored.
                int currentPosition = holder.getBindingAdapterPosition();
                if (currentPosition != -1 &&
                        currentPosition < list.size()) {
                    ClickHandler clickHandler = chipAdapter.textStyle;
                    Object object = list.get(currentPosition);
                    object.getClass();
                    FavoriteGenre genre = (FavoriteGenre) object;
                    clickHandler.invoke(genre);
                    return;
                }
                return;
            case 5:
                SelectableItemAdapter itemAdapter = (SelectableItemAdapter) this.first;
                SelectableItemViewHolder holder2 = (SelectableItemViewHolder) this.second;
                // Passes the item held by the clicked view holder, not a looked-up position.
                itemAdapter.onItemClick.invoke(holder2.item);
                return;
            case 6:
                ((MainActivity) this.first).openCutterRecording((Intent) this.second,
                        view);
                return;
            case 7:
                ((MainActivity) this.first).requestRestoredFileApplyFromSnackbar(
                        (List) this.second, view);
                return;
            case 8:
                ArrayList options = (ArrayList) this.first;
                PodcastEpisodeFragment episodeFragment = (PodcastEpisodeFragment) this.second;
                // No dialog when there is nothing to choose between, or when the fragment is
                // detached, since requireContext would throw.
                if (options.size() <= 1 || !episodeFragment.isAdded()) {
                    return;
                }
                Context ctx = episodeFragment.requireContext();
                ThemeColors palette = PlaybackUiHelper.buildThemePalette(ctx);
                // The row highlight is the palette background made opaque, and the check color is
                // then picked to contrast with it.
                int selectedColor = PlaybackUiHelper.ensureOpaqueColor(PlaybackUiHelper.buildThemePalette(ctx).backgroundColor, ctx);
                int checkColor = PlaybackUiHelper.pickContrastColor(ctx, PlaybackUiHelper.getSurfaceTextColor(ctx), selectedColor, 4.5);
                int selected = -1;
                int index = 0;
                // Finds the first option whose key equals the fragment's sortKey. With options
                // (date, "Date") and (title, "Title") and sortKey title, selected becomes 1.
                for (Object element : options) {
                    if (PlaybackUtils.objectsEqual(((ObjectPair) element).first, episodeFragment.sortKey)) {
                        selected = index;
                        break;
                    }
                    index++;
                }
                // No matching key checks the first option.
                if (selected < 0) {
                    selected = 0;
                }
                // The labels are the second element of each pair, kept in option order so list
                // index equals option index.
                ArrayList labels = new ArrayList<>(CollectionUtils2.collectionSizeOrDefault(options, 10));
                for (Object option : options) {
                    labels.add((String) ((ObjectPair) option).second);
                }
                ChoiceListAdapter choiceListAdapter = new ChoiceListAdapter(ctx,
                        selected, selectedColor, palette, checkColor, episodeFragment,
                        labels);
                DialogBuilder dialogBuilderAccent = new DialogBuilder(ctx);
                dialogBuilderAccent.setTitleResource(R.string.sorting);
                // Item clicks go to a DialogClickListener that also receives the option list and
                // the fragment.
                DialogClickListener clickListener = new DialogClickListener(options,
                        episodeFragment, 7);
                AlertParams params = dialogBuilderAccent.params;
                params.adapter = choiceListAdapter;
                params.itemClickListener = clickListener;
                params.checkedItem = selected;
                // The dialog is single-choice, with the found index pre-checked.
                params.singleChoice = true;
                AppAlertDialog appAlertDialog = dialogBuilderAccent.create();
                appAlertDialog.getClass();
                // The styler runs on show, when the dialog's list exists, and receives the
                // highlight color and selected index.
                appAlertDialog.setOnShowListener(new DialogListStyler(appAlertDialog, selectedColor, selected));
                appAlertDialog.show();
                return;
            case 9:
                PodcastEpisodeFragment speedFragment = (PodcastEpisodeFragment) this.first;
                TextView anchor = (TextView) this.second;
                Context presets = speedFragment.getContext();
                // A detached fragment has no context, and then the click does nothing.
                if (presets != null) {
                    ThemeColors themeColors = PlaybackUiHelper.buildThemePalette(presets);
                    int dialogBg = themeColors.backgroundColor;
                    // Seven fixed presets, from 0.5 to 2.0 in steps of 0.25.
                    Float[] elements = {0.5F, 0.75F, 1.0F, 1.25F, 1.5F, 1.75F, 2.0F};
                    List options1 = RadioUtils.asListOrEmpty(elements);
                    float currentLevel = RadioUtils2.getPodcastPlaybackSpeed(presets);
                    LinearLayout root = AppUtils2.createLinearLayout(1, presets);
                    root.setPadding(speedFragment.dp(8), speedFragment.dp(8), speedFragment.dp(8), speedFragment.dp(8));
                    root.setBackground(RadioStationUtils.createGradientBackground(presets, dialogBg, dialogBg));
                    // The popup is 132dp wide, -2 means wrap-content height, and true makes it
                    // focusable.
                    PopupWindow popupWindow2 = new PopupWindow(root, speedFragment.dp(132), -2, true);
                    popupWindow2.setOutsideTouchable(true);
                    popupWindow2.setElevation(speedFragment.dp(8));
                    for (float rate : (List<Float>) options1) {
                        // A preset counts as current within 0.01 of the stored speed, so a stored
                        // 1.2499 still marks 1.25. The presets are 0.25 apart, so at most one can
                        // match.
                        boolean isSelected = Math.abs(currentLevel - rate) < 0.01F;
                        TextView textView3 = new TextView(presets);
                        textView3.setLayoutParams(new LinearLayout.LayoutParams(-1, speedFragment.dp(42)));
                        textView3.setGravity(Gravity.CENTER_VERTICAL);
                        textView3.setPadding(speedFragment.dp(14), 0, speedFragment.dp(14), 0);
                        String presetLabel = PodcastEpisodeFragment.formatSpeed(rate);
                        if (isSelected) {
                            // The current preset gets a check mark, a bold style (1 is bold, 0
                            // normal), and the accent color adjusted for contrast with the
                            // background.
                            presetLabel = presetLabel.concat("  ✓");
                        }
                        textView3.setText(presetLabel);
                        textView3.setTextSize(15.0F);
                        textView3.setTypeface(textView3.getTypeface(), isSelected ? 1 : 0);
                        textView3.setTextColor(isSelected ? PlaybackUiHelper.pickContrastColor(presets, themeColors.accentColor, dialogBg, 3.0) : themeColors.textColor);
                        textView3.setBackground(presets.getDrawable(R.drawable.ripple_circular_dark));
                        textView3.setClickable(true);
                        textView3.setFocusable(true);
                        // Each row's listener gets the popup so it can act on it once a speed is
                        // picked.
                        textView3.setOnClickListener(new SpeedOptionClickListener(presets, rate, popupWindow2, speedFragment, 0));
                        root.addView(textView3);
                    }
                    // Opens the popup 84dp to the left of and 300dp above the anchor's default
                    // drop-down spot.
                    popupWindow2.showAsDropDown(anchor, -speedFragment.dp(84), -speedFragment.dp(300), 0);
                    return;
                }
                return;
            case 10:
                PodcastEpisodeAdapter stationAdapter = (PodcastEpisodeAdapter) this.first;
                Station station = (Station) this.second;
                stationAdapter.repository.invoke(station);
                return;
            case 11:
                ((PodcastEpisodeFragment) this.first).showPlaylistPicker(
                        RadioUtils.singletonList((Station) this.second));
                return;
            case 12:
                // Builds the same speed popup as case 9, but for the player fragment, passes 1
                // instead of 0 to the row listener, and uses a 72dp left offset.
                PodcastPlayerFragment speedPlayerFragment = (PodcastPlayerFragment) this.first;
                TextView anchor2 = (TextView) this.second;
                Context presets2 = speedPlayerFragment.getContext();
                if (presets2 != null) {
                    ThemeColors themeColors2 = PlaybackUiHelper.buildThemePalette(presets2);
                    int dialogBg2 = themeColors2.backgroundColor;
                    Float[] elements2 = {0.5F, 0.75F, 1.0F, 1.25F, 1.5F, 1.75F, 2.0F};
                    List options2 = RadioUtils.asListOrEmpty(elements2);
                    float currentLevel2 = RadioUtils2.getPodcastPlaybackSpeed(presets2);
                    LinearLayout root2 = AppUtils2.createLinearLayout(1, presets2);
                    root2.setPadding(speedPlayerFragment.dp(8), speedPlayerFragment.dp(8), speedPlayerFragment.dp(8), speedPlayerFragment.dp(8));
                    root2.setBackground(RadioStationUtils.createGradientBackground(presets2, dialogBg2, dialogBg2));
                    PopupWindow popupWindow3 = new PopupWindow(root2, speedPlayerFragment.dp(132), -2, true);
                    popupWindow3.setOutsideTouchable(true);
                    popupWindow3.setElevation(speedPlayerFragment.dp(8));
                    for (float rate2 : (List<Float>) options2) {
                        boolean isSelected = Math.abs(currentLevel2 - rate2) < 0.01F;
                        TextView textView4 = new TextView(presets2);
                        textView4.setLayoutParams(new LinearLayout.LayoutParams(-1, speedPlayerFragment.dp(42)));
                        textView4.setGravity(Gravity.CENTER_VERTICAL);
                        textView4.setPadding(speedPlayerFragment.dp(14), 0, speedPlayerFragment.dp(14), 0);
                        String speedLabel = PodcastPlayerFragment.formatSpeed(rate2);
                        if (isSelected) {
                            speedLabel = speedLabel.concat("  ✓");
                        }
                        textView4.setText(speedLabel);
                        textView4.setTextSize(15.0F);
                        textView4.setTypeface(textView4.getTypeface(), isSelected ? 1 : 0);
                        textView4.setTextColor(isSelected ? PlaybackUiHelper.pickContrastColor(presets2, themeColors2.accentColor, dialogBg2, 3.0) : themeColors2.textColor);
                        textView4.setBackground(presets2.getDrawable(R.drawable.ripple_circular_dark));
                        // Rows here are not set clickable or focusable explicitly; setting the
                        // listener makes them clickable.
                        textView4.setOnClickListener(new SpeedOptionClickListener(presets2, rate2, popupWindow3, speedPlayerFragment, 1));
                        root2.addView(textView4);
                    }
                    popupWindow3.showAsDropDown(anchor2, -speedPlayerFragment.dp(72), -speedPlayerFragment.dp(300), 0);
                    return;
                }
                return;
            case 13:
                PodcastPlayerFragment playerFragment = (PodcastPlayerFragment) this.first;
                ViewModelLazy menuDelegate = playerFragment.viewModel;
                AppCompatImageButton anchor3 = (AppCompatImageButton) this.second;
                Context context1 = playerFragment.getContext();
                if (context1 != null) {
                    // Refresh the overflow menu state from the current settings
                    MutableStateFlow statusFlow = ((PodcastPlayerViewModel) menuDelegate.getValue()).overflowMenuState;
                    Object value;
                    // Compare-and-set loop: it replaces the overflow state with one built from the
                    // current settings, and retries if another writer changed the value between
                    // the read and the set.
                    do {
                        value = statusFlow.getValue();
                        ((RadioNowPlayingOverflowMenuState) value).getClass();
                    } while (!statusFlow.compareAndSet(value, RadioNowPlayingOverflowMenuState.Companion.from(
                            SettingsManager.getInstance())));
                    RadioNowPlayingSnapshot snapshot = null;
                    String visualizerLabel = playerFragment.getString(R.string.radio_now_playing_visualizer_style, playerFragment.getString(R.string.visualizer));
                    ProgressUpdater progressUpdater = new ProgressUpdater(playerFragment, 1);
                    OverflowMenuCallback menuCallback = new OverflowMenuCallback();
                    ObjectPool objectPool = new ObjectPool(29);
                    ProductQueryBuilder productQueryBuilder = new ProductQueryBuilder(playerFragment);
                    OverflowMenuAction menuAction = new OverflowMenuAction();
                    ProgressUpdater secondProgressUpdater = new ProgressUpdater(playerFragment, 2);
                    // The snapshot stays null, and no menu opens, unless a playback service exists
                    // and an active station can be found.
                    com.privelor.jukebox.RadioPlaybackService playbackService = RadioUtils2.getPlaybackService();
                    if (playbackService != null) {
                        List<Station> queueSnapshot = playbackService.getCurrentQueueSnapshot();
                        int selectedIndex = playbackService.getCurrentIndex();
                        Station activeStation = playerFragment.getEpisodeSnapshot();
                        // The fragment's episode snapshot wins; otherwise the queue entry at the
                        // service's current index is used.
                        if (activeStation != null || (activeStation =
                                (Station) CollectionUtils.getOrNull(selectedIndex, queueSnapshot)) != null) {
                            Station fallbackPodcast = playbackService.buildCurrentPodcastShowSnapshot();
                            // The show is taken from the service, then from a match for the
                            // station in the fragment, then from a built fallback.
                            if (fallbackPodcast == null &&
                                    (fallbackPodcast = playerFragment.getMatchingShowSnapshot(activeStation)) == null) {
                                fallbackPodcast =
                                        playerFragment.buildFallbackShowSnapshot(activeStation);
                            }
                            String showLine = fallbackPodcast != null ? fallbackPodcast.name : null;
                            // The show line falls back from the show name to the station name,
                            // then to the podcasts title string, and blank counts as missing at
                            // each step.
                            if (showLine == null ||
                                    StringUtils.isBlank((CharSequence) showLine)) {
                                showLine = activeStation.name;
                            }
                            if (showLine == null ||
                                    StringUtils.isBlank((CharSequence) showLine)) {
                                showLine = playerFragment.getString(R.string.radio_home_podcasts_title);
                                showLine.getClass();
                            }
                            String episodeLine = playbackService.getCurrentStationSubtitle();
                            // A blank subtitle is treated as absent, so the station's
                            // ctqueryString is tried, and then an empty string.
                            if (StringUtils.isBlank((CharSequence) episodeLine)) {
                                episodeLine = null;
                            }
                            if (episodeLine == null &&
                                    (episodeLine = activeStation.ctqueryString) == null) {
                                episodeLine = "";
                            }
                            String logoUrl = activeStation.logo;
                            // The station logo is used unless null or blank; then the show's logo,
                            // or an empty string if there is none.
                            if (logoUrl == null || StringUtils.isBlank((CharSequence) logoUrl)) {
                                logoUrl = fallbackPodcast != null ? fallbackPodcast.logo : null;
                                if (logoUrl == null) {
                                    logoUrl = "";
                                }
                            }
                            boolean isPlaying = RadioUtils2.isActiveStationPlaying();
                            boolean isPaused = RadioUtils2.isActiveStationBuffering();
                            // The index is clamped into the queue's range, so index 5 in a 3-item
                            // queue becomes 2, and an empty queue gives 0.
                            int currentIndex = queueSnapshot.isEmpty() ? 0 : MusicUtils.coerceInInt(selectedIndex, 0, queueSnapshot.size() - 1);
                            int queueSize = queueSnapshot.size();
                            boolean radioActive = RadioUtils2.isActiveStationPlaying();
                            boolean radioPlaying = RadioUtils2.isActiveStationBuffering();
                            com.privelor.jukebox.RadioPlaybackService previousService = RadioUtils2.getPlaybackService();
                            // The service is fetched again for each transport flag, and a missing
                            // service makes previous and next unavailable.
                            boolean canPlayPrevious = previousService != null && previousService.canPlayPrevious();
                            com.privelor.jukebox.RadioPlaybackService nextService = RadioUtils2.getPlaybackService();
                            RadioNowPlayingTransportUiState transportState = new RadioNowPlayingTransportUiState(radioActive, radioPlaying, false,
                                    canPlayPrevious,
                                    nextService != null && nextService.canPlayNext(), true, RadioUtils2.isActivePlaybackSeekable(), null);
                            snapshot = new RadioNowPlayingSnapshot(activeStation, showLine, episodeLine,
                                    logoUrl, false, isPlaying, isPaused, false, currentIndex, queueSize, transportState);
                        }
                    }
                    if (snapshot != null) {
                        RadioNowPlayingOverflowMenuPresenter.show(playerFragment, anchor3,
                                false, false, visualizerLabel,
                                (RadioNowPlayingOverflowMenuState) ((PodcastPlayerViewModel) menuDelegate.getValue()).overflowMenuState.getValue(),
                                ArtworkUrlFilter.isImageUrl(snapshot.logoUrl, null),
                                new OverflowActionHandler(playerFragment, snapshot, menuCallback, progressUpdater,
                                        objectPool, productQueryBuilder, secondProgressUpdater, menuAction, context1));
                        return;
                    }
                    return;
                }
                return;
            case 14:
                RadioListAdapter radioListAdapter = (RadioListAdapter) this.first;
                RadioEntry radioEntry = (RadioEntry) this.second;
                ((TaskDispatcher3) radioListAdapter.state).invoke(radioEntry);
                return;
            case 15:
                Snackbar builder2 = (Snackbar) this.first;
                String thumbUrl = (String) this.second;
                builder2.dismiss();
                // The snackbar is dismissed before the dismissal is logged, with the thumbnail URL
                // as the entry.
                EventBuilder.logRadioAction("blacklist", "dismiss_snackbar", "entry", thumbUrl, (String) null);
                return;
            case 16:
                PlaylistAddViewHolder holder3 = (PlaylistAddViewHolder) this.first;
                PlaylistAddAdapter playlistAdapter = (PlaylistAddAdapter) this.second;
                ArrayList items = playlistAdapter.items;
                int currentPosition2 = holder3.getBindingAdapterPosition();
                // Same stale-position guard as case 4, but it calls the listener's
                // callbacks.shapeStyle with the play request.
                if (currentPosition2 != -1 &&
                        currentPosition2 < items.size()) {
                    ClickHandler clickHandler2 = playlistAdapter.listener;
                    Object entryObject = items.get(currentPosition2);
                    entryObject.getClass();
                    StationPlayRequest entry2 = (StationPlayRequest) entryObject;
                    clickHandler2.callbacks.shapeStyle.invoke(entry2);
                    return;
                }
                return;
            case 17:
                ImportedStationActions actions = (ImportedStationActions) this.first;
                ImportedStation item = (ImportedStation) this.second;
                Object obj = ((LambdaBooleanAction) actions.selectionModeCheck).invoke();
                // In selection mode the click toggles the item's selection; otherwise it opens the
                // item.
                if (((Boolean) obj).booleanValue()) {
                    ((MultiActionFunction) actions.selectAction).invoke(item);
                    return;
                } else {
                    ((RadioPreviewAction) actions.openAction).invoke(item);
                    return;
                }
            case 18:
                RadioNowPlayingDialogBindFragmentController controller = (RadioNowPlayingDialogBindFragmentController) this.first;
                RadioNowPlayingSnapshot snapshot2 = (RadioNowPlayingSnapshot) this.second;
                // The clicked view is passed so the overflow can use it as its anchor.
                RadioNowPlayingDialogBindFragmentController.showOverflow(controller, snapshot2, view);
                return;
            case 19:
                AtomicBoolean dismissed = (AtomicBoolean) this.first;
                AppAlertDialog dialog = (AppAlertDialog) this.second;
                RatePromptFlow.closeFeedbackDialog(dismissed, dialog, view);
                return;
            case 20:
                // Here the first argument is the Context and the second the fragment, the opposite
                // of case 21.
                RecordingListFragment recordingFragment = (RecordingListFragment) this.second;
                Context context3 = (Context) this.first;
                Set set = RecordingManager.countryCodes;
                AppHelpers.getInstance(context3).logEvent("recording_list_stop");
                // Shows the stopped message as a short toast (duration 0), then refreshes the
                // fragment's progress.
                RadioStreamUtils.makeToastRes(context3, R.string.recording_action_stopped, 0).show();
                recordingFragment.updateProgress();
                return;
            case 21:
                RecordingListFragment listFragment = (RecordingListFragment) this.first;
                AbstractCollection selectedIds = listFragment.selectedIds;
                RecordingInfo item2 = (RecordingInfo) this.second;
                // With an action mode active, clicks edit the selection; otherwise they play the
                // recording.
                if (listFragment.actionMode != null) {
                    listFragment.toggleSelectionMode();
                    // Toggles membership: add returns false when the id is already present, and it
                    // is then removed. If id 7 was selected, this click unselects it.
                    if (!selectedIds.add(item2.id)) {
                        selectedIds.remove(item2.id);
                    }
                    // An emptied selection finishes the action mode; otherwise the title and list
                    // are refreshed to show the new selection.
                    if (selectedIds.isEmpty()) {
                        androidx.appcompat.view.ActionMode actionMode = listFragment.actionMode;
                        if (actionMode != null) {
                            actionMode.finish();
                        }
                    } else {
                        listFragment.updateSelectionTitle();
                        listFragment.refreshList();
                    }
                    return;
                } else {
                    listFragment.playRecording(item2);
                    return;
                }
            case 22:
                SettingsParentFragment.SettingsFragment settingsFragment = (SettingsParentFragment.SettingsFragment) this.first;
                List items2 = (List) this.second;
                // The clicked view is passed along with the fragment and items.
                SettingsParentFragment.SettingsFragment.onRestoreItemsClick(settingsFragment, items2, view);
                return;
            case 23:
                Snackbar veil = (Snackbar) this.first;
                View.OnClickListener restoreAction = (View.OnClickListener) this.second;
                // The restore action gets the clicked view and runs before the snackbar is
                // dismissed.
                restoreAction.onClick(view);
                veil.dismiss();
                return;
            default:
                // Reached for every kind other than 0 to 23; it adds the station to a playlist
                // through the adapter's favoritesSource.
                TopStationsAdapter topAdapter = (TopStationsAdapter) this.first;
                Station station2 = (Station) this.second;
                topAdapter.favoritesSource.onAddToPlaylist(station2);
        }
    }
}
