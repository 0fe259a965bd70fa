package unnamed;

/**
 * The subscription offer chosen for a purchase: its token and ids, the billing period and price of
 * the pricing phase used, and whether that period is the one the user asked for.
 */
public final class SubscriptionOffer {
    public final String offerToken;
    public final String basePlanId;
    public final String offerId;
    public final String period;
    public final String price;
    public final boolean matchedRequestedPeriod;

    public SubscriptionOffer(String offerToken, String basePlanId, String offerId, String period, String price, boolean matchedRequestedPeriod) {
        this.offerToken = offerToken;
        this.basePlanId = basePlanId;
        this.offerId = offerId;
        this.period = period;
        this.price = price;
        this.matchedRequestedPeriod = matchedRequestedPeriod;
    }
}
