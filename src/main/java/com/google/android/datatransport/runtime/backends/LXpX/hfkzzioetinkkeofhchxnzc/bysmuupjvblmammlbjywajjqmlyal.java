/*
 * Holds six public int constants and no behavior. As compile-time constants, their values are
 * inlined into any code that reads them.
 */
package com.google.android.datatransport.runtime.backends.LXpX.hfkzzioetinkkeofhchxnzc;

public final class bysmuupjvblmammlbjywajjqmlyal {
  public static final int EQMZGDHPTR = 901581154;
  public static final int HLQVRETERS = -782072468;
  public static final int QESPSLKYBU = 115272632;
  public static final int QSCZEWAAFI = -659632545;
  public static final int WHOYHOWBXB = -350616384;
  public static final int WXCMBAPSPV = 1412009643;
}
