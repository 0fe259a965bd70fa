/*
 * Spinner adapter over the platform simple_spinner_item layout that paints both the selected-item
 * view and each drop-down row with the text and background colors of one ThemeColors. Each
 * override lets ArrayAdapter create or reuse the view first, then recolors it if it is a TextView.
 * A view of any other type is returned unchanged.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public final class StyledSpinnerAdapter extends ArrayAdapter {

   public final ThemeColors style;

   public StyledSpinnerAdapter(FragmentActivity host, ThemeColors style, ArrayList items) {
      super(host, android.R.layout.simple_spinner_item, items);
      this.style = style;
   }

   @Override
   public final View getDropDownView(int position, View view, ViewGroup parent) {
      // A null parent fails here with NullPointerException before the superclass builds the row.
      parent.getClass();
      View dropDownView = super.getDropDownView(position, view, parent);
      TextView textView = dropDownView instanceof TextView ? (TextView) dropDownView : null;
      if (textView != null) {
         textView.setTextColor(this.style.textColor);
         textView.setBackgroundColor(this.style.backgroundColor);
      }

      dropDownView.getClass();
      return dropDownView;
   }

   @Override
   public final View getView(int position, View view, ViewGroup parent) {
      parent.getClass();
      View itemView = super.getView(position, view, parent);
      itemView.getClass();
      TextView textView = itemView instanceof TextView ? (TextView) itemView : null;
      if (textView != null) {
         textView.setTextColor(this.style.textColor);
         textView.setBackgroundColor(this.style.backgroundColor);
      }

      return itemView;
   }
}
