/*
 * Fixed set of three banner layouts, referenced only by constant name.
 */
package unnamed;

public enum BannerStyle {
    HALO,
    PANEL,
    HERO;
}
