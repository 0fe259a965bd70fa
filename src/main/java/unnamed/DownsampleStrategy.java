/*
 * Picks how much a decoded image is scaled toward a requested size. Each of the four shared
 * instances carries a strategyId, and getScaleFactor and getRounding switch on it. AT_MOST, id 0,
 * reuses AT_LEAST's results. DEFAULT, CENTER_OUTSIDE, is the default value of OPTION.
 */
package unnamed;

public final class DownsampleStrategy {
   public static final DownsampleStrategy AT_LEAST = new DownsampleStrategy(2);
   public static final DownsampleStrategy AT_MOST = new DownsampleStrategy(0);
   public static final DownsampleStrategy CENTER_OUTSIDE = new DownsampleStrategy(1);
   public static final Option OPTION;
   public static final DownsampleStrategy NONE = new DownsampleStrategy(3);
   public static final DownsampleStrategy DEFAULT;
   // When set, scaling uses the exact ratio instead of a power of two.
   public static final boolean EXACT_SCALING_SUPPORTED;
   public final int strategyId;

   static {
      DEFAULT = CENTER_OUTSIDE;
      OPTION = Option.of(DEFAULT, "com.bumptech.glide.load.resource.bitmap.Downsampler.DownsampleStrategy");
      // Set to true, so case 2 of getRounding yields 2 and getScaleFactor takes the exact-ratio
      // branch.
      EXACT_SCALING_SUPPORTED = true;
   }

   public DownsampleStrategy(int strategyId) {
      this.strategyId = strategyId;
   }

   public final int getRounding(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
      switch (this.strategyId) {
         case 0:
            // Id 0 yields 2 either way here: a factor of exactly 1 gives 2 directly, and
            // AT_LEAST's case returns 2 while exact scaling is on.
            sourceWidth = this.getScaleFactor(sourceWidth, sourceHeight, requestedWidth, requestedHeight) == 1.0F
                    ? 2
                    : AT_LEAST.getRounding(sourceWidth, sourceHeight, requestedWidth, requestedHeight);
            break;
         case 1:
            sourceWidth = 2;
            break;
         case 2:
            sourceWidth = EXACT_SCALING_SUPPORTED ? 2 : 1;
            break;
         default:
            sourceWidth = 2;
      }

      return sourceWidth;
   }

   public final float getScaleFactor(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
      float scale;
      switch (this.strategyId) {
         case 0:
            // Never enlarges: a 100x100 source asked for 400x400 gets AT_LEAST's 4.0, clamped to
            // 1.
            scale = Math.min(1.0F, AT_LEAST.getScaleFactor(sourceWidth, sourceHeight, requestedWidth, requestedHeight));
            break;
         case 1:
            // Fills the target: for a 1000x500 source and a 200x200 request the ratios are 0.2 and
            // 0.4, so 0.4 is returned.
            scale = Math.max((float)requestedWidth / (float)sourceWidth, (float)requestedHeight / (float)sourceHeight);
            break;
         case 2:
            float factor = 1.0F;
            if (EXACT_SCALING_SUPPORTED) {
               // Fits inside the target: the same 1000x500 into 200x200 gives min(0.2, 0.4) = 0.2.
               factor = Math.min((float)requestedWidth / (float)sourceWidth, (float)requestedHeight / (float)sourceHeight);
            } else {
               // Integer fallback: a width of 1000 asked for 300 gives 3, whose highest one bit 2
               // yields 0.5; a quotient of 0 keeps the factor at 1.
               int maxFactor = Math.max(sourceHeight / requestedHeight, sourceWidth / requestedWidth);
               if (maxFactor != 0) {
                  factor = 1.0F / Integer.highestOneBit(maxFactor);
               }
            }

            scale = factor;
            break;
         default:
            scale = 1.0F;
      }

      return scale;
   }
}
