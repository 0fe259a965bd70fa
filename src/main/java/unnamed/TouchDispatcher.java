/*
 * Routes a view's touch events, chosen by kind, to one of five targets: tap timing on a
 * TapTracker, a press callback on a PressTracker, or the touch handlers of a player fragment, a
 * song row holder or a toolbar. The first two only observe the event and return false, leaving it
 * unconsumed. The other three return whatever their handler decides.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.caldanix.media.music.musicplayer.search.player.ui.dialog.ToolbarPopupStyler;
import com.caldanix.media.music.musicplayer.search.player.ui.fragments.PlayerFragment;
import com.caldanix.media.music.musicplayer.search.player.ui.modelviews.SongView;

public final class TouchDispatcher implements View.OnTouchListener {
    /**
     * Picks the branch in onTouch. target must be of the type that branch casts to, or onTouch
     * throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public TouchDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (this.kind) {
            case 0:
                TapTracker holder = (TapTracker) this.target;
                // A gap over 300 ms, or a negative one, clears recentTap
                // before onTap runs, so onTap can tell whether the previous tap was recent.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    long now = SystemClock.uptimeMillis();
                    long delta = now - holder.lastTapTime;
                    if (delta < 0 || delta > 300) {
                        holder.recentTap = false;
                    }

                    holder.onTap();
                    // After onTap, recentTap is set and the time is read again, so the next UP
                    // measures its gap from now. For example, UP at 1000 then at 1250 keeps
                    // recentTap true, while 1000 then 1400 clears it first.
                    holder.recentTap = true;
                    holder.lastTapTime = SystemClock.uptimeMillis();
                }
                // Returning false leaves the event unconsumed, so the view still gets its normal
                // touch handling.
                return false;
            case 1:
                PressTracker val = (PressTracker) target;
                // getActionMasked drops the pointer-index bits, and only the first finger's
                // ACTION_DOWN fires onPress, once per gesture.
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    val.onPress.invoke(val);
                }
                return false;
            case 2:
                PlayerFragment fragment = (PlayerFragment) this.target;
                return PlayerFragment.dispatchPlayerTouch(fragment, view, event);
            case 3:
                SongView.ViewHolder holder2 = (SongView.ViewHolder) this.target;
                return SongView.ViewHolder.handleTouch(holder2, view, event);
            // Any kind above 3 treats target as a Toolbar.
            default:
                Toolbar toolbar = (Toolbar) this.target;
                return ToolbarPopupStyler.onOverflowTouch(toolbar, view, event);
        }
    }
}
