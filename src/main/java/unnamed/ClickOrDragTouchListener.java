/*
 * Touch listener whose mode picks one of two behaviours. In mode 0, a finger lifted on a
 * KeyboardBackEditText near its index-2 compound drawable runs a ZeroArgAction and consumes the
 * event. In any other mode, a press starts an ItemTouchHelper drag of the given
 * SectionRowViewHolder in the PlaylistDetailFragment. The drag branch always returns false.
 */
package unnamed;

import androidx.recyclerview.widget.ItemTouchHelper;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

public final class ClickOrDragTouchListener implements View.OnTouchListener {
    public final int mode;
    public final Object handler;
    public final Object target;

    public ClickOrDragTouchListener(Object obj, Object obj2, int i) {
        this.mode = i;
        this.target = obj;
        this.handler = obj2;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        boolean handled;
        switch (this.mode) {
            case 0:
                KeyboardBackEditText editText = (KeyboardBackEditText) this.target;
                ZeroArgAction clickListener = (ZeroArgAction) this.handler;
                handled = false;
                // A tap released over the end compound drawable triggers the action
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Index 2 of getCompoundDrawables is the right-hand drawable, and without one
                    // no tap is handled.
                    Drawable clearIcon = editText.getCompoundDrawables()[2];
                    if (clearIcon != null) {
                        int drawableWidth = clearIcon.getBounds().width();
                        int iconWidth = clearIcon.getIntrinsicWidth();
                        Context context = editText.getContext();
                        // getClass() here acts as a null check and throws NullPointerException on
                        // a missing context.
                        context.getClass();
                        int baseTouchSize = Math.max(iconWidth, DisplayUtils.dpToPx(context, 24));
                        int iconContentWidth = Math.max(drawableWidth, baseTouchSize);
                        int touchAreaEndX = editText.getWidth() - editText.getPaddingEnd();
                        // The hit zone reaches left from the padded right edge by the widest of
                        // bounds width, intrinsic width and 24dp, then by another 24dp. If dpToPx
                        // gives 72, with width 1000, paddingEnd 40 and a 48px icon: end 960, start
                        // 888, threshold 816, so any x at or past 816 fires.
                        int touchAreaStartX = touchAreaEndX - iconContentWidth;
                        Context context2 = editText.getContext();
                        context2.getClass();
                        int visualIconWidth = DisplayUtils.dpToPx(context2, 24);
                        int defaultIconWidth = touchAreaStartX - visualIconWidth;
                        if (event.getX() >= defaultIconWidth) {
                            clickListener.invoke();
                            handled = true;
                        }
                    }
                }
                // Returning true consumes the event, so the field sees no further handling of this
                // release.
                return handled;
            default:
                PlaylistDetailFragment playlistDetailFragment = (PlaylistDetailFragment) this.target;
                SectionRowViewHolder viewHolder = (SectionRowViewHolder) this.handler;
                int action = event.getActionMasked();
                // The drag starts on press, and returning false still
                // lets other handlers see the event.
                if (action == MotionEvent.ACTION_DOWN) {
                    ItemTouchHelper dragHelper = playlistDetailFragment.itemTouchHelper;
                    if (dragHelper == null) {
                        // With no helper set this branch ends in an exception and never calls
                        // startDrag on null.
                        PlaybackUtils.throwUninitialized("itemTouchHelper");
                        throw null;
                    }
                    dragHelper.startDrag(viewHolder);
                }
                break;
        }
        return false;
    }
}
