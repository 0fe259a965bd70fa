/*
 * Seven constant search states, with no fields or methods of their own.
 */
package unnamed;

public enum SearchState {
   SearchReady,
   KnownLocalEmpty,
   InitialLoading,
   InitialError,
   EmptyDeferred,
   EmptyReady,
   Hide;
}
