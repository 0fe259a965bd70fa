/*
 * One click-handler type serves the podcast player's buttons: the actionId fixed at construction
 * picks a branch in onClick, and each branch calls into PodcastPlayerFragment and into the radio
 * playback service obtained through RadioUtils2. The transport branches act on the service and
 * then call updateViews so that the player reflects the new state. Branch 8 resolves the current
 * episode, show and station id either from the bound service or from the fragment's snapshots,
 * then asks the closest library or radio host to open the show's episodes. Branch 9 builds the
 * queue bottom sheet in code, and its queue-name row reuses this class with action 6.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;
import kotlin.Unit;
import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caldanix.media.music.musicplayer.search.player.ui.dialog.ProEqualizerDialogFragment;
import com.caldanix.media.music.musicplayer.search.player.ui.dialog.RemoteNamedQueueDialog;
import com.caldanix.media.music.musicplayer.search.player.ui.fragments.LibraryController;
import com.caldanix.media.music.musicplayer.search.player.ui.fragments.RadioFragment;
import com.privelor.jukebox.RadioPlaybackService;
import com.privelor.jukebox.model.Station;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.util.List;

public final class PodcastActionClickListener implements View.OnClickListener
{
    /**
     * Selects the branch: 0 to 9 each have a case, and any other value, negative ones included,
     * falls to the rewind by 10000 in default.
     */
    public final int actionId;
    public final PodcastPlayerFragment fragment;

    public PodcastActionClickListener(final PodcastPlayerFragment fragment, final int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        final int actionId = this.actionId;
        // Only branch 8 fills this, with the nearest LibraryController it finds.
        LibraryController closestChild = null;
        // Stays empty when no station id can be resolved; branches 2 and 8 pass it on unchanged.
        String stationId = "";
        final PodcastPlayerFragment fragment = this.fragment;
        switch (actionId) {
            case 0: {
                // Seeks forward by 10000; default is its mirror with -10000.
                fragment.seekBy(10000L);
                return;
            }
            case 1: {
                final com.privelor.jukebox.RadioPlaybackService2 playbackService = RadioUtils2.getPlaybackService();
                if (playbackService != null) {
                    playbackService.playPrevious();
                }
                // Views refresh even when no service exists and nothing was skipped.
                fragment.updateViews();
                return;
            }
            case 2: {
                final com.privelor.jukebox.RadioPlaybackService2 playbackService = RadioUtils2.getPlaybackService();
                String currentStationId;
                if (playbackService != null) {
                    currentStationId = playbackService.getCurrentStationId();
                }
                else {
                    currentStationId = null;
                }
                // A missing id and a blank one are treated alike, since both end up null. Example:
                // an id of two spaces is blank, so the id falls back to the episode snapshot.
                if (currentStationId == null) {
                    currentStationId = "";
                }
                if (StringUtils.isBlank(currentStationId)) {
                    currentStationId = null;
                }
                // Fallback order: the service's current station id, then the episode snapshot's
                // id, else the empty default.
                if (currentStationId == null) {
                    final Station currentEpisode = fragment.getEpisodeSnapshot();
                    if (currentEpisode != null) {
                        currentStationId = currentEpisode.getStationIdProperty();
                    }
                    else {
                        currentStationId = null;
                    }
                    if (currentStationId != null) {
                        stationId = currentStationId;
                    }
                }
                else {
                    stationId = currentStationId;
                }
                // The wait marker is set only when nothing is playing or buffering, that is, when
                // this click is about to start playback.
                if (!RadioUtils2.isActiveStationPlaying() && !RadioUtils2.isActiveStationBuffering()) {
                    fragment.setWaitStation(stationId);
                }
                final Station episodeSnapshot = fragment.getEpisodeSnapshot();
                RadioPlaybackService service;
                // Direct preparation runs only when there is an episode snapshot, no bound service
                // and a service instance that can still be obtained; every other case toggles
                // play/pause.
                if (episodeSnapshot != null && !RadioUtils2.isServiceBound() && (service = RadioUtils2.getPlaybackService()) != null) {
                    final List singletonList = RadioUtils.singletonList(episodeSnapshot);
                    Object result;
                    // Any throwable from the three preparation calls becomes a ResultFailure
                    // instead of escaping the click handler; success yields Unit.
                    try {
                        fragment.setWaitStation(episodeSnapshot.getStationIdProperty());
                        fragment.updatePlaybackQueue(service, singletonList, 0);
                        service.preparePodcastEpisode(episodeSnapshot, singletonList, 0, true);
                        result = Unit.INSTANCE;
                    }
                    catch (final Throwable t) {
                        result = new ResultFailure(t);
                    }
                    if (result instanceof ResultFailure) {
                        // On failure the wait station and its start time are reset to null and 0.
                        fragment.waitStationId = null;
                        fragment.waitStartedAtMs = 0L;
                        // requireContext throws when the fragment is detached, which is why the
                        // toast sits behind the isAdded guard.
                        if (fragment.isAdded()) {
                            RadioStreamUtils.makeToastFromResource(fragment.requireContext(), R.string.recording_start_failed, 0).show();
                        }
                    }
                }
                else {
                    RadioPlaybackUtils.togglePlayPause();
                }
                fragment.updateViews();
                return;
            }
            case 3: {
                final com.privelor.jukebox.RadioPlaybackService2 playbackService = RadioUtils2.getPlaybackService();
                if (playbackService != null) {
                    playbackService.playNext();
                }
                fragment.updateViews();
                return;
            }
            case 4: {
                // The dialog is shown only while the fragment is attached and its parent manager
                // has not saved state; otherwise the click does nothing.
                if (fragment.isAdded() && !fragment.getParentFragmentManager().isStateSaved()) {
                    ProEqualizerDialogFragment.show(fragment.getParentFragmentManager());
                }
                return;
            }
            case 5: {
                fragment.showSleepTimerDialog();
                return;
            }
            case 6: {
                RemoteNamedQueueDialog.show(fragment, true, new ActionRunnable4(fragment, 5));
                return;
            }
            case 7: {
                fragment.dismissAllowingStateLoss();
                return;
            }
            case 8: {
                final com.privelor.jukebox.RadioPlaybackService2 playbackService = RadioUtils2.getPlaybackService();
                // Counts as bound only when a service instance exists and RadioUtils2 also reports
                // it bound; this one flag decides every source choice below.
                final boolean serviceBound = playbackService != null && RadioUtils2.isServiceBound();
                Station episode;
                // When bound, episode is the queue item at the service's current index, or null
                // when there is no queue; when unbound, it is the fragment's episode snapshot.
                if (serviceBound) {
                    if (playbackService != null) {
                        final List<Station> currentQueueSnapshot = playbackService.getCurrentQueueSnapshot();
                        if (currentQueueSnapshot != null) {
                            episode = (Station)CollectionUtils.getOrNull(playbackService.getCurrentIndex(), currentQueueSnapshot);
                        }
                        else {
                            episode = null;
                        }
                    }
                    else {
                        episode = null;
                    }
                }
                else {
                    episode = fragment.getEpisodeSnapshot();
                }
                Station showSnapshot;
                // Show precedence: the bound case uses the service's show snapshot and the unbound
                // case the fragment's; either way a null result falls back to a show built from
                // episode.
                if (serviceBound) {
                    if (playbackService != null) {
                        showSnapshot = playbackService.buildCurrentPodcastShowSnapshot();
                        if (showSnapshot == null) {
                            showSnapshot = fragment.buildFallbackShowSnapshot(episode);
                        }
                    }
                    else {
                        showSnapshot = fragment.buildFallbackShowSnapshot(episode);
                    }
                }
                else {
                    showSnapshot = fragment.getShowSnapshot();
                    if (showSnapshot == null) {
                        showSnapshot = fragment.buildFallbackShowSnapshot(episode);
                    }
                }
                // Without a show there is nothing to open, so the click ends silently, with no
                // toast.
                if (showSnapshot == null) {
                    return;
                }
                String currentStationId;
                // The station id follows the same source as episode, the service when bound and
                // the episode otherwise, and keeps the empty default when neither has one.
                if (serviceBound) {
                    if (playbackService != null) {
                        currentStationId = playbackService.getCurrentStationId();
                    }
                    else {
                        currentStationId = null;
                    }
                    if (currentStationId != null) {
                        stationId = currentStationId;
                    }
                }
                else {
                    if (episode != null) {
                        currentStationId = episode.getStationIdProperty();
                    }
                    else {
                        currentStationId = null;
                    }
                    if (currentStationId != null) {
                        stationId = currentStationId;
                    }
                }
                // Nearest RadioFragment among the ancestors
                Fragment parentFragment = fragment.getParentFragment();
                RadioFragment radioFragment;
                // Walks up the parent fragments until it meets a RadioFragment or runs out; null
                // means none was found.
                while (true) {
                    if (parentFragment == null) {
                        radioFragment = null;
                        break;
                    }
                    if (parentFragment instanceof RadioFragment) {
                        radioFragment = (RadioFragment)parentFragment;
                        break;
                    }
                    parentFragment = parentFragment.getParentFragment();
                }
                // Nearest LibraryController among the ancestors, else among the activity's fragments
                Fragment ancestor = fragment.getParentFragment();
                while (true) {
                    if (ancestor == null) {
                        final FragmentActivity activity = fragment.getActivity();
                        if (activity != null) {
                            final FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                            if (supportFragmentManager != null) {
                                final List fragments = supportFragmentManager.getFragments();
                                if (fragments != null) {
                                    // The activity's top-level fragments are searched only when no
                                    // ancestor is a LibraryController.
                                    closestChild = PodcastPlayerFragment.findLibraryController(fragments);
                                }
                            }
                        }
                        break;
                    }
                    if (ancestor instanceof LibraryController) {
                        closestChild = (LibraryController)ancestor;
                        break;
                    }
                    ancestor = ancestor.getParentFragment();
                }
                boolean openPodcastEpisodesFromUnifiedPodcastTab;
                // A LibraryController wins over a RadioFragment; its own return value reports
                // success, while the RadioFragment path always counts as opened.
                if (closestChild != null) {
                    openPodcastEpisodesFromUnifiedPodcastTab = closestChild.openPodcastEpisodesFromUnifiedPodcastTab(showSnapshot, stationId, true);
                }
                else if (radioFragment != null) {
                    radioFragment.openPodcastEpisodes(showSnapshot, false, stationId, true);
                    openPodcastEpisodesFromUnifiedPodcastTab = true;
                }
                else {
                    openPodcastEpisodesFromUnifiedPodcastTab = false;
                }
                if (openPodcastEpisodesFromUnifiedPodcastTab) {
                    // ActionRunnable4 with code 1 is posted to the main looper, so it runs after
                    // this click handler returns rather than inside it.
                    new Handler(Looper.getMainLooper()).post(new ActionRunnable4(fragment, 1));
                    return;
                }
                // Reached when no host was found or the library controller returned false; the
                // toast needs an attached fragment.
                if (fragment.isAdded()) {
                    RadioStreamUtils.makeToastFromResource(fragment.requireContext(), R.string.unable_to_open_podcast, 0).show();
                }
                return;
            }
            case 9: {
                final Context context = fragment.getContext();
                // A null context means the fragment is detached, so no dialog is built.
                if (context == null) {
                    return;
                }
                final Dialog existingDialog = fragment.queueDialog;
                // A queue sheet that is already showing is reused and only the views refresh, so
                // repeated taps do not stack a second sheet.
                if (existingDialog != null && existingDialog.isShowing()) {
                    fragment.updateViews();
                    return;
                }
                final ThemeColors buildThemePalette = PlaybackUiHelper.buildThemePalette(context);
                final int surfaceColor = buildThemePalette.surfaceColor;
                final BottomSheetPlayerDialog queueDialog = new BottomSheetPlayerDialog(context, 0);
                // Edge-to-edge follows the dialog theme's enableEdgeToEdge attribute, false when
                // it is absent; the TypedArray is recycled right after that single read.
                final TypedArray obtainStyledAttributes = queueDialog.getContext().getTheme().obtainStyledAttributes(new int[] { R.attr.enableEdgeToEdge });
                queueDialog.edgeToEdgeEnabled = obtainStyledAttributes.getBoolean(0, false);
                obtainStyledAttributes.recycle();
                final LinearLayout contentView = new LinearLayout(context);
                contentView.setOrientation(LinearLayout.VERTICAL);
                contentView.setPadding(fragment.dp(18), fragment.dp(10), fragment.dp(18), fragment.dp(18));
                final int textColor = buildThemePalette.textColor;
                contentView.setBackground(RadioStationUtils.createGradientBackground(context, surfaceColor, surfaceColor));
                final LinearLayout linearLayout = new LinearLayout(context);
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                linearLayout.setGravity(Gravity.CENTER_VERTICAL);
                final TextView textView = new TextView(context);
                // Zero width with weight 1 lets the title take all the width the close button
                // leaves; -2 is WRAP_CONTENT height.
                textView.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1.0f));
                textView.setText(context.getString(R.string.podcast_now_playing_queue_title));
                textView.setTextSize(18.0f);
                textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
                textView.setTextColor(textColor);
                final View iconButton = fragment.createIconButton(context, R.drawable.ic_close_24dp, android.R.string.cancel);
                // The close icon is routed through ClickRouter with code 10, bound to this dialog.
                iconButton.setOnClickListener(new ClickRouter(10, queueDialog));
                linearLayout.addView(textView);
                linearLayout.addView(iconButton);
                contentView.addView(linearLayout);
                final TextView queueNameText = new TextView(context);
                // -1 is MATCH_PARENT, so the queue-name row spans the sheet at a fixed height of
                // 44dp.
                final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, fragment.dp(44));
                layoutParams.topMargin = fragment.dp(8);
                layoutParams.bottomMargin = fragment.dp(2);
                queueNameText.setLayoutParams(layoutParams);
                queueNameText.setGravity(Gravity.CENTER_VERTICAL);
                queueNameText.setPadding(fragment.dp(14), 0, fragment.dp(14), 0);
                queueNameText.setTextColor(textColor);
                queueNameText.setTextSize(14.0f);
                queueNameText.setTypeface(queueNameText.getTypeface(), Typeface.BOLD);
                queueNameText.setBackground(RadioStationUtils.createGradientBackground(context, surfaceColor, surfaceColor));
                queueNameText.setContentDescription(context.getString(R.string.named_queue_selector_content_description));
                // Tapping the queue name re-enters this class with action 6, which opens the named
                // queue dialog.
                queueNameText.setOnClickListener(new PodcastActionClickListener(fragment, 6));
                // The row is stored on the fragment before refreshQueueName runs.
                fragment.queueNameText = queueNameText;
                contentView.addView(queueNameText);
                fragment.refreshQueueName();
                final RecyclerView queueRecycler = new RecyclerView(context);
                // Zero height with weight 1 makes the list fill the space below the header rows.
                final LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-1, 0, 1.0f);
                layoutParams2.topMargin = fragment.dp(12);
                queueRecycler.setLayoutParams(layoutParams2);
                queueRecycler.setLayoutManager(new LinearLayoutManager(context));
                queueRecycler.setAdapter(fragment.queueAdapter);
                // With clipping off, the 18dp bottom padding adds scroll room instead of cutting
                // items off at the edge.
                queueRecycler.setClipToPadding(false);
                queueRecycler.setPadding(0, fragment.dp(4), 0, fragment.dp(18));
                contentView.addView(queueRecycler);
                queueDialog.setContentView(contentView);
                queueDialog.setOnShowListener(new DialogShowListener(queueDialog, context, 1));
                queueDialog.setOnDismissListener(new DialogDismissListener(2, fragment));
                // Kept on the fragment so that a later tap sees the showing dialog and takes the
                // early return above.
                fragment.queueDialog = queueDialog;
                fragment.queueRecycler = queueRecycler;
                queueDialog.show();
                fragment.updateViews();
                return;
            }
            default: {
                // Any actionId not matched above, for example 10 or -1, rewinds by 10000.
                fragment.seekBy(-10000L);
                return;
            }
        }
    }
}
