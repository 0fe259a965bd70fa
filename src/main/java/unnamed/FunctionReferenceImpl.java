/*
 * Single callable that dispatches on id to one of four actions on its receiver: run a library
 * search, open a browse entry, send a count query offset from a current value, or set a
 * presenter's enabled state. The receiver's type must match the id, or the cast throws
 * ClassCastException.
 */
package unnamed;

import kotlin.Unit;

public final class FunctionReferenceImpl extends kotlin.jvm.internal.FunctionReferenceImpl implements OneArgFunction {
    public final int id;

    public FunctionReferenceImpl(int arity, Object context, Class anchor, String rootPrefix, String savedStateMap, int flags, int id) {
        super(arity, context, anchor, rootPrefix, savedStateMap, flags);
        this.id = id;
    }

    @Override
    public final Object invoke(Object p0) {
        int id = this.id;
        Unit unit = Unit.INSTANCE;
        switch (id) {
            case 0: {
                // Null-checks the query text, so a null argument throws before any search runs.
                p0.getClass();
                LibrarySearchController controller = (LibrarySearchController) this.receiver;
                LibraryController session = controller.session;
                // The search is scoped to the id of the session config's current snapshot.
                String browseId = session.config.snapshot().getId();
                controller.search(browseId, (String) p0);

                return unit;
            }
            case 1: {
                p0.getClass();
                BrowseController controller = (BrowseController) this.receiver;
                controller.getClass();

                controller.openEntry((BrowseEntry) p0, false);

                return unit;
            }
            case 2: {
                long delta = ((Number) p0).longValue();
                RemoteSearchHandler handler = ((Browse3Presenter) this.receiver).getHandler();
                // The target is the value returned by defaultStateC plus delta; e.g. a value of 10
                // and a delta of -3 send a query for 7.
                long target = ((Number) handler.defaultStateC.invoke()).longValue() + delta;
                CountQuery query = new CountQuery(target, 1);

                handler.sendInternal.invoke(query);
                return unit;
            }
            // Every id other than 0, 1 or 2 lands here, and the argument must be a Boolean.
            default: {
                boolean enabled = ((Boolean) p0).booleanValue();
                Browse3Presenter presenter = (Browse3Presenter) this.receiver;
                presenter.setEnabled(enabled);
                return unit;
            }
        }
    }
}
