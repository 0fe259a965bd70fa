/*
 * Holds a fixed priority and enabled flag, plus a count that callers may change.
 */
package unnamed;

public final class ThreadState {
	public final int priority;
	public final boolean enabled;
	public int count;

	public ThreadState(int priority, int count, boolean enabled) {
		this.priority = priority;
		this.enabled = enabled;
		this.count = count;
	}
}
