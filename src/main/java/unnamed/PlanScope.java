/*
 * Two plan scopes, each paired with its lowercase string form in wireValue.
 */
package unnamed;

public enum PlanScope {
    ALL_PLANS("all_plans"),
    SUBSCRIPTIONS_ONLY("subscriptions_only");
    
    public final String wireValue;

    PlanScope(String wireValue) {
        this.wireValue = wireValue;
    }
}
