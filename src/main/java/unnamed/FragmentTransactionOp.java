/*
 * Mutable record of one fragment transaction step: a fragment, a command code, four animation
 * ints, an added flag and two lifecycle states. The two-argument constructor leaves added false
 * and the three-argument one sets it true, ignoring its third argument; both start both states at
 * RESUMED. The no-argument constructor leaves every field at its Java default.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.fragment.app.Fragment;

public final class FragmentTransactionOp {
    public Fragment fragment;
    public int cmd;
    public int enterAnim;
    public int popEnterAnim;
    public int exitAnim;
    public int popExitAnim;
    public boolean added;
    public Lifecycle.State oldMaxState;
    public Lifecycle.State maxState;

    public FragmentTransactionOp(Fragment fragment, int cmd) {
        this.cmd = cmd;
        this.fragment = fragment;
        this.added = false;
        this.oldMaxState = Lifecycle.State.RESUMED;
        this.maxState = Lifecycle.State.RESUMED;
    }

    public FragmentTransactionOp(Fragment fragment, int cmd, int ignored) {
        this.cmd = cmd;
        this.fragment = fragment;
        this.added = true;
        this.oldMaxState = Lifecycle.State.RESUMED;
        this.maxState = Lifecycle.State.RESUMED;
    }

    public FragmentTransactionOp() {
    }
}
