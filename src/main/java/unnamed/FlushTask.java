/*
 * Runs as a task that flushes its sink when kind is 0.
 */
package unnamed;

public final class FlushTask implements Task {
	public final int kind; 
    public final BufferedSink flushable;

    public FlushTask(BufferedSink flushable, int kind) {
		this.kind = kind;
        this.flushable = flushable;
    }

    @Override
    public final void run() {
		// Any other kind only calls getClass on the sink, which throws NullPointerException when
		// the sink is null.
		switch (kind) {
		
		case 0:
			flushable.flush();
			break;
		default:
			flushable.getClass();
			break;
		}
    }
}
