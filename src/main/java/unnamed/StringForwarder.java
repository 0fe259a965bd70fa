/*
 * Forwards each string it receives to the owning queue's endOfQueueHandler; both values of kind
 * take the same path.
 */
package unnamed;

public final class StringForwarder implements StringCallback {
    public final int kind;
    public final PodcastRadioQueue owner;

    public StringForwarder(PodcastRadioQueue owner, int i) {
		this.kind = i;
        this.owner = owner;
    }

	@Override
    public void accept(String value) {
		switch (kind) {
		case 0:
			owner.endOfQueueHandler.invoke(value);
			break;
		default: {
			owner.endOfQueueHandler.invoke(value);
			break;
		}
		}
    }
}
