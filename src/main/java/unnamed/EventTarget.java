package unnamed;

/** Where an EventEncoder hands an event: the payload at position (TaskRunnable3 2). */
public interface EventTarget {
    void dispatch(int position, Object payload);
}
