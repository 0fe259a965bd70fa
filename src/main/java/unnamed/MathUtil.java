/*
 * Double helpers that work from a value's binary exponent and significand bits rather than
 * floating-point arithmetic. They give an integer test, a power-of-two test and a base-2 logarithm
 * rounded up. log2Ceiling builds on isPowerOfTwo and calls itself once for subnormal input.
 */
package unnamed;

import java.math.RoundingMode;

public abstract class MathUtil {
   public static final int ZERO = 0;

   static {
      Math.log(2.0);
   }

   public static boolean isMathematicalInteger(double x) {
      // Zero counts as an integer. Otherwise the significand bits above its lowest set bit (52
      // minus the trailing zeros) must not outnumber the binary exponent, or some set bit lies
      // below the binary point.
      return RadioStreamUtils.isFinite(x) && (x == 0.0 || 52 - Long.numberOfTrailingZeros(RadioStreamUtils.significand(x)) <= Math.getExponent(x));
   }

   public static boolean isPowerOfTwo(double x) {
      if (x > 0.0 && RadioStreamUtils.isFinite(x)) {
         long xSignif = RadioStreamUtils.significand(x);
         // x & (x - 1) clears the lowest set bit, so the result is zero only when the significand
         // has a single bit set. Zero, negative, infinite and NaN input already returned false.
         return (xSignif & xSignif - 1L) == 0L;
      } else {
         return false;
      }
   }

   public static int log2Ceiling(double x) {
      // The mode is fixed to CEILING, so only that branch runs: the exponent is kept for exact
      // powers of two and raised by one otherwise. For example 8 gives 3, 5 gives 2 + 1 = 3, and
      // 0.75 gives -1 + 1 = 0.
      RoundingMode mode = RoundingMode.CEILING;
      boolean toIncrement = false;
      CodeUtils.requireArgument(x > 0.0 && RadioStreamUtils.isFinite(x), "x must be positive and finite");
      int exponent = Math.getExponent(x);
      // Math.getExponent reports -1023 for every subnormal value, which would give the wrong
      // answer here, so those values take the rescaling branch.
      if (Math.getExponent(x) >= -1022) {
         boolean inexact;
         double x2;
         switch (mode) {
            case UNNECESSARY:
               CursorUtils.checkTrue(isPowerOfTwo(x));
            case FLOOR:
               break;
            case CEILING:
               toIncrement = !isPowerOfTwo(x);
               break;
            case DOWN:
               if (exponent < 0) {
                  toIncrement = true;
               }

               inexact = isPowerOfTwo(x);
               toIncrement &= !inexact;
               break;
            case UP:
               if (exponent >= 0) {
                  toIncrement = true;
               }

               inexact = isPowerOfTwo(x);
               toIncrement &= !inexact;
               break;
            case HALF_EVEN:
            case HALF_UP:
            case HALF_DOWN:
               x2 = Double.longBitsToDouble(Double.doubleToRawLongBits(x) & 4503599627370495L | 4607182418800017408L);
               if (x2 * x2 > 2.0) {
                  toIncrement = true;
               }
               break;
            default:
               throw new AssertionError();
         }

         return toIncrement ? exponent + 1 : exponent;
      } else {
         // subnormal input: scale by 2^52 first
         return log2Ceiling(x * 4.503599627370496E15) - 52;
      }
   }
}
