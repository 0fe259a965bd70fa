package unnamed;

import android.view.View;

import com.caldanix.media.music.musicplayer.search.player.ui.activities.MainActivity;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer.RadioMiniPlayerHostController;
import com.caldanix.media.music.musicplayer.search.player.ui.settings.SettingsParentFragment;

public final class ActionClickListener2 implements View.OnClickListener {
  public final int action;
  public final SnackbarBuilder host;

  public ActionClickListener2(SnackbarBuilder builder, int action) {
    this.action = action;
    this.host = builder;
  }

  @Override
  public final void onClick(View view) {
    // Codes 0 to 3 select fixed handlers. Any other value, including negative ones, goes to the
    // settings handler.
    switch (action) {
      case 0: MainActivity.dismissSnackbarOnOk(host, view); break;
      case 1: MainActivity.dismissSnackbarOnAction(host, view); break;
      case 2: host.navigateTo(3); break;
      case 3: RadioMiniPlayerHostController.dismissSnackbar(host, view); break;
      default: SettingsParentFragment.SettingsFragment.handleClick(host, view); break;
    }
  }
}
