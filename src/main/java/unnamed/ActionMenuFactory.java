/*
 * Adds a fixed set of action buttons for one recording to the LinearLayout it receives, and the
 * kind field picks which set. Each button comes from the fragment's createActionButton, using the
 * shared context and theme colors. Its click action is a RecordingActionLambda that holds the
 * fragment, the recording and an action index. invoke returns Unit, so the object works as a
 * one-argument function.
 */
package unnamed;

import kotlin.Unit;
import android.content.Context;
import android.widget.LinearLayout;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

public final class ActionMenuFactory implements OneArgFunction {

    /**
     * Kind 0 builds play, save-as and delete. Any other value builds cut and info.
     */
    public final int kind;

    public final RecordingListFragment fragment;

    public final Context context;

    public final ThemeColors themeColors;

    public final RecordingInfo listener;

    public ActionMenuFactory(RecordingListFragment recordingListFragment, Context context, ThemeColors themeColors, RecordingInfo recordingInfo, int i2) {
        this.kind = i2;
        this.fragment = recordingListFragment;
        this.context = context;
        this.themeColors = themeColors;
        this.listener = recordingInfo;
    }

    @Override
    public final Object invoke(Object obj) {
        int i2 = this.kind;
        Unit unit = Unit.INSTANCE;
        RecordingListFragment recordingListFragment = this.fragment;
        // The argument must be a LinearLayout, or the cast throws ClassCastException.
        LinearLayout linearLayout = (LinearLayout) obj;
        switch (i2) {
            case 0: {
                // getClass() throws NullPointerException on a null layout before any button is
                // added.
                linearLayout.getClass();
                String string = recordingListFragment.getString(R.string.btn_play);
                string.getClass();
                // The action indexes run 0, 1 and 2 in this set and 3 and 4 in the other, so each
                // button gets a different index.
                RecordingActionLambda playAction = new RecordingActionLambda(recordingListFragment, this.listener, 0);
                linearLayout.addView(recordingListFragment.createActionButton(this.context, this.themeColors, R.drawable.ic_play_24dp, string, false, playAction));
                String string2 = recordingListFragment.getString(R.string.recording_save_as_action);
                string2.getClass();
                linearLayout.addView(recordingListFragment.createActionButton(this.context, this.themeColors, R.drawable.ic_download_24dp, string2, false, new RecordingActionLambda(recordingListFragment, this.listener, 1)));
                String string3 = recordingListFragment.getString(R.string.delete_item);
                string3.getClass();
                // Only the last button of each set passes true to createActionButton (delete here,
                // info below).
                linearLayout.addView(recordingListFragment.createActionButton(this.context, this.themeColors, R.drawable.ic_delete_24dp, string3, true, new RecordingActionLambda(recordingListFragment, this.listener, 2)));
                return unit;
            }
            default: {
                linearLayout.getClass();
                String string = recordingListFragment.getString(R.string.recording_cut_action);
                string.getClass();
                RecordingActionLambda cutAction = new RecordingActionLambda(recordingListFragment, this.listener, 3);
                linearLayout.addView(recordingListFragment.createActionButton(this.context, this.themeColors, R.drawable.ic_action_edit_24dp, string, false, cutAction));
                String string2 = recordingListFragment.getString(R.string.recording_info_title);
                string2.getClass();
                linearLayout.addView(recordingListFragment.createActionButton(this.context, this.themeColors, R.drawable.ic_info_outline_24dp, string2, true, new RecordingActionLambda(recordingListFragment, this.listener, 4)));
                return unit;
            }
        }
    }
}
