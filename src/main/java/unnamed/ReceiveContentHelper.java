/*
 * Inserts received clip content into a TextView's editable text. Payloads whose source is 2 are
 * handed back untouched. For all others, every clip item is coerced to text and written at the
 * selection, and null is returned to mark the content as consumed.
 */
package unnamed;

import java.util.Objects;

import android.content.ClipData;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.TextView;


public final class ReceiveContentHelper {
   public static ReceivedContent onReceiveContent(View view, ReceivedContent payload) {
      if (Log.isLoggable("ReceiveContent", 3)) {
         Objects.toString(payload);
      }

      ClipPayload clipPayload = payload.content;
      if (clipPayload.getSource() == 2) {
         return payload;
      } else {
         ClipData clip = clipPayload.getClip();
         int flags = clipPayload.getFlags();
         // The view must be a TextView whose text is an Editable, or these casts throw
         // ClassCastException.
         TextView target = (TextView)view;
         Editable editable = (Editable)target.getText();
         Context context = target.getContext();
         boolean didFirst = false;

         for(int i = 0; i < clip.getItemCount(); ++i) {
            ClipData.Item item = clip.getItemAt(i);
            CharSequence itemText;
            // Flag bit 1 asks for plain text, so spans are dropped by turning any Spanned result
            // into a String; without it, styled text is kept.
            if ((flags & 1) != 0) {
               itemText = item.coerceToText(context);
               itemText = itemText instanceof Spanned ? itemText.toString() : itemText;
            } else {
               itemText = item.coerceToStyledText(context);
            }

            // Items that coerce to null are skipped and do not count as the first item.
            if (itemText != null) {
               if (!didFirst) {
                  // the first item replaces the current selection
                  int selStart = Selection.getSelectionStart(editable);
                  int selEnd = Selection.getSelectionEnd(editable);
                  // A reversed or missing selection is normalized. Start 7 and end 3 becomes 3..7,
                  // and -1 for both clamps to 0..0, an insert at the beginning.
                  int start = Math.max(0, Math.min(selStart, selEnd));
                  int end = Math.max(0, Math.max(selStart, selEnd));
                  // With the cursor placed at end first, the replace leaves it after the inserted
                  // text, so later items land after it.
                  Selection.setSelection(editable, end);
                  editable.replace(start, end, itemText);
                  didFirst = true;
               } else {
                  // Each later item goes on its own line, written at the cursor after the previous
                  // one.
                  editable.insert(Selection.getSelectionEnd(editable), "\n");
                  editable.insert(Selection.getSelectionEnd(editable), itemText);
               }
            }
         }

         return null;
      }
   }
}
