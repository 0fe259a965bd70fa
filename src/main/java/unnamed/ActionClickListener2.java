/*
 * Handles a snackbar action click: action numbers 0 to 3 all dismiss the snackbar, and any other
 * number passes the snackbar and the clicked view to the settings fragment's click handler.
 */
package unnamed;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import com.caldanix.media.music.musicplayer.search.player.ui.settings.SettingsParentFragment;

public final class ActionClickListener2 implements View.OnClickListener {
  public final int action;
  public final Snackbar host;

  public ActionClickListener2(Snackbar builder, int action) {
    this.action = action;
    this.host = builder;
  }

  @Override
  public final void onClick(View view) {
    switch (action) {
      case 0: host.dismiss(); break;
      case 1: host.dismiss(); break;
      case 2: host.dismiss(); break;
      case 3: host.dismiss(); break;
      default: SettingsParentFragment.SettingsFragment.handleClick(host, view); break;
    }
  }
}
