/*
 * One click listener class serves several controls of a CastPlaybackController dialog, with the
 * action code given at construction picking the behavior. Code 0 dismisses the dialog, code 1
 * launches the media session's activity, and any other code toggles the dialog between expanded
 * and collapsed.
 */
package unnamed;

import android.app.PendingIntent;
import android.support.v4.media.session.MediaControllerCompat;
import android.view.View;

public final class DialogClickListener3 implements View.OnClickListener {
    public final int action;
    public final CastPlaybackController dialog;

    public DialogClickListener3(CastPlaybackController dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        int action = this.action;
        CastPlaybackController dialog = this.dialog;
        switch (action) {
            case 0:
                dialog.dismiss();
                return;
            case 1:
                MediaControllerCompat mediaControllerCompat = dialog.mediaController;
                // With no controller or no session activity, the click does nothing.
                if (mediaControllerCompat == null) {
                    break;
                } else {
                    PendingIntent sessionActivity = mediaControllerCompat.getSessionActivity();
                    if (sessionActivity == null) {
                        break;
                    } else {
                        try {
                            // The dialog is dismissed only after the intent is sent; if the intent
                            // was cancelled, the dialog stays open.
                            sessionActivity.send();
                            dialog.dismiss();
                            break;
                        } catch (PendingIntent.CanceledException e) {
                            sessionActivity.toString();
                            break;
                        }
                    }
                }
            default:
                // Flips the expanded flag and reads the old value to decide what to show.
                boolean wasExpanded = dialog.expanded;
                dialog.expanded = !wasExpanded;
                // The group view is made visible (0 is View.VISIBLE) only when expanding;
                // collapsing leaves its visibility to the layout update.
                if (!wasExpanded) {
                    dialog.groupView.setVisibility(0);
                }
                // The transition is chosen for the new state before updateLayout(true) runs, so
                // the layout update can apply the matching transition.
                dialog.activeTransition = dialog.expanded ? dialog.expandTransition : dialog.collapseTransition;
                dialog.updateLayout(true);
                return;
        }
    }
}
