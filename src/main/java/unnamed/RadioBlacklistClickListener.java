/*
 * Handles clicks on the radio blacklist fragment, with the action code picking the behaviour.
 * Action 0 is the back step: it pops the top controller from the fragment's navigation controller.
 * Any other code opens a confirmation dialog for clearing the blacklist. Its positive button hands
 * the fragment to DialogClickListener2 with kind 6, and its cancel button has no listener of its
 * own.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import android.content.Context;
import android.view.View;

import com.caldanix.media.music.musicplayer.search.player.ui.navigation.BaseController;
import com.caldanix.media.music.musicplayer.search.player.ui.navigation.NavigationController;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

public final class RadioBlacklistClickListener implements View.OnClickListener {
    public final int action;
    public final RadioBlacklistFragment host;

    public RadioBlacklistClickListener(RadioBlacklistFragment fragment, int i) {
        this.action = i;
        this.host = fragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        Fragment baseFragment2 = this.host;
        switch (i) {
            case 0:
                NavigationController navigationControllerFindNavigationController = BaseController.findNavigationController(baseFragment2);
                // Throws NullPointerException when no navigation controller is found, so the pop
                // is never called on null.
                navigationControllerFindNavigationController.getClass();
                navigationControllerFindNavigationController.popViewController();
                return;
            default:
                // requireContext throws IllegalStateException if the fragment is no longer
                // attached to a context.
                Context contextRequireContext = baseFragment2.requireContext();
                DialogBuilder dialogBuilder = new DialogBuilder(contextRequireContext);
                dialogBuilder.setTitleResource(R.string.radio_blacklist_clear_title);
                dialogBuilder.setMessageResource(R.string.radio_blacklist_clear_message);
                AppAlertDialog appAlertDialogCreate = dialogBuilder.setNegativeButton(android.R.string.cancel, null).setPositiveButton(R.string.radio_blacklist_clear_action, new DialogClickListener2(6, baseFragment2)).create();
                appAlertDialogCreate.getClass();
                // The show listener is set before show() so that it is in place when the dialog
                // first appears.
                appAlertDialogCreate.setOnShowListener(new DialogShowListener4(appAlertDialogCreate, 19));
                appAlertDialogCreate.show();
                return;
        }
    }
}
