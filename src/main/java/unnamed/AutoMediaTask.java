/*
 * Runs one deferred job against the Android Auto media service, chosen by the action number given
 * at construction. Actions 0 and 1 each notify a named browse node, 2 syncs from the service, 3
 * drains the queued local commands, and any other value refreshes radio state when a radio service
 * is found.
 */
package unnamed;

import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackSnapshot;
import com.privelor.jukebox.RadioPlaybackService;
import com.privelor.jukebox.car.AndroidAutoMediaService;

import java.util.List;

// Runs one of the Android Auto service's deferred actions.
public final class AutoMediaTask implements Runnable {
  public final int action;
  public final AndroidAutoMediaService service;

  public AutoMediaTask(AndroidAutoMediaService service, int action) {
      this.action = action;
    this.service = service;
  }

  @Override
  public final void run() {
    switch (action) {
      case 0:
        this.service.notifyChanged("auto_radio_recommended");
        break;
      case 1:
        this.service.notifyChanged("auto_podcast_shows");
        break;
      case 2:
        this.service.syncFromService();
        break;
      // Runs the queued commands against a fresh local playback snapshot.
      case 3:
        LocalPlaybackSnapshot snapshot = this.service.localPlaybackClient.snapshot();
        // The pending list is copied before it is cleared, so the loop runs over the commands
        // queued up to this point while the service's own list starts empty again.
        List<OneArgFunction> pendingCommands = CollectionUtils.copyOf(this.service.pendingLocalCommands);
        this.service.pendingLocalCommands.clear();
        for (OneArgFunction command : pendingCommands) {
          command.invoke(snapshot);
        }
        this.service.syncLocalState(snapshot, true);
        break;
      default:
          // Uses the service's own radio reference first and falls back to the shared lookup; if
          // both are null this action does nothing.
          RadioPlaybackService svc = this.service.radioService;
        if (svc == null) {
          svc = RadioPlaybackUtils.getRadioService();
          if (svc == null) {
            break;
          }
        }
        if (AndroidAutoMediaService.hasActiveRadio(svc)) {
          this.service.syncRadioState(true);
          this.service.notifyChanged("auto_continue");
          this.service.notifyChanged("auto_podcast_continue");
        }
        break;
    }
  }
}
