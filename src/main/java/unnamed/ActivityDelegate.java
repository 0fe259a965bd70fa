package unnamed;

import android.content.Context;
import android.widget.PopupWindow;

import androidx.appcompat.widget.ActionBarContextView;
import androidx.core.view.ViewPropertyAnimatorCompat;

/**
 * An activity's delegate: its context, and the bar of its current action mode with the popup
 * that may show it and the animator that fades it.
 */
public abstract class ActivityDelegate extends LocaleManagerState {
    public Context context;
    public ActionBarContextView contextView;
    public PopupWindow popupWindow;
    public ViewPropertyAnimatorCompat fadeAnimator;

    /** Handles the back key: true when the delegate used it. */
    public abstract boolean onBackPressed();
}
