package unnamed;

/**
 * The PendingHandler contract that DispatchRunnable2 calls: only those members.
 */
public interface PendingHandler {
    void onProvided(PickerEvent p0);
}
