package unnamed;

/**
 * Declaration order fixes the ordinals: SRGB is 0, DISPLAY_P3 is 1.
 */
public enum ColorSpace2 {
   SRGB,
   DISPLAY_P3;
}
