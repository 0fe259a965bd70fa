/*
 * Runs one of two jobs on a SparseOwner, chosen by kind. Kind 0 clears the owner's entries. Any
 * other kind refreshes the owner's holder, but only while this owner is still its currentOwner.
 */
package unnamed;

import android.util.SparseArray;

public final class SparseClearTask implements Runnable {
    public final int kind;
    public final SparseOwner owner;
    public SparseClearTask(SparseOwner controller, int kind) {
        this.kind = kind;
        this.owner = controller;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                SparseArray sparseArray = this.owner.entries;
                int size = sparseArray.size();

                // A null entry throws NullPointerException here, before anything is cleared.
                for(int i = 0; i < size; ++i) {
                    ((SparseEntry) sparseArray.valueAt(i)).getClass();
                }

                sparseArray.clear();
                return;
            default:
                SparseHolder sparseHolder = this.owner.holder;
                if (sparseHolder.currentOwner == this.owner) {
                    sparseHolder.refresh();
                }
        }
    }
}
