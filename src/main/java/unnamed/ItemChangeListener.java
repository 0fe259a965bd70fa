/*
 * One-method callback that receives an item handle and change flags; it may throw RemoteException.
 */
package unnamed;

import android.os.RemoteException;

public interface ItemChangeListener {
    void onItemChanged(ItemHandle item, int changesFlags) throws RemoteException;


}
