/*
 * Three region constants, INDIA, USA and UNSUPPORTED, in that ordinal order.
 */
package unnamed;

public enum AudienceRegion {
    INDIA,
    USA,
    UNSUPPORTED;

    AudienceRegion() {
    }
}
