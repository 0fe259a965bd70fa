/*
 * Picks one PlatformApi when the class loads: PreApiLevel34Compat when SDK_INT is below 34,
 * ApiLevel34Compat otherwise.
 */
package unnamed;

public abstract class PlatformCompat {
   public static final PlatformApi impl;

   static {
      Integer sdkInt = BuildInfo.SDK_INT;
      // A null SDK_INT also selects ApiLevel34Compat.
      impl = (PlatformApi)(sdkInt != null && sdkInt.intValue() < 34 ? (PlatformApi)(new PreApiLevel34Compat()) : (PlatformApi)(new ApiLevel34Compat()));
   }

   public PlatformCompat() {
   }

   public PlatformCompat(int i) {
   }
}
