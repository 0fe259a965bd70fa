package unnamed;

/**
 * The decision whether the radio screen shows a promo banner: whether it is eligible, which promo,
 * the resources it shows (0 when the binder picks them from the type) and why.
 */
public final class BannerShownEvent {
    public final boolean eligible;
    public final PromoType type;
    public final int titleResId;
    public final int bodyResId;
    public final int buttonResId;
    public final int iconResId;
    public final int footerResId;
    /** Set only for a banner shown by the developer controls; false for every decision. */
    public final boolean forced;
    /** Why the decision came out this way, such as "eligible" or "premium_user". */
    public final String reason;

    public BannerShownEvent(boolean eligible, PromoType type, int titleResId, int bodyResId, int buttonResId,
            int iconResId, int footerResId, boolean forced, String reason) {
        this.eligible = eligible;
        this.type = type;
        this.titleResId = titleResId;
        this.bodyResId = bodyResId;
        this.buttonResId = buttonResId;
        this.iconResId = iconResId;
        this.footerResId = footerResId;
        this.forced = forced;
        this.reason = reason;
    }
}
