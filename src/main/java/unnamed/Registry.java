/*
 * Holds a non-null state store, an insertion-ordered listener set that starts empty, and a
 * delegate handle that starts null.
 */
package unnamed;

import java.util.LinkedHashSet;

public final class Registry {
	public final KeyedJobScope store;
	public final LinkedHashSet listeners;
	public DelegateHandle delegate;

	public Registry(KeyedJobScope statestore, PlayerStateDispatcher playerstatedispatcher, DatabaseQueryFunction databasequeryfunction) {
		super();
		statestore.getClass();
		store = statestore;
		// LinkedHashSet keeps listeners in the order they were added and ignores a duplicate add.
		listeners = new LinkedHashSet();
	}
}
