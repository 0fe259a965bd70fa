package unnamed;

import androidx.lifecycle.MutableLiveData;

/**
 * A screen's yes/no state: value is read and set in place (the manual station import's "playlists
 * already requested"), flag is the observed copy that ReferenceInvoker kinds 13 to 15 switch.
 */
public final class FlagHolder {
    public boolean value;
    public final MutableLiveData flag = new MutableLiveData(Boolean.FALSE);
}
