/*
 * Dialog fragment that builds one of two dialogs in onCreateDialog according to useAlternateLayout
 * and keeps it in dialogDelegate, forwarding configuration changes to it and stop events to the
 * default one.
 */
package unnamed;

import androidx.appcompat.app.AppCompatDialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.mediarouter.media.MediaRouteSelector;

public class ThemedDialogFragment extends BaseDialogFragment {

    /** If true, show the alternate dialog instead of the {@link CastPlaybackController}. */
    public boolean useAlternateLayout = false;

    public AppCompatDialog dialogDelegate;

    public MediaRouteSelector dialogState;

    public ThemedDialogFragment() {
        setCancelable(true);
    }

    @Override
    public final void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // The flag must not change after onCreateDialog: the cast is chosen by its current value,
        // and a mismatch with the stored dialog throws ClassCastException.
        if (dialogDelegate != null) {
            if (useAlternateLayout) {
                ((CastControllerFragment) dialogDelegate).updateLayout();
            } else {
                ((CastPlaybackController) dialogDelegate).updateLayout();
            }
        }
    }

    @NonNull
    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        if (useAlternateLayout) {
            Context context = getContext();
            CastControllerFragment alternateDialog = new CastControllerFragment(context);
            dialogDelegate = alternateDialog;
            // dialogState is applied only to the alternate dialog; the default one never receives
            // it.
            alternateDialog.setSelector(dialogState);
        } else {
            dialogDelegate = new CastPlaybackController(getContext());
        }

        return dialogDelegate;
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Only the default dialog is told about stop, always with false.
        if (dialogDelegate != null && !useAlternateLayout) {
            ((CastPlaybackController) dialogDelegate).handleStop(false);
        }
    }
}
