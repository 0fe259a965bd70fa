/*
 * Pairs a Browse3RadioAsyncResult with a sequence number as a value object, with equality and
 * hashing over both fields.
 */
package unnamed;

public final class SequencedResultEnvelope {
    public final long sequence;
    public final Browse3RadioAsyncResult result;

    public SequencedResultEnvelope(long sequence, Browse3RadioAsyncResult result) {
        // A null result is rejected here, so hashCode can call result.hashCode without a check.
        result.getClass();
        this.sequence = sequence;
        this.result = result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SequencedResultEnvelope)) {
            return false;
        }
        SequencedResultEnvelope envelope = (SequencedResultEnvelope) other;
        if (this.sequence != envelope.sequence) {
            return false;
        }
        if (!PlaybackUtils.objectsEqual(this.result, envelope.result)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        long l = sequence;
        // Folds the 64-bit sequence into 32 bits the way Long.hashCode does. For sequence 5 and a
        // result hash of 100, the hash is 100 + 5 * 31 = 255.
        int l32 = (int)(l ^ (l >>> 32));
        return result.hashCode() + l32 * 31;
    }

    @Override
    public String toString() {
        return "Browse3RadioAsyncResultEnvelope(sequence=" + this.sequence + ", result=" + this.result + ")";
    }
}
