/*
 * Wraps a source connection so that finishClose runs once: either when a read first reaches end of
 * stream, or when the source is closed before that. After exhaustion, reads keep returning -1
 * without touching the delegate.
 */
package unnamed;

public final class FinishingSource extends SourceWrapper
{
    public boolean sourceExhausted;
    
    public FinishingSource(final SourceConnection sourceConnection) {
        super(sourceConnection);
    }
    
    @Override
    public final void close() {
        if (this.closed) {
            return;
        }
        // An exhausted source already ran finishClose inside read, so closing it only sets the
        // flag.
        if (!this.sourceExhausted) {
            this.finishClose();
        }
        this.closed = true;
    }
    
    @Override
    public final long read(final Buffer o, long read) {
        if (read < 0L) {
            CoroutineErrors.illegalArgument(LogMessageBuilder.concatLong(read, "byteCount < 0: "));
            return 0L;
        }
        // A read after close is reported as an illegal state with the message "closed".
        if (!this.closed) {
            if (this.sourceExhausted) {
                return -1L;
            }
            read = super.read((Buffer)o, read);
            if (read == -1L) {
                this.sourceExhausted = true;
                this.finishClose();
                return -1L;
            }
            return read;
        }
        else {
            CoroutineErrors.illegalState("closed");
            return 0L;
        }
    }
}
