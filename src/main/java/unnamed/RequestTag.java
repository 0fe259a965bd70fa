package unnamed;

/**
 * Receives the connectivity state changes of one subchannel.
 */
public interface RequestTag {
    void onStateChanged(ConnectivityStateInfo update);
}
