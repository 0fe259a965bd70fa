/*
 * Makes a BoundedPool usable from several threads: recycle and obtain each run the parent's
 * version while holding one private lock, so two such calls never overlap.
 */
package unnamed;

public final class SynchronizedPool extends BoundedPool {
    public final Object lock;

    public SynchronizedPool(int i) {
        super(i);
        this.lock = new Object();
    }

    @Override
    public final boolean recycle(Object obj) {
        boolean recycled;
        synchronized (lock) {
            recycled = super.recycle(obj);
        }
        return recycled;
    }

    @Override
    public final Object obtain() {
        Object obj;
        synchronized (lock) {
            obj = super.obtain();
        }
        return obj;
    }
}
