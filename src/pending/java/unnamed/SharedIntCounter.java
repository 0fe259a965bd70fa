/*
 * Keeps an integer in the v ring buffer of its ax5 base. getValue reads the slot at position l() +
 * y - 1, and add passes that value plus delta to n, each under this object's lock so that a read
 * and its write are not split.
 */
package unnamed;

public final class SharedIntCounter extends ax5 implements j46 {
    @Override
    public final Object getValue() {
        int value;
        synchronized (this) {
            Object[] buffer = this.v;
            buffer.getClass();
            // The position is masked with buffer.length - 1; for example, a length of 8 and a
            // position of 9 select slot 1.
            value = ((Number) buffer[(int) (this.w + (int) (l() + this.y - this.w) - 1L) & buffer.length - 1]).intValue();
        }
        return value;
    }

    public final void add(int delta) {
        synchronized (this) {
            Object[] buffer = this.v;
            buffer.getClass();
            n(((Number) buffer[(int) (this.w + (int) (l() + this.y - this.w) - 1L) & buffer.length - 1]).intValue() + delta);
        }
    }

    public SharedIntCounter(int replay, int capacity, rc0 overflow) {
        super(replay, capacity, overflow);
    }
}
