/*
 * Runs recording actions for the radio screen using functions injected at construction. Before
 * doing anything, openCutter and showRecordingsChipMenu both ask enabledCheck and stop when it
 * yields false. They then get the Context from contextProvider and the recording store from
 * AppHelpers.getInstance. The recordings menu hands this launcher and the recordings list to
 * DialogClickListener, and createTaskForStation hands this launcher to BackgroundTask3. Most of
 * the other injected functions are only stored here.
 */
package unnamed;

import java.io.File;
import java.util.List;
import android.content.Context;
import android.content.Intent;

import com.privelor.jukebox.cutter.RecordingCutterActivity;
import com.privelor.jukebox.model.Station;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

public final class RecordingCutterLauncher {
    public final ActionInvoker contextProvider;
    public final FragmentSupplier enabledCheck;
    public final FragmentSupplier titleSource;
    public final FragmentSupplier artistSource;
    public final RadioFragmentLambda stationSource;
    public final ActionInvoker navigatorProvider;
    public final AnalyticsSink errorSource;
    public final PlayerStateDispatcher listener;
    public final RadioFragmentLambda albumSource;
    public final Consumer3 taskFactory;
    public final AnalyticsSink genreSource;
    public final RadioFragmentLambda playlistSource;
    public final RecordingPlaybackModel session;

    public RecordingCutterLauncher(
        ActionInvoker contextProvider,
        FragmentSupplier enabledCheck,
        FragmentSupplier titleSource,
        FragmentSupplier artistSource,
        RadioFragmentLambda stationSource,
        ActionInvoker navigatorProvider,
        AnalyticsSink errorSource,
        PlayerStateDispatcher listener,
        RadioFragmentLambda albumSource,
        Consumer3 taskFactory,
        AnalyticsSink genreSource,
        RadioFragmentLambda playlistSource,
        RecordingPlaybackModel session
    ) {
        // session must not be null: getClass on a null session throws NullPointerException before
        // any field is assigned.
        session.getClass();
        this.contextProvider = contextProvider;
        this.enabledCheck = enabledCheck;
        this.titleSource = titleSource;
        this.artistSource = artistSource;
        this.stationSource = stationSource;
        this.navigatorProvider = navigatorProvider;
        this.errorSource = errorSource;
        this.listener = listener;
        this.albumSource = albumSource;
        this.taskFactory = taskFactory;
        this.genreSource = genreSource;
        this.playlistSource = playlistSource;
        this.session = session;
    }

    /**
     * Each candidate is passed through StringUtils.trim and kept only if it is not blank, tried in
     * this order: title, stationName, then the file name of filePath. For example, with a blank
     * title and a blank stationName, a filePath of /x/rec1.mp3 gives rec1.mp3. A null filePath
     * makes the File constructor throw NullPointerException.
     */
    public static String getRecordingTitle(Context context, RecordingInfo recordingInfo) {
        String title = StringUtils.trim(recordingInfo.title).toString();

        if (StringUtils.isBlank(title)) {
            title = StringUtils.trim(recordingInfo.stationName).toString();
        }
        String resolvedTitle = title;
        if (StringUtils.isBlank(resolvedTitle)) {
            resolvedTitle = StringUtils.trim(new File(recordingInfo.filePath).getName()).toString();
        }
        if (StringUtils.isBlank(resolvedTitle)) {
            // The recording_title resource is the last fallback, so a recording with no usable
            // field still gets a title.
            String string = context.getString(R.string.recording_title);
            string.getClass();
            return string;
        }
        return resolvedTitle;
    }

    /**
     * Starts RecordingCutterActivity with the recording's id under the extra recording_id, but
     * only when the store's isPlaylistSource accepts the file path. Otherwise it shows the
     * recording_not_available toast.
     */
    public final void openCutter(RecordingInfo recordingInfo) {
        if (!((Boolean) this.enabledCheck.invoke())) {
            return;
        }
        Context context = (Context) this.contextProvider.invoke();
        RecordingManager manager = AppHelpers.getInstance(context);
        // The null check on recordingInfo comes after the enabledCheck test, so a disabled
        // launcher returns quietly even when given a null recording.
        recordingInfo.getClass();

        if (manager.isPlaylistSource(recordingInfo.filePath)) {
            Intent intent = new Intent(context, (Class<?>) RecordingCutterActivity.class);
            intent.putExtra("recording_id", recordingInfo.id);
            intent.getClass();
            context.startActivity(intent);
        } else {
            RadioStreamUtils.makeToastFromResource(context, R.string.recording_not_available, 0).show();
        }
    }

    /**
     * The recordings chip: lists the saved recordings by title; a pick offers cut, save as and done
     * (DialogClickListener kind 0). Without recordings it only says so.
     */
    public final void showRecordingsChipMenu() {
        if (!((Boolean) this.enabledCheck.invoke())) {
            return;
        }
        Context context = (Context) this.contextProvider.invoke();
        List<RecordingInfo> recordings = AppHelpers.getInstance(context).getRecordings();
        if (recordings.isEmpty()) {
            RadioStreamUtils.makeToastFromResource(context, R.string.recording_empty, 0).show();
            return;
        }
        // Titles are built in list order, so dialog item i matches recordings.get(i).
        // DialogClickListener receives that same list to resolve a pick.
        CharSequence[] titles = new CharSequence[recordings.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = getRecordingTitle(context, recordings.get(i));
        }
        AppAlertDialog dialog = new DialogBuilder(context).setTitle(context.getString(R.string.radio_chip_recordings))
                .setItems(titles, new DialogClickListener(recordings, this, 0)).create();
        // The show listener is attached before show() so that it is in place when the dialog
        // appears.
        dialog.setOnShowListener(new DialogShowListener4(dialog, 1));
        dialog.show();
    }

    /**
     * Returns a kind-0 BackgroundTask3 when the station's id property starts with recording_ or
     * its mt field matches recording. Both checks lead to the same task. Any other station gets
     * null, so callers must handle a null task.
     */
    public final BackgroundTask3 createTaskForStation(Station station, OneArgFunction oneArgFunction) {
        String stationIdProperty = station.getStationIdProperty();
        if (stationIdProperty != null && IntParser.startsWith(stationIdProperty, "recording_", false)) {
            return new BackgroundTask3(this, station, oneArgFunction, 0);
        }
        if (IntParser.matches(station.mt, "recording")) {
            return new BackgroundTask3(this, station, oneArgFunction, 0);
        }
        return null;
    }
}
