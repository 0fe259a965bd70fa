package unnamed;

/**
 * What made the podcast screen switch to another station.
 */
public final class StationSwitchTrigger {
    public final String reason;

    public StationSwitchTrigger(String reason) {
        this.reason = reason;
    }
}
