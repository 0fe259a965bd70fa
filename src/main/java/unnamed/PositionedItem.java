/*
 * Pairs a Fragment with its integer position; the constructor takes the fragment first and the
 * position second.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public final class PositionedItem {
	public final int position;
	public final Fragment item;

	public PositionedItem(Fragment fragment2, int i) {
		super();
		position = i;
		item = fragment2;
	}
}
