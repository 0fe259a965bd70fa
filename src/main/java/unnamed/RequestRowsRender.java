/*
 * Stateless CategoryAction: every instance equals every other and shares one constant hash, so
 * instances work interchangeably as keys.
 */
package unnamed;

public final class RequestRowsRender implements CategoryAction {
    public RequestRowsRender() {
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof RequestRowsRender);
    }

    @Override
    public final int hashCode() {
        return 1706980284;
    }

    @Override
    public final String toString() {
        return "RequestRowsRender(reason=theme-layout-refresh)";
    }
}
