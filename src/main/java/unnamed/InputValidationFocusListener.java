/*
 * On losing focus, checks the trimmed contents of an edit field against the value that
 * textProvider returns. If they differ, it calls onValidationFailed. The check is skipped when
 * requireVisible is set and the field is not VISIBLE.
 */
package unnamed;

import android.text.Editable;
import android.view.View;

public final class InputValidationFocusListener implements View.OnFocusChangeListener {
   public final KeyboardBackEditText editText;
   public final boolean requireVisible;
   public final ZeroArgAction textProvider;
   public final ZeroArgAction onValidationFailed;

   public InputValidationFocusListener(KeyboardBackEditText editText, boolean requireVisible, ZeroArgAction textProvider, ZeroArgAction onValidationFailed) {
      super();
      this.editText = editText;
      this.requireVisible = requireVisible;
      this.textProvider = textProvider;
      this.onValidationFailed = onValidationFailed;
   }

   @Override
   public final void onFocusChange(View view, boolean hasFocus) {
      KeyboardBackEditText editText = this.editText;
      Editable text = editText.getText();
      String content;
      String trimmed;
      // A null Editable, or one whose text is null, is treated as an empty string, so the length
      // test below never meets null.
      if (text != null && (content = text.toString()) != null) {
         trimmed = StringUtils.trim(content).toString();
      } else {
         trimmed = null;
      }
      if (trimmed == null) {
         trimmed = "";
      }
      // With requireVisible false the field is always checked. With it true, a field that is
      // INVISIBLE or GONE is never checked.
      boolean checkable = !(requireVisible && editText.getVisibility() != View.VISIBLE);
      // Text shorter than two characters never fails. For example, "ab" fails when textProvider
      // returns "ac", while "a" never fails. Gaining focus never triggers the check.
      if (!hasFocus && checkable && trimmed.length() >= 2 && !trimmed.equals(textProvider.invoke())) {
         onValidationFailed.invoke();
      }
   }
}
