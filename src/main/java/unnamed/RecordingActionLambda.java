/*
 * Deferred handler for one menu action on a recording in a RecordingListFragment: invoke switches
 * on actionId to play it, select it in the playback model, confirm deletion in a dialog, open the
 * cutter screen, or, for any other id, show an info dialog. Every branch returns Unit, and the
 * branches that need a Context do nothing when the fragment has none.
 */
package unnamed;

import kotlin.Unit;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.privelor.jukebox.cutter.RecordingCutterActivity;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Set;

public final class RecordingActionLambda implements ZeroArgAction {
	public final int actionId;
	public final RecordingListFragment fragment;
	public final RecordingInfo recording;

	public RecordingActionLambda(RecordingListFragment fragment, RecordingInfo recording, int actionId) {
		this.actionId = actionId;
		this.fragment = fragment;
		this.recording = recording;
	}

	@Override // unnamed.ZeroArgAction
	public final Object invoke() {
		int itemId = this.actionId;
		RecordingListFragment fragment = this.fragment;
		RecordingInfo recording = this.recording;
		Unit unit = Unit.INSTANCE;
		switch (itemId) {
			case 0:
				fragment.playRecording(recording);
				unit = Unit.INSTANCE;
				break;
			case 1:
				((RecordingPlaybackModel) fragment.playbackState.getValue()).select(recording);
				return Unit.INSTANCE;
			case 2:
				Context context = fragment.getContext();
				if (context != null) {
					final DialogBuilder dialogBuilder = new DialogBuilder(context);
					dialogBuilder.setTitleResource(R.string.recording_delete_title);
					String format = fragment.getString(R.string.recording_delete_message, fragment.getRecordingTitle(recording));
					dialogBuilder.params.message = format;
					// Deletion runs only from the positive button, using the Context captured when
					// the dialog was built.
					AppAlertDialog dialog = dialogBuilder.setNegativeButton(android.R.string.cancel, null).setPositiveButton(R.string.delete_item, (d, which) -> fragment.deleteRecording(context, recording)).create();
					dialog.getClass();
					dialog.setOnShowListener(new DialogShowListener4(dialog, 0));
					dialog.show();
				}
				unit = Unit.INSTANCE;
				break;
			case 3:
				Context context2 = fragment.getContext();
				if (context2 != null) {
					Set set = RecordingManager.countryCodes;
					RecordingManager recorder = AppHelpers.getInstance(context2);
					recording.getClass();
					// The file path decides availability; an unavailable recording gets a toast
					// and a list refresh instead of opening the cutter.
					boolean isAvailablePlaylist = recorder.isPlaylistSource(recording.filePath);
					if (!isAvailablePlaylist) {
						Toast toast = RadioStreamUtils.makeToastFromResource(context2, R.string.recording_not_available, 0);
						toast.show();
						fragment.refreshList();
						unit = Unit.INSTANCE;
						break;
					} else {
						int i = RecordingCutterActivity.DEFAULT_STATE_INDEX;
						String str = recording.id;
						// The cutter screen receives only the recording id, under the
						// "recording_id" extra.
						Intent intent = new Intent(context2, RecordingCutterActivity.class).putExtra("recording_id", str);
						intent.getClass();
						fragment.startActivity(intent);
					}
				}
				unit = Unit.INSTANCE;
				break;
			default:
				Context context3 = fragment.getContext();
				if (context3 != null) {
					// Both flags need a non-blank station name and stream URL and differ only in
					// whether sourceType equals "radio", so at most one is true and at most one
					// neutral button is added. Example: sourceType "radio" with both set gives
					// hasStation and the play-station button.
					boolean hasSource = !PlaybackUtils.objectsEqual(recording.sourceType, "radio") && !StringUtils.isBlank(recording.stationName) && !StringUtils.isBlank(recording.streamUrl);
					boolean hasStation = PlaybackUtils.objectsEqual(recording.sourceType, "radio") && !StringUtils.isBlank(recording.stationName) && !StringUtils.isBlank(recording.streamUrl);
					String string = fragment.getString(R.string.recording_info_source, new Object[]{fragment.getDisplayTitle(recording)});
					// Style values 2 and 3 are DateFormat.MEDIUM for the date and DateFormat.SHORT
					// for the time, in the default locale.
					String string2 = fragment.getString(R.string.recording_info_date, new Object[]{DateFormat.getDateTimeInstance(2, 3).format(new Date(recording.createdAt))});
					long j = recording.durationMs;
					String string3 = fragment.getString(R.string.recording_info_duration, new Object[]{j > 0 ? RecordingListFragment.formatDuration(j) : "-"});
					long j2 = recording.sizeBytes;
					// Bytes are divided by 1,048,576 and shown with one decimal in the US locale,
					// so the separator is a dot: 5,242,880 bytes gives "5.0 MB", and zero or
					// negative gives "-".
					String string4 = j2 > 0 ? String.format(Locale.US, "%.1f MB", new Object[]{Float.valueOf(((float) j2) / 1048576.0f)}) : "-";
					Iterable obj2 = RadioUtils.asListOrEmpty(new String[]{string, string2, string3, fragment.getString(R.string.recording_info_size, new Object[]{string4})});
					// The four lines are joined with newlines into the dialog message.
					String message2 = CollectionUtils.joinToString((Iterable) obj2, "\n", null, null, null, 62);
					final DialogBuilder builder = new DialogBuilder(context3).setTitle(fragment.getRecordingTitle(recording)).setMessage(message2).setPositiveButton(android.R.string.ok, null);
					if (hasSource) {
						builder.setNeutralButtonResource(R.string.recording_info_open_source, new RadioStationClickListener(fragment, recording, 0));
					} else {
						if (hasStation) {
							builder.setNeutralButtonResource(R.string.recording_play_station, new RadioStationClickListener(fragment, recording, 1));
						}
					}
					AppAlertDialog dialog2 = builder.create();
					dialog2.getClass();
					dialog2.setOnShowListener(new DialogShowListener4(dialog2, 1));
					dialog2.show();
				}
				unit = Unit.INSTANCE;
				break;
		}
		return unit;
	}
}
