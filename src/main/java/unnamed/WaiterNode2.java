/*
 * Linked waiter node that holds a thread and the next node. The no-arg constructor attaches the
 * calling thread through the atomic helper, while NONE, built with the int constructor, has no
 * thread.
 */
package unnamed;

public final class WaiterNode2 {

    public static final WaiterNode2 NONE = new WaiterNode2(0);

    public volatile Thread thread;
    public volatile WaiterNode2 next;

    public WaiterNode2() {
        FutureStateBase.ATOMIC_HELPER.attachThread(this, Thread.currentThread());
    }

    public WaiterNode2(int unused) {
    }

}
