/*
 * Wraps a Buffer and forwards writes to it, counting bytes written upward and a remaining budget
 * downward.
 */
package unnamed;

public final class LimitedWriter {
    public int bytesWritten;
    public final Buffer sink;
    public int remaining;

    public LimitedWriter(Buffer limit, int n) {
        this.sink = limit;
        this.remaining = n;
    }

    public final void write(byte[] sourceBytes, int offsetInSource, int codePointToAdvance) {
        this.sink.write(sourceBytes, offsetInSource, codePointToAdvance);
        // Both counters move by the same count, so bytesWritten plus remaining always equals the
        // starting n.
        this.remaining -= codePointToAdvance;
        this.bytesWritten += codePointToAdvance;
    }
}
