/*
 * Keeps a BrowseMoreSearchModel together with a query, hint and bookmark key, packaged as a
 * two-argument Kotlin function object.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** The "more" search load of BrowseMoreSearchModel for a query, hint and bookmark key (OneArgAction 11). */
public final class SearchLoader implements Function2 {
    public final BrowseMoreSearchModel model;
    public final String query;
    public final String hint;
    public final String bookmarkKey;

    /**
     * The continuation and label arguments are taken but not stored, so only the four values
     * assigned below stay with the object.
     */
    public SearchLoader(BrowseMoreSearchModel model, String query, String hint, String bookmarkKey, Continuation continuation, int label) {
        this.model = model;
        this.query = query;
        this.hint = hint;
        this.bookmarkKey = bookmarkKey;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        throw new UnsupportedOperationException("SearchLoader.invoke: not in the first commit");
    }
}
