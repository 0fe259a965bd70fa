/*
 * Two constant arrays of attribute ids, shared through static fields.
 */
package unnamed;

public abstract class StyleableIds {
   public static final int[] primaryAttrs = new int[]{2130969428, 2130970030};
   public static final int[] styleableAttrs = new int[]{16842931, 2130969443, 2130969444, 2130969445, 2130969494, 2130969504, 2130969505};
}
