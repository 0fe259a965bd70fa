/*
 * A ZeroArgAction whose invoke returns a value picked by the kind fixed at construction. invoke
 * keeps no result of its own, so each call reads preferences, clocks and flags again or calls a
 * factory again. Kinds 0 to 28 cover radio chip preferences, constants, the current locale and
 * time, reflected SQLiteDatabase methods, playback clients and stores, and flags derived from
 * PlaybackUiHelper.isInitialized. Any other kind returns ArrayChecks.defaultValue().
 */
package unnamed;

import kotlin.Unit;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.Build;
import android.os.CancellationSignal;

import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackClients;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackConnections;
import com.caldanix.media.music.musicplayer.search.player.MusicPlayerApplication;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalTrackProgressStore;
import com.caldanix.media.music.musicplayer.search.player.playback.audio.LocalReplayGainTagReader;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalVideoPlaybackClients;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Locale;

public final class ValueSupplier3 implements ZeroArgAction {
    public final int kind;

    public ValueSupplier3(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Method method = null;
        switch (kind) {
            case 0:
                // Kinds 0 and 1 read the chip preferences with true as the default argument.
                SettingsManager.getInstance();
                return SettingsManager.getBooleanPref("pref_show_radio_subcategory_chips", true);
            case 1:
                SettingsManager.getInstance();
                return SettingsManager.getBooleanPref("pref_show_radio_mood_chips", true);
            case 2:
                return Boolean.TRUE;
            case 3:
                return null;
            case 4:
                return WidgetUpdater.instance;
            case 5:
                return Locale.getDefault();
            case 6:
                // Whole seconds since the epoch, truncated by integer division, so 5999 ms gives
                // 5.
                return Long.valueOf(System.currentTimeMillis() / 1000);
            case 7:
                try {
                    // Looks up getThreadSession on SQLiteDatabase by reflection and opens its
                    // access. Any failure, including a missing method, yields null instead of
                    // throwing.
                    Method declaredMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", new Class[0]);
                    declaredMethod.setAccessible(true);
                    return declaredMethod;
                } catch (Throwable unused) {
                    return null;
                }
            case 8:
                try {
                    // Finds beginTransaction(int, SQLiteTransactionListener, int,
                    // CancellationSignal) on the return type of the method held by
                    // SqliteCompat.threadSessionMethod. A null method, a null return type or any
                    // lookup failure gives null.
                    Method method2 = (Method) SqliteCompat.threadSessionMethod.getValue();
                    if (method2 != null) {
                        Class<?> returnType = method2.getReturnType();
                        if (returnType != null) {
                            method = returnType.getDeclaredMethod("beginTransaction", new Class[]{Integer.TYPE, SQLiteTransactionListener.class, Integer.TYPE, CancellationSignal.class});
                        }
                    }
                    return method;
                } catch (Throwable unused2) {
                    return null;
                }
            case 9:
                return Unit.INSTANCE;
            case 10:
                return Unit.INSTANCE;
            case 11:
                return LocalPlaybackClients.createDefaultClient();
            case 12:
                return LocalPlaybackConnections.createDefaultConnection();
            case 13:
                return new LocalReplayGainTagReader();
            case 14:
                return LocalVideoPlaybackClients.createActiveClient();
            case 15:
                // No store while the application instance is missing.
                MusicPlayerApplication context = MusicPlayerApplication.getInstance();
                return context == null ? null : new LocalTrackProgressStore(context);
            case 16:
                // Returns an empty list of capacity 0, converted by PlaybackHelpers.toTaskArray.
                return PlaybackHelpers.toTaskArray(new ArrayList(0));
            case 17:
                return 0;
            case 18:
                return Boolean.FALSE;
            case 19:
                return Unit.INSTANCE;
            case 20:
                // True only on API level 26 (Android O) and later.
                return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? Boolean.TRUE : Boolean.FALSE;
            case 21:
                // Kinds 21, 22, 26 and 27 return the smaller value when
                // PlaybackUiHelper.isInitialized is set: 10000 versus 15000 for kind 21, and 1
                // versus 2 for the others. Kind 28 returns the negation of the flag.
                return PlaybackUiHelper.isInitialized ? 10000L : 15000L;
            case 22:
                return PlaybackUiHelper.isInitialized ? 1 : 2;
            case 23:
                return ShuttleUtils.isUpgraded();
            case 24:
                return RadioPlaybackUtils.isCurrentStationFavorite();
            case 25:
                return RadioPlaybackUtils.getPlayerPosition();
            case 26:
                return PlaybackUiHelper.isInitialized ? 1 : 2;
            case 27:
                return PlaybackUiHelper.isInitialized ? 1 : 2;
            case 28:
                return !PlaybackUiHelper.isInitialized;
            default:
                return ArrayChecks.defaultValue();
        }
    }

    // The extra argument is ignored.
    public ValueSupplier3(int kind, Object owner) {
        this.kind = kind;
    }
}
