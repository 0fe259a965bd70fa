package unnamed;

import android.media.RingtoneManager;
import android.os.Environment;

/**
 * What an installed clip becomes (SuspendBlocks kind 9): the public directory it is stored in and the
 * RingtoneManager type it can be made the default of (0 for music, which never is).
 */
public enum ToneType {
    Music(Environment.DIRECTORY_MUSIC, 0),
    Ringtone(Environment.DIRECTORY_RINGTONES, RingtoneManager.TYPE_RINGTONE),
    Notification(Environment.DIRECTORY_NOTIFICATIONS, RingtoneManager.TYPE_NOTIFICATION),
    Alarm(Environment.DIRECTORY_ALARMS, RingtoneManager.TYPE_ALARM);

    public final String directory;
    public final int ringtoneType;

    ToneType(String directory, int ringtoneType) {
        this.directory = directory;
        this.ringtoneType = ringtoneType;
    }
}
