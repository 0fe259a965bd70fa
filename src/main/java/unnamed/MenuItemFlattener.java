/*
 * Flattens a MenuBuilder into one list with each submenu's items placed inline under their parent,
 * separators around submenus, and counters for items and visible items. The constructor runs
 * rebuild, which clears and refills everything, so it must be called again after the menu changes.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

import java.util.ArrayList;

public final class MenuItemFlattener {
   public final MenuBuilder menu;
   public final ArrayList items;
   /**
    * itemCount counts entries that are not submenu parents, visibleItemCount the visible ones
    * among them, and visibleLeafCount only visible top-level items without submenus.
    */
   public int itemCount;
   public int visibleItemCount;
   public int visibleLeafCount;

   public MenuItemFlattener(MenuBuilder menu) {
      this.itemCount = 0;
      this.visibleItemCount = 0;
      this.visibleLeafCount = 0;
      this.menu = menu;
      this.items = new ArrayList();
      this.rebuild();
   }

   /**
    * Indices count separators and submenu parents too, not just the items itemCount counts.
    */
   public MenuItem getItemAt(int i) {
      Object item = this.items.get(i);
      return (MenuItem)item;
   }

   public void rebuild() {
      ArrayList list = this.items;
      list.clear();
      this.itemCount = 0;
      this.visibleItemCount = 0;
      this.visibleLeafCount = 0;
      int index = 0;
      // Example: menu A, S with x and y, B, all visible, yields A, separator, S, x, y, separator,
      // B, with itemCount 4, visibleItemCount 4 and visibleLeafCount 2.
      while (index < this.menu.size()) {
         MenuItem item = this.menu.getItem(index);
         if (item.hasSubMenu()) {
            if (!list.isEmpty()) {
               Object last = AppUtils2.getFromEnd(1, list);
               if (!(last instanceof MenuSeparator) && item.isVisible()) {
                  list.add(new MenuSeparator());
               }
            }

            list.add(item);
            Menu subMenu = item.getSubMenu();

            for(int j = 0; j < subMenu.size(); ++j) {
               MenuItem subItem = subMenu.getItem(j);
               // Hiding the parent hides each child on the menu itself, not just in this list.
               if (!item.isVisible()) {
                  subItem.setVisible(false);
               }

               list.add(subItem);
               ++this.itemCount;
               if (subItem.isVisible()) {
                  ++this.visibleItemCount;
               }
            }

            list.add(new MenuSeparator());
         } else {
            list.add(item);
            ++this.itemCount;
            if (item.isVisible()) {
               ++this.visibleItemCount;
               ++this.visibleLeafCount;
            }
         }
         ++index;
      }

      // A trailing separator is dropped
      if (!list.isEmpty()) {
         Object last = AppUtils2.getFromEnd(1, list);
         if (last instanceof MenuSeparator) {
            list.remove(list.size() - 1);
         }
      }
   }
}
