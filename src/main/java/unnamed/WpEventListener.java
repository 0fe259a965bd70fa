package unnamed;

/**
 * The WpEventListener contract that CallbackAdapter and MultiHandler call: only those members.
 */
public interface WpEventListener {
    void onEvent(PickerEvent p0);
}
