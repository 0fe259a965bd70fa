/*
 * Single-method interface for anything that can report its tab as a TypeId.
 */
package unnamed;

public interface TabProvider {
   TypeId getTab();
}
