package unnamed;

/** Told the key of a subscription when it closes (TaskDispatcher's default kind). Nothing in the program implements it. */
public interface CloseListener {
    void onClose(Object key);
}
