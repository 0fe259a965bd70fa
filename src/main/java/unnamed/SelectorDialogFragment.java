/*
 * Dialog fragment that shows a media route chooser: the dynamic chooser when tabletMode is set,
 * the plain chooser otherwise. The route selector is read once from the "selector" bundle in the
 * arguments, falling back to the empty selector. The created dialog is kept so a configuration
 * change can resize its window.
 */
package unnamed;

import androidx.appcompat.app.AppCompatDialog;
import androidx.mediarouter.app.MediaRouteChooserDialog;
import androidx.mediarouter.app.MediaRouteDynamicChooserDialog;
import androidx.mediarouter.media.MediaRouteSelector;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

public class SelectorDialogFragment extends BaseDialogFragment {
    public AppCompatDialog dialog;
    public MediaRouteSelector selector;
    public boolean tabletMode = false;

    public SelectorDialogFragment() {
        setCancelable(true);
    }

    public final void loadSelector() {
        // Loads only once; a selector that is already set is kept.
        if (this.selector == null) {
            Bundle arguments = getArguments();
            if (arguments != null) {
                this.selector = MediaRouteSelector.fromBundle(arguments.getBundle("selector"));
            }
            // Covers both missing arguments and a bundle that fromBundle could not turn into a
            // selector.
            if (this.selector == null) {
                this.selector = MediaRouteSelector.EMPTY;
            }
        }
    }

    @Override // unnamed.BaseDialogFragment
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        AppCompatDialog currentDialog = this.dialog;
        if (currentDialog == null) {
            return;
        }
        int i = -1;
        // tabletMode must not change after onCreateDialog, since each branch casts to the dialog
        // type built there.
        if (this.tabletMode) {
            MediaRouteDynamicChooserDialog castDialogFragment = (MediaRouteDynamicChooserDialog) currentDialog;
            Context context = castDialogFragment.getContext();
            // With is_tablet true the window gets the fixed dialog width and wraps its content
            // (-2); otherwise it matches the parent (-1) in both directions.
            int dialogFixedWidth = !context.getResources().getBoolean(R.bool.is_tablet) ? -1 : PlaybackUiHelper.getDialogFixedWidth(context);
            if (context.getResources().getBoolean(R.bool.is_tablet)) {
                i = -2;
            }
            castDialogFragment.getWindow().setLayout(dialogFixedWidth, i);
            return;
        }
        MediaRouteChooserDialog castDismissDialog = (MediaRouteChooserDialog) currentDialog;
        // The plain chooser always gets the fixed width and wrap-content height, tablet or not.
        castDismissDialog.getWindow().setLayout(PlaybackUiHelper.getDialogFixedWidth(castDismissDialog.getContext()), -2);
    }

    @Override // unnamed.BaseDialogFragment
    public final Dialog onCreateDialog(Bundle bundle) {
        if (this.tabletMode) {
            Context context = getContext();
            MediaRouteDynamicChooserDialog castDialogFragment = new MediaRouteDynamicChooserDialog(context);
            this.dialog = castDialogFragment;
            // The selector is resolved after the dialog exists and before it is returned, so the
            // chooser always has one when shown.
            loadSelector();
            castDialogFragment.setRouteSelector(this.selector);
            return this.dialog;
        }
        Context context2 = getContext();
        MediaRouteChooserDialog castDismissDialog = new MediaRouteChooserDialog(context2);
        this.dialog = castDismissDialog;
        loadSelector();
        castDismissDialog.setRouteSelector(this.selector);
        return this.dialog;
    }
}
