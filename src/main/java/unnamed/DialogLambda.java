/*
 * Defers one of three actions until invoked: opening a named-queue entry, duplicating a queue, or
 * loading radio playlists and showing the result on the UI thread. The kind field picks the
 * action, and the four untyped fields are cast to whatever that action needs, so the constructor
 * arguments must match the kind or the casts fail.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;
import kotlin.Unit;
import android.app.Activity;
import android.content.Context;

import com.caldanix.media.music.musicplayer.search.player.ui.dialog.NamedQueuePickerDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class DialogLambda implements ZeroArgAction {
    public final int kind;
    public final Object third;
    public final Object second;
    public final Object first;
    public final Serializable fourth;

    /**
     * Always builds kind 1, the duplicate-queue action.
     */
    public DialogLambda(Context first, NamedQueuePickerDialog.Entry second, NamedQueuePickerDialog.Actions third, String fourth) {
        this.kind = 1;
        this.third = third;
        this.second = second;
        this.first = first;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return NamedQueuePickerDialog.openEntry((Context) this.first, (NamedQueuePickerDialog.Entry) this.second,
                        (NamedQueuePickerDialog.Actions) this.third, (String) this.fourth);

            case 1: {
                NamedQueuePickerDialog.Actions actions = (NamedQueuePickerDialog.Actions) this.third;
                NamedQueuePickerDialog.Entry entry = (NamedQueuePickerDialog.Entry) this.second;
                return NamedQueuePickerDialog.duplicateQueue((Context) this.first, entry, actions, (String) this.fourth);
            }

            // Any kind other than 0 or 1 expects a repository, a FragmentActivity, the stations list
            // and an extra items list, in that order.
            default: {
                RadioPlaylistRepo radioPlaylistRepo = (RadioPlaylistRepo) this.first;
                Activity activity = (FragmentActivity) this.second;
                ArrayList stations = (ArrayList) this.third;
                ArrayList extraItems = (ArrayList) this.fourth;
                try {
                    // Loads playlists on the calling thread, then moves to the UI thread for both
                    // the success path and the failure path.
                    List playlists = radioPlaylistRepo.getPlaylists();
                    activity.runOnUiThread(new DispatchRunnable5(activity, radioPlaylistRepo, stations, playlists, extraItems, 8));
                } catch (Throwable unused) {
                    // Any throwable from loading or posting the result is swallowed and replaced
                    // by a different UI-thread runnable.
                    activity.runOnUiThread(new TaskRunnable5(23, activity));
                }
                // Returns Unit whether loading succeeded or failed.
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * General constructor: the caller picks the kind and must pass the arguments in the order that
     * the chosen branch casts them.
     */
    public DialogLambda(Object first, Object second, Object third, Serializable fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
