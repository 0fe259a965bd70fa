/*
 * Centered vertical panel with a 36dp progress spinner above a message line, hidden from the
 * start. hide() collapses the panel and removes its click handler. showMessage() shows the text
 * with the spinner hidden and makes the whole panel clickable only when an action is given.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.Objects;

public final class ProgressMessageView extends LinearLayout {
   public final ProgressBar progressBar;
   public final TextView messageView;

   public ProgressMessageView(Context context) {
      super(context);
      ProgressBar bar = new ProgressBar(context);
      int barWidth = DisplayUtils.dpToPx(context, 36);
      int barHeight = DisplayUtils.dpToPx(context, 36);
      bar.setLayoutParams(new LinearLayout.LayoutParams(barWidth, barHeight));
      this.progressBar = bar;
      TextView text = new TextView(context);
      text.setGravity(Gravity.CENTER);
      text.setTextSize(14.0F);
      // The 14dp top padding separates the message from the spinner above it.
      text.setPadding(0, DisplayUtils.dpToPx(context, 14), 0, 0);
      this.messageView = text;
      this.setGravity(Gravity.CENTER);
      this.setOrientation(LinearLayout.VERTICAL);
      // Starting GONE means the panel takes no layout space until showMessage makes it visible.
      this.setVisibility(View.GONE);
      int left = DisplayUtils.dpToPx(context, 24);
      int top = DisplayUtils.dpToPx(context, 24);
      int right = DisplayUtils.dpToPx(context, 24);
      int bottom = DisplayUtils.dpToPx(context, 24);
      this.setPadding(left, top, right, bottom);
      // The order of addView calls puts the spinner above the message in the vertical layout.
      this.addView(this.progressBar);
      this.addView(this.messageView);
   }

   public final void hide() {
      this.setVisibility(View.GONE);
      // Clearing the listener stops a hidden panel from keeping or firing the last action.
      this.setOnClickListener(null);
      this.progressBar.setVisibility(View.GONE);
   }

   public final void showMessage(CharSequence charSequence, ZeroArgAction zeroArgAction) {
      Objects.requireNonNull(charSequence);
      this.messageView.setText(charSequence);
      // A null action leaves the panel with no click listener. Otherwise clicks go through
      // ClickListener2 with the value 6.
      this.setOnClickListener(zeroArgAction != null ? new ClickListener2(6, zeroArgAction) : null);
      this.setVisibility(View.VISIBLE);
      this.progressBar.setVisibility(View.GONE);
   }
}
