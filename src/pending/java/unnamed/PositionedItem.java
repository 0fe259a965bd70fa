package unnamed;

public final class PositionedItem {
	public final int position;
	public final BaseFragment2 item;

	/**
	 * The constructor takes the item first and its position second.
	 */
	public PositionedItem(BaseFragment2 fragment2, int i) {
		super();
		position = i;
		item = fragment2;
	}
}
