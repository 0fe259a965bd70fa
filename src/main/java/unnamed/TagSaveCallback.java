package unnamed;

import java.util.ArrayList;

/**
 * What a tag save reports back to: the tagger dialog, and the keys to clear once saved.
 */
public final class TagSaveCallback {
    public final Object dialog;
    public final ArrayList keys;

    public TagSaveCallback(Object dialog, ArrayList keys) {
        this.dialog = dialog;
        this.keys = keys;
    }
}
