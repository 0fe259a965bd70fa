/*
 * Pairs a byte payload with a long key so that instances sort by the key alone; the payload bytes
 * never affect ordering.
 */
package unnamed;

public final class OrderedPayload implements Comparable {

    /**
     * Key that compareTo orders payloads by.
     */
    public final long order;
    public final byte[] payload;

    public OrderedPayload(long order1, byte[] payload1) {
        this.order = order1;
        this.payload = payload1;
    }

    @Override
    public final int compareTo(Object obj) {

        OrderedPayload other = (OrderedPayload) obj;
        // Long.compare avoids subtraction overflow, e.g. comparing Long.MIN_VALUE with 1.
        return Long.compare(this.order, other.order);
    }
}
