/*
 * Connects a radio fragment host to the shared-link flow and the shared now-playing flow, and adds
 * a few share, haptic and network helpers. The host, state, providers and action groups are held
 * for the controller's lifetime. They are unpacked into long argument lists for
 * RadioSharedNowPlayingFragmentCoordinator and RadioSharedRadioRequestConsumer, which receive the
 * controller's own methods as callbacks. The now-playing path can chain into
 * consumePendingSharedRadioRequest, which can end in startSharedRadioStation. The pending target
 * in RadioSharedRadioRequestState survives until a start succeeds.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.shared;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caldanix.media.music.musicplayer.search.player.ui.fragments.RadioFragment;
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.caldanix.media.music.musicplayer.search.player.ui.fragments.SharedNowPlayingRequestTarget;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.navigation.RadioSharedRouteIntentReader;
import com.privelor.jukebox.RadioPlaybackService;
import com.privelor.jukebox.model.Station;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;
import java.io.IOException;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.json.JSONObject;

import unnamed.SharedStationData;
import unnamed.RadioStationStore;

public final class RadioSharedRequestFragmentController {

    /**
     * The controller does not cache the host's context, view or activity; each call reads them
     * fresh through this.
     */
    private final RadioSharedRequestHostContext hostContext;
    private final RadioSharedRequestStateContext state;
    private final RadioSharedRequestProviders providers;
    private final RadioSharedRequestNowPlayingActions nowPlayingActions;
    private final RadioSharedRequestPlaybackActions playbackActions;

    public RadioSharedRequestFragmentController(
            @NonNull RadioSharedRequestHostContext hostContext,
            @NonNull RadioSharedRequestStateContext state,
            @NonNull RadioSharedRequestProviders providers,
            @NonNull RadioSharedRequestNowPlayingActions nowPlayingActions,
            @NonNull RadioSharedRequestPlaybackActions playbackActions
    ) {
        this.hostContext = hostContext;
        this.state = state;
        this.providers = providers;
        this.nowPlayingActions = nowPlayingActions;
        this.playbackActions = playbackActions;
    }

    /**
     * Unpacks the bundled context in the same order the main constructor expects.
     */
    public RadioSharedRequestFragmentController(@NonNull RadioSharedRequestControllerContext context) {
        this(
                context.getHost(),
                context.getState(),
                context.getProviders(),
                context.getNowPlayingActions(),
                context.getPlaybackActions()
        );
    }

    /**
     * Reads the shared station from the host activity's intent and may return null. It is also
     * handed to the request consumer as a lazy target source.
     */
    @Nullable
    public final SharedStationData consumeSharedRadioTargetFromActivityIntent() {
        return RadioSharedRouteIntentReader.consumeTarget(
                hostContext.getHost().getActivity()
        );
    }

    public final void clearSharedRadioTargetFromActivityIntent() {
        RadioSharedRouteIntentReader.clearTarget(
                hostContext.getHost().getActivity()
        );
    }

    public final void registerAsNowPlayingRequestHost() {
        RadioSharedNowPlayingFragmentCoordinator.register(
                hostContext.getHost()
        );
    }

    public final void unregisterAsNowPlayingRequestHost() {
        RadioSharedNowPlayingFragmentCoordinator.unregister(
                hostContext.getHost()
        );
    }

    /**
     * The attachment state, view, lifecycle, ids and service are captured at call time, so a
     * service bound later is not seen by this call. The setOpenedFromSharedMini reference is bound
     * to the mini dialog state object fetched now.
     */
    public final void consumePendingSharedNowPlayingDialogRequest() {
        RadioSharedNowPlayingFragmentCoordinator.consume(
                hostContext.getTag(),
                hostContext.getHost().isAdded(),
                hostContext.getHost().getView(),
                hostContext.getHost().getLifecycle(),
                hostContext.getFragmentInstanceId(),
                hostContext.getHost().getContext(),
                providers.getRadioServiceProvider().get(),
                hostContext.getHandler(),
                providers.getCurrentActiveStationId(),
                nowPlayingActions.getDismissRadioDialog(),
                nowPlayingActions.getShowPodcastDialog(),
                nowPlayingActions.getOpenRecording(),
                nowPlayingActions.getForceArtworkRefresh(),
                nowPlayingActions.getCachePendingMiniStation(),
                state.getSharedMiniDialogState()::setOpenedFromSharedMini,
                nowPlayingActions.getShowRadioDialog(),
                this::consumePendingSharedRadioRequest,
                nowPlayingActions.getOpenMiniBrowseContext()
        );
    }

    public final void consumePendingSharedRadioRequest() {
        // A method reference runs nothing until it is invoked, so the intent is read only if the
        // consumer asks for the target.
        RadioShareTargetProvider targetProvider =
                this::consumeSharedRadioTargetFromActivityIntent;

        // Passes the stored pending target and a snapshot of whether a service is bound right now.
        // Along with these come the setters and actions that store a new target, prepare the
        // service, clear the intent, mark the station recent, toggle transport loading and finally
        // start playback.
        RadioSharedRadioRequestConsumer.consume(
                state.getSharedRadioRequestState().getPendingTarget(),
                targetProvider,
                providers.getRadioServiceProvider().get() != null,
                state.getSharedRadioRequestState()::setPendingTarget,
                playbackActions.getPrepareServiceAndPlayer(),
                playbackActions.getEnsureRadioPlaybackServiceReady(),
                this::clearSharedRadioTargetFromActivityIntent,
                this::openSharedStationOnHost,
                playbackActions.getSetTransportLoading(),
                this::startSharedRadioStation
        );
    }

    @Nullable
    public static RadioFragment requestNowPlaying(
            @NonNull String source,
            @NonNull SharedNowPlayingRequestTarget target,
            @Nullable Station station
    ) {
        // Companion here names the static field, not the nested class, because Java prefers a
        // variable over a type of the same name.
        return Companion.requestNowPlaying(
                source,
                target,
                station
        );
    }

    private void openSharedStationOnHost(
            @NonNull Station station
    ) {
        // requireContext throws IllegalStateException when the fragment is not attached, so this
        // callback must run only while the host is added.
        Context context = hostContext.getHost().requireContext();
        RadioStationStore.markRecent(context, station);
    }

    public final void startSharedRadioStation(@NonNull Station station) {
        // The service may be null while none is bound. The starter then returns false and the
        // pending target stays, so a later consumePendingSharedRadioRequest can retry.
        RadioPlaybackService service = providers.getRadioServiceProvider().get();
        String title = hostContext.getHost().getString(R.string.radio_details_share);
        if (RadioSharedRadioStationStarter.start(service, station, title, hostContext.getContextTag())) {
            state.getSharedRadioRequestState().clearPendingTarget();
        }
    }

    /**
     * Asks for a song wish and hands the typed text to the apps that can send it. Does nothing
     * while the host has no context.
     */
    public final void showRequestSongDialog() {
        Context context = hostContext.getHost().getContext();
        // Before attach or after detach there is no context to build the dialog or the EditText
        // with.
        if (context == null) {
            return;
        }
        EditText input = new EditText(context);
        // The text is read only when OK is tapped. No package is given, so every app that takes
        // plain text is offered.
        new AlertDialog.Builder(context)
                .setView(input)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> shareText(context, input.getText().toString(), null))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /** Shares through Facebook when it is installed, else through any app that takes text. */
    public final void showDialogFacebook() {
        Context context = hostContext.getHost().getContext();
        if (context != null) {
            shareText(context, context.getString(R.string.radio_details_share_marketing, context.getString(R.string.app_name)), "com.facebook.katana");
        }
    }

    private static void shareText(Context context, String text, @Nullable String packageName) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        // setPackage returns the same intent, so the package is pinned and checked in one step. If
        // no activity resolves, the pin is dropped and the chooser falls back to all text targets.
        if (packageName != null && send.setPackage(packageName).resolveActivity(context.getPackageManager()) == null) {
            send.setPackage(null);
        }
        // FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an activity; the
        // chooser has no title.
        context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** Posts the JSON body (an empty object when null) to url in the background; the answer is dropped. */
    public final void callSendAPI(@NonNull String url, @Nullable JSONObject jsonObject) {
        // Example: a null object sends the two-character body {} with a JSON media type.
        RequestBody body = RequestBody.create(MediaType.get("application/json; charset=utf-8"),
                jsonObject != null ? jsonObject.toString() : "{}");
        // A new client is built for every call. enqueue runs the request on OkHttp's background
        // threads, so neither callback runs on the main thread.
        new OkHttpClient().newCall(new Request.Builder().url(url).post(body).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Failures are only logged under the host's context tag; nothing is retried or
                // reported back.
                AppLog.w(hostContext.getContextTag(), "RADIO_SEND_API_FAILED " + e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Closing releases the connection without reading the body.
                response.close();
            }
        });
    }

    /** A short key-press tick on the host's view, which needs no vibrate permission. */
    public final void performVibrate() {
        View view = hostContext.getHost().getView();
        // The view is null before the host creates it and after it is destroyed; then nothing
        // happens.
        if (view != null) {
            view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        }
    }

    /** On a split screen, tells the listener that the radio keeps playing beside the other app. */
    public final void showIntroductionForSplitView() {
        android.app.Activity activity = hostContext.getHost().getActivity();
        if (activity != null && activity.isInMultiWindowMode()) {
            android.widget.Toast.makeText(activity, R.string.radio_split_view_intro, android.widget.Toast.LENGTH_SHORT).show();
        }
    }

    public static final class Companion {
        private Companion() {
        }

        @Nullable
        public final RadioFragment requestNowPlaying(
                @NonNull String source,
                @NonNull SharedNowPlayingRequestTarget target,
                @Nullable Station station
        ) {
            // The coordinator may return null; the request is logged either way.
            RadioFragment fragment = RadioSharedNowPlayingRequestCoordinator.request(
                    target,
                    station
            );

            // The fragment is logged by its identity hash in hex, for example 255 becomes "ff", or
            // null when none came back. Log lines can then be matched to one fragment instance.
            RadioSharedNowPlayingRequestLogger.logRequest(
                    source,
                    target,
                    fragment != null ? Integer.toHexString(System.identityHashCode(fragment)) : null,
                    station
            );

            return fragment;
        }
    }

    /**
     * The single instance through which the static requestNowPlaying reaches the nested class's
     * method.
     */
    public static final Companion Companion = new Companion();

}
