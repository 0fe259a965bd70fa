/*
 * Four selection-handling choices, declared as plain constants without fields.
 */
package unnamed;

public enum SelectionBehavior
{
  Ignore, None, ClearSelection, LoadSelectedSnapshot;
}
