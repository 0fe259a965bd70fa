/*
 * Adds nothing to CountingContinuation beyond passing the wrapped source to its constructor.
 */
package unnamed;

public final class ReadOnlyWrapper extends CountingContinuation {
   public ReadOnlyWrapper(WrappedSource wrappedSource) {
      super(wrappedSource);
   }
}
