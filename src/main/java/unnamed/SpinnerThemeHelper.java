/*
 * Static helper that updates a ThemedSpinnerAdapter's drop-down theme.
 */
package unnamed;

import android.content.res.Resources;
import android.widget.ThemedSpinnerAdapter;

import java.util.Objects;

public abstract class SpinnerThemeHelper {
   public static void applyDropDownTheme(ThemedSpinnerAdapter adapter, Resources.Theme theme) {
      // The setter is skipped when the themes already match; Objects.equals also treats two null
      // themes as equal.
      if (!Objects.equals(adapter.getDropDownViewTheme(), theme)) {
         adapter.setDropDownViewTheme(theme);
      }

   }
}
