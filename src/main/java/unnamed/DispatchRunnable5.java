/*
 * Packs up to five arguments and an opcode into one Runnable, so that a single class can carry
 * varied UI and storage actions. run() casts the fields to whatever the chosen case needs. It
 * either forwards them to a helper or does the work inline: refreshing a playlist spinner,
 * building the add-to-playlist dialog, or showing a failure dialog deduplicated by message.
 * Mismatched field types surface only at run time as a ClassCastException.
 */
package unnamed;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.common.RadioBooleanProvider;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.Fragment;
import kotlin.jvm.internal.Ref;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.caldanix.media.music.musicplayer.search.player.ui.fragments.MiniPlayerAndroidHostFragment;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioEffectsDialogViewProvider;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioEffectsKeepSnowProvider;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioEffectsReadyProvider;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingDialogEffectsController;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.toolbar.RadioToolbarDeferredTintCoordinator;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.visualizer.RadioVisualizerPlaybackPolicy;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.visualizer.RadioVisualizerPlaybackPresenter;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.visualizer.RadioVisualizerVisibilitySetter;
import com.caldanix.media.music.musicplayer.search.player.ui.views.AudioSpectrumView;
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.IntConsumer;
import java.util.function.IntSupplier;

/**
 * Runs one of several tasks chosen by opcode; the type and meaning of first to fifth depend on the
 * opcode, and each case casts them accordingly. Opcodes 0, 1, 2 and 7, which nothing builds, stand
 * in DispatchRunnable5LibraryCopies.
 */
public final class DispatchRunnable5 implements Runnable {
    public final int opcode;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fifth;

    /**
     * Declared after fifth but filled from the constructor's fourth argument; casts in run() rely
     * on that order.
     */
    public final Object fourth;


    /**
     * Arguments land in first to fifth in call order, and the opcode comes last.
     */
    public DispatchRunnable5(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i2) {
        this.opcode = i2;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
    }

