/*
 * Runs one of several dialog button actions, chosen by the id given at construction, on a payload
 * whose type depends on that id. Each case casts the payload to the type it needs, so an id paired
 * with the wrong payload fails with ClassCastException only when the button is clicked. The
 * clicked button index i is passed on to the cases that take it.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.caldanix.media.music.musicplayer.search.player.MusicPlayerApplication;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackClient;
import com.caldanix.media.music.musicplayer.search.player.ui.activities.PlayStoreLifecycleCoordinator;
import com.caldanix.media.music.musicplayer.search.player.ui.dialog.ColorChooserDialogCompat;
import com.caldanix.media.music.musicplayer.search.player.ui.dialog.LocalPlaybackSpeedDialog;
import com.caldanix.media.music.musicplayer.search.player.ui.dialog.RatePromptFlow;
import com.caldanix.media.music.musicplayer.search.player.ui.dialog.UpgradeDialog;

public final class DialogClickListener2 implements DialogInterface.OnClickListener {
    public final int id;
    public final Object payload;

    public DialogClickListener2(int i, Object obj) {
        this.id = i;
        this.payload = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.id;
        Object obj = this.payload;
        switch (i2) {
            // The callback receives the clicked index boxed as an Integer, and this case dismisses
            // the dialog itself after the callback runs.
            case 0:
                ((OneArgFunction) obj).invoke(Integer.valueOf(i));
                dialogInterface.dismiss();
                return;
            case 1:
                ColorChooserDialogCompat.selectColor((int[]) obj, dialogInterface, i);
                return;
            case 2:
                LocalPlaybackSpeedDialog.resetPlaybackRate((LocalPlaybackClient) obj, dialogInterface, i);
                return;
            case 3:
                Context context = (Context) obj;
                // Opens the system screen where the user lets this app modify system settings. The
                // package URI comes from the application instance, not from the payload context.
                Intent intent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
                intent.setData(Uri.parse("package:" + MusicPlayerApplication.getInstance().getPackageName()));
                context.startActivity(intent);
                return;
            case 4:
                PlayStoreLifecycleCoordinator.onStoreDialogClick((PlayStoreLifecycleCoordinator) obj, dialogInterface, i);
                return;
            case 5:
                ((Function0) obj).invoke();
                return;
            case 6:
                // Clear-all for the radio blacklist. It logs the action and removes the stored
                // blacklist and quarantine entries. It then clears the RadioUtils cache and
                // updates widgets once through each store's context, and finally refreshes the
                // fragment.
                RadioBlacklistFragment radioHost = (RadioBlacklistFragment) obj;
                EventBuilder.logRadioAction("blacklist", "clear_all", (String) null, (String) null, (String) null);
                Context requireContext = radioHost.requireContext();
                RadioBlacklist radioBlacklist = new RadioBlacklist(requireContext);
                // apply() writes to disk asynchronously, so the removals may not be on disk yet
                // when the cache is cleared and the widgets update.
                radioBlacklist.prefs.edit().remove("pref_radio_blacklist_entries_v1").apply();
                RadioQuarantineStore radioQuarantineStore = radioBlacklist.quarantineStore;
                radioQuarantineStore.prefs.edit().remove("pref_radio_quarantine_entries_v1").apply();
                RadioUtils.clearCache();
                Context context2 = radioQuarantineStore.context;
                WidgetUpdater.update(context2);
                RadioUtils.clearCache();
                Context context3 = radioBlacklist.appContext;
                WidgetUpdater.update(context3);
                radioHost.refresh();
                return;
            case 7:
                RatePromptFlow.showDebugDummyConfirmed((RatePromptFlow.RatePromptListener) obj, dialogInterface, i);
                return;
            case 8:
                ((SleepTimer) obj).cancel();
                return;
            case 9:
                ((TaggerDialog) obj).dismiss();
                return;
            // Every id outside 0 to 9 lands here, so the payload must then be an Activity.
            default:
                UpgradeDialog.onRestartClick((Activity) obj, dialogInterface, i);
                return;
        }
    }
}
