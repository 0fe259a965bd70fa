/*
 * An edit text that sees the Back key before the input method does. When Back is released it calls
 * an optional listener. When consumeKeyboardBack is set it also swallows the key, so the input
 * method never receives it.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

public final class KeyboardBackEditText extends AppCompatEditText {
   public ZeroArgAction onKeyboardDismissed;
   public boolean consumeKeyboardBack;

   public final ZeroArgAction getOnKeyboardDismissed() {
      return this.onKeyboardDismissed;
   }

   public final void setOnKeyboardDismissed(ZeroArgAction listener) {
      this.onKeyboardDismissed = listener;
   }

   public final boolean getConsumeKeyboardBack() {
      return this.consumeKeyboardBack;
   }

   public final void setConsumeKeyboardBack(boolean consume) {
      this.consumeKeyboardBack = consume;
   }

   @Override
   public boolean onKeyPreIme(int keyCode, KeyEvent event) {
      // The listener fires only on release.
      if (keyCode == KeyEvent.KEYCODE_BACK) {
         if (event.getAction() == KeyEvent.ACTION_UP && this.onKeyboardDismissed != null) {
            this.onKeyboardDismissed.invoke();
         }

         // Returning true for both the press and the release stops the key from reaching the input
         // method; otherwise the normal handling runs.
         if (this.consumeKeyboardBack) {
            return true;
         }
      }

      return super.onKeyPreIme(keyCode, event);
   }

   /**
    * This two-argument constructor is the form used when the view is inflated from a layout.
    */
   public KeyboardBackEditText(Context context, AttributeSet attrs) {
      super(context, attrs);
   }
}
