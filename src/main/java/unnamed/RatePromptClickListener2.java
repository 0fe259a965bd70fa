/*
 * Click listener that hands the rating bar, comment field, activity, title and message views,
 * progress bar, submitting flag and dialog callback, together with the clicked view, to
 * RatePromptFlow.submitFeedback. It keeps no state beyond these references, and the same
 * AtomicBoolean instance is passed on every click, so whatever submitFeedback records in it
 * carries over between clicks.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.caldanix.media.music.musicplayer.search.player.ui.dialog.RatePromptFlow;

import java.util.concurrent.atomic.AtomicBoolean;

public final class RatePromptClickListener2 implements View.OnClickListener {
   public final RatingBar ratingBar;
   public final AppCompatEditText commentField;
   public final Activity activity;
   public final TextView titleView;
   public final TextView messageView;
   public final ProgressBar progressBar;
   public final AtomicBoolean submitting;
   public final AppAlertDialog callback;

   /**
    * Parameter order differs from field order and from the order passed to submitFeedback, so
    * callers must follow this signature: flag, activity, callback, title, message, progress bar,
    * comment field, rating bar.
    */
   public RatePromptClickListener2(
      AtomicBoolean submitting,
      Activity activity,
      AppAlertDialog callback,
      TextView titleView,
      TextView messageView,
      ProgressBar progressBar,
      AppCompatEditText commentField,
      RatingBar ratingBar
   ) {
      this.ratingBar = ratingBar;
      this.commentField = commentField;
      this.activity = activity;
      this.titleView = titleView;
      this.messageView = messageView;
      this.progressBar = progressBar;
      this.submitting = submitting;
      this.callback = callback;
   }

   @Override
   public final void onClick(View v) {
      RatePromptFlow.submitFeedback(
         this.ratingBar,
         this.commentField,
         this.activity,
         this.titleView,
         this.messageView,
         this.progressBar,
         this.submitting,
         this.callback,
         v
          );
   }
}
