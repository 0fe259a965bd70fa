package unnamed;

/** The tap state TouchDispatcher kind 0 keeps: the time of the last tap and whether it was recent. No code of the program builds it. */
public class TapTracker {
    public long lastTapTime;
    public boolean recentTap;

    // No code of the program builds a TapTracker or TouchDispatcher kind 0.
    public void onTap() {
        throw new UnsupportedOperationException("TapTracker.onTap: not in the first commit");
    }
}
