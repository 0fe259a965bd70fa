/*
 * Dialog click handler that, for any button, clears PlaybackUiHelper.lastErrorMessage, clears the
 * radio buffering suppression and then runs the stored action.
 */
package unnamed;

import android.content.DialogInterface;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.feedback.RadioBufferingFeedbackPresenter;

public final class ClearSuppressionClickListener implements DialogInterface.OnClickListener {
   public final int mode;
   public final ActionRunnable action;

   public ClearSuppressionClickListener(ActionRunnable action, int mode) {
      this.mode = mode;
      this.action = action;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      // Both branches do the same thing, so mode does not change the outcome. The error message
      // and the suppression are reset before action runs, so the action sees both already cleared.
      switch(this.mode){
      case 0:
         PlaybackUiHelper.lastErrorMessage = null;
         RadioBufferingFeedbackPresenter.clearBufferingSuppression();
         this.action.run();
         break;
      default:
         PlaybackUiHelper.lastErrorMessage = null;
         RadioBufferingFeedbackPresenter.clearBufferingSuppression();
         this.action.run();
      }
   }
}
