/*
 * Marker object whose text form reads IN_PROGRESS; it carries no state.
 */
package unnamed;

public final class LoadingState {

    @Override
    public String toString() {
        return "IN_PROGRESS";
    }
}
