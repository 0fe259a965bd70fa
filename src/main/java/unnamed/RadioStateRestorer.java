/*
 * Runnable that acts on two SharedPreferences flags. Mode 0 checks serviceAlive and, if it is
 * true, writes wasPlaying=false and logs. Any other mode sets serviceAlive=true. Both writes use
 * apply(), so they are queued rather than written before run returns.
 */
package unnamed;

import android.content.SharedPreferences;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;

public final class RadioStateRestorer implements Runnable {
    public final int mode;
    public final SharedPreferences preferences;

    public RadioStateRestorer(SharedPreferences sharedPreferences, int i) {
        this.mode = i;
        this.preferences = sharedPreferences;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                SharedPreferences prefs = this.preferences;
                // A missing key reads as false, so mode 0 changes nothing until serviceAlive has
                // been written as true.
                if (prefs.getBoolean("serviceAlive", false)) {
                    prefs.edit().putBoolean("wasPlaying", false).apply();
                    AppLog.d("RADIO_CONTEXT", "RESTORE_V2_OS_KILL_DETECTED -> forcing wasPlaying=false");
                }
                return;
            default:
                this.preferences.edit().putBoolean("serviceAlive", true).apply();
                return;
        }
    }
}
