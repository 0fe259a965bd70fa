package unnamed;

import android.content.res.TypedArray;
import android.os.Message;
import android.view.View;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.Toolbar;
import androidx.preference.Preference;

import com.google.android.gms.internal.ads.zzbrk;

/**
 * One listener class serves several click targets; kind selects the behaviour and target must have
 * the runtime type that case casts to, or the cast throws ClassCastException. Kinds 3 to 8 and the
 * default case were copies of library listeners and stand in LibraryCopyClickListener.
 */
public final class TaggedClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public TaggedClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int i = kind;
        Object obj = target;
        switch (i) {
            case 0:
                ((ActionMode) obj).finish();
                return;
            case 1:
                ControlsHolder controlsHolder = (ControlsHolder) obj;
                // The clicked view is matched against positive, then negative, then neutral. The stored
                // message is copied with Message.obtain, so the template can be sent again on
                // later clicks.
                Message obtain = view == controlsHolder.positiveButton && controlsHolder.positiveMessage != null
                ? Message.obtain(controlsHolder.positiveMessage)
                : view == controlsHolder.negativeButton && controlsHolder.negativeMessage != null ? Message.obtain(controlsHolder.negativeMessage)
                : view == controlsHolder.neutralButton && controlsHolder.neutralMessage != null ? Message.obtain(controlsHolder.neutralMessage) : null;
                if (obtain != null) {
                    obtain.sendToTarget();
                }
                // Message 1 with payload is sent on every click, even when the view matched none
                // of the three controls.
                controlsHolder.handler.obtainMessage(1, controlsHolder.payload).sendToTarget();
                return;
            case 2:
                BottomSheetPlayerDialog bottomSheetPlayerDialog = (BottomSheetPlayerDialog) obj;
                if (bottomSheetPlayerDialog.shouldCheckTouch && bottomSheetPlayerDialog.isShowing()) {
                    // windowCloseOnTouchOutside is read from the theme only once and then cached.
                    // A theme without the attribute yields true, so the dialog cancels.
                    if (!bottomSheetPlayerDialog.touchFlagsLoaded) {
                        TypedArray obtainStyledAttributes = bottomSheetPlayerDialog.getContext().obtainStyledAttributes(new int[]{android.R.attr.windowCloseOnTouchOutside});
                        bottomSheetPlayerDialog.cancelOnTouchOutside = obtainStyledAttributes.getBoolean(0, true);
                        // A TypedArray must be recycled once its values are read.
                        obtainStyledAttributes.recycle();
                        bottomSheetPlayerDialog.touchFlagsLoaded = true;
                    }
                    if (bottomSheetPlayerDialog.cancelOnTouchOutside) {
                        bottomSheetPlayerDialog.cancel();
                        return;
                    }
                    return;
                }
                return;
            case 9:
                ((Preference) obj).performClick();
                return;
            case 10:
                ((Toolbar) obj).collapseActionView();
                return;
            case 11:
                ((zzbrk) obj).zza(true);
                return;
        }
    }
}
