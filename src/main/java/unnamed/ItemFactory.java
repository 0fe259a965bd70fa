/*
 * Abstract factory that turns a list of items into an ArrayBoxing result.
 */
package unnamed;

import java.util.ArrayList;

public abstract class ItemFactory {
   public abstract ArrayBoxing create(ArrayList items);
}
