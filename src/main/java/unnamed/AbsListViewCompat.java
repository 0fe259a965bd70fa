/*
 * Static pass-throughs that read and set an AbsListView's selected-child-view-enabled flag, adding
 * no logic of their own.
 */
package unnamed;

import android.widget.AbsListView;

public abstract class AbsListViewCompat {
   public static boolean isSelectedChildViewEnabled(AbsListView listView) {
      return listView.isSelectedChildViewEnabled();
   }

   public static void setSelectedChildViewEnabled(AbsListView listView, boolean selected) {
      listView.setSelectedChildViewEnabled(selected);
   }
}
