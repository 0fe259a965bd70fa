package unnamed;

/**
 * A paging event: pages inserted (v14), dropped (s14), load states changed (w14), or a static list
 * (z14).
 */
public abstract class a24 extends SuspendLookup {
}
