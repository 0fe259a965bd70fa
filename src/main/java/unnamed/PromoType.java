/*
 * Names the promotion and banner ad kinds, six in all.
 */
package unnamed;

public enum PromoType
{
    FINANCE_PROMO,
    PREMIUM_PROMO,
    IMAGE_RESIZER_PROMO,
    FACEBOOK_BANNER_AD,
    ADMOB_BANNER_AD,
    RATE_APP_PROMO;
}