    @Override
    public final void run() {
        // Values without a case of their own, including any unexpected one, reach the default
        // visualizer branch.
        switch (this.opcode) {
            case 3:
                MiniPlayerAndroidHostFragment.dispatchExternalRadioPreviewRefresh((MiniPlayerAndroidHostFragment) this.first, (String) this.second, (String) this.third, (String) this.fourth, (String) this.fifth);
                break;
            case 4:
                // The BooleanRef is shared by reference, so clearing it here is visible to whoever
                // created it.
                Ref.BooleanRef initializer = (Ref.BooleanRef) this.first;
                List list = (List) this.second;
                OneArgFunction oneArgFunction = (OneArgFunction) this.third;
                ArrayList arrayList = (ArrayList) this.fourth;
                StyledSpinnerAdapter themedSpinnerAdapter2 = (StyledSpinnerAdapter) this.fifth;
                initializer.element = false;
                // The backing list is replaced, not merged: three old playlists and two new ones
                // leave exactly two.
                arrayList.clear();
                arrayList.addAll((Collection) list);
                themedSpinnerAdapter2.clear();
                // With no playlists the spinner shows one placeholder row, but the backing list
                // stays empty, so the log counts 0 and the callback gets false.
                if (arrayList.isEmpty()) {
                    themedSpinnerAdapter2.add("No existing playlists");
                } else {
                    ArrayList arrayList2 = new ArrayList(CollectionUtils2.sizeOrDefault(arrayList, 10));

                    for (Object obj : arrayList) {
                        // Names are added as they are, null included; the opcode 8 dialog instead
                        // turns a null name into an empty string.
                        arrayList2.add(((PlaylistItem) obj).name);
                    }
                    themedSpinnerAdapter2.addAll(arrayList2);
                }
                // Needed after clear and add so the spinner redraws with the new rows.
                themedSpinnerAdapter2.notifyDataSetChanged();
                AppLog.d("RadioManualStation", "package:mine RADIO_IMPORT_PLAYLISTS_REFRESH | count=" + arrayList.size());
                // The callback is optional; it receives true only when at least one playlist was
                // loaded.
                if (oneArgFunction != null) {
                    oneArgFunction.invoke(Boolean.valueOf(!arrayList.isEmpty()));
                    break;
                }
                break;
            // Arguments are passed in a different order from the fields: fourth, third, second,
            // then fifth.
            case 5:
                ((RadioNowPlayingDialogEffectsController) this.first).runSnowHideAfterDrain(
                        (View) this.fourth,
                        (RadioEffectsReadyProvider) this.third,
                        (RadioEffectsDialogViewProvider) this.second,
                        (RadioEffectsKeepSnowProvider) this.fifth
                );
                break;
            case 6:
                PlayerUtils.saveOriginSource((SharedPreferences) this.first, (String) this.second, (String) this.third, (String) this.fourth, (String) this.fifth);
                break;

            // Field roles for the add-to-playlist dialog: first is the host activity, second the
            // repository, third the stations being added, fourth the playlists listed, and fifth a
            // list handed to every click listener.
            case 8:
                FragmentActivity hostActivity = (FragmentActivity) this.first;
                RadioPlaylistRepo radioPlaylistRepo = (RadioPlaylistRepo) this.second;
                ArrayList arrayList3 = (ArrayList) this.third;
                List list2 = (List) this.fourth;
                ArrayList arrayList4 = (ArrayList) this.fifth;
                // The analytics event records the station and playlist counts before any view is
                // built.
                Bundle bundle2 = new Bundle();
                bundle2.putInt("station_count", arrayList3.size());
                bundle2.putInt("playlist_count", list2.size());
                AnalyticsLogger.logEvent(bundle2, "radio_add_to_playlist_opened");
                // The holder is given to the click and show listeners before the dialog exists;
                // its value is filled in once the dialog is created below.
                DataHolder2 dataHolder2 = new DataHolder2();
                int surfaceTextColor = PlaybackUiHelper.getSurfaceTextColor(hostActivity);
                int secondaryOnSurface = PlaybackUiHelper.getSecondaryOnSurface(hostActivity);
                // The surface colour is made opaque before being used as the dialog background.
                int ensureOpaqueColor = PlaybackUiHelper.ensureOpaqueColor(PlaybackUiHelper.getSurfaceColor(hostActivity), hostActivity);
                LinearLayout linearLayout = new LinearLayout(hostActivity);
                // Layout sizes -1 and -2 are
                // MATCH_PARENT and WRAP_CONTENT.
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                int dpToPx = MusicUtils.dpToPx(hostActivity, 16);
                linearLayout.setPadding(dpToPx, dpToPx, dpToPx, dpToPx);
                linearLayout.setBackground(RadioStationUtils.getDialogBackground(ensureOpaqueColor, hostActivity));
                View createDialogItemView = MusicUtils.createOptionView(hostActivity, surfaceTextColor, secondaryOnSurface, "+ Create new playlist");
                // The create row sits first with a 12 dp bottom margin and shares the holder,
                // repository and both lists with the per-playlist rows.
                createDialogItemView.setOnClickListener(new DialogActionListener(dataHolder2, hostActivity, radioPlaylistRepo, arrayList3, arrayList4, 4));
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
                layoutParams.bottomMargin = MusicUtils.dpToPx(hostActivity, 12);
                linearLayout.addView(createDialogItemView, layoutParams);
                // Divider colour: with the carousel enabled, the theme accent at alpha 210 of 255
                // (about 82% opaque); otherwise the seed colour blended with the on-surface colour
                // at factor 0.22. Both divider views then add 0.8 view alpha on top.
                int r = PlaybackUiHelper.isCarouselEnabled(hostActivity)
                        ? ColorUtils.withAlpha(PlaybackUiHelper.buildThemePalette(hostActivity).accent, 210)
                        : ColorUtils.blend(AppUtils.getSeedColor(hostActivity), 0.22f, PlaybackUiHelper.getOnSurfaceColor(hostActivity));
                LinearLayout linearLayout2 = new LinearLayout(hostActivity);
                linearLayout2.setOrientation(LinearLayout.HORIZONTAL);
                // CENTER_VERTICAL centres the divider lines and the label vertically.
                linearLayout2.setGravity(Gravity.CENTER_VERTICAL);
                View view = new View(hostActivity);
                view.setBackgroundColor(r);
                view.setAlpha(0.8f);
                // Zero width with weight 1 on both 1 dp lines splits the spare width equally,
                // keeping the "Playlists" label centred between them.
                linearLayout2.addView(view, new LinearLayout.LayoutParams(0, MusicUtils.dpToPx(hostActivity, 1), 1.0f));
                TextView textView = new TextView(hostActivity);
                textView.setText("Playlists");
                textView.setTextColor(secondaryOnSurface);
                textView.setTextSize(13.0f);
                textView.setPadding(MusicUtils.dpToPx(hostActivity, 12), 0, MusicUtils.dpToPx(hostActivity, 12), 0);
                linearLayout2.addView(textView);
                View view2 = new View(hostActivity);
                view2.setBackgroundColor(r);
                view2.setAlpha(0.8f);
                linearLayout2.addView(view2, new LinearLayout.LayoutParams(0, MusicUtils.dpToPx(hostActivity, 1), 1.0f));
                LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-1, -2);
                layoutParams2.bottomMargin = MusicUtils.dpToPx(hostActivity, 8);
                linearLayout.addView(linearLayout2, layoutParams2);
                LinearLayout linearLayout3 = new LinearLayout(hostActivity);
                linearLayout3.setOrientation(LinearLayout.VERTICAL);
                linearLayout3.setClipToPadding(false);
                // With no playlists, a hint replaces the rows, so the create row above is the only
                // action.
                if (list2.isEmpty()) {
                    TextView textView2 = new TextView(hostActivity);
                    textView2.setText("No playlists yet. Create one above.");
                    textView2.setTextSize(14.0f);
                    textView2.setTextColor(secondaryOnSurface);
                    textView2.setPadding(MusicUtils.dpToPx(hostActivity, 16), MusicUtils.dpToPx(hostActivity, 16), MusicUtils.dpToPx(hostActivity, 16), MusicUtils.dpToPx(hostActivity, 16));
                    linearLayout3.addView(textView2);
                } else {
                    for (Object obj2 : list2) {
                        PlaylistItem playlistItem = (PlaylistItem) obj2;
                        String str2 = playlistItem.name;
                        if (str2 == null) {
                            str2 = "";
                        }
                        View createDialogItemView2 = MusicUtils.createOptionView(hostActivity, surfaceTextColor, secondaryOnSurface, str2);
                        // Each row gets its own listener bound to its PlaylistItem, so a tap adds
                        // the stations to that playlist only.
                        PlaylistDialogClickListener2 playlistDialogClickListener2 = new PlaylistDialogClickListener2(dataHolder2, radioPlaylistRepo, arrayList3, arrayList4, playlistItem, hostActivity);
                        createDialogItemView2.setOnClickListener(playlistDialogClickListener2);
                        layoutParams = new LinearLayout.LayoutParams(-1, -2);
                        layoutParams.bottomMargin = MusicUtils.dpToPx(hostActivity, 10);
                        linearLayout3.addView(createDialogItemView2, layoutParams);
                    }
                }
                // The list is held to 320 dp tall, so long lists scroll; fillViewport lets short
                // content stretch to that height.
                ScrollView scrollView = new ScrollView(hostActivity);
                scrollView.setFillViewport(true);
                scrollView.addView(linearLayout3, new FrameLayout.LayoutParams(-1, -2));
                LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(-1, MusicUtils.dpToPx(hostActivity, 320));
                layoutParams3.topMargin = MusicUtils.dpToPx(hostActivity, 10);
                linearLayout.addView(scrollView, layoutParams3);
                Dialog createDialog = new DialogBuilder(hostActivity).setView(linearLayout).setNegativeButton(android.R.string.cancel, null).create();
                dataHolder2.value = createDialog;
                // The show listener is given the holder, so it can reach the dialog once it
                // appears.
                createDialog.setOnShowListener(new DialogShowListener6(0, dataHolder2));
                Object appAlertDialog = dataHolder2.value;
                // If the holder is empty, throwUninitialized is called and the branch ends in
                // throw null, so control never falls through into opcode 9.
                if (appAlertDialog != null) {
                    ((AppAlertDialog) appAlertDialog).show();
                    break;
                } else {
                    PlaybackUtils.throwUninitialized("dialog");
                    throw null;
                }

            case 9:
                String str3 = (String) this.first;
                Activity activity = (Activity) this.second;
                String str4 = (String) this.third;
                ActionRunnable actionRunnable = (ActionRunnable) this.fourth;
                Runnable runnable = (Runnable) this.fifth;
                // Show the dialog only once per distinct message.
                if (str3 == null || !str3.equals(PlaybackUiHelper.lastErrorMessage)) {
                    // lastErrorMessage is static, so deduplication spans all instances: messages
                    // A, A, B, A show the dialog three times, and a null message always shows it.
                    PlaybackUiHelper.lastErrorMessage = str3;
                    PlaybackUiHelper.showRepeatedFailureDialog(activity, str4, actionRunnable, runnable);
                }
                break;
            case 10:
                // The Fragment, supplier, toolbar and both IntConsumers are forwarded unchanged to
                // the tint coordinator.
                RadioToolbarDeferredTintCoordinator.applyThemeRefreshTint((Fragment) this.first, (IntSupplier) this.second, (Toolbar) this.third, (IntConsumer) this.fourth, (IntConsumer) this.fifth);
                break;
            default:
                // Fields map in order to the policy state, visibility setter, spectrum view,
                // Handler and Runnable.
                RadioVisualizerPlaybackPresenter.applyOverlayState(
                        (RadioVisualizerPlaybackPolicy.State) this.first,
                        (RadioVisualizerVisibilitySetter) this.second,
                        (AudioSpectrumView) this.third,
                        (Handler) this.fourth,
                        (Runnable) this.fifth
                );
                break;

        }
    }
}
