/*
 * Forwards a click on a rate prompt view to one of two RatePromptFlow handlers, chosen by which
 * constructor built the listener. Both handlers receive the same shared AtomicBoolean, activity,
 * listener and dialog along with the clicked view.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.caldanix.media.music.musicplayer.search.player.ui.dialog.RatePromptFlow;

import java.util.concurrent.atomic.AtomicBoolean;

public final class RatePromptClickListener implements View.OnClickListener {
   public final Activity activity;
   public final AppAlertDialog callback;
   public final RatePromptFlow.RatePromptListener listener;

   public final int kind;
   public final AtomicBoolean shownFlag;

   /**
    * This parameter order sets kind 0, which routes clicks to handleSentimentNegative.
    */
   public RatePromptClickListener(AtomicBoolean shownFlag, Activity activity, RatePromptFlow.RatePromptListener listener, AppAlertDialog callback) {
      this.kind = 0;
      this.shownFlag = shownFlag;
      this.activity = activity;
      this.listener = listener;
      this.callback = callback;
   }

   /**
    * Swapping dialog and activity in the parameter list sets kind 1, the positive handler.
    */
   public RatePromptClickListener(AtomicBoolean shownFlag, AppAlertDialog callback, Activity activity, RatePromptFlow.RatePromptListener listener) {
      this.kind = 1;
      this.shownFlag = shownFlag;
      this.callback = callback;
      this.activity = activity;
      this.listener = listener;
   }

   @Override
   public final void onClick(View view) {
      int kind = this.kind;
      RatePromptFlow.RatePromptListener listener = this.listener;
      Activity activity = this.activity;
      AppAlertDialog callback = this.callback;
      AtomicBoolean shownFlag = this.shownFlag;
      // Any kind other than 0 takes the positive path.
      switch (kind) {
         case 0:
            RatePromptFlow.handleSentimentNegative(shownFlag, activity, listener, callback, view);
            break;
         default:
            RatePromptFlow.handleSentimentPositive(shownFlag, callback, activity, listener, view);
      }

   }
}
