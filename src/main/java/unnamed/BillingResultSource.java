/*
 * Holds a billing response code, sub-response code and debug message, and copies them into a new
 * BillingResult when asked.
 */
package unnamed;

public final class BillingResultSource {
    public String debugMessage;
    public int subResponseCode;
    public int responseCode;

    /**
     * The fourth and fifth arguments are taken but never stored, so only three of the five values
     * reach toBillingResult.
     */
    public BillingResultSource(String debugMessage, int subResponseCode, int responseCode, int ignoredInt, long ignoredLong) {
        this.debugMessage = debugMessage;
        this.subResponseCode = subResponseCode;
        this.responseCode = responseCode;
    }

    public BillingResult toBillingResult() {
        BillingResult result = new BillingResult();
        result.responseCode = this.responseCode;
        result.subResponseCode = this.subResponseCode;
        result.debugMessage = this.debugMessage;
        return result;
    }

    public BillingResultSource() {
    }
}
