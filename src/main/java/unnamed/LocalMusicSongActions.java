package unnamed;

import android.content.Context;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * What the local music screen does with one song outside its controller: the details dialog's
 * lines, sharing, setting it as the ringtone (with the write-settings permission), the tag editor
 * and the delete/trash requests. Outcomes go back to the controller through invoker.
 */
public final class LocalMusicSongActions {
    public final Fragment fragment;
    /** Hands outcomes to the screen's controller (a ValueConsumer). */
    public final Object invoker;
    /** The tag editor dialogs (a TagEditController), under both names its callers use. */
    public final Object tagEditor;
    public final Object tagEditController;
    /** The delete and trash requests (a PlaybackTransferController). */
    public final Object transferController;
    /** Opens the system's write-settings screen; its answer is reported as a RingtonePermissionResult. */
    public final Object resultCallback;

    public LocalMusicSongActions(Fragment fragment, ValueConsumer invoker, ValueProvider3 stateProvider) {
        this.fragment = fragment;
        this.invoker = invoker;
        TagEditController tags = new TagEditController(fragment, invoker, stateProvider);
        this.tagEditor = tags;
        this.tagEditController = tags;
        this.transferController = new PlaybackTransferController(fragment, invoker, stateProvider);
        // Registered while the fragment is constructed, as AndroidX requires.
        ActivityResultLauncher settingsLauncher = fragment.registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    Context context = fragment.getContext();
                    invoker.invoke(new RingtonePermissionResult(context != null && Settings.System.canWrite(context)));
                });
        this.resultCallback = settingsLauncher;
    }

    /** One line of the song details dialog: the label of labelRes, then the value. */
    public final String formatMessage(int labelRes, String value) {
        return this.fragment.getString(labelRes) + ": " + value;
    }

    /**
     * Makes the song the phone's ringtone; the outcome is reported as a RingtoneSetSucceededEvent
     * or a RingtoneFailure.
     */
    public final Function2 setAsRingtone(Song song, Context context) {
        return (scope, continuation) -> {
            Object outcome;
            try {
                RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE, Uri.parse(song.uri));
                outcome = new RingtoneSetSucceededEvent(song.id, song.title);
            } catch (Throwable e) {
                outcome = new RingtoneFailure(song.id);
            }
            ((ValueConsumer) this.invoker).invoke(outcome);
            return Unit.INSTANCE;
        };
    }
}
