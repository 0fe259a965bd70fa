/*
 * Holds a single ContextDelegate, set once at construction.
 */
package unnamed;

public final class ContextHolder {
  public final ContextDelegate delegate;

  public ContextHolder(ContextDelegate delegate) {
    this.delegate = delegate;
  }
}
