package unnamed;

/**
 * The PickerEvent contract that DispatchRunnable2 and MultiHandler call: only those members.
 */
public interface PickerEvent {
    Object get();
}
